/*
 * Prepares a contract bill for the workflow by turning two stored codes into display text.
 * dealBillData maps purchaseType through the class's own yes/no table and contractStatus through
 * ZatopConstsUtil, then logs the result. Field building is left to the inherited
 * addFieldsForBillData, and the child and attachment hooks return their input unchanged.
 */
package com.lorlalio.business.equipment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.common.CommonZatopDataDealService;
import com.lorlalio.business.consts.ZatopConstsUtil;
import com.lorlalio.zatopbpm.service.common.ICommonZatopBusinessService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("ejc-equipment-web-purchaseContractZatop")
public class PurchaseContractZatopbpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * "1" and "2" map to yes and no; any other code, or a missing one, puts null under
     * purchaseType.
     */
    private static Map<String, String> purchaseTypeMap = new HashMap<>();

    static {
        purchaseTypeMap.put("1", "是");
        purchaseTypeMap.put("2", "否");
    }

    @Override
    public JSONObject dealBillData(Long billId, JSONObject billData) {

        billData.put("purchaseType", (purchaseTypeMap.get(billData.getString("purchaseType"))));
        // Contract status codes "1" to "3" get names; anything else becomes null, which replaces
        // the stored code.
        billData.put("contractStatus", ZatopConstsUtil.getContractStateName(billData.getString("contractStatus")));
        logger.info("PurchaseContractZatopbpmServiceImpl-billData:{}", JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    @Override
    public JSONArray addFields(Long billId, JSONObject billData, JSONArray fields) {
        return this.addFieldsForBillData(billId, billData, fields);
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
