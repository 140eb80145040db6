/*
 * One filter condition with property, value, operation and relation; by default it is an equality
 * test joined with AND.
 */
package com.alrania.base.query;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 一个查询条件
 */
@Data
@NoArgsConstructor
public class QueryField {

    private String property;

    /**
     * The expected value depends on the operation: a two-element list for BETWEEN, and a
     * collection or comma-separated string for IN and NOT_IN.
     */
    private Object value;

    private QueryOP operation = QueryOP.EQUAL;

    private FieldRelation relation = FieldRelation.AND;

    public QueryField(String property, Object value, QueryOP operation, FieldRelation relation) {
        this.property = property;
        this.value = value;
        this.operation = operation;
        this.relation = relation;
    }
}
