/*
 * A MyBatis-Plus entity for table ejc_zatopbpm_info that ties one bill, by id, code and bill type,
 * to a bpm id, three URL columns, a type, a version string, the user's id, code and name, and an
 * organization. Each field is a plain column with getter and setter and no checks, and the shared
 * columns come from BaseEntity.
 */
package com.lorlalio.zatopbpm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_zatopbpm_info")
public class BpmInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The bill id is a Long, while bpmId below is a String, so the two ids cannot be compared
     * directly.
     */
    @TableField("bill_id")
    private Long billId;

    @TableField("bill_type_code")
    private String billTypeCode;

    @TableField("bill_type_name")
    private String billTypeName;

    /**
     * This is kept as text, so any format is stored as given.
     */
    @TableField("bpm_id")
    private String bpmId;

    @TableField("zatop_url")
    private String zatopUrl;

    @TableField(value = "pcurl")
    private String pcurl;

    @TableField(value = "maurl")
    private String maurl;

    /**
     * A free-form String with no allowed set enforced here; whatever value is set is written to
     * the column as it is.
     */
    @TableField("type")
    private String type;

    /**
     * The user's id, code and name are stored together on the row, so they stay as they were
     * written even if the user record changes later.
     */
    @TableField("user_id")
    private Long userId;

    @TableField("user_code")
    private String userCode;

    @TableField("user_name")
    private String userName;

    /**
     * The version is held as text, so comparing versions is a string comparison unless it is
     * parsed.
     */
    @TableField("zatopbpm_version")
    private String zatopbpmVersion;

    @TableField("bill_code")
    private String billCode;

    @TableField("org_id")
    private Long orgId;

    /**
     * orgSourceId is a String next to the numeric orgId, so the same organization is recorded
     * under two id types.
     */
    @TableField("org_source_id")
    private String orgSourceId;

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public String getBillTypeCode() {
        return billTypeCode;
    }

    public void setBillTypeCode(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }

    public String getBpmId() {
        return bpmId;
    }

    public void setBpmId(String bpmId) {
        this.bpmId = bpmId;
    }

    public String getZatopUrl() {
        return zatopUrl;
    }

    public void setZatopUrl(String zatopUrl) {
        this.zatopUrl = zatopUrl;
    }

    public String getPcurl() {
        return pcurl;
    }

    public void setPcurl(String pcurl) {
        this.pcurl = pcurl;
    }

    public String getMaurl() {
        return maurl;
    }

    public void setMaurl(String maurl) {
        this.maurl = maurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getZatopbpmVersion() {
        return zatopbpmVersion;
    }

    public void setZatopbpmVersion(String zatopbpmVersion) {
        this.zatopbpmVersion = zatopbpmVersion;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgSourceId() {
        return orgSourceId;
    }

    public void setOrgSourceId(String orgSourceId) {
        this.orgSourceId = orgSourceId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
