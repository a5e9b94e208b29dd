/*
 * Prepares a material use application for the workflow service. dealBillData converts the isExceed
 * and isAbove flags in place through getYesOrNoName and logs the bill. dealBillchldrenData adds a
 * combined order and master-plan text column to the rows of entities whose name contains
 * UseApplySubEntity. The other hooks return their input or defer to addFieldsForBillData.
 */
package com.lorlalio.business.material;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.common.CommonZatopDataDealService;
import com.lorlalio.business.consts.ZatopConstsUtil;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.zatopbpm.service.common.ICommonZatopBusinessService;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("ejc-material-web-useApplyZatop")
public class UseApplyZatopbpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public JSONObject dealBillData(Long billId, JSONObject billData) {
        billData.put("isExceed", ZatopConstsUtil.getYesOrNoName(billData.getString("isExceed")));
        billData.put("isAbove", ZatopConstsUtil.getYesOrNoName(billData.getString("isAbove")));

        logger.info("{}-billData:{}", this.getClass().getName(), JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    @Override
    public JSONArray addFields(Long billId, JSONObject billData, JSONArray fields) {
        return addFieldsForBillData(billId, billData, fields);
    }

    /**
     * entityName must not be null, because contains is called on it directly. Arrays for any other
     * entity come back as given, and so do null or empty arrays.
     */
    @Override
    public JSONArray dealBillchldrenData(Long billId, String entityName, JSONArray childrenData) {
        // 拼接 订单数/总体策划数
        if (entityName.contains("UseApplySubEntity")) {
            if (childrenData != null && childrenData.size() > 0) {
                for (int i = 0; i < childrenData.size(); i++) {
                    // Rows are changed in place inside the array, so the returned array is the one
                    // passed in. Each element must be a JSON object.
                    JSONObject obj = childrenData.getJSONObject(i);
                    BigDecimal orderNum = ComputeUtil.toBigDecimal(obj.get("orderNum"));
                    BigDecimal masterPlanNum = ComputeUtil.toBigDecimal(obj.get("masterPlanNum"));
                    // Both quantities go through scaleTwo and are then joined as text with a
                    // slash. The result is one display string of the form orderNum/masterPlanNum,
                    // not a number.
                    obj.put("orderNumMasterPlanNum", ComputeUtil.scaleTwo(orderNum) + "/" +
                            ComputeUtil.scaleTwo(masterPlanNum));
                }
            }
        }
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
