/*
 * Handles training consumption usage records. It offers a plain save and update by id, and a
 * transactional import that finds each row's index id from the index name in the spreadsheet. It
 * also offers a paged query, served by the mapper's own findByPage with the filter converted into
 * a page and a wrapper.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.dao.BizExamIndexDataDao;
import com.alrania.data.dao.BizTrainingDataDao;
import com.alrania.data.manager.BizTrainingDataManager;
import com.alrania.data.model.BizExamIndexData;
import com.alrania.data.model.BizTrainingData;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 训练消耗指标使用明细 服务实现类
 *
 */
@Service
public class BizTrainingDataManagerImpl extends BaseManagerImpl<BizTrainingDataDao, BizTrainingData> implements BizTrainingDataManager {

    @Resource
    private BizExamIndexDataDao bizExamIndexDataDao;

    @Override
    public boolean saveInfo(BizTrainingData bizTrainingData) {
        return save(bizTrainingData);
    }

    @Override
    public boolean updateInfo(BizTrainingData bizTrainingData) {
        return updateById(bizTrainingData);
    }

    /**
     * 导入：表格只有指标名称，按名称找到指标id
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveList(List<BizTrainingData> list) {
        // Null names are dropped and duplicate names are merged, so the IN clause lists each name
        // only once.
        List<String> names = list.stream().map(BizTrainingData::getIndexName).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        // When every name is null, no lookup runs and every indexId stays as supplied.
        if (!names.isEmpty()) {
            // If several index rows share a name, the merge function keeps the first one returned.
            Map<String, String> indexIds = bizExamIndexDataDao.selectList(new QueryWrapper<BizExamIndexData>().in("name_", names))
                    .stream().collect(Collectors.toMap(BizExamIndexData::getName, BizExamIndexData::getId, (a, b) -> a));
            // A name with no matching index, or a null name, sets indexId to null and overwrites
            // any id already on the row, and the row is still saved.
            list.forEach(data -> data.setIndexId(indexIds.get(data.getIndexName())));
        }
        saveBatch(list);
    }

    @Override
    public PageList<BizTrainingData> findByPage(QueryFilter<BizTrainingData> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        IPage<BizTrainingData> result = baseMapper.findByPage(convert2IPage(pageBean), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(result);
    }
}
