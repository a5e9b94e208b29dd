/*
 * Prepares an other-contract bill for the workflow service. dealBillData replaces the
 * dependOnProject, purchaseMode and contractStatus codes with the results of the matching
 * ZatopConstsUtil lookups, logs the bill and returns the same object. addFields adds nothing of
 * its own and defers to addFieldsForBillData, while the child-row, child-list and attachment hooks
 * return their input unchanged.
 */
package com.lorlalio.business.other;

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

@Service("ejc-other-web-otherContractZatop")
public class OtherContractZatopbpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Converts the same three keys as the other-contract change bill, overwriting each stored
     * code.
     */
    @Override
    public JSONObject dealBillData(Long billId, JSONObject billData) {
        billData.put("dependOnProject", ZatopConstsUtil.getYesOrNoName(billData.getString("dependOnProject")));
        billData.put("purchaseMode", ZatopConstsUtil.getPurchaseModeName(billData.getString("purchaseMode")));
        billData.put("contractStatus", ZatopConstsUtil.getContractStateName(billData.getString("contractStatus")));

        // Writes the entire converted bill as indented JSON at info level, including keys whose
        // value is null.
        logger.info("{}-billData:{}", this.getClass().getName(), JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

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
