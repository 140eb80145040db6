package com.alrania.examine.dao;

import com.alrania.examine.model.ExamCameraInfo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 监控相机信息 Mapper 接口
 * </p>
 *
 */
public interface ExamCameraInfoDao extends BaseMapper<ExamCameraInfo> {

}
