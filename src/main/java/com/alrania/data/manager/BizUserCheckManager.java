/*
 * Service interface for BizUserCheck records with a list import and paged lookup.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.model.BizUserCheck;

import java.util.List;

/**
 * <p>
 * 年度体检 服务类
 * </p>
 *
 */
public interface BizUserCheckManager extends BaseManager<BizUserCheck> {

    /**
     * Alongside the rows, the import takes a string argument named name.
     */
    void importList(List<BizUserCheck> list, String name);

    /**
     * Takes a QueryFilter and returns a PageList of BizUserCheck.
     */
    PageList<BizUserCheck> findByPage(QueryFilter<BizUserCheck> queryFilter);
}
