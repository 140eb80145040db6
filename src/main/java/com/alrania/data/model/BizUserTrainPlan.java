/*
 * Assignment of one candidate to a training plan, with hours trained, a training status and a
 * memo, plus the logical-delete flag and timestamp. Constraints apply only under UpdateGroup: the
 * id must be non-blank and hours non-null. An insert validated with AddGroup may therefore leave
 * both empty. The candidate fields, hours, status and memo carry @Excel columns A to E.
 */
package com.alrania.data.model;

import com.alrania.base.annotation.Excel;
import com.alrania.base.entity.AutoFillModel;
import com.alrania.base.valid.UpdateGroup;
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

import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 考生训练计划（用户训练计划表）
 */
@ApiModel(value = "BizUserTrainPlan对象", description = "考生训练计划")
@EqualsAndHashCode(callSuper = false)
@Data
public class BizUserTrainPlan extends AutoFillModel<BizUserTrainPlan> {

    private static final long serialVersionUID = 1L;

    @NotBlank(message = "主键不能为空", groups = {UpdateGroup.class})
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * planId is neither validated nor exported; it links the row to a plan by value only.
     */
    @ApiModelProperty(value = "训练计划id")
    @TableField("plan_id_")
    private String planId;

    @Excel(name = "人员编号", column = "A")
    @ApiModelProperty(value = "考生id")
    @TableField("user_id_")
    private String userId;

    @Excel(name = "考生姓名", column = "B")
    @ApiModelProperty(value = "考生姓名")
    @TableField("user_name_")
    private String userName;

    /**
     * BigDecimal hours allow fractions, for example 1.5 for ninety minutes. No range is declared,
     * so zero or negative values pass.
     */
    @NotNull(message = "请填写训练时长", groups = {UpdateGroup.class})
    @Excel(name = "训练时长(h)", column = "C")
    @ApiModelProperty(value = "训练时长(h)")
    @TableField("hour_")
    private BigDecimal hour;

    /**
     * The status is a String code. The annotations do not restrict it to the three listed states
     * or control the order of changes between them.
     */
    @Excel(name = "训练状态", column = "D")
    @ApiModelProperty(value = "训练状态（0：未开始、1：训练中、2：已完成）")
    @TableField("status_")
    private String status;

    @Excel(name = "备注", column = "E")
    @ApiModelProperty(value = "备注")
    @TableField("memo_")
    private String memo;

    /**
     * Deleting through MyBatis-Plus marks this flag instead of removing the assignment row.
     */
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    @ApiModelProperty(value = "数据时间戳")
    @TableField(value = "last_time_", updateStrategy = FieldStrategy.NOT_NULL, fill = FieldFill.INSERT_UPDATE, select = true)
    private LocalDateTime lastTime;
}
