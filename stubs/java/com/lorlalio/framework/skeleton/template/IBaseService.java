// Stand-in for the maker's platform: its service interface, handed on to MyBatis-Plus's IService.
package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.spring.service.IService;

public interface IBaseService<T> extends IService<T> {
}
