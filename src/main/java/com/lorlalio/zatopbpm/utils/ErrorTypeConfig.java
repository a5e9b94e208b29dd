/*
 * Lists the string keys for error types, each built as a stage prefix, a hyphen and a step name.
 * The stages are submit, approving, approved, stop and abandon, each with initUserContext, a
 * before step, updateBillState and an after step, plus a standalone start key.
 */
package com.lorlalio.zatopbpm.utils;

public class ErrorTypeConfig {

    /**
     * The only key with no stage prefix or hyphen.
     */
    static final public String STARTZATOPBPM = "startzatopbpm";

    static final public String SUBMIT_INITUSERCONTEXT = "submit-initUserContext";

    static final public String BRFORESUBMIT = "submit-brforeSubmit";

    static final public String SUBMIT_UPDATEBILLSTATE = "submit-updateBillState";

    static final public String AFTERSUBMIT = "submit-afterSubmit";

    static final public String APPROVING_INITUSERCONTEXT = "approving-initUserContext";

    static final public String BEFOREINAPPROVAL = "approving-beforeInApproval";

    static final public String APPROVING_UPDATEBILLSTATE = "approving-updateBillState";

    static final public String AFTERINAPPROVAL = "approving-afterInApproval";

    static final public String APPROVED_INITUSERCONTEXT = "approved-initUserContext";

    static final public String BEFOREAPPROVAL = "approved-beforeApproval";

    static final public String APPROVED_UPDATEBILLSTATE = "approved-updateBillState";

    static final public String AFTERAPPROVAL = "approved-afterApproval";

    /**
     * In the stop and abandon stages the before and after step names differ per stage, so these
     * keys cannot be built from one shared step name.
     */
    static final public String STOP_INITUSERCONTEXT = "stop-initUserContext";

    static final public String BEFOREHASBPMBACK = "stop-beforeHasBpmBack";

    static final public String STOP_UPDATEBILLSTATE = "stop-updateBillState";

    static final public String AFTERHASBPMBACK = "stop-afterHasBpmBack";

    static final public String ABANDON_INITUSERCONTEXT = "abandon-initUserContext";

    static final public String BEFOREABSTAINING = "abandon-beforeAbstaining";

    static final public String ABANDON_UPDATEBILLSTATE = "abandon-updateBillState";

    static final public String AFTERABSTAINING = "abandon-afterAbstaining";
}
