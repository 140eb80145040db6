/*
 * Entity row for one piece of equipment, mapped to database columns through MyBatis-Plus
 * annotations. Spreadsheet columns A to K follow the letter in each Excel annotation, not the
 * field order. The liable person and owning unit ids have no sheet column, so only their names
 * pass through a sheet.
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
 * 装备基础资源数据
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "BizEquipmentBaseData对象", description = "装备基础资源数据")
public class BizEquipmentBaseData extends AutoFillModel<BizEquipmentBaseData> {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates this key on insert when it is null.
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @Excel(name = "装备分类", column = "A")
    @ApiModelProperty(value = "装备分类【字典】")
    @TableField(value = "type_")
    private String type;

    @Excel(name = "装备名称", column = "B")
    @ApiModelProperty(value = "装备名称")
    @TableField(value = "name_")
    private String name;

    @Excel(name = "出厂编号", column = "C")
    @ApiModelProperty(value = "出厂编号")
    @TableField(value = "mf_code_")
    private String mfCode;

    /**
     * Bound to column F even though it is declared before the fields for D and E, so reordering
     * fields does not change the sheet layout.
     */
    @Excel(name = "责任人", column = "F")
    @ApiModelProperty(value = "责任人")
    @TableField(value = "person_liable_")
    private String personLiable;

    /**
     * Has no Excel binding, so of the two person fields only the name above comes from a sheet.
     */
    @ApiModelProperty(value = "责任人id")
    @TableField(value = "person_liable_id_")
    private String personLiableId;

    @Excel(name = "战斗编号", column = "D")
    @ApiModelProperty(value = "战斗编号")
    @TableField(value = "battle_code_")
    private String battleCode;

    /**
     * Required for add and update validation, yet it has no spreadsheet column; only the unit name
     * is bound to the sheet.
     */
    @NotNull(message = "请选择所属单位", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "所属单位id")
    @TableField(value = "org_id_")
    private String orgId;

    @Excel(name = "所属单位", column = "E")
    @ApiModelProperty(value = "所属单位")
    @TableField(value = "org_name_")
    private String orgName;

    @Excel(name = "列装时间", column = "G")
    @ApiModelProperty(value = "列装时间")
    @TableField(value = "loading_time_")
    private LocalDate loadingTime;

    @Excel(name = "计量单位", column = "H")
    @ApiModelProperty(value = "计量单位【字典】")
    @TableField(value = "unit_")
    private String unit;

    @Excel(name = "战教区分", column = "I")
    @ApiModelProperty(value = "战教区分")
    @TableField(value = "zjqf_")
    private String zjqf;

    /**
     * Per its API description, the codes are 1 on duty, 2 under repair and 3 idle, stored as
     * strings.
     */
    @Excel(name = "装备状态", column = "J")
    @ApiModelProperty(value = "装备状态【字典】（1：值班、2：维修、3：闲置）")
    @TableField(value = "status_")
    private String status;

    @Excel(name = "备注", column = "K")
    @ApiModelProperty(value = "备注")
    @TableField(value = "memo_")
    private String memo;

    @ApiModelProperty(value = "排序（按照类型排序）")
    @TableField(value = "sn_")
    private Integer sn;

    /**
     * Logical-delete flag: deletes become an update of this column, and NOT_EMPTY skips it in
     * updates when it is null or empty.
     */
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * Marked for filling on insert and update, and skipped in an update only when null.
     */
    @ApiModelProperty(value = "数据时间戳")
    @TableField(value = "last_time_", fill = FieldFill.INSERT_UPDATE, select = true, updateStrategy = FieldStrategy.NOT_NULL)
    private LocalDateTime lastTime;
}
