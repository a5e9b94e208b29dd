/*
 * Checks that initUserContext turns a found user's context into key=value pairs joined by
 * semicolons. For an unknown user code it returns the lookup's error message as its result instead
 * of throwing.
 */
package com.lorlalio.zatopbpm.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class InitUserContextUtilTest {

    @Autowired
    private InitUserContextUtil initUserContextUtil;

    @Test
    void buildsTheUserContextOrGivesTheLookupsMessage() {
        assertEquals("userType=1;userCode=u001;orgId=101;tenantid=t01;token=tk-u001;u_logints=1767225600000;u_usercode=u001;userId=2001",
                initUserContextUtil.initUserContext("u001"));
        assertEquals("未查询到用户：nobody", initUserContextUtil.initUserContext("nobody"));
    }
}
