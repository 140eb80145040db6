/*
 * Maps a training consumption entry, a quantity of one indicator booked as stock in or stock out,
 * to a MyBatis-Plus table and to spreadsheet columns A to C. Add and update validation require the
 * indicator id, name, quantity and direction, yet only the id, quantity and direction are columns;
 * the name travels with the object only. Rows are soft-deleted and carry an automatically filled
 * timestamp.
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

@ApiModel(value = "BizTrainingData对象", description = "训练消耗数据")
@Data
public class BizTrainingData extends AutoFillModel<BizTrainingData> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @NotNull(message = "请选择指标",groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "指标id")
    @TableField(value = "index_id_")
    private String indexId; // 指标id

    /**
     * exist = false keeps this out of every insert, update and select, so it is null on loaded
     * rows unless set elsewhere, although validation still requires it.
     */
    @Excel(name = "指标名称", column = "A")
    @NotNull(message = "指标名称",groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "指标名称")
    @TableField(exist = false)
    private String indexName; // 指标名称

    @Excel(name = "数量", column = "B")
    @NotNull(message = "请填写数量",groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "数量")
    @TableField(value = "number_")
    private BigDecimal number; // 数量

    /**
     * NotNull accepts an empty string, so only a missing value is rejected; the values 1 and 2 are
     * not checked here.
     */
    @Excel(name = "出入库类型", column = "C")
    @NotNull(message = "请选择出入库类型",groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "出入库类型【1：入库、2：出库】")
    @TableField(value = "operate_type_")
    private String operateType; // 出入库类型【1：入库、2：出库】

    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;    // 是否已删，1已删除，0未删除

    @ApiModelProperty(value = "数据时间戳")
    @TableField(value = "last_time_", updateStrategy = FieldStrategy.NOT_NULL, fill = FieldFill.INSERT_UPDATE, select = true)
    private LocalDateTime lastTime;
}
