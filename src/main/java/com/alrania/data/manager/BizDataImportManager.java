/*
 * Service interface for BizDataImport records whose only added method takes a SysLogsVo list
 * together with one BizDataImport.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizDataImport;
import com.alrania.data.vo.SysLogsVo;

import java.util.List;

/**
 * <p>
 * 数据导入 服务类
 * </p>
 *
 */
public interface BizDataImportManager extends BaseManager<BizDataImport> {

    /**
     * Both arguments arrive together, so callers must have the BizDataImport ready before passing
     * the rows.
     */
    void saveList(List<SysLogsVo> list, BizDataImport bizDataImport);
}
