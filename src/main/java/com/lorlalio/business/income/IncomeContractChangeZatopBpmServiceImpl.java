/*
 * Prepares an income contract change bill. dealBillData replaces the float flag and contract
 * status codes with names through ZatopConstsUtil. addFields derives this change's amount and its
 * share of the pre-change amount, appends both, and then hands the array to the inherited helper.
 * Child rows, sub-tables and attachments pass through unchanged.
 */
package com.lorlalio.business.income;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.common.CommonZatopDataDealService;
import com.lorlalio.business.consts.ZatopConstsUtil;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.zatopbpm.service.common.ICommonZatopBusinessService;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description 收入合同变更表
 */
@Service("ejc-income-web-changeZatop")
public class IncomeContractChangeZatopBpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Both fields are rewritten in place under their own keys, and the same billData object is
     * returned.
     */
    @Override
    public JSONObject dealBillData(Long formId, JSONObject billData) {

        // 是否存在名目浮动
        billData.put("floatFlag", ZatopConstsUtil.getYesOrNoName(billData.getString("floatFlag")));

        // 合同状态
        billData.put("contractStatus", ZatopConstsUtil.getContractStateName(billData.getString("contractStatus")));

        // Logged after translation, pretty-printed with null values kept.
        logger.info("{}-billData:{}", this.getClass().getName(), JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    @Override
    public JSONArray addFields(Long formId, JSONObject billData, JSONArray addFields) {

        // 本次变更金额=合同含税金额-变更前金额
        JSONObject field = new JSONObject();
        field.put("id","bChangeMny");
        field.put("name","本次变更金额");
        // Read with getBigDecimal, so numeric or numeric-text values are accepted as amounts.
        BigDecimal contractTaxMny = billData.getBigDecimal("contractTaxMny");
        BigDecimal beforeChangeTaxMny = billData.getBigDecimal("beforeChangeTaxMny");
        // Rounded to two places before any further use; for example contractTaxMny 1200 and
        // beforeChangeTaxMny 1000 give 200.00.
        BigDecimal bChangeMny = ComputeUtil.scaleTwo(ComputeUtil.safeSub(contractTaxMny, beforeChangeTaxMny));
        field.put("value", bChangeMny);
        addFields.add(field);

        // 本次变更占原合同比例
        JSONObject field1 = new JSONObject();
        field1.put("id","bChangeRate");
        field1.put("name","本次变更占原合同比例%");
        // The rate is built from the already rounded change amount, not from contractTaxMny, so
        // the amount has to be computed first; with the example above, 200.00 is taken against
        // 1000 at scale 2.
        field1.put("value", ComputeUtil.bigDecimalPercent(bChangeMny, beforeChangeTaxMny, 2));
        addFields.add(field1);

        // Both derived fields are in the array before the shared helper sees it.
        return super.addFieldsForBillData(formId, billData, addFields);
    }

    @Override
    public JSONArray dealBillchldrenData(Long formId, String entityName, JSONArray data) {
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
