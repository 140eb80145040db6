/*
 * Serves team pre-evaluation rows: BaseMapper CRUD plus a per-year user list and an organization
 * list.
 */
package com.alrania.examine.dao;

import com.alrania.examine.model.ExamOrgEvaluation;
import com.alrania.examine.vo.OrgVo;
import com.alrania.examine.vo.UserEvaluationVo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 班组预评信息 Mapper 接口
 * </p>
 *
 */
public interface ExamOrgEvaluationDao extends BaseMapper<ExamOrgEvaluation> {

    /**
     * The year arrives as a String and binds as "year".
     */
    List<UserEvaluationVo> getOrgUserList(@Param("year") String year);

    List<OrgVo> orgList();

}
