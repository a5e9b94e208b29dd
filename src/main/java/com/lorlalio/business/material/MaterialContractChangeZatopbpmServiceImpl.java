/*
 * Prepares a material contract change bill for the workflow service. dealBillData overwrites the
 * project flag, state and purchase mode codes with the values ZatopConstsUtil returns for them,
 * then logs the bill. addFields appends two computed entries, the change amount and its ratio to
 * the pre-change amount, before passing the list to the inherited addFieldsForBillData. The
 * remaining hooks return their arguments as given.
 */
package com.lorlalio.business.material;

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

@Service("ejc-material-web-contractChangeZatop")
public class MaterialContractChangeZatopbpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public JSONObject dealBillData(Long billId, JSONObject billData) {
        billData.put("dependOnProject", ZatopConstsUtil.getYesOrNoName(billData.getString("dependOnProject")));
        billData.put("state", ZatopConstsUtil.getContractStateName(billData.getString("state")));
        billData.put("purchaseMode", ZatopConstsUtil.getPurchaseModeName(billData.getString("purchaseMode")));

        logger.info("{}-billData:{}", this.getClass().getName(), JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    /**
     * Each entry is a JSON object with id, name and value keys. Both are added to the caller's
     * array before the inherited helper runs, so it receives them along with the original fields.
     */
    @Override
    public JSONArray addFields(Long billId, JSONObject billData, JSONArray fields) {
        JSONObject field = new JSONObject();
        field.put("id", "changeAmount");
        field.put("name", "本次变更金额");
        // Here the current amount is read from amountWithTax and the base from beforeChangeTaxMny.
        // A bill lacking either key gives null from getBigDecimal, and the result then depends on
        // how safeSub treats null.
        BigDecimal contractTaxMny = billData.getBigDecimal("amountWithTax");
        BigDecimal beforeChangeTaxMny = billData.getBigDecimal("beforeChangeTaxMny");
        BigDecimal changeAmount = ComputeUtil.scaleTwo(ComputeUtil.safeSub(contractTaxMny, beforeChangeTaxMny));
        field.put("value", changeAmount);
        fields.add(field);

        JSONObject field1 = new JSONObject();
        field1.put("id", "changeRatio");
        field1.put("name", "本次变更占原合同比例%");
        // The ratio uses the already scaled changeAmount as numerator, not a fresh difference. Its
        // base is beforeChangeTaxMny, and 2 is passed as the scale argument.
        field1.put("value", ComputeUtil.bigDecimalPercent(changeAmount, beforeChangeTaxMny, 2));
        fields.add(field1);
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
