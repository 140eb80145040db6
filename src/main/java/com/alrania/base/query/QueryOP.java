/*
 * Operators a query condition can use to compare a field with its value.
 */
package com.alrania.base.query;

/**
 * 查询操作符
 */
public enum QueryOP {
    EQUAL, NOT_EQUAL, LESS, LESS_EQUAL, GREAT, GREAT_EQUAL, LIKE, LEFT_LIKE, RIGHT_LIKE, IN, NOT_IN,
    IS_NULL, NOTNULL, BETWEEN
}
