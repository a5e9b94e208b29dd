/*
 * Serves a bill's data to ICommonZatopBusinessService callers unchanged. dealBillData logs the
 * object and returns it, and addFields relies entirely on the inherited addFieldsForBillData. Both
 * child-row overloads and the attachment hook return the very array passed in. Only a logger is
 * held, so call order does not matter here.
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
 * 类的介绍: 总包计划服务实现
 */
@Service("ejc-zjkjprogress-web-totalPlanZatop")
public class TotalPlanZatopBpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public JSONObject dealBillData(Long formId,JSONObject data){
        // The whole object is serialized with null-valued keys kept and indented output, and this
        // happens on every call whatever the log level.
        logger.info("{}-billData:{}", this.getClass().getName(), JSON.toJSONString(data, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return data;
    }

    @Override
    public JSONArray addFields(Long formId,JSONObject data,JSONArray fields){
        return addFieldsForBillData(formId,data,fields);
    }

    @Override
    public JSONArray dealBillchldrenData(Long formId, String entityName, JSONArray childrenData) {
        // The same instance goes back, so later edits by the caller land in the array it supplied.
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
