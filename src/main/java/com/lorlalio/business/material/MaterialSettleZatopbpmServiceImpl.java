/*
 * Prepares a material purchase settlement bill for the workflow service. dealBillData converts
 * belongToProject through getYesOrNoName and settleType through getSettleTypeName, writes the
 * results over the original codes, then logs and returns the same object. addFields delegates to
 * the inherited addFieldsForBillData, and the other three hooks return their input.
 */
package com.lorlalio.business.material;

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

@Service("ejc-material-web-purchaseSettlementZatop")
public class MaterialSettleZatopbpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Each value is read with getString before it is overwritten. A key missing from billData is
     * still written back, holding whatever the lookup returns for a null input.
     */
    @Override
    public JSONObject dealBillData(Long billId, JSONObject billData) {
        billData.put("belongToProject", ZatopConstsUtil.getYesOrNoName(billData.getString("belongToProject")));
        billData.put("settleType", ZatopConstsUtil.getSettleTypeName(billData.getString("settleType")));

        // Prints the whole bill at info level, null values included.
        logger.info("{}-billData:{}", this.getClass().getName(), JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    @Override
    public JSONArray addFields(Long billId, JSONObject billData, JSONArray fields) {
        return addFieldsForBillData(billId, billData, fields);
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
