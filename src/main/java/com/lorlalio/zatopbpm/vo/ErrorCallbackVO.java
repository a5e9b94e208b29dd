package com.lorlalio.zatopbpm.vo;

/**
 * Only named in the signatures of service interfaces that nothing in this program implements.
 */
public class ErrorCallbackVO {
}
