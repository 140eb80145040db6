/*
 * Serves exam record data: BaseMapper CRUD, question and user lists, page queries driven by a
 * wrapper under Constants.WRAPPER, and per-user or per-year reads.
 */
package com.alrania.examine.dao;

import com.alrania.examine.model.ExamUserRecord;
import com.alrania.examine.vo.ExamReqVo;
import com.alrania.examine.vo.PaperStatisticalVo;
import com.alrania.examine.vo.QuestionsInfoVo;
import com.alrania.examine.vo.UserInfoVo;
import com.alrania.examine.vo.YearSubjectScoreVO;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 考试记录主表 Mapper 接口
 * </p>
 *
 */
public interface ExamUserRecordDao extends BaseMapper<ExamUserRecord> {

    List<QuestionsInfoVo> getQuestionList(@Param("vo") ExamReqVo examReqVo);

    /**
     * The Java name is id, but it binds as "paperId".
     */
    List<UserInfoVo> findByPaperId(@Param("paperId") String id);

    /**
     * The IPage argument sets page and size; myPaper and detailPage page entity rows, while
     * paperStatistical returns PaperStatisticalVo.
     */
    IPage<ExamUserRecord> myPaper(IPage<ExamUserRecord> of, @Param(Constants.WRAPPER) Wrapper<ExamUserRecord> lambdaQueryWrapper);

    IPage<PaperStatisticalVo> paperStatistical(IPage<ExamUserRecord> of, @Param(Constants.WRAPPER) Wrapper<ExamUserRecord> lambdaQueryWrapper);

    /**
     * Takes no arguments; the Integer may be null if no row is returned.
     */
    Integer selectUserCount();

    List<ExamUserRecord> myUserRecord(@Param("userId") String currentUserId);

    IPage<ExamUserRecord> detailPage(IPage<ExamUserRecord> of, @Param(Constants.WRAPPER) Wrapper<ExamUserRecord> lambdaQueryWrapper);

    /**
     * The entity binds as "vo", and its fields act as the statement's inputs.
     */
    List<ExamUserRecord> getYearUserRecord(@Param("vo")ExamUserRecord vo);

    /**
     * The year is an Integer here, while other year lookups in this package take a String.
     */
    List<YearSubjectScoreVO> getYearSubjectScoreByUserId(@Param("userId") String userId,@Param("year") Integer year);
}
