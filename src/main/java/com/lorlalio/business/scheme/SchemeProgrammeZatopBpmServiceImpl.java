/*
 * Supplies bill data to ICommonZatopBusinessService callers without transforming it. dealBillData
 * logs the JSON object and returns the same reference, and addFields is a straight call to the
 * inherited addFieldsForBillData. Both child-row hooks and the attachment hook echo their input
 * arrays. The logger is the only field.
 */
package com.lorlalio.business.scheme;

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
 * 类的介绍: 方案审批服务实现
 */
@Service("ejc-scheme-web-schemeProgramme")
public class SchemeProgrammeZatopBpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public JSONObject dealBillData(Long formId,JSONObject data){
        // Every key, including those holding null, is written in indented form. The JSON string is
        // built on each call before the logger decides whether to print it.
        logger.info("{}-billData:{}", this.getClass().getName(), JSON.toJSONString(data, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return data;
    }

    @Override
    public JSONArray addFields(Long formId,JSONObject data,JSONArray fields){
        return addFieldsForBillData(formId,data,fields);
    }

    @Override
    public JSONArray dealBillchldrenData(Long formId,String entityName,JSONArray childrenData){
        return childrenData;
    }

    @Override
    public JSONArray dealBillChildrenData(Long formId,JSONArray childrenData){
        return childrenData;
    }

    @Override
    public JSONArray dealBillAttachmentsData(Long formId,String billTypeCode,String sourceType,JSONArray attachments){
        return attachments;
    }


}
