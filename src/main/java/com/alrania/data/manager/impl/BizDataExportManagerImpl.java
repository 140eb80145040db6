/*
 * Spring service for BizDataExport rows: generic CRUD comes from BaseManagerImpl, and getSysLogs
 * adds one log query through the same DAO.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizDataExportDao;
import com.alrania.data.manager.BizDataExportManager;
import com.alrania.data.model.BizDataExport;
import com.alrania.data.vo.SysLogsVo;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 数据导出服务实现类
 *
 */
@Service
public class BizDataExportManagerImpl extends BaseManagerImpl<BizDataExportDao, BizDataExport> implements BizDataExportManager {

    /**
     * 获取不同分类的数据日志数据
     */
    @Override
    public List<SysLogsVo> getSysLogs(BizDataExport dataExport) {
        // No filtering happens here; the BizDataExport argument goes unchanged to the DAO query,
        // whose result list is returned as is.
        return baseMapper.getSysLogs(dataExport);
    }
}
