/*
 * Prepares an income contract bill by replacing the float flag and contract status codes with
 * names through ZatopConstsUtil, then logging the result. Header extra fields come only from the
 * inherited helper. Child rows, sub-tables and attachments are returned as given. The header
 * handling matches the change bill's, but here no change amount or rate is derived.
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
 * @Description 收入合同表
 */
@Service("ejc-income-web-contractZatop")
public class IncomeContractZatopBpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * billData is modified in place: both keys end up holding names instead of codes, and the same
     * object is returned.
     */
    @Override
    public JSONObject dealBillData(Long formId, JSONObject billData) {

        // 是否存在名目浮动
        billData.put("floatFlag", ZatopConstsUtil.getYesOrNoName(billData.getString("floatFlag")));

        // 合同状态
        billData.put("contractStatus", ZatopConstsUtil.getContractStateName(billData.getString("contractStatus")));

        // The runtime class name prefixes the log, which is pretty-printed with null entries
        // shown.
        logger.info("{}-billData:{}", this.getClass().getName(), JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    @Override
    public JSONArray addFields(Long formId, JSONObject billData, JSONArray addFields) {
        // Nothing contract-specific is added; the result is whatever the shared helper returns.
        return super.addFieldsForBillData(formId, billData, addFields);
    }

    @Override
    public JSONArray dealBillchldrenData(Long formId, String entityName, JSONArray data) {
        // Rows pass through, and formId and entityName are ignored.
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
