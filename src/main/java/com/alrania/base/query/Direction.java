/*
 * Sort direction; BaseManagerImpl sorts descending only for DESC.
 */
package com.alrania.base.query;

/**
 * 排序方向
 */
public enum Direction {
    ASC, DESC
}
