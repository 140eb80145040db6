/*
 * Maps a user's yearly combined evaluation to the exam_user_evaluation table;
 * ExamUserEvaluationDetail rows point to it through evaluationId. It declares no logical-delete
 * flag and no validation constraints. The last three fields, subjectId, posName and reportStatus,
 * are non-columns that generated SQL ignores, and they stay null until calling code sets them.
 */
package com.alrania.examine.model;

import com.alrania.base.entity.AutoFillModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * @description 年度考生综合评定表（每人每年一条）
 */
@TableName("exam_user_evaluation")
@ApiModel(value = "ExamUserEvaluation对象", description = "年度考生综合评定表")
@Data
@EqualsAndHashCode(callSuper = false)
public class ExamUserEvaluation extends AutoFillModel<ExamUserEvaluation> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("考生id")
    @TableField("user_id_")
    private String userId;

    @ApiModelProperty("考生姓名")
    @TableField("user_name_")
    private String userName;

    @ApiModelProperty("年份")
    @TableField("year_")
    private String year;

    @ApiModelProperty("岗位id")
    @TableField("position_id_")
    private String positionId;

    @ApiModelProperty("组织ID")
    @TableField("org_id_")
    private String orgId;

    @ApiModelProperty("组织名称")
    @TableField("org_name_")
    private String orgName;

    /**
     * subjectIds and subjectName are two separate comma-separated strings, and nothing here keeps
     * them the same length or in the same order. Adding or removing a subject therefore means
     * editing both; for example, dropping b from "a,b,c" must also drop the matching name.
     */
    @ApiModelProperty("考核课目id（逗号分隔）")
    @TableField("subject_ids_")
    private String subjectIds;

    @ApiModelProperty("考核课目名称（逗号分隔）")
    @TableField("subject_name_")
    private String subjectName;

    @ApiModelProperty("应考课目数")
    @TableField("should_count_")
    private Integer shouldCount;

    @ApiModelProperty("参与课目数")
    @TableField("actual_count_")
    private Integer actualCount;

    @ApiModelProperty("总分数")
    @TableField("total_score_")
    private BigDecimal totalScore;

    @ApiModelProperty("考核得分")
    @TableField("score_")
    private BigDecimal score;

    /**
     * An Integer here, while ExamUserEvaluationDetailTy stores its level as a String, so values do
     * not compare directly across the two.
     */
    @ApiModelProperty("评价等级（1优秀，2良好，3及格，4不及格）")
    @TableField("level_")
    private Integer level;

    @ApiModelProperty("最后评定时间")
    @TableField("evaluation_time_")
    private LocalDateTime evaluationTime;

    @ApiModelProperty("职业教育分数")
    @TableField("work_score_")
    private BigDecimal workScore;

    @ApiModelProperty("总体评价")
    @TableField("evaluation_")
    private String evaluation;

    @ApiModelProperty("添加或删除的课目id")
    @TableField(exist = false)
    private String subjectId;

    @ApiModelProperty("岗位名称")
    @TableField(exist = false)
    private String posName;

    @ApiModelProperty("上报状态（0：未上报、1：已上报）")
    @TableField(exist = false)
    private String reportStatus;
}
