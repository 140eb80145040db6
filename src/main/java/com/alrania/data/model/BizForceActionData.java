/*
 * Maps one force-action record to its table for MyBatis-Plus, Swagger model documentation and
 * spreadsheet import or export. Sheet columns A through H bind to the descriptive fields in
 * declaration order. The ids, sort number, deletion flag and timestamp have no Excel column.
 * Lombok generates the accessors, and its equals and hashCode ignore superclass state.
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

import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 部队行动数据
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "BizForceActionData对象", description = "部队行动数据")
public class BizForceActionData extends AutoFillModel<BizForceActionData> {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates this key on insert when it is left null, so callers
     * need not supply it.
     */
    @ApiModelProperty("主键ID")
    @TableId(value = "id_",type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Required in both the add and update validation groups. It has no Excel column, so a row read
     * from a sheet needs it set before validation in those groups can pass.
     */
    @NotNull(message = "请填写单位",groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty("单位id")
    @TableField("org_id_")
    private String orgId;

    @Excel(name = "单位", column = "A")
    @ApiModelProperty("单位")
    @TableField("org_name_")
    private String orgName;

    @Excel(name = "行动名称", column = "B")
    @ApiModelProperty("行动名称")
    @TableField("action_name_")
    private String actionName;

    @Excel(name = "兵力编组", column = "C")
    @ApiModelProperty("兵力编组")
    @TableField("troop_formation_")
    private String troopFormation;

    /**
     * Stored as a date only, with no time of day.
     */
    @Excel(name = "行动时间", column = "D")
    @ApiModelProperty("行动时间")
    @TableField("action_time_")
    private LocalDate actionTime;

    @Excel(name = "环境条件", column = "E")
    @ApiModelProperty("环境条件")
    @TableField("environmental_conditions_")
    private String environmentalConditions;

    @Excel(name = "机动速度", column = "F")
    @ApiModelProperty("机动速度")
    @TableField("maneuvering_speed_")
    private String maneuveringSpeed;

    @Excel(name = "打击效果", column = "G")
    @ApiModelProperty("打击效果")
    @TableField("strike_effect_")
    private String strikeEffect;
    @Excel(name = "备注", column = "H")
    @ApiModelProperty("备注")
    @TableField("memo_")
    private String memo;

    @ApiModelProperty("排序（按照类型排序）")
    @TableField("sn_")
    private Integer sn;

    /**
     * MyBatis-Plus turns deletes into updates of this flag and filters flagged rows out of
     * queries. NOT_EMPTY leaves the column out of an update when the value is null or empty.
     */
    @TableLogic
    @ApiModelProperty("是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_",updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * The fill handler sets this on both insert and update. NOT_NULL keeps a null value out of the
     * UPDATE set.
     */
    @ApiModelProperty("数据时间戳")
    @TableField(updateStrategy= FieldStrategy.NOT_NULL,value = "last_time_",fill = FieldFill.INSERT_UPDATE,select = true)
    private LocalDateTime lastTime;
}
