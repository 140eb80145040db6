/*
 * Service interface bound to BizAbilityEvaluationData through BaseManager, adding one batch method
 * that takes a whole list and returns nothing.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizAbilityEvaluationData;

import java.util.List;

/**
 * <p>
 * 能力评估数据表 服务类
 * </p>
 *
 */
public interface BizAbilityEvaluationDataManager extends BaseManager<BizAbilityEvaluationData> {

    void saveList(List<BizAbilityEvaluationData> list);
}
