/*
 * Adds computed settlement figures to a bill's display fields before the shared field step runs.
 * addFields reads amounts from data, appends four field objects, each with an id, a name and a
 * value, to fields, then passes the enlarged array to the inherited addFieldsForBillData and
 * returns its result. dealBillData only logs and returns data, and the child-row and attachment
 * hooks pass their arrays through.
 */
package com.lorlalio.business.sub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.common.CommonZatopDataDealService;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.zatopbpm.service.common.ICommonZatopBusinessService;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 类的介绍: 分包结算服务实现
 */
@Service("ejc-sub-web-settleZatop")
public class SubSettleZatopBpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public JSONObject dealBillData(Long formId, JSONObject data) {
        logger.info("{}-billData:{}", this.getClass().getName(), JSON.toJSONString(data, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return data;
    }

    @Override
    public JSONArray addFields(Long formId, JSONObject data, JSONArray fields) {
        BigDecimal contractTaxMny = data.getBigDecimal("contractTaxMny");
        BigDecimal settleTaxMny = data.getBigDecimal("settleTaxMny");
        // This is the current-period settlement share as a percentage, settleTaxMny divided by
        // contractTaxMny times 100. For example, 50000 / 200000 = 0.25, and times 100 gives 25,
        // which then goes through scaleTwo. How null or zero amounts turn out depends on the
        // ComputeUtil safe helpers.
        BigDecimal settleScale = ComputeUtil.safeMultiply(new BigDecimal(100), ComputeUtil.safeDiv(settleTaxMny, contractTaxMny));

        JSONObject settleScaleField = new JSONObject();
        settleScaleField.put("id", "settleScale");
        settleScaleField.put("name", "本期结算比例");
        settleScaleField.put("value", ComputeUtil.scaleTwo(settleScale));
        fields.add(settleScaleField);

        BigDecimal sumSettleTaxMny = data.getBigDecimal("sumSettleTaxMny");
        // The same percentage is computed from sumSettleTaxMny as read from data. For example,
        // 100000 / 200000 × 100 = 50.
        BigDecimal sumSettleScale = ComputeUtil.safeMultiply(new BigDecimal(100), ComputeUtil.safeDiv(sumSettleTaxMny, contractTaxMny));
        JSONObject sumSettleScaleField = new JSONObject();
        sumSettleScaleField.put("id", "sumSettleScale");
        sumSettleScaleField.put("name", "累计结算比例（%）");
        sumSettleScaleField.put("value", ComputeUtil.scaleTwo(sumSettleScale));
        fields.add(sumSettleScaleField);

        JSONObject sumSettleMentTaxMny = new JSONObject();
        sumSettleMentTaxMny.put("id", "sumSettleMentTaxMny");
        sumSettleMentTaxMny.put("name", "累计结算金额");
        // Cumulative settlement amount: sumSettleTaxMny plus this period's settleTaxMny, so 100000
        // + 50000 = 150000.
        sumSettleMentTaxMny.put("value", ComputeUtil.scaleTwo(ComputeUtil.safeAdd(sumSettleTaxMny,settleTaxMny)));
        fields.add(sumSettleMentTaxMny);

        BigDecimal sumPrePayMny = data.getBigDecimal("sumPrePayMny");
        BigDecimal sumOffsetMny = data.getBigDecimal("sumOffsetMny");
        JSONObject symny = new JSONObject();
        symny.put("id", "symny");
        symny.put("name", "剩余可冲抵金额");
        // Remaining offsettable amount: prepayments minus amounts already offset, so 80000 - 30000
        // = 50000.
        symny.put("value", ComputeUtil.scaleTwo(ComputeUtil.safeSub(sumPrePayMny,sumOffsetMny)));
        fields.add(symny);
        // The four fields are appended before this call, so the inherited step sees them in the
        // array it receives.
        return addFieldsForBillData(formId, data, fields);
    }

    @Override
    public JSONArray dealBillchldrenData(Long formId, String entityName, JSONArray childrenData) {
        return childrenData;
    }

    @Override
    public JSONArray dealBillChildrenData(Long formId, JSONArray childrenData) {
        return childrenData;
    }

    @Override
    public JSONArray dealBillAttachmentsData(Long formId, String billTypeCode, String sourceType, JSONArray attachments) {
        return attachments;
    }
}
