/*
 * Paged result built from a MyBatis-Plus page: the rows plus the total, the current page and the
 * page size.
 */
package com.alrania.base.query;

import com.baomidou.mybatisplus.core.metadata.IPage;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页结果
 */
@Data
@NoArgsConstructor
public class PageList<E> {

    private List<E> rows = new ArrayList<>();

    private long total;

    private long page;

    private long pageSize;

    public PageList(IPage<E> page) {
        this.rows = page.getRecords();
        // With a negative size (no paging) the total is the row count; otherwise it is the page's
        // counted total, which stays 0 when counting was turned off.
        this.total = page.getSize() < 0 ? rows.size() : page.getTotal();
        this.page = page.getCurrent();
        this.pageSize = page.getSize();
    }
}
