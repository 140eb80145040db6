/*
 * Maps one node of the material category tree to a table through MyBatis-Plus. The stored link to
 * the parent is parentId. path and pathName are plain columns that nothing here derives from
 * parentId or name, so code that moves or renames a node has to rewrite them for that node and
 * every node beneath it. children is a non-column field, null on rows read by generated queries
 * until calling code fills it. Validation requires name under both AddGroup and UpdateGroup, a
 * null id on add and an id on update, and leaves parentId free to be null.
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
 * 资料分类（树）
 * 实体对象
 */
@ApiModel(value = "ExamMaterialType对象", description = "资料分类")
@Data
@EqualsAndHashCode(callSuper = false)
public class ExamMaterialType extends AutoFillModel<ExamMaterialType> {

    /**
     * Set explicitly because the default serial version is computed from the class shape and would
     * shift with any member change.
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
     * 上级分类ID
     */
    @ApiModelProperty(value = "上级分类ID")
    @TableField(value = "parent_id_")
    private String parentId;

    /**
     * 分类名称
     */
    @ApiModelProperty(value = "分类名称")
    @NotBlank(message = "请输入分类名称", groups = {AddGroup.class, UpdateGroup.class})
    @TableField(value = "name_")
    private String name;

    /**
     * 节点路径（各级ID以.连接）
     */
    @ApiModelProperty(value = "节点路径（各级ID以.连接）")
    @TableField(value = "path_")
    private String path;

    /**
     * 节点名称路径（各级名称以/连接）
     */
    @ApiModelProperty(value = "节点名称路径（各级名称以/连接）")
    @TableField(value = "path_name_")
    private String pathName;

    /**
     * 分类编码
     */
    @ApiModelProperty(value = "分类编码")
    @TableField(value = "code_")
    private String code;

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
     * 下级分类
     */
    @ApiModelProperty(value = "下级分类")
    @TableField(exist = false)
    private List<ExamMaterialType> children;
}
