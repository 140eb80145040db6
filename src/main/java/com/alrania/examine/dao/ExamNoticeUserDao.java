package com.alrania.examine.dao;

import com.alrania.examine.model.ExamNoticeUser;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 通知公告从表 Mapper 接口
 * </p>
 *
 */
public interface ExamNoticeUserDao extends BaseMapper<ExamNoticeUser> {

}
