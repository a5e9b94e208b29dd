// Stand-in for the maker's platform: a bill type of its support service.
package com.lorlalio.foundation.support.vo;

public class BillTypeVO {

    private String billCode;

    private String billName;

    private Long metadataId;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public Long getMetadataId() {
        return metadataId;
    }

    public void setMetadataId(Long metadataId) {
        this.metadataId = metadataId;
    }
}
