/*
 * A MyBatis mapper for BpmConfigEntity; every operation is inherited from BaseCrudMapper.
 */
package com.lorlalio.zatopbpm.mapper;

import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import com.lorlalio.zatopbpm.bean.BpmConfigEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BpmConfigMapper extends BaseCrudMapper<BpmConfigEntity> {

}
