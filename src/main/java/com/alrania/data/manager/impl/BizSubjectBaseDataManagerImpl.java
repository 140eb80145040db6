/*
 * Stores subject training base data through the shared base manager and adds a transactional bulk
 * import.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizSubjectBaseDataDao;
import com.alrania.data.manager.BizSubjectBaseDataManager;
import com.alrania.data.model.BizSubjectBaseData;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 课目训练基础数据 服务实现类
 *
 */
@Service
public class BizSubjectBaseDataManagerImpl extends BaseManagerImpl<BizSubjectBaseDataDao, BizSubjectBaseData> implements BizSubjectBaseDataManager {

    /**
     * Imported rows are written exactly as given, with no defaults filled, and any exception rolls
     * back the whole list.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void importList(List<BizSubjectBaseData> list) {
        saveBatch(list);
    }
}
