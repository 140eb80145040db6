/*
 * One sort entry in a QueryFilter, ascending by default; BaseManagerImpl resolves its property to
 * a column.
 */
package com.alrania.base.query;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 排序字段
 */
@Data
@NoArgsConstructor
public class FieldSort {

    private String property;

    private Direction direction = Direction.ASC;

    public FieldSort(String property, Direction direction) {
        this.property = property;
        this.direction = direction;
    }
}
