/*
 * Mapper for BizDataExport rows: BaseMapper gives single-table CRUD, and one extra query returns
 * SysLogsVo rows.
 */
package com.alrania.data.dao;

import com.alrania.data.model.BizDataExport;
import com.alrania.data.vo.SysLogsVo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 三方系统接口记录 Mapper 接口
 * </p>
 *
 */
public interface BizDataExportDao extends BaseMapper<BizDataExport> {
    /**
     * Filter values are read from the argument, bound under the name vo.
     */
    List<SysLogsVo> getSysLogs(@Param("vo")BizDataExport vo);
}
