/*
 * Describes one exam room as a MyBatis-Plus entity, with each field mapped to a column whose name
 * ends in an underscore. Bean Validation groups separate the two write paths: AddGroup requires id
 * to be null so that ASSIGN_ID generates it on insert, while UpdateGroup requires id to be
 * present. Both groups require a non-blank code and name, and a class-level FieldRepeat constraint
 * with a no-duplicates message names those same two fields. isDele is the logical-delete flag, and
 * because of its NOT_EMPTY update strategy a null or empty value is left out of UPDATE statements.
 * Lombok generates the accessors, and equals/hashCode ignore inherited AutoFillModel fields.
 */
package com.alrania.examine.model;

import com.alrania.base.entity.AutoFillModel;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.FieldRepeat;
import com.alrania.base.valid.UpdateGroup;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Null;

/**
 *
 * 考试场地信息
 * 实体对象
 *
 */
@FieldRepeat(fields = {"code", "name"},
		message = "设备名称或代码不能重复，请重新输入",
		groups = {AddGroup.class, UpdateGroup.class})
@ApiModel(value = "ExamRoomInfo对象", description = "考试场地信息")
@Data
@EqualsAndHashCode(callSuper = false)
public class    ExamRoomInfo extends AutoFillModel<ExamRoomInfo> {

    // Fixed serial version: changing it makes previously serialized instances fail to deserialize
    // with this class.
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @NotNull(message = "修改必须指定id", groups = UpdateGroup.class)
    @Null(message = "新增不能指定id", groups = AddGroup.class)
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 考场编码（唯一值）
     */
    @ApiModelProperty(value = "考场编码（唯一值）")
    @NotBlank(message = "请输入考场编码", groups = {AddGroup.class, UpdateGroup.class})
    @TableField(value = "code_")
    private String code;

    /**
     * 考场名称
     */
    @ApiModelProperty(value = "考场名称")
    @NotBlank(message = "请输入考场名称", groups = {AddGroup.class, UpdateGroup.class})
    @TableField(value = "name_")
    private String name;

    /**
     * 考场位置
     */
    @ApiModelProperty(value = "考场位置")
    @TableField(value = "room_place_")
    private String  roomPlace;

    /**
     * 考场状态【字典】（0：未使用，1：已预定，2：使用中）
     */
    @ApiModelProperty(value = "考场状态【字典】（0：未使用，1：已预定，2：使用中）")
    @TableField(value = "room_status_")
    private String roomStatus;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    @TableField(value = "memo_")
    private String memo;

    /**
     * 排序（按照类型排序）
     */
    @ApiModelProperty(value = "排序（按照类型排序）")
    @TableField(value = "sn_")
    private Integer sn;

    /**
     * 是否已删，1已删除，0未删除
     */
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableLogic
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;
}
