/*
 * Maps one per-subject result of a user's yearly evaluation to exam_user_evaluation_detail, linked
 * to its ExamUserEvaluation row by evaluationId. Seven fields carry @Excel tags with column
 * letters A to G that do not follow declaration order: year is declared third but tagged G, and
 * positionName, tagged C, is a non-column. Because positionName and orgName are not stored, rows
 * read by generated queries have them null until calling code fills them.
 */
package com.alrania.examine.model;

import com.alrania.base.annotation.Excel;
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
 * @description 年度评定明细表（每人每课目每年一条）
 */
@TableName("exam_user_evaluation_detail")
@ApiModel(value = "ExamUserEvaluationDetail对象", description = "年度评定明细表")
@Data
@EqualsAndHashCode(callSuper = false)
public class ExamUserEvaluationDetail extends AutoFillModel<ExamUserEvaluationDetail> {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned by MyBatis-Plus on insert when left null.
     */
    @ApiModelProperty("主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("年度评定id")
    @TableField("evaluation_id_")
    private String evaluationId;

    @ApiModelProperty("考生id")
    @TableField("user_id_")
    private String userId;

    @Excel(name = "姓名", column = "A")
    @ApiModelProperty("考生姓名")
    @TableField("user_name_")
    private String userName;

    @Excel(name = "账号", column = "B")
    @ApiModelProperty("账号")
    @TableField("account_")
    private String account;

    @Excel(name = "年度", column = "G")
    @ApiModelProperty("年份")
    @TableField("year_")
    private String year;

    @ApiModelProperty("课目类别")
    @TableField("category_")
    private String category;

    @ApiModelProperty("组织ID")
    @TableField("org_id_")
    private String orgId;

    @ApiModelProperty("岗位id")
    @TableField("position_id_")
    private String positionId;

    @ApiModelProperty("课目id")
    @TableField("subject_id_")
    private String subjectId;

    @Excel(name = "课目", column = "D")
    @ApiModelProperty("课目名称")
    @TableField("subject_name_")
    private String subjectName;

    /**
     * BigDecimal keeps the result exact. It is separate from level, and nothing here derives one
     * from the other.
     */
    @Excel(name = "成绩", column = "E")
    @ApiModelProperty("成绩")
    @TableField("score_")
    private BigDecimal score;

    /**
     * An Integer, unlike the String level in ExamUserEvaluationDetailTy.
     */
    @ApiModelProperty("评价等级（1优秀，2良好，3及格，4不及格）")
    @TableField("level_")
    private Integer level;

    @ApiModelProperty("考试记录id")
    @TableField("record_id_")
    private String recordId;

    @ApiModelProperty("试卷id")
    @TableField("paper_id_")
    private String paperId;

    /**
     * Kept as a string code, so compare against "1" or "2" as text. recordId and paperId are
     * ordinary nullable columns with no check tying them to this value.
     */
    @ApiModelProperty("成绩来源（1线上，2线下）")
    @TableField("type_")
    private String type;

    @Excel(name = "考核详情", column = "F")
    @ApiModelProperty("考核详情")
    @TableField("record_")
    private String record;

    @ApiModelProperty("评定时间")
    @TableField("evaluation_time_")
    private LocalDateTime evaluationTime;

    @ApiModelProperty("排序号")
    @TableField("sn_")
    private Integer sn;

    @Excel(name = "岗位", column = "C")
    @ApiModelProperty("岗位名称")
    @TableField(exist = false)
    private String positionName;

    @ApiModelProperty("组织名称")
    @TableField(exist = false)
    private String orgName;
}
