// Stand-in for the maker's platform: its bean mapper, handed on to Spring's BeanUtils.
package com.lorlalio.framework.core.kit.mapper;

import org.springframework.beans.BeanUtils;

public class BeanMapper {

    /**
     * Copies the like-named properties of source into a new instance of type.
     */
    public static <T> T map(Object source, Class<T> type) {
        T target = BeanUtils.instantiateClass(type);
        BeanUtils.copyProperties(source, target);
        return target;
    }
}
