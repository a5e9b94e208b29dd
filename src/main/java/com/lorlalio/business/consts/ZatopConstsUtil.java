/*
 * Holds fixed code-to-name dictionaries as static maps, filled once in a static initializer, with
 * one lookup method for each map. The bill services call these lookups to replace a stored code
 * with its display text. Each getter returns null for a null key or for any code not in its table,
 * so callers then store null.
 */
package com.lorlalio.business.consts;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName ZatopConstsUtil
 * @Description zatop字典工具类
 */
public class ZatopConstsUtil {
    /**
     * Shared by all callers; entries are written only in the static block below, so after class
     * loading this class does not change the tables.
     */
    private static Map<String, String> yesOrNoMap = new HashMap<>();
    private static Map<String, String> contractStateMap = new HashMap<>();
    private static Map<String, String> purchaseModeMap = new HashMap<>();
    private static Map<String, String> settleTypeMap = new HashMap<>();
    private static Map<String, String> pricingTypeMap = new HashMap<>();
    private static Map<String, String> claimChangeTypeMap = new HashMap<>();
    private static Map<String, String> dayFillCorrectionTypeMap = new HashMap<>();
    private static Map<String, String> quotationAuthorityMap = new HashMap<>();

    static {
        // Keys are strings, so callers must pass the text form such as "1". The yes/no, settlement
        // type and day-fill correction tables use "0" as a key, while the others start at "1".
        yesOrNoMap.put("1", "是");
        yesOrNoMap.put("0", "否");

        contractStateMap.put("1", "未签订");
        contractStateMap.put("2", "履约中");
        contractStateMap.put("3", "已封账");

        purchaseModeMap.put("1", "公司集采");
        purchaseModeMap.put("2", "项目自采");

        settleTypeMap.put("1", "最终结算");
        settleTypeMap.put("0", "过程结算");

        pricingTypeMap.put("1", "采购");
        pricingTypeMap.put("2", "租赁");

        claimChangeTypeMap.put("1", "现场签证");
        claimChangeTypeMap.put("2", "变更洽商");
        claimChangeTypeMap.put("3", "索赔");
        claimChangeTypeMap.put("4", "商务策划");

        dayFillCorrectionTypeMap.put("0", "项目自行解决");
        dayFillCorrectionTypeMap.put("1", "区域公司处理");
        dayFillCorrectionTypeMap.put("2", "总部处理");

        quotationAuthorityMap.put("1", "指定供应商");
        quotationAuthorityMap.put("2", "所有供应商");
    }

    public static String getQuotationAuthorityName(String key) {
        return quotationAuthorityMap.get(key);
    }

    public static String getDayFillCorrectionTypeName(String key) {
        return dayFillCorrectionTypeMap.get(key);
    }

    public static String getYesOrNoName(String key) {
        return yesOrNoMap.get(key);
    }

    public static String getContractStateName(String key) {
        return contractStateMap.get(key);
    }

    /**
     * MaterialPicketageZatopbpmServiceImpl swaps "1" and "2" before calling this, so its bills
     * show the opposite name to the stored code.
     */
    public static String getPurchaseModeName(String key) {
        return purchaseModeMap.get(key);
    }

    public static String getSettleTypeName(String key) {
        return settleTypeMap.get(key);
    }

    public static String getPricingTypeName(String key) {
        return pricingTypeMap.get(key);
    }

    public static String getClaimChangeTypeName(String key) {
        return claimChangeTypeMap.get(key);
    }
}
