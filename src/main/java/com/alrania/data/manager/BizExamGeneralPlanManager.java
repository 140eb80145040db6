/*
 * Service interface for BizExamGeneralPlan covering single-record create, update and lookup, a
 * tenant-scoped batch save, a status change by id and paged queries.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.model.BizExamGeneralPlan;

import java.util.List;

/**
 * <p>
 * 总考试计划 服务类
 * </p>
 *
 */
public interface BizExamGeneralPlanManager extends BaseManager<BizExamGeneralPlan> {

    boolean saveInfo(BizExamGeneralPlan bizExamGeneralPlan);

    BizExamGeneralPlan findById(String id);

    boolean updateInfo(BizExamGeneralPlan bizExamGeneralPlan);

    /**
     * Unlike the untenanted batch saves of sibling managers, the tenant id is passed in explicitly
     * alongside the list.
     */
    void saveList(List<BizExamGeneralPlan> list, String tenantId);

    void updateStatus(String id);

    /**
     * Takes a typed QueryFilter and returns a PageList of plans.
     */
    PageList<BizExamGeneralPlan> findByPage(QueryFilter<BizExamGeneralPlan> queryFilter);
}
