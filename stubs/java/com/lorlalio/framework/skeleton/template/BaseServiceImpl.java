// Stand-in for the maker's platform: its service base class, handed on to MyBatis-Plus's ServiceImpl.
package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.spring.service.impl.ServiceImpl;

public class BaseServiceImpl<M extends BaseCrudMapper<T>, T> extends ServiceImpl<M, T> implements IBaseService<T> {
}
