/*
 * Paging request with page number, page size and a flag for counting the total; by default it asks
 * for page 1 of 10 rows with a total.
 */
package com.alrania.base.query;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页参数
 */
@Data
@NoArgsConstructor
public class PageBean {

    /**
     * 不分页
     */
    public static final int WITHOUT_PAGE = -1;

    private Integer page = 1;

    private Integer pageSize = 10;

    private Boolean showTotal = true;

    /**
     * Null arguments given here are replaced by the same defaults in convert2IPage.
     */
    public PageBean(Integer page, Integer pageSize, Boolean showTotal) {
        this.page = page;
        this.pageSize = pageSize;
        this.showTotal = showTotal;
    }
}
