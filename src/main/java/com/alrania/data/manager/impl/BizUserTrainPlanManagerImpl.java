/*
 * Imports examinees into a training plan and keeps that plan's expected headcount in step. Each
 * row is tagged with the plan id and given a default status and hours, and all rows are saved in
 * one batch. The plan's total is then recounted from the stored rows inside the same transaction.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizExamPlanDao;
import com.alrania.data.dao.BizUserTrainPlanDao;
import com.alrania.data.manager.BizUserTrainPlanManager;
import com.alrania.data.model.BizExamPlan;
import com.alrania.data.model.BizUserTrainPlan;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 考生训练计划 服务实现类
 * </p>
 *
 */
@Service
public class BizUserTrainPlanManagerImpl extends BaseManagerImpl<BizUserTrainPlanDao, BizUserTrainPlan> implements BizUserTrainPlanManager {

    @Resource
    private BizExamPlanDao bizExamPlanDao;

    /**
     * 导入考生，tenantId 为控制器传入的训练计划id；导入后计划的应训人数为该计划的考生数
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void importList(List<BizUserTrainPlan> list, String tenantId) {
        list.forEach(userPlan -> {
            userPlan.setPlanId(tenantId);
            if (StringUtils.isEmpty(userPlan.getStatus())) {
                userPlan.setStatus("0");
            }
            if (null == userPlan.getHour()) {
                userPlan.setHour(BigDecimal.ZERO);
            }
        });
        saveBatch(list);
        // An empty plan id skips the lookup, and an id with no matching plan row skips the update.
        BizExamPlan examPlan = StringUtils.isEmpty(tenantId) ? null : bizExamPlanDao.selectById(tenantId);
        if (null != examPlan) {
            // The count runs after saveBatch and also includes rows from earlier imports; for
            // example, 10 existing rows plus 5 new ones give 15.
            examPlan.setTotalNum((long) count(new QueryWrapper<BizUserTrainPlan>().eq("plan_id_", tenantId)));
            bizExamPlanDao.updateById(examPlan);
        }
    }
}
