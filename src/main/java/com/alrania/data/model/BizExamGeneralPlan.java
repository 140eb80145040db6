/*
 * Maps the overall annual training scheme that monthly BizExamPlan rows refer to through
 * generalPlanId. Besides its name, year, unit, date range, publish status and memo, it carries a
 * logical delete flag and a timestamp that is refreshed on every write.
 */
package com.alrania.data.model;

import com.alrania.base.entity.AutoFillModel;
import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * 训练总方案表（总考试计划）
 */
@ApiModel(value = "BizExamGeneralPlan对象", description = "训练总方案")
@EqualsAndHashCode(callSuper = false)
@Data
public class BizExamGeneralPlan extends AutoFillModel<BizExamGeneralPlan> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("方案名称")
    @TableField("name_")
    private String name;

    @ApiModelProperty("年度")
    @TableField("year_")
    private String year;

    @ApiModelProperty("单位id")
    @TableField("org_id_")
    private String orgId;

    @ApiModelProperty("单位")
    @TableField("org_name_")
    private String orgName;

    @ApiModelProperty("开始时间")
    @TableField("start_time_")
    private LocalDate startTime;

    @ApiModelProperty("结束时间")
    @TableField("end_time_")
    private LocalDate endTime;

    @ApiModelProperty("发布状态（0：未发布、1：已发布）")
    @TableField("status_")
    private String status;

    @ApiModelProperty("备注")
    @TableField("memo_")
    private String memo;

    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * INSERT_UPDATE lets the meta-object handler fill this value on every write, and NOT_NULL
     * leaves the column out of an update when the value is null.
     */
    @ApiModelProperty(value = "数据时间戳")
    @TableField(value = "last_time_", updateStrategy = FieldStrategy.NOT_NULL, fill = FieldFill.INSERT_UPDATE, select = true)
    private LocalDateTime lastTime;
}
