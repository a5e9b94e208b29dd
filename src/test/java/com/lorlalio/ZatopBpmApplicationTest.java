/*
 * Starts the whole application on a random port and checks that the Spring context holds, under
 * each listed bill-service name, a bean that implements ICommonZatopBusinessService.
 */
package com.lorlalio;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.lorlalio.zatopbpm.service.common.ICommonZatopBusinessService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

/**
 * RANDOM_PORT starts a real embedded web server on a free port rather than a mock web environment.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ZatopBpmApplicationTest {

    /**
     * One default service name and one name per module and bill. A name with no bean makes getBean
     * throw NoSuchBeanDefinitionException, which fails the test and names the bean in the trace.
     */
    private static final String[] BILL_SERVICES = {"defaultZatopBusinessService",
            "ejc-bidprice-web-materialPicketageZatop", "ejc-cost-web-budgetProjectChangeProZatop", "ejc-cost-web-budgetProjectProZatop",
            "ejc-equipment-web-purchaseChangeZatop", "ejc-equipment-web-purchaseContractZatop", "ejc-equipment-web-rentChangeZatop",
            "ejc-equipment-web-rentContractZatop", "ejc-finance-web-bondDownBackZatop", "ejc-finance-web-bondUpZatop",
            "ejc-finance-web-payContractZatop", "ejc-finance-web-paySporadicZatop", "ejc-income-web-changeZatop",
            "ejc-income-web-claimZatop", "ejc-income-web-contractZatop", "ejc-income-web-productionZatop",
            "ejc-material-web-allocationOutZatop", "ejc-material-web-contractChangeZatop", "ejc-material-web-materialContractZatop",
            "ejc-material-web-purchaseSettlementZatop", "ejc-material-web-useApplyZatop", "ejc-other-web-otherContractChangeZatop",
            "ejc-other-web-otherContractZatop", "ejc-other-web-otherSettleZatop", "ejc-scheme-web-finishDoc",
            "ejc-scheme-web-schemeProgramme", "ejc-sub-web-changeZatop", "ejc-sub-web-contractZatop", "ejc-sub-web-finishZatop",
            "ejc-sub-web-settleZatop", "ejc-tax-web-invoiceOpenApplyZatop", "ejc-zjkjprogress-web-dayFillZatop",
            "ejc-zjkjprogress-web-riskCorrectionZatop", "ejc-zjkjprogress-web-totalPlanChangeZatop", "ejc-zjkjprogress-web-totalPlanZatop"};

    @Autowired
    private ApplicationContext context;

    @Test
    void contextHoldsEachBillServiceUnderItsName() {
        for (String name : BILL_SERVICES) {
            // The name is the assertion message, so a bean of the wrong type is reported by name
            // rather than as a bare type mismatch.
            assertInstanceOf(ICommonZatopBusinessService.class, context.getBean(name), name);
        }
    }
}
