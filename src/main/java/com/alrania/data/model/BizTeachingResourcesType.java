/*
 * Row model for one node in a tree of knowledge categories. Each row points to its parent by
 * parentId and also stores an id path and a name path. The children list is not a column; it holds
 * a subtree built in memory. Only name is validated, on add and update.
 */
package com.alrania.data.model;

import com.alrania.base.annotation.Excel;
import com.alrania.base.entity.AutoFillModel;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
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
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * 训练知识分类 实体对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "BizTeachingResourcesType对象", description = "训练知识分类")
public class BizTeachingResourcesType extends AutoFillModel<BizTeachingResourcesType> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * By its description, a top-level category uses "0" as its parent. The annotations do not
     * check that parentId refers to an existing row.
     */
    @ApiModelProperty(value = "上级分类ID，顶级为0")
    @TableField(value = "parent_id_")
    private String parentId;

    @Excel(name = "分类名称", column = "A")
    @ApiModelProperty(value = "分类名称")
    @NotBlank(message = "请输入分类名称", groups = {AddGroup.class, UpdateGroup.class})
    @TableField(value = "name_")
    private String name;

    /**
     * The code is neither validated nor computed in this class, so whatever writes it has to keep
     * it in step with name.
     */
    @ApiModelProperty(value = "分类编码（名称拼音首字母）")
    @TableField(value = "code_")
    private String code;

    @Excel(name = "分类类型", column = "B")
    @ApiModelProperty(value = "分类类型（1：装备知识，2：教学资源，3：法规文件）")
    @TableField(value = "type_")
    private String type;

    /**
     * path and pathName are stored values, not computed here. Moving a node under a new parent
     * would need both rewritten along with parentId, and the same for the node's descendants.
     */
    @ApiModelProperty(value = "ID路径")
    @TableField(value = "path_")
    private String path;

    @ApiModelProperty(value = "名称路径")
    @TableField(value = "path_name_")
    private String pathName;

    @ApiModelProperty(value = "排序")
    @TableField(value = "sn_")
    private Integer sn;

    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    @ApiModelProperty("数据时间戳")
    @TableField(value = "last_time_", fill = FieldFill.INSERT_UPDATE, updateStrategy = FieldStrategy.NOT_NULL, select = true)
    private LocalDateTime lastTime;

    /**
     * exist = false keeps this list out of every generated SQL statement. It stays null on rows
     * read from the database until code fills it.
     */
    @ApiModelProperty(value = "下级分类")
    @TableField(exist = false)
    private List<BizTeachingResourcesType> children;

}
