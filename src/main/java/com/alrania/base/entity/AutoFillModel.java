/*
 * Abstract entity base that adds creator, creator organisation, creation time, updater and update
 * time columns, all named with a trailing underscore. The handler fills INSERT fields once when a
 * row is saved, and INSERT_UPDATE fields on both save and update. Equality ignores BaseModel state
 * because callSuper is false.
 */
package com.alrania.base.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

/**
 * 带审计字段的实体基类，新增和更新时由 AutoFillHandler 填充
 */
@Data
@EqualsAndHashCode(callSuper = false)
public abstract class AutoFillModel<T extends AutoFillModel<?>> extends BaseModel<T> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "创建人ID")
    @TableField(value = "create_by_", fill = FieldFill.INSERT)
    private String createBy;

    @ApiModelProperty(value = "创建人所属组织ID")
    @TableField(value = "create_org_id_", fill = FieldFill.INSERT)
    private String createOrgId;

    @ApiModelProperty(value = "创建时间")
    @TableField(value = "create_time_", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @ApiModelProperty(value = "更新人ID")
    @TableField(value = "update_by_", fill = FieldFill.INSERT_UPDATE)
    private String updateBy;

    @ApiModelProperty(value = "更新时间")
    @TableField(value = "update_time_", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
