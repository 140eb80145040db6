/*
 * Business exception for missing input; it reports code "500" through the message constructor of
 * BaseException.
 */
package com.alrania.base.exception;

/**
 * 必需的资源或参数缺失
 */
public class RequiredException extends BaseException {

    private static final long serialVersionUID = 1L;

    public RequiredException(String message) {
        super(message);
    }
}
