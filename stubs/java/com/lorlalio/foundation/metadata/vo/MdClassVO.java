// Stand-in for the maker's platform: a metadata class of its metadata service.
package com.lorlalio.foundation.metadata.vo;

public class MdClassVO {

    private Long id;

    private String entityName;

    private String displayName;

    private String tableName;

    private String mainAttributeField;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getMainAttributeField() {
        return mainAttributeField;
    }

    public void setMainAttributeField(String mainAttributeField) {
        this.mainAttributeField = mainAttributeField;
    }
}
