/*
 * A Spring service that supplies the invoice open-apply hooks of ICommonZatopBusinessService. It
 * logs the main bill JSON and returns it untouched, and it hands custom field building to the
 * inherited addFieldsForBillData. The child-data, child-list and attachment hooks return their
 * input arrays as they are, so callers always get back the same objects they passed in.
 */
package com.lorlalio.business.tax;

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
 * Spring registers this instance under this bean name, so renaming the string changes what any
 * by-name lookup resolves to.
 */
@Service("ejc-tax-web-invoiceOpenApplyZatop")
public class InvoiceOpenApplyZatopBpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 处理主表数据
     * @param billId 单据ID
     * @param billData 单据数据
     * @return
     */
    @Override
    public JSONObject dealBillData(Long billId, JSONObject billData) {
        // PrettyFormat makes the log multi-line, and WriteMapNullValue keeps keys whose value is
        // null, so null and absent fields can be told apart; the JSON is built even when info
        // logging is off.
        logger.info("{}-billData:{}", this.getClass().getName(), JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    /**
     * 添加自定义字段
     * @param billId 单据ID
     * @param billData 单据数据
     * @param fields 字段
     */
    @Override
    public JSONArray addFields(Long billId, JSONObject billData, JSONArray fields) {
        return this.addFieldsForBillData(billId, billData, fields);
    }

    /**
     * Pass-through that returns the same child array for every entityName.
     */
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
