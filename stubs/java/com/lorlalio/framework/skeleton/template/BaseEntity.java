// Stand-in for the maker's platform: the base class of its entities, reduced to the id.
package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.annotation.TableId;

import java.io.Serializable;

/**
 * Every entity's primary key, the MyBatis-Plus table id.
 */
public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
