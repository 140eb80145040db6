/*
 * Turns validation failures on controller arguments in com.alrania.examine into a CommonResult.
 * Spring raises MethodArgumentNotValidException, and handleValidException logs it, gathers the
 * field errors into a field-to-message map and returns that map with the REQUIRED_ERROR code.
 */
package com.alrania.examine.exception;

import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Applies only to controllers under com.alrania.examine; validation failures elsewhere are not
 * handled here.
 */
@RestControllerAdvice(basePackages = "com.alrania.examine")
public class VaildExceptionControllerAdvice {

    private final static Logger log = LoggerFactory.getLogger(VaildExceptionControllerAdvice.class);

    @ExceptionHandler(MethodArgumentNotValidException.class)
    public CommonResult handleValidException(MethodArgumentNotValidException e) {
        log.error("数据校验出现问题{}, 异常类型:{}", e.getMessage(), e.getClass());
        BindingResult result = e.getBindingResult();
        // The map is keyed by field name, so when one field fails several constraints each put
        // overwrites the one before: a field that breaks both a not-null rule and a size rule
        // keeps only one message. Only field errors are copied; object-level errors are left out.
        Map<String, String> errorMap = new HashMap<>();
        //获取校验的错误结果
        result.getFieldErrors().forEach((item) ->
                errorMap.put(item.getField(), item.getDefaultMessage())
        );
        return new CommonResult(ResponseErrorEnums.REQUIRED_ERROR, errorMap);
    }


}
