/*
 * Declares the service for BpmOrgRelationEntity records: a batch delete taking a list of Long ids,
 * a detail lookup returning a VO, and a list query driven by a caller-built QueryWrapper.
 */
package com.lorlalio.zatopbpm.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.framework.skeleton.template.IBaseService;
import com.lorlalio.zatopbpm.bean.BpmOrgRelationEntity;
import com.lorlalio.zatopbpm.vo.BpmOrgRelationVO;

import java.util.List;

public interface IBpmOrgRelationService extends IBaseService<BpmOrgRelationEntity> {
    void delete(List<Long> ids);

    BpmOrgRelationVO queryDetail(Long id);

    List<BpmOrgRelationEntity> querylist(QueryWrapper<BpmOrgRelationEntity> wrapper);
}
