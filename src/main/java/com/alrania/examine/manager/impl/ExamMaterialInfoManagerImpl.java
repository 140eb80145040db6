/*
 * Stores material records with their attached ExamFile rows. createInfo and updateInfo write the
 * record, then insert only the attachments that have no id yet, inside one transaction, and return
 * the record id or null when no row was affected. findById reads the record back with its
 * attachments in order, and viewFile returns the same.
 */
package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.examine.dao.ExamFileDao;
import com.alrania.examine.dao.ExamMaterialInfoDao;
import com.alrania.examine.manager.ExamMaterialInfoManager;
import com.alrania.examine.model.ExamFile;
import com.alrania.examine.model.ExamMaterialInfo;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 资料信息 服务实现类
 * </p>
 */
@Service
public class ExamMaterialInfoManagerImpl extends BaseManagerImpl<ExamMaterialInfoDao, ExamMaterialInfo> implements ExamMaterialInfoManager {

    @Resource
    private ExamFileDao fileDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String createInfo(ExamMaterialInfo materialInfo) {
        // saveFiles runs after the insert because it stamps each new file with info.getId().
        int insert = baseMapper.insert(materialInfo);
        if (insert <= 0) {
            return null;
        }
        saveFiles(materialInfo);
        return materialInfo.getId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String updateInfo(ExamMaterialInfo materialInfo) {
        int update = baseMapper.updateById(materialInfo);
        if (update <= 0) {
            return null;
        }
        // Files dropped from the list on update are not deleted here; only new ones are added.
        saveFiles(materialInfo);
        return materialInfo.getId();
    }

    /**
     * 保存资料的新附件（已有id的附件已关联，单个附件通过删除接口移除）
     */
    private void saveFiles(ExamMaterialInfo info) {
        if (CollectionUtils.isEmpty(info.getFileList())) {
            return;
        }
        for (ExamFile file : info.getFileList()) {
            // With two stored files and one new file in the list, only the new one is inserted.
            if (StringUtils.isBlank(file.getId())) {
                file.setMaterialId(info.getId());
                fileDao.insert(file);
            }
        }
    }

    @Override
    public PageList<ExamMaterialInfo> findByPage(QueryFilter<ExamMaterialInfo> queryFilter) {
        // Paging goes through the DAO's own queryPage, with the page and wrapper built by the
        // base-class converters.
        IPage<ExamMaterialInfo> result = baseMapper.queryPage(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(result);
    }

    @Override
    public ExamMaterialInfo findById(String id) {
        ExamMaterialInfo info = baseMapper.selectById(id);
        if (info != null) {
            QueryWrapper<ExamFile> queryWrapper = new QueryWrapper<>();
            // Attachments are ordered by sn_, ties broken by create_time_.
            queryWrapper.eq("material_id_", id).orderByAsc("sn_", "create_time_");
            info.setFileList(fileDao.selectList(queryWrapper));
        }
        return info;
    }

    @Override
    public ExamMaterialInfo viewFile(String id) {
        return findById(id);
    }
}
