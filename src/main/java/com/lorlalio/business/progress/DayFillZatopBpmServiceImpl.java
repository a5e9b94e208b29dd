/*
 * Passes bill data through the ICommonZatopBusinessService hooks without changing it. dealBillData
 * logs the JSON object and returns it, addFields defers to the inherited addFieldsForBillData, and
 * the child-row and attachment hooks hand back the arrays they were given. Nothing is stored
 * between calls.
 */
package com.lorlalio.business.progress;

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
 * 类的介绍: 日报服务实现
 */
@Service("ejc-zjkjprogress-web-dayFillZatop")
public class DayFillZatopBpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public JSONObject dealBillData(Long formId,JSONObject data){
        // PrettyFormat indents the logged JSON and WriteMapNullValue keeps keys whose value is
        // null, so empty fields still show. The string is built before info checks the log level.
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
