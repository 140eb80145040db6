/*
 * Runtime business exception with an error code that GlobalExceptionHandler copies into the failed
 * response.
 */
package com.alrania.base.exception;

import com.alrania.base.enums.ResponseErrorEnums;

/**
 * 业务异常
 */
public class BaseException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String code;

    public BaseException(String message) {
        super(message);
        // Message-only exceptions report the generic failure code "500".
        this.code = ResponseErrorEnums.FAIL_OPTION.getCode();
    }

    public BaseException(ResponseErrorEnums error) {
        super(error.getMessage());
        this.code = error.getCode();
    }

    public String getCode() {
        return code;
    }
}
