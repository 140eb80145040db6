/*
 * Maps one camera device of an exam room to a table row: its code, name, network address and port,
 * login account, status, remark and sort order. The validation groups require the id to be absent
 * on add and present on update, and ASSIGN_ID fills it on insert. isDele is the logical-delete
 * column, and its NOT_EMPTY update strategy leaves the column untouched when the field is null or
 * empty. Lombok generates the accessors, and equality compares only this class's own fields.
 */
package com.alrania.examine.model;

import com.alrania.base.entity.AutoFillModel;
import com.alrania.base.valid.AddGroup;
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

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Null;

/**
 * 考场设备（摄像头）信息
 * 实体对象
 */
@ApiModel(value = "ExamCameraInfo对象", description = "考场设备信息")
@Data
@EqualsAndHashCode(callSuper = false)
public class ExamCameraInfo extends AutoFillModel<ExamCameraInfo> {

    /**
     * Fixes the serialization version instead of letting the JVM derive one from the class shape.
     */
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
     * 考场ID
     */
    @ApiModelProperty(value = "考场ID")
    @TableField(value = "room_id_")
    private String roomId;

    /**
     * 设备编码
     */
    @ApiModelProperty(value = "设备编码")
    @TableField(value = "code_")
    private String code;

    /**
     * 设备名称
     */
    @ApiModelProperty(value = "设备名称")
    @TableField(value = "name_")
    private String name;

    /**
     * IP地址
     */
    @ApiModelProperty(value = "IP地址")
    @TableField(value = "ip_")
    private String ip;

    /**
     * 端口
     */
    @ApiModelProperty(value = "端口")
    @TableField(value = "port_")
    private String port;

    /**
     * 账号
     */
    @ApiModelProperty(value = "账号")
    @TableField(value = "account_")
    private String account;

    /**
     * 密码
     */
    @ApiModelProperty(value = "密码")
    @TableField(value = "password_")
    private String password;

    /**
     * 设备状态
     */
    @ApiModelProperty(value = "设备状态")
    @TableField(value = "status_")
    private String status;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    @TableField(value = "memo_")
    private String memo;

    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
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
