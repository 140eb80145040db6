/*
 * Serves yearly assessment sub-rows: BaseMapper CRUD, a per-position user list, and a page query.
 */
package com.alrania.examine.dao;

import com.alrania.examine.model.ExamSubjectInfo;
import com.alrania.examine.model.ExamYearAssessmentSub;
import com.alrania.examine.vo.UserInfoVo;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 年度考核评价子表 Mapper 接口
 * </p>
 *
 */
public interface ExamYearAssessmentSubDao extends BaseMapper<ExamYearAssessmentSub> {

    /**
     * The position id binds as "positionId".
     */
    List<UserInfoVo> getUserInfoList(@Param("positionId") String positionId);

    /**
     * The page is typed on ExamYearAssessmentSub but returns ExamSubjectInfo rows. Conditions come
     * from the wrapper under Constants.WRAPPER, and extra values from a map bound as "vo".
     */
    IPage<ExamSubjectInfo> findByPage(IPage<ExamYearAssessmentSub> of, @Param(Constants.WRAPPER) Wrapper<ExamYearAssessmentSub> lambdaQueryWrapper, @Param("vo") Map<String, Object> params);
}
