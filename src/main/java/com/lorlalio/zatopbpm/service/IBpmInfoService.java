/*
 * Declares the service for BpmInfoEntity records, with a lookup by process instance id and a
 * regainFree operation answering with a String CommonResponse.
 */
package com.lorlalio.zatopbpm.service;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;
import com.lorlalio.zatopbpm.bean.BpmInfoEntity;
import com.lorlalio.zatopbpm.vo.BpmInfoVO;

public interface IBpmInfoService extends IBaseService<BpmInfoEntity> {

    BpmInfoEntity selectByBpmId(String processInstanceId);

    CommonResponse<String> regainFree(BpmInfoVO bpmInfoVO);
}
