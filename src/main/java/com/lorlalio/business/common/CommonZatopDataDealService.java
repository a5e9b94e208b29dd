package com.lorlalio.business.common;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Superclass of the bill services: the header fields that every bill shares.
 */
public class CommonZatopDataDealService {

    /**
     * Shared header keys and their display names, in the order they are added.
     */
    private static final Map<String, String> HEADER_FIELDS = new LinkedHashMap<>();

    static {
        HEADER_FIELDS.put("billCode", "单据编号");
        HEADER_FIELDS.put("orgName", "组织");
        HEADER_FIELDS.put("projectName", "项目");
    }

    /**
     * Appends each shared header field that billData holds and fields does not yet have, and
     * returns the same fields array.
     */
    public JSONArray addFieldsForBillData(Long billId, JSONObject billData, JSONArray fields) {
        for (Map.Entry<String, String> header : HEADER_FIELDS.entrySet()) {
            String id = header.getKey();
            boolean present = fields.stream().anyMatch(field -> id.equals(((JSONObject) field).getString("id")));
            if (billData.containsKey(id) && !present) {
                JSONObject field = new JSONObject();
                field.put("id", id);
                field.put("name", header.getValue());
                field.put("value", billData.get(id));
                fields.add(field);
            }
        }
        return fields;
    }
}
