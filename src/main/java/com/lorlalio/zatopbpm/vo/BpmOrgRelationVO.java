/*
 * Carries one row linking an organization to an approval configuration, with a range text, as
 * plain properties with no checks; BpmOrgRelationServiceImplTest reads it back from queryDetail.
 */
package com.lorlalio.zatopbpm.vo;

/**
 * A row of ejc_zatopbpm_org_relation as handed to callers.
 */
public class BpmOrgRelationVO {

    private Long id;

    private Long orgId;

    private Long configId;

    /**
     * Stored as given, such as self, children or all in the tests; nothing here limits its values.
     */
    private String range;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
