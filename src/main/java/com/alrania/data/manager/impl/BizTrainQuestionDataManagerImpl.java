/*
 * Persists training question records through the shared base manager and adds a batch save wrapped
 * in one transaction.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizTrainQuestionDataDao;
import com.alrania.data.manager.BizTrainQuestionDataManager;
import com.alrania.data.model.BizTrainQuestionData;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 训练问题数据 服务实现类
 *
 */
@Service
public class BizTrainQuestionDataManagerImpl extends BaseManagerImpl<BizTrainQuestionDataDao, BizTrainQuestionData> implements BizTrainQuestionDataManager {

    /**
     * The list is stored as given, and any exception rolls back every row of the batch.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveList(List<BizTrainQuestionData> list) {
        saveBatch(list);
    }
}
