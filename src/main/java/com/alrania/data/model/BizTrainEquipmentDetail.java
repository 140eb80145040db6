/*
 * Records one stock movement of a piece of training equipment: which equipment, how much, and
 * whether it came in or went out. It also holds a memo, sort order, logical-delete flag and
 * timestamp. The row links to equipment only by equipmentId and keeps no running balance.
 */
package com.alrania.data.model;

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

import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 训练器材使用明细
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "BizTrainEquipmentDetail对象", description = "训练器材使用明细")
public class BizTrainEquipmentDetail extends AutoFillModel<BizTrainEquipmentDetail> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @NotNull(message = "请选择器材", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "器材id")
    @TableField(value = "equipment_id_")
    private String equipmentId;

    /**
     * BigDecimal allows fractional quantities such as 2.5. No sign or range check is declared, so
     * zero or negative amounts pass validation.
     */
    @NotNull(message = "请填写数量", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "数量")
    @TableField(value = "number_")
    private BigDecimal number;

    /**
     * The direction is a String code, not an enum. The annotations accept any non-null text, not
     * just the two listed values.
     */
    @NotNull(message = "请选择出入库类型", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "出入库类型【1：入库、2：出库】")
    @TableField(value = "operate_type_")
    private String operateType;

    @ApiModelProperty(value = "备注")
    @TableField(value = "memo_")
    private String memo;

    @ApiModelProperty(value = "排序")
    @TableField(value = "sn_")
    private Integer sn;

    /**
     * A delete through MyBatis-Plus marks this column rather than removing the movement row.
     */
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * This timestamp is filled on insert and update by a registered handler, and a null value is
     * left out of updates.
     */
    @ApiModelProperty(value = "数据时间戳")
    @TableField(value = "last_time_", updateStrategy = FieldStrategy.NOT_NULL, fill = FieldFill.INSERT_UPDATE, select = true)
    private LocalDateTime lastTime;
}
