/*
 * Holds one year of a person's profile as a plain data holder: the year, lists of achievement,
 * grade and experience records, one evaluation object, four lists of evaluation detail rows split
 * by category, and subject score counts. Lombok generates the getters, setters, toString, equals
 * and hashCode, so two objects are equal only when every field, lists included, matches. Swagger
 * annotations describe each field in the API documentation.
 */
package com.alrania.data.dto;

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
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 个人档案每年详细信息
 *
 */

@EqualsAndHashCode
@Data
@ApiModel(value="PersonalProfileDto对象", description="个人档案详细信息每年")
public class PersonalProfileDto {

    /**
     * This is the year that the lists and the evaluation below are grouped under. It is also one
     * of two fields with no exist = false marker.
     */
    @ApiModelProperty("年份")
    private Integer year;

    /**
     * 资质及成果表
     */
    @ApiModelProperty("XXX资质及成果表（按年明细记录表）")
    @TableField(exist = false)
    private List<BizUserAchieveDetail> bizUserAchieveDetailList;

    /**
     * 年度成绩
     */
    @ApiModelProperty("xxx成绩与奖惩表（按年成绩明细记录表）")
    @TableField(exist = false)
    private List<BizUserGrade> bizUserGradeList;

    /**
     * 经历表
     */
    @ApiModelProperty("xxx经历表（按年明细记录表）")
    @TableField(exist = false)
    private List<BizUserThroughDetail> bizUserThroughDetailList;

    /**
     * 年度综合评定
     */
    @ApiModelProperty("年度综合评定表")
    @TableField(exist = false)
    private ExamUserEvaluation examUserEvaluation;


    /**
     * 年度考核考生 专业 共同
     */
    @ApiModelProperty("年度考核考生---专 业 共 同")
    @TableField(exist = false)
    private List<ExamUserEvaluationDetailTy> professionalCommonDetail;

    /**
     * 年度考核考生 专业 XX
     */
    @ApiModelProperty("年度考核考生---专 业 X X")
    @TableField(exist = false)
    private List<ExamUserEvaluationDetailTy> professionalXXDetail;

    /**
     * 年度考核考生 XX 共同
     */
    @ApiModelProperty("年度考核考生---X X 共 同")
    @TableField(exist = false)
    private List<ExamUserEvaluationDetailTy> XXCommonDetail;

    /**
     * 年度考核考生 XX 体育
     */
    @ApiModelProperty("年度考核考生---X X 体 育")
    @TableField(exist = false)
    private List<ExamUserEvaluationDetailTy> XXSportsDetail;

    /**
     * Unlike the evaluation lists above, this field has no exist = false marker, so MyBatis-Plus
     * does not exclude it from column mapping.
     */
    @ApiModelProperty("年度考核考生---成绩统计")
    private List<BizSubjectScoreCount> subjectScoreCounts;

}
