/*
 * Builds approval forms with getBillData from the rows that bill-tables.sql loads before each
 * test, then checks the businessObject it returns: header fields, detail lists, attachments and
 * the title. value is shared with BillServicesTest to read a field by id from any {id, name,
 * value} array. One test routes a bill with no service of its own through the default service to
 * check how each data type is formatted. Another checks that an unknown type fails.
 */
package com.lorlalio.zatopbpm.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.exception.BusinessException;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.jdbc.Sql;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@Sql("/bill-tables.sql")
public class GetBillDataUtilTest {

    @Autowired
    private GetBillDataUtil getBillDataUtil;

    /**
     * The value of the field with that id in a list of {id, name, value} fields.
     */
    public static Object value(JSONArray fields, String id) {
        // Takes the first match, so a duplicated id reads as its first occurrence. A missing id
        // fails with AssertionError rather than giving null, which separates an absent field from
        // a field whose value is null.
        return fields.stream().map(JSONObject.class::cast).filter(field -> id.equals(field.getString("id")))
                .findFirst().orElseThrow(() -> new AssertionError("no field " + id)).get("value");
    }

    private static List<String> ids(JSONArray fields) {
        return fields.stream().map(field -> ((JSONObject) field).getString("id")).collect(Collectors.toList());
    }

    @Test
    void buildsTheFormOfASubcontractSettlement() {
        JSONObject businessObject = getBillDataUtil.getBillData(1L, "BT-SUB-SETTLE", "web").getJSONObject("businessObject");
        assertEquals("BT-SUB-SETTLE", businessObject.get("businessObjectId"));
        assertEquals("分包结算", businessObject.get("businessObjectName"));
        assertTrue(businessObject.getString("businessObjectUrl").endsWith("state=1"));

        JSONArray fields = businessObject.getJSONArray("fields");
        assertEquals("FBJS-001", value(fields, "billCode"));
        // billCode must appear once: the service's own field and the shared header field must not
        // both be added.
        assertEquals(1, ids(fields).stream().filter("billCode"::equals).count());
        // Holds a name, not an id: the supplier reference is resolved to the record's name.
        assertEquals("华东建筑劳务公司", value(fields, "supplierId"));
        assertEquals(new BigDecimal("25.00"), value(fields, "settleScale"));
        assertEquals(new BigDecimal("60.00"), value(fields, "sumSettleScale"));
        assertEquals(new BigDecimal("850.00"), value(fields, "sumSettleMentTaxMny"));
        assertEquals("累计结算金额", fields.stream().map(JSONObject.class::cast)
                .filter(field -> "sumSettleMentTaxMny".equals(field.getString("id"))).findFirst().orElseThrow().get("name"));
        assertEquals(new BigDecimal("180.00"), value(fields, "symny"));
        // TITLE is appended last, after every other field.
        assertEquals("TITLE", ids(fields).get(fields.size() - 1));
        // The title text ends with the bill type name given in businessObjectName.
        assertEquals("管理员提交的分包结算", value(fields, "TITLE"));

        JSONArray lists = businessObject.getJSONArray("lists");
        assertEquals(1, lists.size());
        JSONObject list = lists.getJSONObject(0);
        assertEquals("settleDetailList", list.get("listId"));
        assertEquals("结算明细", list.get("listName"));
        JSONArray items = list.getJSONArray("items");
        // Each item is itself an {id, name, value} array, so value reads a row the same way it
        // reads the header.
        assertEquals(2, items.size());
        JSONArray earthwork = items.stream().map(JSONArray.class::cast)
                .filter(row -> "土方开挖".equals(value(row, "workName"))).findFirst().orElseThrow();
        // Inside rows, a decimal keeps two places, a double stays a Double with no grouping, and a
        // timestamp becomes yyyy-MM-dd HH:mm:ss text.
        assertEquals(new BigDecimal("12.35"), value(earthwork, "price"));
        assertEquals(1234567.89, value(earthwork, "num"));
        assertEquals("2026-12-01 08:30:00", value(earthwork, "createTime"));

        JSONArray attachments = businessObject.getJSONArray("attachments");
        assertEquals(1, attachments.size());
        JSONObject attachment = attachments.getJSONObject(0);
        // The literal is a long because assertEquals boxes it, and Long.equals rejects an Integer,
        // so fileId must come back as a Long.
        assertEquals(9001L, attachment.get("fileId"));
        assertEquals("pdf", attachment.get("fileType"));
        assertEquals("https://files.storage.example/sub/settle/1.pdf", attachment.get("fileUrl"));
        assertEquals("张三", attachment.get("uploadUserName"));
    }

    @Test
    void formatsEachValueByItsDataTypeThroughTheDefaultService() {
        // AcceptEntity of ejc-sub-web has no service of its own: defaultZatopBusinessService serves it.
        JSONArray fields = getBillDataUtil.getBillData(5L, "BT-SUB-ACCEPT", "web").getJSONObject("businessObject").getJSONArray("fields");
        // Compared as sets, so field order is not checked, but an extra or missing field fails.
        assertEquals(Set.of("acceptDate", "amount", "billCode", "createTime", "price", "rate", "remark", "supplierId", "TITLE"),
                Set.copyOf(ids(fields)));
        // A date column gives yyyy-MM-dd text, while a timestamp also carries the time.
        assertEquals("2026-12-05", value(fields, "acceptDate"));
        assertEquals("2026-12-05 14:15:16", value(fields, "createTime"));
        assertEquals(new BigDecimal("12.35"), value(fields, "price"));
        // Must stay a Float: a boxed 3.14 double would fail equals.
        assertEquals(3.14f, value(fields, "rate"));
        assertEquals(1234567.89, value(fields, "amount"));
        assertEquals("华东建筑劳务公司", value(fields, "supplierId"));
        // remark is present with a null value; value would throw if the field were absent.
        assertNull(value(fields, "remark"));
    }

    @Test
    void anUnknownBillTypeEndsInBusinessException() {
        // No bill type has this code, so the lookup ends in BusinessException.
        assertThrows(BusinessException.class, () -> getBillDataUtil.getBillData(1L, "BT-UNKNOWN", "web"));
    }
}
