/*
 * Reads material categories, optionally filtered by a partial name and an exact code, ordered by
 * sn_ then create_time_, and links them with buildTree.
 */
package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamMaterialTypeDao;
import com.alrania.examine.manager.ExamMaterialTypeManager;
import com.alrania.examine.model.ExamMaterialType;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 资料分类 服务实现类
 * </p>
 */
@Service
public class ExamMaterialTypeManagerImpl extends BaseManagerImpl<ExamMaterialTypeDao, ExamMaterialType> implements ExamMaterialTypeManager {

    @Override
    public List<ExamMaterialType> getTree(ExamMaterialType materialType) {
        QueryWrapper<ExamMaterialType> queryWrapper = new QueryWrapper<>();
        // A null filter or blank fields add no condition, so every category is read.
        if (materialType != null) {
            queryWrapper.like(StringUtils.isNotBlank(materialType.getName()), "name_", materialType.getName());
            queryWrapper.eq(StringUtils.isNotBlank(materialType.getCode()), "code_", materialType.getCode());
        }
        queryWrapper.orderByAsc("sn_", "create_time_");
        List<ExamMaterialType> list = baseMapper.selectList(queryWrapper);
        return buildTree(list);
    }
}
