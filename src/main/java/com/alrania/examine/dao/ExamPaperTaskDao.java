/*
 * Adds a position-based user lookup to BaseMapper CRUD for exam tasks.
 */
package com.alrania.examine.dao;

import com.alrania.examine.model.ExamPaperTask;
import com.alrania.examine.vo.UserInfoVo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 考试任务 Mapper 接口
 * </p>
 *
 */
public interface ExamPaperTaskDao extends BaseMapper<ExamPaperTask> {

    /**
     * The position id binds as "positionId".
     */
    List<UserInfoVo> getUserIds(@Param("positionId") String positionId);

}
