/*
 * Records that a user saved a material, linking the material id to the user's id and name, with
 * the id assigned on insert by ASSIGN_ID.
 */
package com.alrania.examine.model;

import com.alrania.base.entity.AutoFillModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 资料收藏
 * 实体对象
 */
@ApiModel(value = "ExamCollectMaterial对象", description = "资料收藏")
@Data
@EqualsAndHashCode(callSuper = false)
public class ExamCollectMaterial extends AutoFillModel<ExamCollectMaterial> {

    /**
     * Pinned serialization version; equality from Lombok covers only the fields declared here.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 资料ID
     */
    @ApiModelProperty(value = "资料ID")
    @TableField(value = "material_id_")
    private String materialId;

    /**
     * 用户ID
     */
    @ApiModelProperty(value = "用户ID")
    @TableField(value = "user_id_")
    private String userId;

    /**
     * 用户名称
     */
    @ApiModelProperty(value = "用户名称")
    @TableField(value = "user_name_")
    private String userName;
}
