/*
 * Handles production value bills as a pure pass-through. The header is only logged, header extra
 * fields come from the inherited helper, and child rows, sub-tables and attachments are returned
 * untouched.
 */
package com.lorlalio.business.income;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.common.CommonZatopDataDealService;
import com.lorlalio.zatopbpm.service.common.ICommonZatopBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description 产值统计
 */
@Service("ejc-income-web-productionZatop")
public class ProductionZatopBpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * The bill is returned as the same, unmodified object; it is logged pretty-printed with null
     * entries kept.
     */
    @Override
    public JSONObject dealBillData(Long formId, JSONObject billData) {

        // 没有额外要处理的字段

        logger.info("{}-billData:{}", this.getClass().getName(), JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    @Override
    public JSONArray addFields(Long formId, JSONObject billData, JSONArray addFields) {
        // No extra fields of its own, so the array goes straight to the shared helper.
        return super.addFieldsForBillData(formId, billData, addFields);
    }

    @Override
    public JSONArray dealBillchldrenData(Long formId, String entityName, JSONArray data) {
        // Rows come back as received; formId and entityName are not read.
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
