/*
 * Exercises bill services through the ICommonZatopBusinessService interface, each fetched by bean
 * name. dealBillData rewrites code values in the bill into display text in place. addFields builds
 * {id, name, value} fields from the bill. dealBillchldrenData rewrites child rows. The checks pin
 * down the translations, the money arithmetic and its two-decimal scale, and the rule that the
 * shared header fields come after a service's own fields.
 */
package com.lorlalio.business;

import static com.lorlalio.zatopbpm.utils.GetBillDataUtilTest.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;
import com.lorlalio.zatopbpm.service.common.ICommonZatopBusinessService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * The bill services' own translations and computations, each found by its bean name as the program
 * finds it.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class BillServicesTest {

    /**
     * Fetches by bean name and interface type; the names are those listed in
     * ZatopBpmApplicationTest.
     */
    private static ICommonZatopBusinessService service(String name) {
        return ContextUtil.getBean(name, ICommonZatopBusinessService.class);
    }

    @Test
    void payContractTranslatesCodesAndAddsItsFieldsBeforeTheSharedOnes() {
        ICommonZatopBusinessService payContract = service("ejc-finance-web-payContractZatop");
        JSONObject billData = new JSONObject();
        billData.put("contractType", "2");
        billData.put("purchaseType", 1);
        billData.put("dependOnProject", "0");
        billData.put("paymentType", "9");
        billData.put("billCode", "FKHT-01");
        billData.put("sumSettleMny", new BigDecimal("1000.00"));
        billData.put("sumPayMny", new BigDecimal("400.50"));
        billData.put("invoiceFlag", "3");

        // Changes billData in place. paymentType 9 has no translation and ends as null rather than
        // keeping its code.
        payContract.dealBillData(1L, billData);
        assertEquals("设备采购", billData.get("contractType"));
        assertEquals("自采", billData.get("purchaseType"));
        assertEquals("否", billData.get("dependOnProject"));
        assertNull(billData.get("paymentType"));

        JSONArray fields = payContract.addFields(1L, billData, new JSONArray());
        // 599.50 is sumSettleMny minus sumPayMny, 1000.00 - 400.50. BigDecimal.equals also
        // compares scale, so a value of 599.5 would fail.
        assertEquals(new BigDecimal("599.50"), value(fields, "settledUnPayMny"));
        assertEquals("不确定", value(fields, "invoiceFlagName"));
        // the shared header fields follow, only for the keys the bill holds
        assertEquals("FKHT-01", value(fields, "billCode"));
        // Three fields: settledUnPayMny, invoiceFlagName and billCode. The bill has no orgName or
        // projectName, so no header field is added for them.
        assertEquals(3, fields.size());
    }

    @Test
    void changeBillsComputeTheChangeAndItsRatio() {
        JSONObject income = new JSONObject();
        income.put("contractTaxMny", "1200");
        income.put("beforeChangeTaxMny", 1000);
        JSONArray incomeFields = service("ejc-income-web-changeZatop").addFields(1L, income, new JSONArray());
        // 200.00 is contractTaxMny minus beforeChangeTaxMny, 1200 - 1000, taken from a string and
        // an integer. The ratio 200 / 1000 is given as a percentage, 20.00.
        assertEquals(new BigDecimal("200.00"), value(incomeFields, "bChangeMny"));
        assertEquals(new BigDecimal("20.00"), value(incomeFields, "bChangeRate"));

        // nothing before the change: the rent change's ratio is zero instead of a division by zero
        JSONObject rent = new JSONObject();
        rent.put("contractTaxMny", new BigDecimal("1500"));
        JSONArray rentFields = service("ejc-equipment-web-rentChangeZatop").addFields(1L, rent, new JSONArray());
        // With no beforeChangeTaxMny, the whole 1500 counts as the change.
        assertEquals(new BigDecimal("1500.00"), value(rentFields, "bb"));
        // BigDecimal.ZERO has scale 0, so the service must give exactly that value; 0.00 would
        // fail equals.
        assertEquals(BigDecimal.ZERO, value(rentFields, "scale"));
    }

    @Test
    void materialBillsRewriteTheirRowsAndChildren() throws Exception {
        ICommonZatopBusinessService picketage = service("ejc-bidprice-web-materialPicketageZatop");
        JSONObject billData = new JSONObject();
        billData.put("pricingType", "2");
        billData.put("purchaseType", "1");
        billData.put("quotationAuthority", "1");
        // The date is parsed as midnight in the default time zone and must come back as yyyy-MM-dd
        // text.
        billData.put("handleDate", new SimpleDateFormat("yyyy-MM-dd").parse("2025-12-06"));
        picketage.dealBillData(1L, billData);
        assertEquals("租赁", billData.get("pricingType"));
        assertEquals("项目自采", billData.get("purchaseType"));
        assertEquals("指定供应商", billData.get("quotationAuthority"));
        assertEquals("2025-12-06", billData.get("handleDate"));

        JSONArray quotes = JSONArray.parseArray("[{\"bidFlag\": \"1\"}, {\"bidFlag\": \"0\"}]");
        // The entity class name is passed as given; bidFlag 1 and 0 become the yes and no texts.
        picketage.dealBillchldrenData(1L, "com.lorlalio.MaterialPicketageQuoteEntity", quotes);
        assertEquals("是", quotes.getJSONObject(0).get("bidFlag"));
        assertEquals("否", quotes.getJSONObject(1).get("bidFlag"));

        JSONArray useApplyRows = JSONArray.parseArray("[{\"orderNum\": 5, \"masterPlanNum\": \"10.125\"}]");
        // A bare class name also selects the useApply rewrite. It joins orderNum and masterPlanNum
        // with a slash, each to two decimals. 10.125 becomes 10.13, which rules out half-even
        // rounding.
        service("ejc-material-web-useApplyZatop").dealBillchldrenData(1L, "UseApplySubEntity", useApplyRows);
        assertEquals("5.00/10.13", useApplyRows.getJSONObject(0).get("orderNumMasterPlanNum"));
    }
}
