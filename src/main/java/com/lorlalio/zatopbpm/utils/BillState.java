/*
 * Holds the Integer codes for bill process states: -1 marks a new start, 0 to 5 run from
 * uncommitted through passed, unpassed and approving, and 6 marks suspension.
 */
package com.lorlalio.zatopbpm.utils;

/**
 * 流程状态
 */
public class BillState {
    public static final Integer UNCOMMITED_STATE = 0;

    public static final Integer COMMITED_STATE = 1;

    public static final Integer APPROVING_HAS_STATE = 2;

    public static final Integer PASSED_STATE = 3;

    public static final Integer UNPASSED_STATE = 4;

    public static final Integer APPROVING_UNEXAM_STATE = 5;

    public static final Integer NEW_START = -1;

    public static final Integer SUSPEND = 6;
}
