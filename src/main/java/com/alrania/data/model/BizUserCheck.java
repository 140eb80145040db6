/*
 * One attendance record: a person under a training plan on a given date, with a status, an
 * optional training file and a memo. The person, organisation, date, status and memo fields carry
 * @Excel columns A to F, but planId and trainFile do not. subjectName is not a stored column. The
 * id is required only on update.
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

import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.validation.constraints.NotBlank;

/**
 * 人员考勤数据
 */
@ApiModel(value = "BizUserCheck对象", description = "人员考勤数据")
@EqualsAndHashCode(callSuper = false)
@Data
public class BizUserCheck extends AutoFillModel<BizUserCheck> {

    private static final long serialVersionUID = 1L;

    @NotBlank(message = "主键不能为空", groups = {UpdateGroup.class})
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "训练计划id")
    @TableField("plan_id_")
    private String planId;

    @Excel(name = "人员编号", column = "A")
    @ApiModelProperty(value = "人员id")
    @TableField("user_id_")
    private String userId;

    @Excel(name = "姓名", column = "B")
    @ApiModelProperty(value = "姓名")
    @TableField("user_name_")
    private String userName;

    @Excel(name = "单位", column = "C")
    @ApiModelProperty(value = "单位")
    @TableField("org_name_")
    private String orgName;

    @Excel(name = "考勤日期", column = "D")
    @ApiModelProperty(value = "考勤日期")
    @TableField("check_time_")
    private LocalDate checkTime;

    /**
     * The status is a String code, and the annotations do not limit it to the two listed values.
     */
    @Excel(name = "考勤状态", column = "E")
    @ApiModelProperty(value = "考勤状态（0：未参训、1：已参训）")
    @TableField("status_")
    private String status;

    @ApiModelProperty(value = "训练文件")
    @TableField("train_file_")
    private String trainFile;

    @Excel(name = "备注", column = "F")
    @ApiModelProperty(value = "备注")
    @TableField("memo_")
    private String memo;

    /**
     * exist = false keeps subjectName out of inserts, updates and default selects. It stays null
     * unless a custom query or code sets it.
     */
    @ApiModelProperty(value = "训练课目（所属计划）")
    @TableField(exist = false)
    private String subjectName;

    /**
     * Deletes through MyBatis-Plus mark this column, and generated queries skip rows marked
     * deleted.
     */
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    @ApiModelProperty(value = "数据时间戳")
    @TableField(value = "last_time_", updateStrategy = FieldStrategy.NOT_NULL, fill = FieldFill.INSERT_UPDATE, select = true)
    private LocalDateTime lastTime;
}
