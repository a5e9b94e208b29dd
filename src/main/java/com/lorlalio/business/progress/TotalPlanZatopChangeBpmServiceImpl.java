/*
 * Hands a bill's data to ICommonZatopBusinessService callers without alteration. dealBillData
 * writes the full JSON to the info log and returns the same object, and addFields forwards all
 * three arguments to the inherited addFieldsForBillData. The two child-row hooks and the
 * attachment hook simply return their input. The class keeps no state besides its logger.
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
 * 类的介绍: 总包计划变更单服务实现
 */
@Service("ejc-zjkjprogress-web-totalPlanChangeZatop")
public class TotalPlanZatopChangeBpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public JSONObject dealBillData(Long formId, JSONObject data) {
        // WriteMapNullValue makes null fields appear in the log. PrettyFormat spreads the JSON
        // over several lines, and the string is produced even when info logging is off.
        logger.info("{}-billData:{}", this.getClass().getName(), JSON.toJSONString(data, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return data;
    }

    @Override
    public JSONArray addFields(Long formId, JSONObject data, JSONArray fields) {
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
