/*
 * A MyBatis-Plus entity for table ejc_zatopbpm_config that keeps a module id, the bill type's id,
 * code and name, and a state flag; the common columns are inherited from BaseEntity.
 */
package com.lorlalio.zatopbpm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_zatopbpm_config")
public class BpmConfigEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("module_id")
    private Long moduleId;

    @TableField("bill_type_id")
    private Long billTypeId;

    /**
     * The same column name bill_type_code is also used by BpmInfoEntity.
     */
    @TableField("bill_type_code")
    private String billTypeCode;

    @TableField("bill_type_name")
    private String billTypeName;

    /**
     * This is a boxed Boolean, so a NULL column reads back as null rather than false, and callers
     * must handle all three values.
     */
    @TableField("state")
    private Boolean state;

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getBillTypeId() {
        return billTypeId;
    }

    public void setBillTypeId(Long billTypeId) {
        this.billTypeId = billTypeId;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public Boolean getState() {
        return state;
    }

    public void setState(Boolean state) {
        this.state = state;
    }

    public String getBillTypeCode() {
        return billTypeCode;
    }

    public void setBillTypeCode(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }
}
