// Stand-in for the owning projects of the bills: the endpoints they serve at the base host
// (zatop.base-host) for bill state changes and approval events.
package com.lorlalio.project;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class OwningProjectStandIn {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Sets bill_state of the bill row in the project's table.
     */
    @PostMapping("/{project}/commonstate/updateBillState")
    public CommonResponse<String> updateBillState(@PathVariable String project, @RequestBody Map<String, String> params) {
        int rows = jdbcTemplate.update("update `" + params.get("tableName") + "` set bill_state = ? where id = ?",
                params.get("billState"), params.get("billId"));
        logger.info("{}修改单据状态：{}，修改行数：{}", project, params, rows);
        return rows > 0 ? CommonResponse.success(null) : CommonResponse.error("未查询到该单据：" + params.get("billId"));
    }

    @PostMapping("/{project}/common/business/{event}")
    public CommonResponse<String> businessEvent(@PathVariable String project, @PathVariable String event, @RequestBody Map<String, Object> params) {
        logger.info("{}单据事件回调{}：{}", project, event, params);
        return CommonResponse.success(null);
    }
}
