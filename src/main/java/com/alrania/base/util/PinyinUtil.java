/*
 * Builds abbreviations from Chinese text, one letter per character, using pinyin4j.
 */
package com.alrania.base.util;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 汉字拼音工具
 */
public class PinyinUtil {

    private PinyinUtil() {
    }

    /**
     * 取汉字串的拼音首字母（小写），非汉字字符原样保留
     */
    public static String getPinYinHeadChar(String str) {
        StringBuilder sb = new StringBuilder();
        // A null str throws NullPointerException here.
        for (char c : str.toCharArray()) {
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            // For a character with several readings, only the first letter of the first reading is
            // kept. Characters pinyin4j has no reading for, such as 'A' or '1', are copied
            // unchanged.
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : c);
        }
        return sb.toString();
    }
}
