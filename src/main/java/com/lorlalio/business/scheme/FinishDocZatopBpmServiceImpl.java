/*
 * Lets bill data pass through the ICommonZatopBusinessService hooks as is. dealBillData logs the
 * object and gives it back, and addFields returns whatever the inherited addFieldsForBillData
 * produces for the same arguments. The child-row overloads and the attachment hook return their
 * arrays untouched. Apart from the logger there is no state.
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
 * 类的介绍: 完工资料服务实现
 */
@Service("ejc-scheme-web-finishDoc")
public class FinishDocZatopBpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public JSONObject dealBillData(Long formId,JSONObject data){
        // Null-valued keys are kept and the output is indented, so the log line mirrors every
        // field of data. The serialization runs before the level check.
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
