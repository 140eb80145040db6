/*
 * Class-level Bean Validation constraint. It names entity properties whose values must not already
 * appear in the entity's table, and FieldRepeatValidator runs the check.
 */
package com.alrania.base.valid;

import javax.validation.Constraint;
import javax.validation.Payload;
import java.lang.annotation.*;

/**
 * 字段值不能与库中已有记录重复（每个字段单独校验，更新时不算自身）
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = FieldRepeatValidator.class)
public @interface FieldRepeat {

    /**
     * Property names, not column names. The validator maps each one to its column and falls back
     * to the name itself.
     */
    String[] fields();

    String message() default "数据重复";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
