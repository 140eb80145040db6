/*
 * Decides whether a value counts as non-empty, depending on its runtime type.
 */
package com.alrania.base.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 对象判空
 */
public class BeanUtils {

    private BeanUtils() {
    }

    public static boolean isNotEmpty(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof String) {
            // A string of only whitespace, such as "  ", counts as empty.
            return !((String) o).trim().isEmpty();
        }
        if (o instanceof Collection) {
            return !((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return !((Map<?, ?>) o).isEmpty();
        }
        // Any other object that is not an array counts as non-empty, even an Integer 0. An array
        // needs at least one element.
        return !o.getClass().isArray() || Array.getLength(o) > 0;
    }
}
