/*
 * Holds one training-equipment stock record for a MyBatis-Plus table, joining the column mapping,
 * Swagger field labels, add/update validation and spreadsheet columns A to J in one Lombok bean
 * with generated accessors.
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

import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 训练器材数据
 * </p>
 *
 */
@Data
@ApiModel(value = "BizTrainEquipmentData对象", description = "训练器材数据")
public class BizTrainEquipmentData extends AutoFillModel<BizTrainEquipmentData> {

    private static final long serialVersionUID=1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates this key on insert when it is still null.
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * These checks run only when validation is called with AddGroup or UpdateGroup, and NotNull
     * still accepts an empty string.
     */
    @NotNull(message = "请选择所属单位", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "所属单位id")
    @TableField(value = "org_id_")
    private String orgId;

    /**
     * The unit id has no Excel column, so a sheet row only carries the unit name here in column A.
     */
    @Excel(name = "所属单位",column = "A")
    @ApiModelProperty(value = "所属单位")
    @TableField(value = "org_name")
    private String orgName;

    @Excel(name = "仓库位置",column = "B")
    @ApiModelProperty(value = "仓库位置")
    @TableField(value = "warehouse_location_")
    private String warehouseLocation;

    @NotNull(message = "请填写器材名称", groups = {AddGroup.class, UpdateGroup.class})
    @Excel(name = "器材名称",column = "C")
    @ApiModelProperty(value = "器材名称")
    @TableField(value = "name_")
    private String name;

    @NotNull(message = "请选择器材类型", groups = {AddGroup.class, UpdateGroup.class})
    @Excel(name = "器材类型",column = "D")
    @ApiModelProperty(value = "器材类型【字典】")
    @TableField(value = "type_")
    private String type;

    @Excel(name = "计量单位",column = "E")
    @ApiModelProperty(value = "计量单位【字典】")
    @TableField(value = "unit_")
    private String unit;

    /**
     * The four counts are BigDecimal, so they allow fractions, and nothing in this class ties the
     * total to the usable, repair and scrap figures.
     */
    @Excel(name = "总数",column = "F")
    @ApiModelProperty(value = "总数")
    @TableField(value = "total_num_")
    private BigDecimal totalNum;

    @Excel(name = "堪用数",column = "G")
    @ApiModelProperty(value = "堪用数")
    @TableField(value = "usable_num_")
    private BigDecimal usableNum;

    @Excel(name = "维修数",column = "H")
    @ApiModelProperty(value = "维修数")
    @TableField(value = "repair_num_")
    private BigDecimal repairNum;

    @Excel(name = "报废数",column = "I")
    @ApiModelProperty(value = "报废数")
    @TableField(value = "scrap_num_")
    private BigDecimal scrapNum;

    @Excel(name = "备注",column = "J")
    @ApiModelProperty(value = "备注")
    @TableField(value = "memo_")
    private String memo;

    /**
     * Like the id and flags, this sort number has no Excel column.
     */
    @ApiModelProperty("排序（按照类型排序）")
    @TableField(value = "sn_")
    private Integer sn;

    /**
     * As the logical-delete field, a delete becomes an update of this flag and queries filter on
     * it. NOT_EMPTY leaves it out of updates when it is null or empty.
     */
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * Filled on both insert and update by the fill handler. NOT_NULL leaves it out of an update
     * while it is null.
     */
    @ApiModelProperty(value = "数据时间戳")
    @TableField(value = "last_time_", updateStrategy = FieldStrategy.NOT_NULL, fill = FieldFill.INSERT_UPDATE, select = true)
    private LocalDateTime lastTime;
}
