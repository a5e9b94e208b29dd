/*
 * Spring bean that takes part in the shared bill handling of its base class without changing any
 * data. The header bill is only logged, header extra fields come solely from the inherited helper,
 * and child rows, sub-tables and attachments are handed back exactly as received.
 */
package com.lorlalio.business.finance;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.common.CommonZatopDataDealService;
import com.lorlalio.zatopbpm.service.common.ICommonZatopBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("ejc-finance-web-bondDownBackZatop")
public class BondDownBackZatopbpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public JSONObject dealBillData(Long id, JSONObject billData) {
        // The bill is logged pretty-printed, with null entries kept so empty keys still show, and
        // the same object is returned unmodified.
        logger.info("BondDownBackZatopbpmServiceImpl-billData:{}", JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    @Override
    public JSONArray addFields(Long formId, JSONObject billData, JSONArray addFields) {
        // No fields of its own are added here, so the array and bill go straight to the shared
        // base-class helper.
        return super.addFieldsForBillData(formId,billData,addFields);
    }

    @Override
    public JSONArray dealBillchldrenData(Long formId, String entityName, JSONArray data) {
        return data;
    }

    @Override
    public JSONArray dealBillChildrenData(Long formId, JSONArray addSubTables) {
        return addSubTables;
    }

    @Override
    public JSONArray dealBillAttachmentsData(Long formId, String billTypeCode, String sourceType, JSONArray attachmentsArr) {
        return attachmentsArr;
    }

}
