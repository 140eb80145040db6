/*
 * Runtime marker on a field that pairs a header text with a column letter for spreadsheet import
 * and export.
 */
package com.alrania.base.annotation;

import java.lang.annotation.*;

/**
 * Excel 导入导出列：name 为表头，column 为列字母（A、B …）
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Excel {

    String name() default "";

    String column() default "";
}
