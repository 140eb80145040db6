/*
 * Maps one unit's equipment operation record to a MyBatis-Plus table row, exporting the unit name
 * and five text fields to Excel columns A to F. The unit ID must be present when validated under
 * the add or update groups. Rows are soft-deleted through the flag field, and the timestamp is
 * filled on insert and update.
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
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

/**
 * BizEquipmentOperationData 实体对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "BizEquipmentOperationData对象", description = "装备运行数据")
public class BizEquipmentOperationData extends AutoFillModel<BizEquipmentOperationData> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @NotNull(message = "请填写单位", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "单位id")
    @TableField(value = "org_id_")
    private String orgId;

    @Excel(name = "单位", column = "A")
    @ApiModelProperty(value = "单位")
    @TableField(value = "org_name_")
    private String orgName;

    @Excel(name = "装备机动", column = "B")
    @ApiModelProperty(value = "装备机动")
    @TableField(value = "equipment_maneuver_")
    private String equipmentManeuver;

    @Excel(name = "越障打击", column = "C")
    @ApiModelProperty(value = "越障打击")
    @TableField(value = "crossing_strike_")
    private String crossingStrike;

    /**
     * Homework is column E even though it is declared before protect (D), so the Excel order is
     * maneuver B, strike C, protect D, homework E.
     */
    @Excel(name = "作业", column = "E")
    @ApiModelProperty(value = "作业")
    @TableField(value = "homework_")
    private String homework;

    @Excel(name = "防护", column = "D")
    @ApiModelProperty(value = "防护")
    @TableField(value = "protect_")
    private String protect;

    @Excel(name = "备注", column = "F")
    @ApiModelProperty(value = "备注")
    @TableField(value = "memo_")
    private String memo;

    @ApiModelProperty(value = "排序（按照类型排序）")
    @TableField(value = "sn_")
    private Integer sn;

    /**
     * This is the same soft-delete flag as in the knowledge entity: deletes set it, queries filter
     * on it, and null or empty values are skipped on update.
     */
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * Filled on insert and update, and left out of updates while it is null.
     */
    @ApiModelProperty("数据时间戳")
    @TableField(value = "last_time_", fill = FieldFill.INSERT_UPDATE, updateStrategy = FieldStrategy.NOT_NULL, select = true)
    private LocalDateTime lastTime;

}
