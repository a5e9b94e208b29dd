/*
 * Declares the service for BpmConfigEntity records, adding to the inherited base service a VO
 * save, a batch delete of VOs and a Boolean lookup by organisation id and bill type code.
 */
package com.lorlalio.zatopbpm.service;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;
import com.lorlalio.zatopbpm.bean.BpmConfigEntity;
import com.lorlalio.zatopbpm.vo.BpmConfigVO;

import java.util.List;

public interface IBpmConfigService extends IBaseService<BpmConfigEntity> {

    CommonResponse<BpmConfigVO> saveData(BpmConfigVO bpmConfigVO);

    CommonResponse<String> deleteVOs(List<BpmConfigVO> list);
    Boolean queryByOrgAndBillType(Long orgId, String billTypeCode);
}
