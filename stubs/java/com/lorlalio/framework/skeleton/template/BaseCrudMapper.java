// Stand-in for the maker's platform: its CRUD mapper, handed on to MyBatis-Plus's BaseMapper.
package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface BaseCrudMapper<T> extends BaseMapper<T> {
}
