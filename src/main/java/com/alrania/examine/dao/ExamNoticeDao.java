package com.alrania.examine.dao;

import com.alrania.examine.model.ExamNotice;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 通知公告主表 Mapper 接口
 * </p>
 *
 */
public interface ExamNoticeDao extends BaseMapper<ExamNotice> {

}
