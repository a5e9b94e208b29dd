/*
 * Runs the org-relation service against the database and empties ejc_zatopbpm_org_relation before
 * each test, so row counts start from zero. The test saves four rows, deletes by configuration id,
 * then checks what querylist and queryDetail return.
 */
package com.lorlalio.zatopbpm.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.zatopbpm.bean.BpmOrgRelationEntity;
import com.lorlalio.zatopbpm.service.IBpmOrgRelationService;
import com.lorlalio.zatopbpm.vo.BpmOrgRelationVO;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.jdbc.Sql;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@Sql(statements = "delete from ejc_zatopbpm_org_relation")
class BpmOrgRelationServiceImplTest {

    @Autowired
    private IBpmOrgRelationService bpmOrgRelationService;

    /**
     * Saves through the service and returns the entity. The id that save fills in is what the
     * later lookups and comparisons use.
     */
    private BpmOrgRelationEntity relation(long orgId, long configId, String range) {
        BpmOrgRelationEntity entity = new BpmOrgRelationEntity();
        entity.setOrgId(orgId);
        entity.setConfigId(configId);
        entity.setRange(range);
        bpmOrgRelationService.save(entity);
        return entity;
    }

    @Test
    void deletesByConfigAndReadsDetailAndList() {
        relation(7L, 1L, "self");
        relation(8L, 1L, "children");
        relation(7L, 2L, "all");
        BpmOrgRelationEntity kept = relation(9L, 3L, "self");

        // delete takes configuration ids, not row ids. Configs 1 and 2 remove three rows and leave
        // only the config 3 row.
        bpmOrgRelationService.delete(List.of(1L, 2L));
        List<BpmOrgRelationEntity> left = bpmOrgRelationService.querylist(new QueryWrapper<>());
        assertEquals(List.of(kept.getId()), left.stream().map(BpmOrgRelationEntity::getId).collect(Collectors.toList()));

        BpmOrgRelationVO detail = bpmOrgRelationService.queryDetail(kept.getId());
        assertEquals(kept.getId(), detail.getId());
        assertEquals(9L, detail.getOrgId());
        assertEquals(3L, detail.getConfigId());
        assertEquals("self", detail.getRange());

        // An id with no row makes queryDetail throw BusinessException instead of returning null.
        assertThrows(BusinessException.class, () -> bpmOrgRelationService.queryDetail(-1L));

        relation(9L, 4L, "all");
        // The wrapper filters on the column name config_id, so only the row just saved with config
        // 4 matches.
        assertEquals(List.of("all"), bpmOrgRelationService.querylist(new QueryWrapper<BpmOrgRelationEntity>().eq("config_id", 4L))
                .stream().map(BpmOrgRelationEntity::getRange).collect(Collectors.toList()));
    }
}
