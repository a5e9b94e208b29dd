package com.lorlalio.zatopbpm.bean;

import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Only named by ErrorCallbackMapper and IErrorCallbackService; nothing in this program reads or
 * writes it.
 */
public class ErrorCallbackEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
