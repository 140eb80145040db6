/*
 * Row model for a training material with a name, memo and sort order, plus the logical-delete flag
 * and filled timestamp shared by its sibling entities. No field carries validation or @Excel
 * columns, so these annotations let an empty name through.
 */
package com.alrania.data.model;

import com.alrania.base.entity.AutoFillModel;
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

/**
 * 训练器材 实体对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "BizTrainMaterial对象", description = "训练器材")
public class BizTrainMaterial extends AutoFillModel<BizTrainMaterial> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "名称")
    @TableField(value = "name_")
    private String name;

    @ApiModelProperty(value = "备注")
    @TableField(value = "memo_")
    private String memo;

    @ApiModelProperty(value = "排序")
    @TableField(value = "sn_")
    private Integer sn;

    /**
     * Deletes through MyBatis-Plus only mark this column, so a deleted material's row and id
     * remain in the table.
     */
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * A fill handler sets this on insert and update, and the NOT_NULL strategy keeps a null out of
     * update statements.
     */
    @ApiModelProperty("数据时间戳")
    @TableField(value = "last_time_", fill = FieldFill.INSERT_UPDATE, updateStrategy = FieldStrategy.NOT_NULL, select = true)
    private LocalDateTime lastTime;

}
