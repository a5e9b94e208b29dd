/*
 * Prepares a claim bill: the claim change-type code in the header is replaced with its name
 * through ZatopConstsUtil, and the bill is logged. Header extra fields come only from the
 * inherited helper. Child rows, sub-tables and attachments come back unchanged.
 */
package com.lorlalio.business.income;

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

/**
 * @Description 索赔表
 */
@Service("ejc-income-web-claimZatop")
public class ClaimZatopBpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * The change type is overwritten under the same key, so later steps see the name rather than
     * the code. The same billData object is returned.
     */
    @Override
    public JSONObject dealBillData(Long formId, JSONObject billData) {

        // 索赔类型
        billData.put("changeType", ZatopConstsUtil.getClaimChangeTypeName(billData.getString("changeType")));

        // The log prefix is the runtime class name rather than a fixed string, and null entries
        // are kept in the pretty-printed output.
        logger.info("{}-billData:{}", this.getClass().getName(), JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    @Override
    public JSONArray addFields(Long formId, JSONObject billData, JSONArray addFields) {
        // No claim-specific fields are added; the shared helper alone decides the result.
        return super.addFieldsForBillData(formId, billData, addFields);
    }

    @Override
    public JSONArray dealBillchldrenData(Long formId, String entityName, JSONArray data) {
        // Returned as received, so rows carry whatever values the caller supplied.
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
