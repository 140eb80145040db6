/*
 * Maps one row of logistics-support demand per unit and training subject to a database table
 * through MyBatis-Plus. Each name field sits beside an id field: only the names go to spreadsheet
 * columns, and the unit and subject ids must be present for adds and updates. The supply fields
 * (barracks, fuel, materials, equipment, ammunition, motor hours) are free text, exported to
 * columns D to I. Lombok generates the accessors.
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
@ApiModel(value = "BizDemandData对象", description = "后装保障需求数据")
@EqualsAndHashCode(callSuper = false)
public class BizDemandData extends AutoFillModel<BizDemandData> {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the key on insert only when id is null.
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;


    /**
     * This check runs only for the AddGroup and UpdateGroup validation groups, and an empty string
     * passes it.
     */
    @NotNull(message = "请选择所属单位", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "所属单位id")
    @TableField(value = "org_id_", fill = FieldFill.DEFAULT)
    private String orgId;

    @Excel(name = "归属单位", column = "A")
    @ApiModelProperty(value = "所属单位")
    @TableField(value = "org_name_", fill = FieldFill.DEFAULT)
    private String orgName;

    @Excel(name = "训练课目", column = "B")
    @ApiModelProperty(value = "训练课目")
    @TableField(value = "train_subject_", fill = FieldFill.DEFAULT)
    private String trainSubject;


    /**
     * The subject id is required for add and update, but trainSubject, the name exported to column
     * B, is not checked.
     */
    @NotNull(message = "请选择训练课目", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "训练课目id")
    @TableField(value = "train_subject_id_", fill = FieldFill.DEFAULT)
    private String trainSubjectId;

    @ApiModelProperty(value = "训练场地id")
    @TableField(value = "space_id_", fill = FieldFill.DEFAULT)
    private String spaceId;

    @Excel(name = "训练场地", column = "C")
    @ApiModelProperty(value = "训练场地")
    @TableField(value = "space_name_", fill = FieldFill.DEFAULT)
    private String spaceName;

    @Excel(name = "营房", column = "D")
    @ApiModelProperty(value = "营房")
    @TableField(value = "barracks_", fill = FieldFill.DEFAULT)
    private String barracks;

    @Excel(name = "油料", column = "E")
    @ApiModelProperty(value = "油料")
    @TableField(value = "oilseed_", fill = FieldFill.DEFAULT)
    private String oilseed;

    @Excel(name = "物资", column = "F")
    @ApiModelProperty(value = "物资")
    @TableField(value = "materials_", fill = FieldFill.DEFAULT)
    private String materials;

    @Excel(name = "装备", column = "G")
    @ApiModelProperty(value = "装备")
    @TableField(value = "equipment_", fill = FieldFill.DEFAULT)
    private String equipment;

    @Excel(name = "弹药", column = "H")
    @ApiModelProperty(value = "弹药")
    @TableField(value = "ammunition_", fill = FieldFill.DEFAULT)
    private String ammunition;

    /**
     * This value is stored as a String, so no numeric range or format is enforced here.
     */
    @Excel(name = "摩托小时", column = "I")
    @ApiModelProperty(value = "摩托小时")
    @TableField(value = "motorcycle_hours", fill = FieldFill.DEFAULT)
    private String motorcycleHours;

    @Excel(name = "备注", column = "J")
    @ApiModelProperty(value = "备注")
    @TableField(value = "memo_", fill = FieldFill.DEFAULT)
    private String memo;

    @ApiModelProperty(value = "排序（按照类型排序）")
    @TableField(value = "sn_", fill = FieldFill.DEFAULT)
    private Integer sn;

    /**
     * MyBatis-Plus turns deletes into updates of this flag and hides flagged rows from queries.
     * NOT_EMPTY omits the column from an update when it is null or empty.
     */
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * INSERT_UPDATE asks the registered fill handler to set this value on each insert and update.
     * NOT_NULL skips it in an update when it is null.
     */
    @ApiModelProperty(value = "数据时间戳")
    @TableField(updateStrategy = FieldStrategy.NOT_NULL, value = "last_time_", fill = FieldFill.INSERT_UPDATE, select = true)
    private LocalDateTime lastTime;

}
