/*
 * How a query field joins the previous condition; OR is ignored on the first applied field.
 */
package com.alrania.base.query;

/**
 * 查询条件之间的关系
 */
public enum FieldRelation {
    AND, OR
}
