/*
 * Runtime marker on a method that carries a log type, an operation type and a description; if
 * unset, these default to BIZ, QUERY and empty.
 */
package com.alrania.base.annotation;

import com.alrania.base.enums.LogType;
import com.alrania.base.enums.OperationType;

import java.lang.annotation.*;

/**
 * 操作日志：标注的接口每次调用记一条日志
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PowerLogInfo {

    LogType logType() default LogType.BIZ;

    OperationType operaionType() default OperationType.QUERY;

    String description() default "";
}
