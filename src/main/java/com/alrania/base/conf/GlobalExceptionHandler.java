/*
 * Turns exceptions thrown from controllers into CommonResult bodies with state false, and logs
 * each one at warn level.
 */
package com.alrania.base.conf;

import com.alrania.base.exception.BaseException;
import com.alrania.base.model.CommonResult;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 业务异常与断言失败转为失败的 CommonResult
 */
@RestControllerAdvice
public class GlobalExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    @ExceptionHandler(BaseException.class)
    public CommonResult<String> handleBaseException(BaseException e) {
        log.warn("业务异常：{}", e.getMessage());
        CommonResult<String> result = new CommonResult<>(false, e.getMessage(), null);
        // Copies the exception's code: message-only exceptions such as RequiredException report
        // 500, and enum-built ones report their enum's code.
        result.setErrorCode(e.getCode());
        return result;
    }

    @ExceptionHandler(IllegalArgumentException.class)
    public CommonResult<String> handleIllegalArgument(IllegalArgumentException e) {
        log.warn("参数错误：{}", e.getMessage());
        // No error code is set here, so errorCode stays null in the response.
        return new CommonResult<>(false, e.getMessage(), null);
    }
}
