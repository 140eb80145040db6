/*
 * Service interface for BizDataExport records; beyond BaseManager it adds getSysLogs, which takes
 * one BizDataExport and returns SysLogsVo rows.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizDataExport;
import com.alrania.data.vo.SysLogsVo;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface BizDataExportManager extends BaseManager<BizDataExport> {

    List<SysLogsVo> getSysLogs(BizDataExport bizDataExport);
}
