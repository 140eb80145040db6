/*
 * Saves imported ability-evaluation records in one batch. Everything else it can do comes from
 * BaseManagerImpl.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizAbilityEvaluationDataDao;
import com.alrania.data.manager.BizAbilityEvaluationDataManager;
import com.alrania.data.model.BizAbilityEvaluationData;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 能力评估数据 服务实现类
 *
 */
@Service
public class BizAbilityEvaluationDataManagerImpl extends BaseManagerImpl<BizAbilityEvaluationDataDao, BizAbilityEvaluationData> implements BizAbilityEvaluationDataManager {

    /**
     * Rollback is set for any Exception, checked or not. A failure partway through therefore
     * undoes the rows already written, so the whole list is saved or none of it.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveList(List<BizAbilityEvaluationData> list) {
        saveBatch(list);
    }
}
