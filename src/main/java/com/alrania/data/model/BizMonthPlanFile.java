/*
 * Maps one file attached to a monthly training plan for MyBatis-Plus, tied to its plan through
 * planId, with Swagger metadata and Lombok accessors whose equality ignores superclass state.
 */
package com.alrania.data.model;

import com.alrania.base.entity.AutoFillModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDate;

/**
 * <p>
 * 月训练计划文件表
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "BizMonthPlanFile对象", description = "月训练计划文件表")
public class BizMonthPlanFile extends AutoFillModel<BizMonthPlanFile> {

    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID has MyBatis-Plus generate this key on insert when it is null.
     */
    @ApiModelProperty("主键ID")
    @TableId(value = "id_",type = IdType.ASSIGN_ID)
    private String id;

    /**
     * No validation constraint is declared here, so a row can be saved without a plan reference.
     */
    @ApiModelProperty("月计划ID")
    @TableField("plan_id_")
    private String planId;

    @ApiModelProperty("文件")
    @TableField("file_")
    private String file;

    @ApiModelProperty("上传人ID，后端获取")
    @TableField("uploading_user_id_")
    private String uploadingUserId;

    @ApiModelProperty("上传人姓名，后端获取")
    @TableField("uploading_user_name_")
    private String uploadingUserName;

    /**
     * Holds a date only, with no time of day.
     */
    @ApiModelProperty("上传时间")
    @TableField("uploading_date_")
    private LocalDate uploadingDate;
    @ApiModelProperty("备注")
    @TableField("memo_")
    private String memo;
}
