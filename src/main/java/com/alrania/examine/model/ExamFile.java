/*
 * Maps one attachment file of a material to a table row: display name, storage path, size in
 * bytes, suffix type and a sort number. The id is assigned on insert by ASSIGN_ID, and several
 * rows can share one materialId.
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
 * 文件信息（资料附件）
 * 实体对象
 */
@ApiModel(value = "ExamFile对象", description = "文件信息")
@Data
@EqualsAndHashCode(callSuper = false)
public class ExamFile extends AutoFillModel<ExamFile> {

    /**
     * Pinned serialization version, so serialized objects stay readable while this value stays 1.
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
     * 文件名称
     */
    @ApiModelProperty(value = "文件名称")
    @TableField(value = "file_name_")
    private String fileName;

    /**
     * 文件路径
     */
    @ApiModelProperty(value = "文件路径")
    @TableField(value = "file_path_")
    private String filePath;

    /**
     * 文件大小（字节）
     */
    @ApiModelProperty(value = "文件大小（字节）")
    @TableField(value = "file_size_")
    private Long fileSize;

    /**
     * 文件类型（后缀）
     */
    @ApiModelProperty(value = "文件类型（后缀）")
    @TableField(value = "file_type_")
    private String fileType;

    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
    @TableField(value = "sn_")
    private Integer sn;
}
