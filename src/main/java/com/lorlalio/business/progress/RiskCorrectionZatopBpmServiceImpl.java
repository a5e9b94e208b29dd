/*
 * Prepares bill data for ICommonZatopBusinessService callers. dealBillData replaces the
 * correctionType string in place with what ZatopConstsUtil.getDayFillCorrectionTypeName returns
 * for it, then logs the object and returns that same instance. addFields defers to the inherited
 * addFieldsForBillData, and the child-row and attachment hooks return their arrays unchanged. The
 * logger is the only state.
 */
package com.lorlalio.business.progress;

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
 * 类的介绍: 风险管理服务实现
 */
@Service("ejc-zjkjprogress-web-riskCorrectionZatop")
public class RiskCorrectionZatopBpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public JSONObject dealBillData(Long formId,JSONObject data){
      // The lookup result overwrites the original key, so after this call the raw correctionType
      // is gone from data and the log shows only the mapped value. A missing key reaches the
      // helper as null, because getString returns null for absent keys.
      data.put("correctionType",ZatopConstsUtil.getDayFillCorrectionTypeName(data.getString("correctionType")));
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
    public JSONArray dealBillChildrenData(Long formId, JSONArray childrenData) {
        return childrenData;
    }

    @Override
    public JSONArray dealBillAttachmentsData(Long formId, String billTypeCode, String sourceType, JSONArray attachments) {
        return attachments;
    }
}
