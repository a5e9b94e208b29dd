/*
 * Turns the numeric codes of a pay contract bill into display names and adds two computed header
 * fields before the shared base-class handling runs. Six static code-to-name maps are filled once
 * when the class loads and are only read afterwards. dealBillData rewrites five coded fields in
 * place from those maps, plus one yes/no field through ZatopConstsUtil. addFields uses the invoice
 * map and two summed amounts to build its extra fields. Child rows, sub-tables and attachments
 * pass through unchanged.
 */
package com.lorlalio.business.finance;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.common.CommonZatopDataDealService;
import com.lorlalio.business.consts.ZatopConstsUtil;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.zatopbpm.service.common.ICommonZatopBusinessService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description 付款合同
 */
@Service("ejc-finance-web-payContractZatop")
public class PayContractZatopbpmServiceImpl extends CommonZatopDataDealService implements ICommonZatopBusinessService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 合同分类
     */
    private static Map<String, String> contractTypeMap = new HashMap<>();

    /**
     * 采购类别
     */
    private static Map<String, String> purchaseTypeMap = new HashMap<>();

    /**
     * 款项类别
     */
    private static Map<String, String> paymentTypeMap = new HashMap<>();

    /**
     * 项目类型
     */
    private static Map<String, String> projectTypeMap = new HashMap<>();

    /**
     * 费用类型
     */
    private static Map<String, String> feeTypeMap = new HashMap<>();

    /**
     * 是否有发票
     */
    private static Map<String, String> invoiceFlagMap = new HashMap<>();

    // 字典的初始化
    static {

        // 合同分类
        contractTypeMap.put("1", "分包");
        // Keys are strings because lookups go through getString, which turns a stored number such
        // as 2 into "2" before the map is consulted.
        contractTypeMap.put("2", "设备采购");
        contractTypeMap.put("3", "设备租赁");
        contractTypeMap.put("4", "物资采购");
        contractTypeMap.put("5", "周转材租赁");
        contractTypeMap.put("6", "其他支出");

        // 采购类别
        purchaseTypeMap.put("1", "自采");
        purchaseTypeMap.put("2", "集采");

        // 款项类别
        paymentTypeMap.put("1", "保温");
        paymentTypeMap.put("2", "饰面");
        paymentTypeMap.put("3", "自有劳务");
        paymentTypeMap.put("4", "工业事业部");
        paymentTypeMap.put("5", "幕墙事业部");

        // 项目类型
        projectTypeMap.put("1", "自营");
        projectTypeMap.put("2", "联营");

        // 费用类型
        feeTypeMap.put("1", "预付款");
        feeTypeMap.put("2", "过程款");
        feeTypeMap.put("3", "其他");

        // 是否有发票
        invoiceFlagMap.put("1", "有");
        invoiceFlagMap.put("2", "没有");
        invoiceFlagMap.put("3", "不确定");

    }

    /**
     * Each coded field is overwritten under its own key, so afterwards those keys hold names
     * rather than codes. A code not in its map, or an absent key, leaves null under that key.
     * billData is modified in place and the same object is returned.
     */
    @Override
    public JSONObject dealBillData(Long id, JSONObject billData) {

        // 合同分类
        billData.put("contractType", contractTypeMap.get(billData.getString("contractType")));
        // 采购类别
        billData.put("purchaseType", purchaseTypeMap.get(billData.getString("purchaseType")));
        // 是否依附于项目
        billData.put("dependOnProject", ZatopConstsUtil.getYesOrNoName(billData.getString("dependOnProject")));
        // 款项类别
        billData.put("paymentType", paymentTypeMap.get(billData.getString("paymentType")));
        // 项目类型
        billData.put("projectType", projectTypeMap.get(billData.getString("projectType")));
        // 费用类型
        billData.put("feeType", feeTypeMap.get(billData.getString("feeType")));

        // Logging happens after translation, so the output shows the substituted names, with any
        // unmatched codes printed as null.
        logger.info("PayContractZatopbpmServiceImpl-billData:{}", JSON.toJSONString(billData, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return billData;
    }

    @Override
    public JSONArray addFields(Long formId, JSONObject billData, JSONArray addFields) {

        // 已结算未付款金额
        JSONObject field = new JSONObject();
        field.put("id","settledUnPayMny");
        field.put("name","已结算未付款金额");
        // Both amounts are cast directly, so they are expected to be stored as BigDecimal or be
        // absent.
        BigDecimal sumSettleMny = (BigDecimal) billData.get("sumSettleMny");
        BigDecimal sumPayMny = (BigDecimal) billData.get("sumPayMny");
        // Settled minus paid, rounded to two places; for example sumSettleMny 5000.00 and
        // sumPayMny 3200.50 give 1799.50.
        field.put("value", ComputeUtil.scaleTwo(ComputeUtil.safeSub(sumSettleMny,sumPayMny)));
        addFields.add(field);

        // 是否有发票
        JSONObject field1 = new JSONObject();
        field1.put("id","invoiceFlagName");
        field1.put("name","是否有发票");
        // Only this added field carries the invoice name; billData's own invoiceFlag keeps its
        // code.
        field1.put("value", invoiceFlagMap.get(billData.getString("invoiceFlag")));
        addFields.add(field1);

        // Both custom fields are appended first, so they are already in the array that the shared
        // helper receives.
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
