/*
 * Maintains the tree of training knowledge categories. A listing filters categories by exact type
 * and fuzzy name, sorts them by sn_, and passes the flat list to buildTree. A delete is refused if
 * any category outside the requested set still has one of them as its parent. It is also refused
 * if equipment knowledge, teaching resource or regulatory file rows still reference any of them.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizEquipmentKnowledgeDataDao;
import com.alrania.data.dao.BizRegulatoryFileDao;
import com.alrania.data.dao.BizTeachingResourceDataDao;
import com.alrania.data.dao.BizTeachingResourcesTypeDao;
import com.alrania.data.manager.BizTeachingResourcesTypeManager;
import com.alrania.data.model.BizEquipmentKnowledgeData;
import com.alrania.data.model.BizRegulatoryFile;
import com.alrania.data.model.BizTeachingResourceData;
import com.alrania.data.model.BizTeachingResourcesType;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 训练知识分类 服务实现类
 */
@Service
public class BizTeachingResourcesTypeManagerImpl extends BaseManagerImpl<BizTeachingResourcesTypeDao, BizTeachingResourcesType> implements BizTeachingResourcesTypeManager {

    @Resource
    private BizEquipmentKnowledgeDataDao equipmentKnowledgeDataDao;
    @Resource
    private BizTeachingResourceDataDao teachingResourceDataDao;
    @Resource
    private BizRegulatoryFileDao regulatoryFileDao;

    @Override
    public List<BizTeachingResourcesType> getTree(BizTeachingResourcesType type) {
        QueryWrapper<BizTeachingResourcesType> queryWrapper = new QueryWrapper<>();
        // A blank type or name adds no condition, so an empty filter returns every category.
        queryWrapper.eq(StringUtils.isNotBlank(type.getType()), "type_", type.getType());
        queryWrapper.like(StringUtils.isNotBlank(type.getName()), "name_", type.getName());
        queryWrapper.orderByAsc("sn_");
        List<BizTeachingResourcesType> list = baseMapper.selectList(queryWrapper);
        return buildTree(list);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteByIds(List<String> ids) {
        QueryWrapper<BizTeachingResourcesType> childWrapper = new QueryWrapper<>();
        // Children that are being deleted in the same call are excluded, so a parent and all of
        // its children can be removed together; for example, deleting parent P while its child C
        // stays throws an error.
        childWrapper.in("parent_id_", ids).notIn("id_", ids);
        if (baseMapper.selectCount(childWrapper) > 0) {
            throw new BaseException("该分类下还有子分类，请先删除子分类");
        }
        // Each check counts the rows whose knowledge_type_id_ is in ids, and the first nonzero
        // count skips the remaining checks through short-circuit evaluation.
        if (equipmentKnowledgeDataDao.selectCount(new QueryWrapper<BizEquipmentKnowledgeData>().in("knowledge_type_id_", ids)) > 0
                || teachingResourceDataDao.selectCount(new QueryWrapper<BizTeachingResourceData>().in("knowledge_type_id_", ids)) > 0
                || regulatoryFileDao.selectCount(new QueryWrapper<BizRegulatoryFile>().in("knowledge_type_id_", ids)) > 0) {
            throw new BaseException("该分类下还有数据，请先删除数据");
        }
        // Both checks throw before anything is removed, so a refused request changes no rows.
        return removeByIds(ids);
    }
}
