/*
 * Prepares a rental contract bill for the workflow. dealBillData swaps the contract status code
 * for its name from ZatopConstsUtil and logs the bill as JSON. Extra fields come only from the
 * inherited addFieldsForBillData, and the child and attachment hooks return what they receive.
 */
package com.lorlalio.business.equipment;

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

@Service("ejc-equipment-web-rentContractZatop")
public class RentContractZatopbpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public JSONObject dealBillData(Long billId, JSONObject billData) {

        // A status code outside "1" to "3", or a missing one, leaves null under contractStatus.
        billData.put("contractStatus", ZatopConstsUtil.getContractStateName(billData.getString("contractStatus")));
        logger.info("RentContractZatopbpmServiceImpl-billData:{}", JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    @Override
    public JSONArray addFields(Long billId, JSONObject billData, JSONArray fields) {
        // No computed fields are added for this bill type, unlike the rental change service.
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
