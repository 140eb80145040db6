package com.alrania.data.dao;

import com.alrania.data.model.SysLogs;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 系统操作日志 Mapper 接口
 * </p>
 *
 */
public interface SysLogsDao extends BaseMapper<SysLogs> {

}
