/*
 * Maps one learning-material record to a table through MyBatis-Plus and describes it for Swagger.
 * typeName and fileList are marked as non-columns, so generated SQL neither reads nor writes them,
 * and they stay null until calling code fills them. Validation depends on the group. Under
 * AddGroup the id must be null so MyBatis-Plus can assign one on insert, and under UpdateGroup it
 * must be set. Under both groups, typeId and name need at least one non-whitespace character.
 * isDele is a logical-delete flag, so MyBatis-Plus deletes become updates of it and its generated
 * queries skip flagged rows.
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

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Null;

/**
 * 资料信息
 * 实体对象
 */
@ApiModel(value = "ExamMaterialInfo对象", description = "资料信息")
@Data
@EqualsAndHashCode(callSuper = false)
public class ExamMaterialInfo extends AutoFillModel<ExamMaterialInfo> {

    /**
     * Pinned so that serialization does not fall back to the compiler-derived default, which
     * changes whenever members are added or removed.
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
     * 资料分类ID
     */
    @ApiModelProperty(value = "资料分类ID")
    @NotBlank(message = "请选择资料分类", groups = {AddGroup.class, UpdateGroup.class})
    @TableField(value = "type_id_")
    private String typeId;

    /**
     * 资料名称
     */
    @ApiModelProperty(value = "资料名称")
    @NotBlank(message = "请输入资料名称", groups = {AddGroup.class, UpdateGroup.class})
    @TableField(value = "name_")
    private String name;

    /**
     * 资料简介
     */
    @ApiModelProperty(value = "资料简介")
    @TableField(value = "content_")
    private String content;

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

    /**
     * 资料分类名称
     */
    @ApiModelProperty(value = "资料分类名称")
    @TableField(exist = false)
    private String typeName;

    /**
     * 附件列表
     */
    @ApiModelProperty(value = "附件列表")
    @TableField(exist = false)
    private List<ExamFile> fileList;
}
