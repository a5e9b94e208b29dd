/*
 * Implements the BpmOrgRelationEntity service on the framework base class, whose getById, remove
 * and list run against BpmOrgRelationMapper. The detail lookup maps the entity to a VO, the delete
 * removes rows by config id, and the list query hands the caller's wrapper straight to the base
 * list.
 */
package com.lorlalio.zatopbpm.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.zatopbpm.bean.BpmOrgRelationEntity;
import com.lorlalio.zatopbpm.mapper.BpmOrgRelationMapper;
import com.lorlalio.zatopbpm.service.IBpmOrgRelationService;
import com.lorlalio.zatopbpm.vo.BpmOrgRelationVO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class BpmOrgRelationServiceImpl extends BaseServiceImpl<BpmOrgRelationMapper,BpmOrgRelationEntity> implements IBpmOrgRelationService {
    @Override
    public BpmOrgRelationVO queryDetail(Long id) {
        BpmOrgRelationEntity entity = super.getById(id);
        // A missing row is an error rather than a null result: the caller gets a BusinessException
        // saying no detail was found for that key.
        if(entity != null){
            return BeanMapper.map(entity, BpmOrgRelationVO.class);
        }else{
            throw new BusinessException("未查询到该主键对应的详情");
        }
    }

    @Override
    public void delete(List<Long> ids) {
        QueryWrapper<BpmOrgRelationEntity> wrapper = new QueryWrapper<>();
        // Matches on the config_id column, not on the primary key, so the ids passed in are config
        // ids and every relation row of each listed config is removed.
        wrapper.in("config_id",ids);
        remove(wrapper);
    }

    @Override
    public List<BpmOrgRelationEntity> querylist(QueryWrapper<BpmOrgRelationEntity> wrapper){
        // The wrapper is used as given, so its conditions alone decide which rows come back.
        return list(wrapper);
    }
}
