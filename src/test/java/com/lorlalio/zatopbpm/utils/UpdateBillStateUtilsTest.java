/*
 * Drives UpdateBillStateUtils against the rows in bill-tables.sql. A state change must land in
 * ejc_sub_settle, a missing bill must report failure, an approval callback must report success,
 * and an unreachable project must give the network-error message. The last test points
 * zatop.base-host at port 1 through a property source of top priority, then removes it.
 */
package com.lorlalio.zatopbpm.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@Sql("/bill-tables.sql")
class UpdateBillStateUtilsTest {

    @Autowired
    private UpdateBillStateUtils updateBillStateUtils;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private ConfigurableEnvironment environment;

    @Test
    void updateBillStateSetsTheStateOfTheBillRow() {
        assertTrue(updateBillStateUtils.updateBillState(1L, "BT-SUB-SETTLE", BillState.PASSED_STATE).isSuccess());
        // Reads the column directly, so the check does not rely on the success flag alone.
        assertEquals(BillState.PASSED_STATE, jdbcTemplate.queryForObject("select bill_state from ejc_sub_settle where id = 1", Integer.class));

        // Bill 404 has no row; the failure comes back in the response rather than as an exception.
        assertFalse(updateBillStateUtils.updateBillState(404L, "BT-SUB-SETTLE", BillState.PASSED_STATE).isSuccess());
    }

    @Test
    void approvalCallbackAnswersItsEndpointsSuccess() {
        CommonResponse<String> response = updateBillStateUtils.afterInApprovalBack(1L, "BT-SUB-SETTLE", BillState.APPROVING_HAS_STATE,
                "task-1", false, "agree", Map.of("comment", "同意"));
        assertTrue(response.isSuccess());
    }

    @Test
    void anUnreachableProjectAnswersTheCodesOwnError() {
        // addFirst makes this source override every other. Port 1 on localhost normally has no
        // listener, so the HTTP call fails.
        environment.getPropertySources().addFirst(new MapPropertySource("unreachable", Map.of("zatop.base-host", "http://localhost:1/")));
        try {
            CommonResponse<String> response = updateBillStateUtils.updateBillState(1L, "BT-SUB-SETTLE", BillState.PASSED_STATE);
            assertFalse(response.isSuccess());
            assertEquals("网络异常， 单据状态更改失败", response.getMsg());
        } finally {
            // Removed in finally so the override cannot leak into other tests that share this
            // cached context.
            environment.getPropertySources().remove("unreachable");
        }
    }
}
