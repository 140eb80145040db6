/*
 * Manages teaching preparation records together with their linked subject resources, which are
 * stored as child rows keyed by teach_id_. Create and update first rebuild a comma-joined resource
 * name from the linked resource ids. They then write the main row and insert the links only after
 * that write succeeds. Update replaces the links only when a list is supplied, and a read by id
 * attaches the stored links again.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizTeachDataDao;
import com.alrania.data.dao.BizTeachingResourceDataDao;
import com.alrania.data.manager.BizSubjectResourcesManager;
import com.alrania.data.manager.BizTeachDataManager;
import com.alrania.data.model.BizSubjectResources;
import com.alrania.data.model.BizTeachData;
import com.alrania.data.model.BizTeachingResourceData;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 任教课目准备数据 服务实现类
 */
@Service
public class BizTeachDataManagerImpl extends BaseManagerImpl<BizTeachDataDao, BizTeachData> implements BizTeachDataManager {

    @Autowired
    private BizSubjectResourcesManager subjectResourcesManager;
    @Resource
    private BizTeachingResourceDataDao teachingResourceDataDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean createInfo(BizTeachData t) {
        processResourcesName(t);
        // Links are saved after the insert so the id assigned to t can be copied into each one,
        // and a zero row count returns false before any link is written.
        if (baseMapper.insert(t) <= 0) {
            return false;
        }
        saveResources(t);
        return true;
    }

    @Override
    public BizTeachData findById(String id) {
        Assert.hasText(id, "请选择要查看的数据");
        BizTeachData teachData = baseMapper.selectById(id);
        if (teachData != null) {
            QueryWrapper<BizSubjectResources> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("teach_id_", id);
            // The links come from a second query, and a missing record returns null without
            // running that query.
            teachData.setSubjectResourcesList(subjectResourcesManager.list(queryWrapper));
        }
        return teachData;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateInfo(BizTeachData t) {
        processResourcesName(t);
        if (baseMapper.updateById(t) <= 0) {
            return false;
        }
        // 传入关联资源时按新的关联替换原有关联
        if (t.getSubjectResourcesList() != null) {
            QueryWrapper<BizSubjectResources> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("teach_id_", t.getId());
            // Because links are deleted before they are re-inserted, an empty list clears every
            // link, while a null list leaves them untouched.
            subjectResourcesManager.remove(queryWrapper);
            saveResources(t);
        }
        return true;
    }

    /**
     * 教学资源名称取关联资源的名称，以逗号拼接
     */
    private void processResourcesName(BizTeachData t) {
        List<BizSubjectResources> list = t.getSubjectResourcesList();
        if (list == null) {
            return;
        }
        List<String> resourceIds = list.stream().map(BizSubjectResources::getResourceId).collect(Collectors.toList());
        // An empty id list skips the batch lookup and yields an empty name, and any id that
        // matches no resource row drops out of the name.
        List<BizTeachingResourceData> resources = resourceIds.isEmpty() ? List.of() : teachingResourceDataDao.selectBatchIds(resourceIds);
        // For example, linked resources named A and B give the name A,B.
        t.setResourcesName(resources.stream().map(BizTeachingResourceData::getName).collect(Collectors.joining(",")));
    }

    private void saveResources(BizTeachData t) {
        List<BizSubjectResources> list = t.getSubjectResourcesList();
        if (list == null || list.isEmpty()) {
            return;
        }
        list.forEach(item -> {
            // Clearing the id makes each link insert as a new row, even when the links were copied
            // from an earlier read.
            item.setId(null);
            item.setTeachId(t.getId());
        });
        subjectResourcesManager.saveBatch(list);
    }
}
