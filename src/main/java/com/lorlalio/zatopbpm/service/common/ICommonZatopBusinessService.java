/*
 * Defines hooks that take a bill id together with JSON data: the main object, extra fields, child
 * rows per entity name, child rows as a whole, and attachments. Each default returns its JSON
 * argument unchanged, so an implementation overrides only the hooks it needs.
 */
package com.lorlalio.zatopbpm.service.common;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public interface ICommonZatopBusinessService {

    default JSONObject dealBillData(Long id, JSONObject jo){
        return jo;
    }


    default JSONArray addFields(Long billId, JSONObject appData, JSONArray fields){
        return fields;
    }

    /**
     * This method and dealBillChildrenData below are separate methods with different parameters;
     * overriding one leaves the other as a pass-through.
     */
    default JSONArray dealBillchldrenData(Long billId, String entityName, JSONArray childrenData){
        return childrenData;
    }

    default JSONArray dealBillChildrenData(Long id, JSONArray children){
        return children;
    }

    default JSONArray dealBillAttachmentsData(Long id,String billTypeCode,String sourceType,JSONArray attachments){
        return attachments;
    }


}
