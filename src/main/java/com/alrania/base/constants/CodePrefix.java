/*
 * Holds cache key prefixes as enum constants; each exposes its string through getKey.
 */
package com.alrania.base.constants;

/**
 * 缓存键前缀
 */
public enum CodePrefix {
    PAPER_TASK_KEY("paper:task");

    private final String key;

    CodePrefix(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
