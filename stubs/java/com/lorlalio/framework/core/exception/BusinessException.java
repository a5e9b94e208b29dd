// Stand-in for the maker's platform: its business exception.
package com.lorlalio.framework.core.exception;

public class BusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BusinessException(String msg) {
        super(msg);
    }
}
