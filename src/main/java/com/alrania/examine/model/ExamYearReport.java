/*
 * Maps one yearly report record of an organization to a table through MyBatis-Plus, with no
 * validation constraints and no logical-delete flag.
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

import java.time.LocalDateTime;

/**
 * <p>
 * 年度上报
 * </p>
 */
@Data
@ApiModel(value = "ExamYearReport对象", description = "年度上报")
@EqualsAndHashCode(callSuper = false)
public class ExamYearReport extends AutoFillModel<ExamYearReport> {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Text year, so range filters on it compare as strings.
     */
    @ApiModelProperty(value = "上报年度")
    @TableField("year_")
    private String year;

    @ApiModelProperty(value = "上报单位ID")
    @TableField("org_id_")
    private String orgId;

    @ApiModelProperty(value = "上报单位名称")
    @TableField("org_name_")
    private String orgName;

    /**
     * No fill strategy is declared, so it stays null unless set before saving.
     */
    @ApiModelProperty(value = "上报时间")
    @TableField("report_time_")
    private LocalDateTime reportTime;

    @ApiModelProperty(value = "上报人ID")
    @TableField("report_user_id_")
    private String reportUserId;

    /**
     * Shares the 0 and 1 text codes named for the non-column reportStatus on ExamUserEvaluation;
     * compare as strings.
     */
    @ApiModelProperty(value = "上报状态（0：未上报、1：已上报）")
    @TableField("status_")
    private String status;

    @ApiModelProperty(value = "备注")
    @TableField("memo_")
    private String memo;
}
