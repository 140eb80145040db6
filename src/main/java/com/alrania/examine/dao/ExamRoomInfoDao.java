package com.alrania.examine.dao;

import com.alrania.examine.model.ExamRoomInfo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 机房信息 Mapper 接口
 * </p>
 *
 */
public interface ExamRoomInfoDao extends BaseMapper<ExamRoomInfo> {

}
