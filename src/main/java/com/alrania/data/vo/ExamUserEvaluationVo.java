/*
 * Gathers one examinee's yearly assessment data into a single response object: the overall
 * evaluation record, four lists of detail rows split by category, subject score counts, and
 * per-year achievement, grade and experience lists. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString through which callers fill and read the fields.
 */
package com.alrania.data.vo;

import com.alrania.data.model.BizSubjectScoreCount;
import com.alrania.data.model.BizUserAchieveDetail;
import com.alrania.data.model.BizUserGrade;
import com.alrania.data.model.BizUserThroughDetail;
import com.alrania.examine.model.ExamUserEvaluation;
import com.alrania.examine.model.ExamUserEvaluationDetailTy;
import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <pre>
 * 描述：ExamUserEvaluationVo对象
 * </pre>
 *
 */
@ApiModel(value = "ExamUserEvaluationVo对象", description = "年度考核考生(体育成绩课目)明细记录表")
@Data
public class ExamUserEvaluationVo {
    @ApiModelProperty(value = "年度")
    private String year;

    @ApiModelProperty(value = "年度考生综合评定表")
    private ExamUserEvaluation examUserEvaluation;
    /**
     * The exist = false marker tells MyBatis-Plus this list maps to no table column, so table
     * mapping skips it.
     */
    @ApiModelProperty(value = "年度考核考生---专 业 共 同")
    @TableField(exist = false)
    private List<ExamUserEvaluationDetailTy> professionalCommonDetail;
    @ApiModelProperty(value = "年度考核考生---专 业 X X")
    @TableField(exist = false)
    private List<ExamUserEvaluationDetailTy> professionalXXDetail;
    /**
     * Lombok derives getXXCommonDetail and setXXCommonDetail from this name as written.
     */
    @ApiModelProperty(value = "年度考核考生---X X 共 同")
    @TableField(exist = false)
    private List<ExamUserEvaluationDetailTy> XXCommonDetail;
    @ApiModelProperty(value = "年度考核考生---X X 体 育")
    @TableField(exist = false)
    private List<ExamUserEvaluationDetailTy> XXSportsDetail;

    /**
     * No list here is initialised, so each stays null until its setter assigns it.
     */
    @ApiModelProperty(value = "年度成绩统计")
    private List<BizSubjectScoreCount> subjectScoreCounts;

    @ApiModelProperty(value = "XXX资质及成果表（按年明细记录表）")
    private List<BizUserAchieveDetail> bizUserAchieveDetailList;
    @ApiModelProperty(value = "xxx成绩与奖惩表（按年成绩明细记录表）")
    private List<BizUserGrade> bizUserGradeList;
    @ApiModelProperty(value = "xxx经历表（按年明细记录表）")
    private List<BizUserThroughDetail> bizUserThroughDetailList;

}
