/*
 * Maps one yearly assessment task to a table through MyBatis-Plus, with no validation constraints
 * declared.
 */
package com.alrania.examine.model;

import com.alrania.base.entity.AutoFillModel;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 年度考核任务
 * </p>
 */
@Data
@ApiModel(value = "ExamTask对象", description = "年度考核任务")
@EqualsAndHashCode(callSuper = false)
public class ExamTask extends AutoFillModel<ExamTask> {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "任务名称")
    @TableField("name_")
    private String name;

    /**
     * Stored as text, so sorting or range filters on it are textual and give numeric order only
     * while all values have the same number of digits.
     */
    @ApiModelProperty(value = "年度")
    @TableField("year_")
    private String year;

    @ApiModelProperty(value = "状态")
    @TableField("status_")
    private String status;

    @ApiModelProperty(value = "备注")
    @TableField("memo_")
    private String memo;

    /**
     * Deletes through MyBatis-Plus update this flag instead of removing the row, and entity
     * updates leave it untouched when it is null or empty.
     */
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;
}
