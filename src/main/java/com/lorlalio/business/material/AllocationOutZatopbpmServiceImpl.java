/*
 * Prepares an allocation-out bill for the workflow service. dealBillData rewrites three flag
 * fields in place through ZatopConstsUtil.getYesOrNoName, logs the bill and returns the same
 * object. addFields hands the field list straight to the inherited addFieldsForBillData, and the
 * child-row, child-list and attachment hooks return their input untouched.
 */
package com.lorlalio.business.material;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.common.CommonZatopDataDealService;
import com.lorlalio.business.consts.ZatopConstsUtil;
import com.lorlalio.zatopbpm.service.common.ICommonZatopBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("ejc-material-web-allocationOutZatop")
public class AllocationOutZatopbpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    /**
     * Built from getClass(), so log lines carry the runtime class name.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Changes billData itself and returns that same object, so callers holding the original
     * reference see the converted values; the original codes are overwritten, not kept.
     */
    @Override
    public JSONObject dealBillData(Long billId, JSONObject billData) {
        billData.put("projectFlag", ZatopConstsUtil.getYesOrNoName(billData.getString("projectFlag")));
        billData.put("inBelongToProject", ZatopConstsUtil.getYesOrNoName(billData.getString("inBelongToProject")));
        // 是否自动入库
        billData.put("autoStoreFlag", ZatopConstsUtil.getYesOrNoName(billData.getString("autoStoreFlag")));

        // PrettyFormat with WriteMapNullValue prints the whole bill on every call, including keys
        // whose value is null, at info level.
        logger.info("{}-billData:{}", this.getClass().getName(), JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    /**
     * No fields are added here; the inherited addFieldsForBillData builds the result from billData
     * and the given list.
     */
    @Override
    public JSONArray addFields(Long billId, JSONObject billData, JSONArray fields) {
        return addFieldsForBillData(billId, billData, fields);
    }

    @Override
    public JSONArray dealBillchldrenData(Long billId, String entityName, JSONArray childrenData) {
        return childrenData;
    }

    @Override
    public JSONArray dealBillChildrenData(Long billId, JSONArray lists) {
        return lists;
    }

    @Override
    public JSONArray dealBillAttachmentsData(Long billId, String billTypeCode, String sourceType, JSONArray attachments) {
        return attachments;
    }
}
