/*
 * Entity row for environmental-impact records per unit, mapped to database columns through
 * MyBatis-Plus annotations. Five text fields, from the unit name to the remark, are bound to
 * spreadsheet columns A to E. The id, unit id, sort number, delete flag and timestamp stay out of
 * the sheet.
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
 * <p>
 * 环境影响数据
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "BizEnvironmentalImpactData对象", description = "环境影响数据")
public class BizEnvironmentalImpactData extends AutoFillModel<BizEnvironmentalImpactData> {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates this key on insert when it is null, so callers can
     * leave it unset.
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "单位id")
    @TableField(value = "org_id_")
    private String orgId;

    /**
     * Checked only when validation runs with the add or update group, and NotNull still lets an
     * empty string through.
     */
    @NotNull(message = "请填写单位", groups = {AddGroup.class, UpdateGroup.class})
    @Excel(name = "单位", column = "A")
    @ApiModelProperty(value = "单位")
    @TableField(value = "org_name_")
    private String orgName;

    @Excel(name = "测绘地理", column = "B")
    @ApiModelProperty(value = "测绘地理")
    @TableField(value = "mapping_geography_")
    private String mappingGeography;

    @Excel(name = "气象海洋", column = "C")
    @ApiModelProperty(value = "气象海洋")
    @TableField(value = "meteorological_ocean_")
    private String meteorologicalOcean;

    @Excel(name = "气象海洋等战场环境对武器平台能效影响", column = "D")
    @ApiModelProperty(value = "气象海洋等战场环境对武器平台能效影响")
    @TableField(value = "efficiency_impac_t")
    private String efficiencyImpacT;

    @Excel(name = "备注", column = "E")
    @ApiModelProperty(value = "备注")
    @TableField(value = "memo_")
    private String memo;

    @ApiModelProperty(value = "排序（按照类型排序）")
    @TableField(value = "sn_")
    private Integer sn;

    /**
     * MyBatis-Plus turns deletes into an update of this flag and filters deleted rows out of its
     * generated queries; NOT_EMPTY leaves the flag out of an update when it is null or empty.
     */
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * Marked for filling on both insert and update, and left out of an update statement only when
     * null.
     */
    @ApiModelProperty(value = "数据时间戳")
    @TableField(value = "last_time_", fill = FieldFill.INSERT_UPDATE, select = true, updateStrategy = FieldStrategy.NOT_NULL)
    private LocalDateTime lastTime;
}
