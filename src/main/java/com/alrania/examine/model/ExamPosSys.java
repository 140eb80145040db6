/*
 * Maps one link row between a sysId record and a position, scoped by organization and person
 * category. With @Data and no @EqualsAndHashCode, Lombok builds equals and hashCode from the five
 * fields declared here, leaving out anything inherited from BaseModel. Two link objects that
 * differ only in inherited state therefore compare equal.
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
 * 岗位体系（专业装备与岗位的关联）
 * 实体对象
 */
@ApiModel(value = "ExamPosSys对象", description = "岗位体系")
@Data
public class ExamPosSys extends BaseModel<ExamPosSys> {

    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 专业装备ID
     */
    @ApiModelProperty(value = "专业装备ID")
    @TableField("sys_id_")
    private String sysId;

    /**
     * 岗位ID
     */
    @ApiModelProperty(value = "岗位ID")
    @TableField("position_id_")
    private String positionId;

    /**
     * 组织ID
     */
    @ApiModelProperty(value = "组织ID")
    @TableField("org_id_")
    private String orgId;

    /**
     * 人员类别ID
     */
    @ApiModelProperty(value = "人员类别ID")
    @TableField("user_type_id_")
    private String userTypeId;
}
