/*
 * Operation kinds recorded through PowerLogInfo: query or update.
 */
package com.alrania.base.enums;

/**
 * 操作类型
 */
public enum OperationType {
    QUERY, UPDATE
}
