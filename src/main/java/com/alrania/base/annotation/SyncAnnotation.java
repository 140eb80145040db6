/*
 * Runtime marker on a method that holds an HTTP method name, which defaults to lower-case post.
 */
package com.alrania.base.annotation;

import java.lang.annotation.*;

/**
 * 数据同步：标注的写接口记入操作日志，供站点间同步导出
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SyncAnnotation {

    String httpMethod() default "post";
}
