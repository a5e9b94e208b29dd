/*
 * Prepares a contract change bill for the workflow. dealBillData swaps the purchase type and
 * contract status codes for display names. addFields appends two computed fields, the change
 * amount and its ratio to the amount before the change, and then hands the array to the inherited
 * addFieldsForBillData. The child and attachment hooks return their input unchanged.
 */
package com.lorlalio.business.equipment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.common.CommonZatopDataDealService;
import com.lorlalio.business.consts.ZatopConstsUtil;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.zatopbpm.service.common.ICommonZatopBusinessService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("ejc-equipment-web-purchaseChangeZatop")
public class PurchaseChangeZatopbpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Separate from ZatopConstsUtil's purchase mode table: here "1" and "2" map to yes and no, and
     * any other code stores null under purchaseType.
     */
    private static Map<String, String> purchaseTypeMap = new HashMap<>();

    static {
        purchaseTypeMap.put("1", "是");
        purchaseTypeMap.put("2", "否");
    }

    @Override
    public JSONObject dealBillData(Long billId, JSONObject billData) {

        billData.put("purchaseType", (purchaseTypeMap.get(billData.getString("purchaseType"))));
        billData.put("contractStatus", ZatopConstsUtil.getContractStateName(billData.getString("contractStatus")));
        logger.info("PurchaseChangeZatopbpmServiceImpl-billData:{}", JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    @Override
    public JSONArray addFields(Long billId, JSONObject billData, JSONArray fields) {
        JSONObject field = new JSONObject();
        field.put("id", "bb");
        field.put("name", "本次变更金额");
        // getString only checks that the amount is present; the raw value is then cast, so a
        // present amount must already be a BigDecimal, and a missing one counts as zero.
        BigDecimal contractTaxMny = (billData.getString("contractTaxMny") == null) ? BigDecimal.ZERO : (BigDecimal) billData.get("contractTaxMny");
        BigDecimal beforeChangeTaxMny = (billData.getString("beforeChangeTaxMny") == null) ? BigDecimal.ZERO : (BigDecimal) billData.get("beforeChangeTaxMny");
        BigDecimal bb = ComputeUtil.scaleTwo(ComputeUtil.safeSub(contractTaxMny, beforeChangeTaxMny));
        field.put("value", bb);
        fields.add(field);

        JSONObject field1 = new JSONObject();
        field1.put("id", "scale");
        field1.put("name", "本次变更占原合同比例%");
        // When beforeChangeTaxMny is zero, including when it was missing, the ratio is set to zero
        // and bigDecimalPercent is never called with a zero base; otherwise it gets the change
        // amount, the base and 2.
        field1.put("value", (beforeChangeTaxMny.compareTo(BigDecimal.ZERO) != 0) ? ComputeUtil.bigDecimalPercent(bb, beforeChangeTaxMny, 2) : BigDecimal.ZERO);
        fields.add(field1);

        // Both computed fields are already in fields when it is handed to addFieldsForBillData,
        // and that method's result is what is returned.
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
