package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamSubjectTypeDao;
import com.alrania.examine.manager.ExamSubjectTypeManager;
import com.alrania.examine.model.ExamSubjectType;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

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
        if (type != null) {
            queryWrapper.like(StringUtils.isNotBlank(type.getName()), "name_", type.getName());
            queryWrapper.eq(StringUtils.isNotBlank(type.getCode()), "code_", type.getCode());
        }
        queryWrapper.orderByAsc("sn_");
        List<ExamSubjectType> list = baseMapper.selectList(queryWrapper);
        list.forEach(item -> item.setNodeType("type"));
        return buildTree(list);
    }

    /**
     * Links the nodes by parentId in list order. A node whose parent is not in the list is a root.
     * A node id that appears more than once (one node under several parents) gets the same
     * children under each parent.
     */
    static List<ExamSubjectType> buildTree(List<ExamSubjectType> nodes) {
        Set<String> ids = nodes.stream().map(ExamSubjectType::getId).collect(Collectors.toSet());
        Map<String, List<ExamSubjectType>> byParent = nodes.stream()
                .filter(node -> node.getParentId() != null && ids.contains(node.getParentId()))
                .collect(Collectors.groupingBy(ExamSubjectType::getParentId));
        List<ExamSubjectType> roots = Lists.newArrayList();
        nodes.forEach(node -> {
            node.setChildren(byParent.get(node.getId()));
            if (node.getParentId() == null || !ids.contains(node.getParentId())) {
                roots.add(node);
            }
        });
        return roots;
    }
}
