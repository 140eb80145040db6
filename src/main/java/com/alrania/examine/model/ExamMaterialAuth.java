/*
 * Each row grants one kind of access to one material: the material id is paired with a controlled
 * subject (everyone, an organization or a user, by the type codes 1 to 3), the operation allowed
 * (view or download) and a copy of the subject's name for display. The type codes are kept as
 * strings, so comparisons must use "1", "2" or "3". MyBatis-Plus fills the id with ASSIGN_ID when
 * it is null on insert, and Lombok @Data generates the accessors, equals and hashCode.
 */
package com.alrania.examine.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description 资料授权表
 */
@ApiModel(value = "ExamMaterialAuth对象", description = "资料授权表")
@Data
public class ExamMaterialAuth extends BaseModel<ExamMaterialAuth> {

    /**
     * The serialization version is fixed at 1L, so instances serialized before a field change can
     * still be read afterwards, unless this value is changed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 资料_ID
     */
    @ApiModelProperty("资料_ID")
    @TableField("material_id_")
    private String materialId;

    /**
     * 权限受控类型（1：所有人 2：组织 3：用户）
     */
    @ApiModelProperty("权限受控类型（1：所有人  2：组织 3：用户）")
    @TableField("access_control_type_")
    private String accessControlType;

    /**
     * 受控ID (用户ID或组织ID)
     */
    @ApiModelProperty("受控ID (用户ID或组织ID)")
    @TableField("access_control_id_")
    private String accessControlId;

    /**
     * 操作权限(查看、下载)
     */
    @ApiModelProperty("操作权限(查看、下载)")
    @TableField("auth_type_")
    private String authType;

    /**
     * 受控名称
     */
    @ApiModelProperty("受控名称")
    @TableField("access_control_name_")
    private String accessControlName;
}
