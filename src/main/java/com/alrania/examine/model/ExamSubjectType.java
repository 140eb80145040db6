/*
 * Maps one node of the subject category tree to a table through MyBatis-Plus, and also serves as
 * the node type for mixed dropdown trees. nodeType and children are non-columns, so a row fetched
 * by a generated query has both null and any tree is assembled by calling code. path and pathName
 * are plain columns that nothing here derives from parentId or name, so moving or renaming a node
 * needs them rewritten for the node and its subtree. Validation requires name on add and update, a
 * null id on add and an id on update.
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
 * 科目分类（人员类别）树
 * 实体对象；下拉树（组织、岗位、专业装备、课目）也用它作节点
 *
 */
@ApiModel(value = "ExamSubjectType对象", description = "科目分类")
@Data
@EqualsAndHashCode(callSuper = false)
public class ExamSubjectType extends AutoFillModel<ExamSubjectType> {

    /**
     * Set explicitly so the serial form does not drift with every member change.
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
     * 上级ID（根节点为0）
     */
    @ApiModelProperty(value = "上级ID")
    @TableField(value = "parent_id_")
    private String parentId;

    /**
     * 名称
     */
    @ApiModelProperty(value = "名称")
    @NotBlank(message = "请输入名称", groups = {AddGroup.class, UpdateGroup.class})
    @TableField(value = "name_")
    private String name;

    /**
     * 编码
     */
    @ApiModelProperty(value = "编码")
    @TableField(value = "code_")
    private String code;

    /**
     * 路径
     */
    @ApiModelProperty(value = "路径")
    @TableField(value = "path_")
    private String path;

    /**
     * 路径名称
     */
    @ApiModelProperty(value = "路径名称")
    @TableField(value = "path_name_")
    private String pathName;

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
     * 节点类型（下拉树用：type 人员类别，org 组织，position 岗位，sys 专业装备，subject 课目）
     */
    @ApiModelProperty(value = "节点类型")
    @TableField(exist = false)
    private String nodeType;

    /**
     * 下级节点
     */
    @ApiModelProperty(value = "下级节点")
    @TableField(exist = false)
    private List<ExamSubjectType> children;
}
