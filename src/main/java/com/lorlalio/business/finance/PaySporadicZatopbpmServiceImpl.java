/*
 * Prepares a sporadic purchase bill for display. dealBillData replaces the sporadic purchase
 * category code with its name from a static map and the project-dependency flag with a yes/no
 * name, then logs the result. addFields adds an invoice-name field looked up in a second static
 * map before the inherited helper runs. Child rows, sub-tables and attachments are returned
 * unchanged.
 */
package com.lorlalio.business.finance;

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

/**
 * @Description 零星采购
 */
@Service("ejc-finance-web-paySporadicZatop")
public class PaySporadicZatopbpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 零星采购分类
     */
    private static Map<String, String> sporadicPaymentTypeMap = new HashMap<>();

    /**
     * 是否有发票
     */
    private static Map<String, String> invoiceFlagMap = new HashMap<>();

    // 字典的初始化
    static {

        // 零星采购分类
        sporadicPaymentTypeMap.put("1", "零星材料");
        // Both maps are filled once in this static block and only read by the lookups below; codes
        // are matched as strings.
        sporadicPaymentTypeMap.put("2", "零星机械");
        sporadicPaymentTypeMap.put("3", "其他");

        // 是否有发票
        invoiceFlagMap.put("1", "有");
        invoiceFlagMap.put("2", "没有");
        invoiceFlagMap.put("3", "不确定");

    }

    /**
     * The bill is changed in place: an unknown or missing category code leaves null under
     * sporadicPaymentType.
     */
    @Override
    public JSONObject dealBillData(Long formId, JSONObject billData) {

        // 零星采购分类
        billData.put("sporadicPaymentType", sporadicPaymentTypeMap.get(billData.getString("sporadicPaymentType")));
        // 是否依附于项目
        billData.put("dependOnProject", ZatopConstsUtil.getYesOrNoName(billData.getString("dependOnProject")));

        // Logged after the substitutions so the names, not the codes, appear in the output.
        logger.info("PaySporadicZatopbpmServiceImpl-billData:{}", JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    @Override
    public JSONArray addFields(Long formId, JSONObject billData, JSONArray addFields) {

        // 是否有发票
        JSONObject field1 = new JSONObject();
        field1.put("id","invoiceFlagName");
        field1.put("name","是否有发票");
        // The invoice code itself stays in billData; only this new field holds the name, or null
        // when the code is not "1", "2" or "3".
        field1.put("value", invoiceFlagMap.get(billData.getString("invoiceFlag")));
        addFields.add(field1);

        // The custom field is added before delegating, so it is already in the array the shared
        // helper gets.
        return super.addFieldsForBillData(formId,billData,addFields);
    }

    @Override
    public JSONArray dealBillchldrenData(Long formId, String entityName, JSONArray data) {
        // Rows pass through; formId and entityName are not read.
        return data;
    }

    @Override
    public JSONArray dealBillChildrenData(Long formId, JSONArray addSubTables) {
        return addSubTables;
    }

    @Override
    public JSONArray dealBillAttachmentsData(Long formId, String billTypeCode, String sourceType, JSONArray attachmentsArr) {
        return attachmentsArr;
    }

}
