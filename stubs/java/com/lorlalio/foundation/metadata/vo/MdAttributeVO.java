// Stand-in for the maker's platform: an attribute of a metadata class.
package com.lorlalio.foundation.metadata.vo;

public class MdAttributeVO {

    private String attributeName;

    private String columnName;

    private String displayName;

    private String dataType;

    private String referCode;

    private Integer decimalPlace;

    private Boolean foreignKeyFlag = false;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getReferCode() {
        return referCode;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public Integer getDecimalPlace() {
        return decimalPlace;
    }

    public void setDecimalPlace(Integer decimalPlace) {
        this.decimalPlace = decimalPlace;
    }

    public Boolean getForeignKeyFlag() {
        return foreignKeyFlag;
    }

    public void setForeignKeyFlag(Boolean foreignKeyFlag) {
        this.foreignKeyFlag = foreignKeyFlag;
    }
}
