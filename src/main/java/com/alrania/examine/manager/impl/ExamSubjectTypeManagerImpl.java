/*
 * Builds the subject-category tree. getTree loads categories, optionally filtered by a name
 * fragment and an exact code and ordered by sn_, marks each as node type "type" and passes the
 * flat list to the base class's buildTree.
 */
package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamSubjectTypeDao;
import com.alrania.examine.manager.ExamSubjectTypeManager;
import com.alrania.examine.model.ExamSubjectType;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 科目分类 服务实现类
 * </p>
 */
@Service
public class ExamSubjectTypeManagerImpl extends BaseManagerImpl<ExamSubjectTypeDao, ExamSubjectType> implements ExamSubjectTypeManager {

    @Override
    public List<ExamSubjectType> getTree(ExamSubjectType type) {
        QueryWrapper<ExamSubjectType> queryWrapper = new QueryWrapper<>();
        // A null filter or blank name and code add no condition, so every category is loaded.
        if (type != null) {
            queryWrapper.like(StringUtils.isNotBlank(type.getName()), "name_", type.getName());
            queryWrapper.eq(StringUtils.isNotBlank(type.getCode()), "code_", type.getCode());
        }
        queryWrapper.orderByAsc("sn_");
        List<ExamSubjectType> list = baseMapper.selectList(queryWrapper);
        // The mapper's list is changed in place before buildTree receives it.
        list.forEach(item -> item.setNodeType("type"));
        return buildTree(list);
    }

}
