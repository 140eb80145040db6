/*
 * Service interface for BizUserTrainPlan whose importList takes a list together with an explicit
 * tenant id.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizUserTrainPlan;

import java.util.List;

/**
 * <p>
 * 基础信息-培训信息 服务类
 * </p>
 *
 */
public interface BizUserTrainPlanManager extends BaseManager<BizUserTrainPlan> {

    void importList(List<BizUserTrainPlan> list, String tenantId);
}
