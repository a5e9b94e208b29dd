/*
 * Prepares a rental contract change bill for the workflow. dealBillData replaces the contract
 * status code with its name and logs the bill. addFields appends the change amount and its ratio
 * to the amount before the change, then defers to the inherited addFieldsForBillData. The child
 * and attachment hooks pass their input through.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("ejc-equipment-web-rentChangeZatop")
public class RentChangeZatopbpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public JSONObject dealBillData(Long billId, JSONObject billData) {

        // Unlike the purchase change service, no purchaseType mapping is done here; only
        // contractStatus is converted, and an unknown code becomes null.
        billData.put("contractStatus", ZatopConstsUtil.getContractStateName(billData.getString("contractStatus")));
        logger.info("RentContractZatopbpmServiceImpl-billData:{}", JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    @Override
    public JSONArray addFields(Long billId, JSONObject billData, JSONArray fields) {

        JSONObject field = new JSONObject();
        field.put("id", "bb");
        field.put("name", "本次变更金额");
        // Presence is tested with getString, but the value itself is cast, so a stored amount must
        // be a BigDecimal instance; an absent amount becomes zero.
        BigDecimal contractTaxMny = (billData.getString("contractTaxMny") == null) ? BigDecimal.ZERO : (BigDecimal) billData.get("contractTaxMny");
        BigDecimal beforeChangeTaxMny = (billData.getString("beforeChangeTaxMny") == null) ? BigDecimal.ZERO : (BigDecimal) billData.get("beforeChangeTaxMny");
        BigDecimal bb = ComputeUtil.scaleTwo(ComputeUtil.safeSub(contractTaxMny, beforeChangeTaxMny));
        field.put("value", bb);
        fields.add(field);

        JSONObject field1 = new JSONObject();
        field1.put("id", "scale");
        field1.put("name", "本次变更占原合同比例%");
        // A zero base, which includes a missing beforeChangeTaxMny, gives a ratio of zero without
        // calling bigDecimalPercent; otherwise the helper receives the change amount, the base and
        // 2.
        field1.put("value", (beforeChangeTaxMny.compareTo(BigDecimal.ZERO) != 0) ? ComputeUtil.bigDecimalPercent(bb, beforeChangeTaxMny, 2) : BigDecimal.ZERO);
        fields.add(field1);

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
