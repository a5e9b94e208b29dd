/*
 * Turns two coded fields of a bill into values from ZatopConstsUtil before handing the bill to
 * ICommonZatopBusinessService callers. dealBillData edits data in place, logs it and returns the
 * same object. addFields defers to the inherited addFieldsForBillData, and the child-row and
 * attachment hooks return their arrays unchanged. No state is kept beyond the logger.
 */
package com.lorlalio.business.sub;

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
 * 类的介绍: 合同变更单服务实现
 */
@Service("ejc-sub-web-changeZatop")
public class SubContractChangeZatopBpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public JSONObject dealBillData(Long formId,JSONObject data){
       //将编码值转换为显示名称
        data.put("purchaseType",ZatopConstsUtil.getYesOrNoName(data.getString("purchaseType")));
        // This runs after purchaseType has been mapped, and each key is read and then overwritten.
        // As a result the log and the returned object hold only the mapped values, not the raw
        // strings, and an absent key is passed to the helper as null.
        data.put("contractStatus",ZatopConstsUtil.getContractStateName(data.getString("contractStatus")));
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
