/*
 * Maps one assignment of a subject to a position within an organization. positionName is a stored
 * copy next to positionId, and nothing here refreshes it when the position changes. Equality comes
 * from the five declared fields only, because @Data without @EqualsAndHashCode does not include
 * the superclass.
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
 * 科目岗位
 * 实体对象
 */
@ApiModel(value = "ExamSubjectPos对象", description = "科目岗位")
@Data
public class ExamSubjectPos extends BaseModel<ExamSubjectPos> {

    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 课目ID
     */
    @ApiModelProperty(value = "课目ID")
    @TableField("subject_id_")
    private String subjectId;

    /**
     * 岗位ID
     */
    @ApiModelProperty(value = "岗位ID")
    @TableField("position_id_")
    private String positionId;

    /**
     * 岗位名称
     */
    @ApiModelProperty(value = "岗位名称")
    @TableField("position_name_")
    private String positionName;

    /**
     * 组织ID
     */
    @ApiModelProperty(value = "组织ID")
    @TableField("org_id_")
    private String orgId;
}
