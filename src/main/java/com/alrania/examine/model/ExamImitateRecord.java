/*
 * Holds one user's attempt at a mock exam paper: the paper and user, a status code, start and end
 * times, the time used and the score. The last four fields are not columns and are filled only by
 * queries or code that set them, for display.
 */
package com.alrania.examine.model;

import com.alrania.base.entity.AutoFillModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * <p>
 * 模拟考试记录
 * </p>
 */
@Data
@ApiModel(value = "ExamImitateRecord对象", description = "模拟考试记录")
@EqualsAndHashCode(callSuper = false)
public class ExamImitateRecord extends AutoFillModel<ExamImitateRecord> {
    /**
     * Pinned serialization version for this entity.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "试卷基础信息ID")
    @TableField("paper_base_id_")
    private String paperBaseId;

    @ApiModelProperty(value = "考生ID")
    @TableField("user_id_")
    private String userId;

    @ApiModelProperty(value = "考生姓名")
    @TableField("user_name_")
    private String userName;

    /**
     * Status is kept as a string code, not a number or an enum.
     */
    @ApiModelProperty(value = "考试状态【字典】(1：待答卷，2：考试中，3：已交卷)")
    @TableField("status_")
    private String status;

    @ApiModelProperty(value = "开考时间")
    @TableField("start_time_")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "交卷时间")
    @TableField("end_time_")
    private LocalDateTime endTime;

    /**
     * Time used is a separate string column; nothing in this class computes it from startTime and
     * endTime.
     */
    @ApiModelProperty(value = "所用时长")
    @TableField("answer_time_")
    private String answerTime;

    @ApiModelProperty(value = "得分")
    @TableField("total_score_")
    private BigDecimal totalScore;

    /**
     * exist = false keeps this and the three fields below out of inserts, updates and default
     * selects.
     */
    @ApiModelProperty(value = "试卷名称")
    @TableField(exist = false)
    private String paperName;

    @ApiModelProperty(value = "课目名称")
    @TableField(exist = false)
    private String subjectName;

    @ApiModelProperty(value = "总题目数")
    @TableField(exist = false)
    private Integer totalNumber;

    /**
     * Paper length in minutes as a decimal, unlike answerTime, which is a string.
     */
    @ApiModelProperty(value = "考试时长（分钟）")
    @TableField(exist = false)
    private BigDecimal timeLength;
}
