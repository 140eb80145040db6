/*
 * Response envelope with a success flag, a message, a payload and an optional error code; by
 * default it is a success with a generic message and no code.
 */
package com.alrania.base.model;

import com.alrania.base.enums.ResponseErrorEnums;
import lombok.Data;

/**
 * 统一返回结果
 */
@Data
public class CommonResult<E> {

    private Boolean state = true;

    private String message = "操作成功";

    private E value;

    private String errorCode;

    public CommonResult() {
    }

    public CommonResult(String message) {
        this.message = message;
    }

    public CommonResult(boolean state, String message, E value) {
        this.state = state;
        this.message = message;
        this.value = value;
    }

    /**
     * Builds a failure from an error enum, copying the enum's code and message.
     */
    public CommonResult(ResponseErrorEnums error, E value) {
        this.state = false;
        this.errorCode = error.getCode();
        this.message = error.getMessage();
        this.value = value;
    }

    /**
     * Raw-typed factory for a success with a custom message, so callers receive an unchecked
     * result type.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static CommonResult success(Object value, String message) {
        return new CommonResult(true, message, value);
    }
}
