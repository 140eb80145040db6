/*
 * Error codes with messages that BaseException and CommonResult copy; FAIL_OPTION, code "500", is
 * the default for message-only exceptions.
 */
package com.alrania.base.enums;

/**
 * 响应错误码
 */
public enum ResponseErrorEnums {
    FAIL_OPTION("500", "操作失败"),
    REQUIRED_ERROR("400", "参数校验失败"),
    Compulsory_PAPER_EXCEPTION("601", "切屏次数已达上限，已强制交卷");

    private final String code;
    private final String message;

    ResponseErrorEnums(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
