/*
 * Maps one study plan of a user to a table through MyBatis-Plus. No validation annotations are
 * declared, so name, user and both plan times may be null. Nothing here checks that planStartTime
 * comes before planEndTime, so code that depends on that order has to test it. userName is stored
 * beside userId, so it keeps the name given at write time. status is free text with no codes
 * defined in this class, and isDele is a logical-delete flag that entity updates write only when
 * it is neither null nor empty.
 */
package com.alrania.examine.model;

import com.alrania.base.entity.AutoFillModel;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

/**
 * 学习计划
 * 实体对象
 */
@ApiModel(value = "ExamStudyPlan对象", description = "学习计划")
@Data
@EqualsAndHashCode(callSuper = false)
public class ExamStudyPlan extends AutoFillModel<ExamStudyPlan> {

    /**
     * Pinned to keep serialized plans readable across compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 计划名称
     */
    @ApiModelProperty(value = "计划名称")
    @TableField(value = "name_")
    private String name;

    /**
     * 用户ID
     */
    @ApiModelProperty(value = "用户ID")
    @TableField(value = "user_id_")
    private String userId;

    /**
     * 用户名称
     */
    @ApiModelProperty(value = "用户名称")
    @TableField(value = "user_name_")
    private String userName;

    /**
     * 计划开始时间
     */
    @ApiModelProperty(value = "计划开始时间")
    @TableField(value = "plan_start_time_")
    private LocalDateTime planStartTime;

    /**
     * 计划结束时间
     */
    @ApiModelProperty(value = "计划结束时间")
    @TableField(value = "plan_end_time_")
    private LocalDateTime planEndTime;

    /**
     * 学习内容
     */
    @ApiModelProperty(value = "学习内容")
    @TableField(value = "content_")
    private String content;

    /**
     * 计划状态
     */
    @ApiModelProperty(value = "计划状态")
    @TableField(value = "status_")
    private String status;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    @TableField(value = "memo_")
    private String memo;

    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
    @TableField(value = "sn_")
    private Integer sn;

    /**
     * 是否已删，1已删除，0未删除
     */
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableLogic
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;
}
