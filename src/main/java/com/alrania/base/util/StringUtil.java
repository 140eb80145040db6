/*
 * Treats null, empty and whitespace-only strings as empty; for example, "   " is empty.
 */
package com.alrania.base.util;

/**
 * 字符串工具
 */
public class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }
}
