/*
 * Replaces and reads the authorisation rows stored under one material id. saveAuth deletes every
 * row under the id and writes either one everyone-row with no grantee id or name, or one row per
 * listed grantee, all sharing the vo's access-control type and auth type. findByTypeId rebuilds
 * the vo from those rows, taking the shared fields from the first row and listing only rows that
 * name a grantee.
 */
package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamMaterialTypeAuthDao;
import com.alrania.examine.manager.ExamMaterialTypeAuthManager;
import com.alrania.examine.model.ExamMaterialAuth;
import com.alrania.examine.vo.ExamMaterialTypeAuthVo;
import com.alrania.examine.vo.ExamMaterialVo;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 资料分类授权 服务实现类
 * </p>
 */
@Service
public class ExamMaterialTypeAuthManagerImpl extends BaseManagerImpl<ExamMaterialTypeAuthDao, ExamMaterialAuth> implements ExamMaterialTypeAuthManager {

    /**
     * 所有人
     */
    private static final String ALL = "1";

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveAuth(ExamMaterialVo auth) {
        //先清除该分类已有的授权，再按本次授权重新保存
        QueryWrapper<ExamMaterialAuth> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("material_id_", auth.getMaterialId());
        baseMapper.delete(queryWrapper);
        // With the everyone type the grantee list is ignored and a single row without a grantee is
        // saved.
        if (ALL.equals(auth.getAccessControlType())) {
            baseMapper.insert(toAuth(auth, null));
            return;
        }
        // Any other type with an empty list leaves no rows at all once the delete has run.
        if (!CollectionUtils.isEmpty(auth.getAccessControlList())) {
            auth.getAccessControlList().forEach(item -> baseMapper.insert(toAuth(auth, item)));
        }
    }

    /**
     * A null item leaves the grantee id and name unset, which findByTypeId uses to drop the
     * everyone-row from the list.
     */
    private ExamMaterialAuth toAuth(ExamMaterialVo auth, ExamMaterialTypeAuthVo item) {
        ExamMaterialAuth materialAuth = new ExamMaterialAuth();
        materialAuth.setMaterialId(auth.getMaterialId());
        materialAuth.setAccessControlType(auth.getAccessControlType());
        materialAuth.setAuthType(auth.getAuthType());
        if (item != null) {
            materialAuth.setAccessControlId(item.getAccessControlId());
            materialAuth.setAccessControlName(item.getAccessControlName());
        }
        return materialAuth;
    }

    @Override
    public ExamMaterialVo findByTypeId(String typeId) {
        QueryWrapper<ExamMaterialAuth> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("material_id_", typeId);
        List<ExamMaterialAuth> list = baseMapper.selectList(queryWrapper);
        ExamMaterialVo vo = new ExamMaterialVo();
        vo.setMaterialId(typeId);
        // No rows gives a vo carrying only materialId, with type, auth type and list left null.
        if (list.isEmpty()) {
            return vo;
        }
        // The first row speaks for all, since saveAuth writes the same type and auth type on every
        // row.
        vo.setAccessControlType(list.get(0).getAccessControlType());
        vo.setAuthType(list.get(0).getAuthType());
        vo.setAccessControlList(list.stream().filter(a -> a.getAccessControlId() != null).map(a -> {
            ExamMaterialTypeAuthVo item = new ExamMaterialTypeAuthVo();
            item.setId(a.getId());
            item.setAccessControlId(a.getAccessControlId());
            item.setAccessControlName(a.getAccessControlName());
            return item;
        }).collect(Collectors.toList()));
        return vo;
    }
}
