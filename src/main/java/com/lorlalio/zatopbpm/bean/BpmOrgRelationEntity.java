/*
 * A MyBatis-Plus entity for table ejc_zatopbpm_org_relation that pairs an org id with a config id
 * and a range string.
 */
package com.lorlalio.zatopbpm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_zatopbpm_org_relation")
public class BpmOrgRelationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("org_id")
    private Long orgId;

    @TableField("config_id")
    private Long configId;

    /**
     * Backtick quoting, as MySQL uses, stops the column name range from being read as a reserved
     * word; without it the generated SQL would not parse there.
     */
    @TableField("`range`")
    private String range;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getConfigId() {
        return configId;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }
}
