/*
 * Serves evaluation detail rows: BaseMapper CRUD, user and position lists, a string lookup, and
 * two wrapper-driven page queries.
 */
package com.alrania.examine.dao;

import com.alrania.data.vo.UserExamVo;
import com.alrania.examine.model.ExamUserEvaluationDetail;
import com.alrania.examine.vo.PositionVo;
import com.alrania.examine.vo.UserInfoVo;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 个人履职评价明细 Mapper 接口
 * </p>
 *
 */
public interface ExamUserEvaluationDetailDao extends BaseMapper<ExamUserEvaluationDetail> {

    List<UserInfoVo> getUserList(@Param("positionId") String positionId);

    /**
     * Both values bind by name, as "orgId" and "year".
     */
    List<UserInfoVo> getYearUserList(@Param("orgId") String orgId, @Param("year") String year);

    List<ExamUserEvaluationDetail> findByYearParams(@Param("orgId") String orgId, @Param("year") String year);

    List<PositionVo> getPositionList();

    /**
     * Conditions bind under Constants.WRAPPER; the rows come back as UserExamVo.
     */
    IPage<UserExamVo> userStudyAnalyse(IPage<ExamUserEvaluationDetail> of, @Param(Constants.WRAPPER) Wrapper<ExamUserEvaluationDetail> lambdaQueryWrapper);

    /**
     * Returns one String; null when no row matches, and an error if several match.
     */
    String getSubjectNames(@Param("positionId")String positionId, @Param("year")String year, @Param("userId")String userId);

    IPage<ExamUserEvaluationDetail> findByPage(IPage<ExamUserEvaluationDetail> of, @Param(Constants.WRAPPER) Wrapper<ExamUserEvaluationDetail> lambdaQueryWrapper);
}
