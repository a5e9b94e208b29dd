/*
 * Pass-through workflow hooks for another bill type that use the same scheme as the change service
 * beside it. The bill is logged in full and returned untouched. Field building is handed to the
 * inherited addFieldsForBillData, and the child-row, child-list and attachment data go back as
 * received. Only the @Service name sets this bean apart from its sibling, so that name is how
 * callers select it.
 */
package com.lorlalio.business.cost;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.common.CommonZatopDataDealService;
import com.lorlalio.zatopbpm.service.common.ICommonZatopBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("ejc-cost-web-budgetProjectProZatop")
public class BudgetProjectProZatopBpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public JSONObject dealBillData(Long billId, JSONObject billData) {
        // Pretty-printing the whole bill costs a full serialisation per call, even when info
        // logging is off, since the argument is computed first.
        logger.info("{}-billData:{}", this.getClass().getName(), JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    @Override
    public JSONArray addFields(Long billId, JSONObject billData, JSONArray fields) {
        return this.addFieldsForBillData(billId, billData, fields);
    }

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
