/*
 * Pins BillTypeCodeUtil's two-way mapping for one listed code pair. Any other code, including the
 * code already on the target side, passes through unchanged, and null stays null.
 */
package com.lorlalio.zatopbpm.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class BillTypeCodeUtilTest {

    @Test
    void convertsItsListedCodeBothWaysAndPassesOthersThrough() {
        assertEquals("BT200616000000004", BillTypeCodeUtil.toZatopBillTypeCode("BT200622000000004"));
        assertEquals("BT200622000000004", BillTypeCodeUtil.toBillTypeCode("BT200616000000004"));
        assertEquals("BT-SUB-SETTLE", BillTypeCodeUtil.toZatopBillTypeCode("BT-SUB-SETTLE"));
        assertEquals("BT200622000000004", BillTypeCodeUtil.toBillTypeCode("BT200622000000004"));
        assertNull(BillTypeCodeUtil.toZatopBillTypeCode(null));
        assertNull(BillTypeCodeUtil.toBillTypeCode(null));
    }
}
