/*
 * Log categories for PowerLogInfo; BIZ is the only one.
 */
package com.alrania.base.enums;

/**
 * 日志类型
 */
public enum LogType {
    BIZ
}
