/*
 * Produces a unique id by calling MyBatis-Plus IdWorker and returns the generated number as a
 * string.
 */
package com.alrania.base.util;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

/**
 * 唯一ID
 */
public class UniqueIdUtil {

    private UniqueIdUtil() {
    }

    public static String getSuid() {
        return IdWorker.getIdStr();
    }
}
