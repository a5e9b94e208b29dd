/*
 * A mapper for ErrorCallbackEntity that adds a count query and a list query, both taking an
 * untyped parameter map.
 */
package com.lorlalio.zatopbpm.mapper;

import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import com.lorlalio.zatopbpm.bean.ErrorCallbackEntity;
import com.lorlalio.zatopbpm.vo.ErrorCallbackVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ErrorCallbackMapper extends BaseCrudMapper<ErrorCallbackEntity> {

    /**
     * The keys this map needs are set by the mapping statement, not by this signature.
     */
    Long countData(Map<String, Object> params);

    List<ErrorCallbackVO> pageData(Map<String, Object> params);

}
