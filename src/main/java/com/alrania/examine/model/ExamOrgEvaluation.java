/*
 * Holds one organization's overall evaluation for one year, mapped to table exam_org_evaluation.
 * Each row keeps the expected and actual participant counts, the pass and excellence rates as
 * ready-made strings, an integer grade level and the time of the latest evaluation. The year is a
 * string, so lookups must compare it as text, such as "2023", not as a number. MyBatis-Plus fills
 * the id with ASSIGN_ID when it is null on insert, and Lombok @Data generates the accessors,
 * equals and hashCode.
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

import java.time.LocalDateTime;

/**
 * @description 年度组织综合评定表
 */
@TableName("exam_org_evaluation")
@ApiModel(value = "ExamOrgEvaluation对象", description = "年度组织综合评定表")
@Data
public class ExamOrgEvaluation extends AutoFillModel<ExamOrgEvaluation> {

    /**
     * The serialization version is fixed at 1L, so instances serialized before a field change can
     * still be read afterwards, unless this value is changed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @ApiModelProperty("主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 组织ID
     */
    @ApiModelProperty("组织ID")
    @TableField("org_id_")
    private String orgId;

    /**
     * 组织名称
     */
    @ApiModelProperty("组织名称")
    @TableField("org_name_")
    private String orgName;

    /**
     * 最后评定时间
     */
    @ApiModelProperty("最后评定时间")
    @TableField("evaluation_time_")
    private LocalDateTime evaluationTime;

    /**
     * 评价等级
     */
    @ApiModelProperty("评价等级")
    @TableField("level_")
    private Integer level;

    /**
     * 年份
     */
    @ApiModelProperty("年份")
    @TableField("year_")
    private String year;

    /**
     * 应参考人数
     */
    @ApiModelProperty("应参考人数")
    @TableField("should_count_")
    private Integer shouldCount;

    /**
     * 实际参与人数
     */
    @ApiModelProperty("实际参与人数")
    @TableField("actual_count_")
    private Integer actualCount;

    /**
     * 及格率
     */
    @ApiModelProperty("及格率")
    @TableField("pass_rate_")
    private String passRate;

    /**
     * 优秀率
     */
    @ApiModelProperty("优秀率")
    @TableField("excellent_rate_")
    private String excellentRate;
}
