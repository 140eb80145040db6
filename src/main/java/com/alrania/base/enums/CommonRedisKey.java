package com.alrania.base.enums;

/**
 * Redis 键前缀
 */
public enum CommonRedisKey {
    /**
     * Used as a Redis key prefix by its name.
     */
    SUBMIT_ANSWER_KEY
}
