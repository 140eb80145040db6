/*
 * Maps one recipient row of a notice, linked to the header by noticeId, and records whether and
 * when that user read it. It extends BaseModel rather than AutoFillModel, and it declares no
 * logical-delete field and no validation constraints. The id is assigned by MyBatis-Plus on insert
 * when left null. readStatus and readTime are separate columns, and nothing here sets one when the
 * other changes, so code that marks a notice read has to write both.
 */
package com.alrania.examine.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

/**
 * 通知公告从表（接收人）
 * 实体对象
 */
@ApiModel(value = "ExamNoticeUser对象", description = "通知公告从表")
@Data
@EqualsAndHashCode(callSuper = false)
public class ExamNoticeUser extends BaseModel<ExamNoticeUser> {

    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 公告ID
     */
    @ApiModelProperty(value = "公告ID")
    @TableField(value = "notice_id_")
    private String noticeId;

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

    /**
     * 阅读状态（0：未读，1：已读）
     */
    @ApiModelProperty(value = "阅读状态（0：未读，1：已读）")
    @TableField(value = "read_status_")
    private String readStatus;

    /**
     * 阅读时间
     */
    @ApiModelProperty(value = "阅读时间")
    @TableField(value = "read_time_")
    private LocalDateTime readTime;
}
