/*
 * Maps coded fields of a bill and passes it on to ICommonZatopBusinessService callers.
 * dealBillData rewrites purchaseType and contractStatus in place through ZatopConstsUtil, logs the
 * result and returns the same object. addFields returns what the inherited addFieldsForBillData
 * builds, and the child-row and attachment hooks return their input arrays. Besides the logger,
 * the class holds an attachment API reference injected by Spring.
 */
package com.lorlalio.business.sub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.common.CommonZatopDataDealService;
import com.lorlalio.business.consts.ZatopConstsUtil;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.zatopbpm.service.common.ICommonZatopBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 类的介绍: 分包合同服务实现
 */
@Service("ejc-sub-web-contractZatop")
public class SubContractZatopBpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Filled by Spring field injection with the IAttachmentApi bean when this service is created.
     */
    @Autowired
    private IAttachmentApi attachmentApi;
    @Override
    public JSONObject dealBillData(Long formId, JSONObject data) {
        //将编码值转换为显示名称
        data.put("purchaseType", ZatopConstsUtil.getYesOrNoName(data.getString("purchaseType")));
        // Each key is replaced by the helper's result for its string value, and a missing key
        // gives the helper null. Afterwards the original codes are no longer in data, neither for
        // the log nor for the caller.
        data.put("contractStatus", ZatopConstsUtil.getContractStateName(data.getString("contractStatus")));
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
