/*
 * Maps the header row of a notice to a table through MyBatis-Plus; ExamNoticeUser rows point back
 * to it through their noticeId. Validation checks only the id, null under AddGroup and present
 * under UpdateGroup, so title, content, both status codes and endTime may all be null even on add.
 * topStatus and status are strings, so comparisons must use the text codes, for example "1", not
 * the number 1. isDele marks logical deletion and is written on entity updates only when it is
 * neither null nor an empty string.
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

import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Null;

/**
 * 通知公告主表
 * 实体对象
 */
@ApiModel(value = "ExamNotice对象", description = "通知公告主表")
@Data
@EqualsAndHashCode(callSuper = false)
public class ExamNotice extends AutoFillModel<ExamNotice> {

    /**
     * Fixed so that serialized notices stay compatible across builds instead of following the
     * compiler's computed default.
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
     * 公告标题
     */
    @ApiModelProperty(value = "公告标题")
    @TableField(value = "title_")
    private String title;

    /**
     * 公告内容
     */
    @ApiModelProperty(value = "公告内容")
    @TableField(value = "content_")
    private String content;

    /**
     * 置顶状态（0：不置顶，1：置顶）
     */
    @ApiModelProperty(value = "置顶状态（0：不置顶，1：置顶）")
    @TableField(value = "top_status_")
    private String topStatus;

    /**
     * 公告状态（0：停用，1：发布）
     */
    @ApiModelProperty(value = "公告状态（0：停用，1：发布）")
    @TableField(value = "status_")
    private String status;

    /**
     * 截止时间
     */
    @ApiModelProperty(value = "截止时间")
    @TableField(value = "end_time_")
    private LocalDateTime endTime;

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
}
