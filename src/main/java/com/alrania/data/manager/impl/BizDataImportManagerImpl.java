/*
 * Records one base-station data import and copies each imported log entry into the operation log
 * table. saveList first saves the import record, which gives it an id. It then inserts one log row
 * per entry linked to that id, all inside one transaction.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizDataImportDao;
import com.alrania.data.dao.SysLogsDao;
import com.alrania.data.manager.BizDataImportManager;
import com.alrania.data.model.BizDataImport;
import com.alrania.data.model.SysLogs;
import com.alrania.data.vo.SysLogsVo;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 基站数据导入 服务实现类
 * </p>
 *
 */
@Service
public class BizDataImportManagerImpl extends BaseManagerImpl<BizDataImportDao, BizDataImport> implements BizDataImportManager {

    /**
     * Used to write the copied log rows directly, one insert for each entry.
     */
    @Resource
    private SysLogsDao sysLogsDao;

    /**
     * 记录本次导入（未传入导入记录时新建），并把导入的日志行存入操作日志，关联到该导入记录
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveList(List<SysLogsVo> list, BizDataImport bizDataImport) {
        if (null == bizDataImport) {
            bizDataImport = new BizDataImport();
        }
        // Time, total and status are set here even on a record the caller passed in. total is the
        // number of entries, so a list of 120 gives 120.
        bizDataImport.setImportTime(LocalDateTime.now());
        bizDataImport.setTotal(list.size());
        bizDataImport.setStatus("1");
        // Must run before the loop: this save gives the import record the id that every log row
        // stores as its import id.
        saveOrUpdate(bizDataImport);
        for (SysLogsVo vo : list) {
            SysLogs sysLogs = new SysLogs();
            // The entry's id is not copied, so each row gets a new id on insert. Other properties
            // with matching names are copied.
            BeanUtils.copyProperties(vo, sysLogs, "id");
            sysLogs.setImportId(bizDataImport.getId());
            sysLogsDao.insert(sysLogs);
        }
    }
}
