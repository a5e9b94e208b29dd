/*
 * Registers a pass-through implementation of ICommonZatopBusinessService: each of the five hooks
 * returns its JSON argument unchanged and ignores the id, entity name and type codes, so callers
 * get back the same object or array they passed in.
 */
package com.lorlalio.zatopbpm.service.common;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name lets this implementation be injected by the qualifier
 * defaultZatopBusinessService.
 */
@Service("defaultZatopBusinessService")
public class CommonZatopBusinessServiceImpl implements ICommonZatopBusinessService {

    @Override
    public JSONObject dealBillData(Long id, JSONObject jo) {
        return jo;
    }

    @Override
    public JSONArray addFields(Long billId, JSONObject appData, JSONArray fields) {
        return fields;
    }

    @Override
    public JSONArray dealBillchldrenData(Long billId, String entityName, JSONArray childrenData) {
        return childrenData;
    }

    @Override
    public JSONArray dealBillChildrenData(Long id, JSONArray children) {
        return children;
    }

    @Override
    public JSONArray dealBillAttachmentsData(Long billId, String billTypeCode, String sourceType, JSONArray attachments) {
        return attachments;
    }
}
