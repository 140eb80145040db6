/*
 * Service interface for BizExamPlan, combining record maintenance (saveInfo, updateInfo,
 * updateStatus, addUser, tenant-scoped saveList) with several statistics and paged queries. The
 * statistics methods return fastjson JSONObject lists, while the paged ones take a QueryFilter and
 * return a PageList.
 */
package com.alrania.data.manager;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.model.BizExamPlan;
import com.alrania.data.vo.TrainReqVo;

import java.util.List;

/**
 * <p>
 * 月考试计划 服务类
 * </p>
 *
 */
public interface BizExamPlanManager extends BaseManager<BizExamPlan> {

    boolean saveInfo(BizExamPlan bizExamPlan);

    boolean updateInfo(BizExamPlan bizExamPlan);

    void updateStatus(String id);

    void addUser(BizExamPlan bizExamPlan);

    /**
     * Takes no arguments, so any plans it touches are chosen inside the implementation rather than
     * by the caller.
     */
    void updatePlanStatus();

    void saveList(List<BizExamPlan> list, String tenantId);

    /**
     * Also argument-free; its rows come back as JSONObject entries, not BizExamPlan entities.
     */
    List<JSONObject> planStatistical();

    List<JSONObject> trainPlanStylolitic(TrainReqVo trainReqVo);

    List<JSONObject> orgYearTrainPlan(TrainReqVo trainReqVo);

    BizExamPlan findById(String id);

    /**
     * All four paged methods share the same QueryFilter-in, PageList-out signature.
     */
    PageList<BizExamPlan> myTrainPlan(QueryFilter<BizExamPlan> queryFilter);

    PageList<BizExamPlan> monthPlanStatistical(QueryFilter<BizExamPlan> queryFilter);

    PageList<BizExamPlan> findByPage(QueryFilter<BizExamPlan> queryFilter);

    PageList<BizExamPlan> queryInfo(QueryFilter<BizExamPlan> queryFilter);
}
