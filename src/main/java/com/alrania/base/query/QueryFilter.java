/*
 * Holds the paging, the conditions and the sort order for one list query. addFilter appends a
 * condition to querys, and the two setters keep their own copy of any list passed in, or an empty
 * list for null, so neither list becomes null through them.
 */
package com.alrania.base.query;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用查询条件：分页、条件与排序
 */
@Data
public class QueryFilter<T> {

    private PageBean pageBean;

    private List<QueryField> querys = new ArrayList<>();

    private List<FieldSort> sorter = new ArrayList<>();

    /**
     * The relation defaults to FieldRelation.AND, so conditions added through this overload are
     * joined with AND.
     */
    public void addFilter(String property, Object value, QueryOP operation) {
        addFilter(property, value, operation, FieldRelation.AND);
    }

    public void addFilter(String property, Object value, QueryOP operation, FieldRelation relation) {
        querys.add(new QueryField(property, value, operation, relation));
    }

    public void setQuerys(List<QueryField> querys) {
        // Copying means later changes to the caller's list do not reach this filter, and changes
        // here do not reach the caller's list.
        this.querys = querys == null ? new ArrayList<>() : new ArrayList<>(querys);
    }

    public void setSorter(List<FieldSort> sorter) {
        this.sorter = sorter == null ? new ArrayList<>() : new ArrayList<>(sorter);
    }
}
