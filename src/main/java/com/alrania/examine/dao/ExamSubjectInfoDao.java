/*
 * Gathers subject queries on top of BaseMapper CRUD: tree and list reads, two page queries,
 * lookups by name, and per-position helpers. Methods taking an entity or request object bind it as
 * "vo"; page methods also take a wrapper bound under Constants.WRAPPER.
 */
package com.alrania.examine.dao;

import com.alibaba.fastjson.JSONObject;
import com.alrania.examine.model.ExamEquipmentSys;
import com.alrania.examine.model.ExamSubjectInfo;
import com.alrania.examine.model.ExamSubjectType;
import com.alrania.examine.vo.PositionVo;
import com.alrania.examine.vo.SubjectReqVo;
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
 * 科目信息 Mapper 接口
 * </p>
 *
 */
public interface ExamSubjectInfoDao extends BaseMapper<ExamSubjectInfo> {

    /**
     * Returns ExamSubjectType rows even though the input is an ExamSubjectInfo.
     */
    List<ExamSubjectType> getTree(@Param("vo") ExamSubjectInfo examSubjectInfo);

    List<ExamSubjectInfo> findByMajorIds(@Param("vo") SubjectReqVo subjectReqVo);

    List<PositionVo> getPositionInfo(@Param("id") String id);

    IPage<ExamSubjectInfo> queryPage(IPage<ExamSubjectInfo> of, @Param(Constants.WRAPPER) Wrapper<ExamSubjectInfo> lambdaQueryWrapper);

    List<UserInfoVo> getSubjectUserList(@Param("vo") SubjectReqVo subjectReqVo);

    List<ExamEquipmentSys> findBySubjectId(@Param("id") String id);

    /**
     * Takes both a wrapper and a map; the map binds as "vo", so its entries are read as vo.key.
     */
    IPage<ExamSubjectInfo> notSubjectPage(IPage<ExamSubjectInfo> page, @Param(Constants.WRAPPER) Wrapper<ExamSubjectInfo> queryWrapperPos, @Param("vo") Map<String, Object> map);

    String getuserTypeId(String id);

    List<String> getPositionIds(@Param("names") List<String> positionNames);

    /**
     * The primitive int return means a null result raises a binding error instead of returning a
     * value.
     */
    int getSubjectCount(@Param("name") String name,
                        @Param("positionIds") List<String> positionIds,
                        @Param("majorIds") List<String> majorIds,
                        @Param("id") String id);

    List<ExamEquipmentSys> findBySubjectIds(@Param("subjectIds") List<String> subjectIds);


    /**
     * Three names select one subject; null if none match, and an error if several do.
     */
    ExamSubjectInfo findBySubject(@Param("subjectName") String subjectName, @Param("majorName") String majorName, @Param("positionName") String positionName);

    /**
     * Rows come back as JSONObject maps keyed by column label.
     */
    List<JSONObject> getSubjectList(@Param("vo") ExamSubjectInfo vo);

    List<ExamSubjectType> getOrgList();

    List<ExamSubjectType> getExamSysInfo();

    List<ExamSubjectType> getPositions();

    /**
     * The position name binds as "positonNames", so the statement must use that exact key.
     */
    String getPositionId(@Param("orgId") String orgId, @Param("positonNames") String positionName);

    /**
     * The page is typed on ExamSubjectInfo, but its rows are UserInfoVo.
     */
    IPage<UserInfoVo> coachSubjectList(IPage<ExamSubjectInfo> of, @Param(Constants.WRAPPER) Wrapper<ExamSubjectInfo> lambdaQueryWrapper);
}
