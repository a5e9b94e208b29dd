/*
 * Spring bean that logs the header bill and otherwise leaves all bill data as it arrives. Only the
 * header extra fields do any work, and that work is done by the inherited helper. Child rows,
 * sub-tables and attachments pass straight back to the caller.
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

@Service("ejc-finance-web-bondUpZatop")
public class BondUpZatopbpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public JSONObject dealBillData(Long id, JSONObject billData) {
        // Pretty-printed with null entries included so missing values stay visible; billData is
        // returned as the same, unchanged object.
        logger.info("BondUpZatopbpmServiceImpl-billData:{}", JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    /**
     * 为表头增加字段
     * @param formId
     * @param billData
     * @param addFields
     * @return
     */
    @Override
    public JSONArray addFields(Long formId, JSONObject billData, JSONArray addFields) {
        // Adds nothing itself; whatever the shared base-class helper builds from this bill is the
        // result.
        return super.addFieldsForBillData(formId,billData,addFields);
    }

    /**
     * 处理表体数据
     * @param formId
     * @param entityName
     * @param data
     * @return
     */
    @Override
    public JSONArray dealBillchldrenData(Long formId, String entityName, JSONArray data) {
        // Rows come back untouched, and neither formId nor entityName is read.
        return data;
    }

    /**
     * 处理表体Table以及表体数据
     * @param formId
     * @param addSubTables
     * @return
     */
    @Override
    public JSONArray dealBillChildrenData(Long formId, JSONArray addSubTables) {
        // The sub-table array is returned as given, with no tables added or altered.
        return addSubTables;
    }

    @Override
    public JSONArray dealBillAttachmentsData(Long formId, String billTypeCode, String sourceType, JSONArray attachmentsArr) {
        // Attachments are passed through, and the bill type and source type are not used to filter
        // them.
        return attachmentsArr;
    }

}
