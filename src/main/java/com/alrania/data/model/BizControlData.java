/*
 * Maps one row of command-and-control data per unit to a database table through MyBatis-Plus. The
 * same fields carry add/update validation rules, API labels, and @Excel tags that place the unit
 * name and text fields in spreadsheet columns A to G. Lombok generates the getters and setters.
 */
package com.alrania.data.model;

import com.alrania.base.annotation.Excel;
import com.alrania.base.entity.AutoFillModel;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared here, not those
 * inherited from AutoFillModel.
 */
@Data
@ApiModel(value = "BizControlData对象", description = "指挥控制数据")
@EqualsAndHashCode(callSuper = false)
public class BizControlData extends AutoFillModel<BizControlData> {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the key on insert only when id is null, so an id that
     * is already set is kept.
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;


    @NotNull(message = "请填写单位", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "单位id")
    @TableField(value = "org_id_", fill = FieldFill.DEFAULT)
    private String orgId;

    @Excel(name = "单位", column = "A")
    @ApiModelProperty(value = "单位")
    @TableField(value = "org_name_", fill = FieldFill.DEFAULT)
    private String orgName;

    @Excel(name = "侦察情报", column = "B")
    @ApiModelProperty(value = "侦察情报")
    @TableField(value = "inspect_", fill = FieldFill.DEFAULT)
    private String inspect;

    @Excel(name = "作战计划", column = "C")
    @ApiModelProperty(value = "作战计划")
    @TableField(value = "operationp_plan_", fill = FieldFill.DEFAULT)
    private String operationpPlan;

    @Excel(name = "作战控制", column = "D")
    @ApiModelProperty(value = "作战控制")
    @TableField(value = "operation_control_", fill = FieldFill.DEFAULT)
    private String operationControl;

    @Excel(name = "政治工作", column = "E")
    @ApiModelProperty(value = "政治工作")
    @TableField(value = "political_work_", fill = FieldFill.DEFAULT)
    private String politicalWork;

    @Excel(name = "后装保障", column = "F")
    @ApiModelProperty(value = "后装保障")
    @TableField(value = "afterloading_support_", fill = FieldFill.DEFAULT)
    private String afterloadingSupport;

    @Excel(name = "备注", column = "G")
    @ApiModelProperty(value = "备注")
    @TableField(value = "memo_", fill = FieldFill.DEFAULT)
    private String memo;

    @ApiModelProperty(value = "排序（按照类型排序）")
    @TableField(value = "sn_", fill = FieldFill.DEFAULT)
    private Integer sn;

    /**
     * MyBatis-Plus turns deletes into updates of this flag and filters flagged rows out of
     * queries. NOT_EMPTY drops the column from an update when the value is null or empty.
     */
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * INSERT_UPDATE asks the registered fill handler to set this value on each insert and update.
     * NOT_NULL keeps a null value out of an update.
     */
    @ApiModelProperty(value = "数据时间戳")
    @TableField(updateStrategy = FieldStrategy.NOT_NULL, value = "last_time_", fill = FieldFill.INSERT_UPDATE, select = true)
    private LocalDateTime lastTime;

}
