/*
 * Runtime marker on a controller class that lists the API document groups it belongs to.
 */
package com.alrania.base.annotation;

import java.lang.annotation.*;

/**
 * 接口分组：SwaggerConfigHelper 按分组名挑选控制器
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ApiGroup {

    String[] group();
}
