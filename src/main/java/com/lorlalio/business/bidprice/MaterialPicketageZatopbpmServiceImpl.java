/*
 * Turns the stored codes of a bill and of its quote rows into display text before the workflow
 * uses them. dealBillData replaces the pricing type, purchase type and quotation authority codes
 * with names from ZatopConstsUtil, rewrites handleDate as day text, and logs the bill before and
 * after. dealBillchldrenData turns bidFlag codes into yes/no text, but only for child lists of the
 * quote entity. Extra fields come from the inherited addFieldsForBillData, and the remaining hooks
 * return their input unchanged.
 */
package com.lorlalio.business.bidprice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.common.CommonZatopDataDealService;
import com.lorlalio.business.consts.ZatopConstsUtil;
import com.lorlalio.zatopbpm.service.common.ICommonZatopBusinessService;

import java.text.SimpleDateFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("ejc-bidprice-web-materialPicketageZatop")
public class MaterialPicketageZatopbpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public JSONObject dealBillData(Long billId, JSONObject billData) {

        // Logs the bill as received, before any code is replaced, so this entry can be compared
        // with the one after conversion; WriteMapNullValue keeps null-valued keys visible in both.
        logger.info("{}-billData11:{}", this.getClass().getName(), JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        //定价类型
        billData.put("pricingType", ZatopConstsUtil.getPricingTypeName(billData.getString("pricingType")));

        //采购方式 1、2 取反
        String purchaseType = billData.getString("purchaseType");
        // Any value other than "1" becomes "1", including "2" and a missing key, and "1" becomes
        // "2"; so a bill with no purchaseType is shown with the name mapped to "1".
        purchaseType = "1".equals(purchaseType) ? "2" : "1";

        //报价权限没有取反
        String quotationAuthority = billData.getString("quotationAuthority");
        billData.put("purchaseType", ZatopConstsUtil.getPurchaseModeName(purchaseType));
        billData.put("quotationAuthority", ZatopConstsUtil.getQuotationAuthorityName(quotationAuthority));

        // Created on each call because SimpleDateFormat is not thread-safe and this Spring service
        // bean is a shared singleton; handleDate is replaced by yyyy-MM-dd text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        billData.put("handleDate", sdf.format(billData.getDate("handleDate")));

        logger.info("{}-billData:{}", this.getClass().getName(), JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));

        return billData;
    }

    @Override
    public JSONArray addFields(Long billId, JSONObject billData, JSONArray fields) {
        return this.addFieldsForBillData(billId, billData, fields);
    }

    @Override
    public JSONArray dealBillchldrenData(Long billId, String entityName, JSONArray childrenData) {
        // Rows are changed in place, so the returned array is the same object that was passed in,
        // and a null or empty list comes back as it was.
        if (entityName.contains("MaterialPicketageQuoteEntity")) {
            if (childrenData != null && childrenData.size() > 0) {
                for (int i = 0; i < childrenData.size(); i++) {
                    JSONObject obj = childrenData.getJSONObject(i);
                    // Any value other than "1" is shown as 否, including a missing bidFlag.
                    String bidFlag = obj.getString("bidFlag");
                    //是否中标 没有取反
                    bidFlag = "1".equals(bidFlag) ? "是" : "否";
                    obj.put("bidFlag", bidFlag);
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
