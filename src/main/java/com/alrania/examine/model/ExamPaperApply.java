/*
 * Maps one paper application to a table through MyBatis-Plus, tying a user to a paper and an exam
 * record. No validation groups are declared, so any field may arrive null.
 */
package com.alrania.examine.model;

import com.alrania.base.entity.AutoFillModel;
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

/**
 * <p>
 * 试卷申请信息表
 * </p>
 */
@Data
@ApiModel(value = "ExamPaperApply对象", description = "试卷申请信息")
@EqualsAndHashCode(callSuper = false)
public class ExamPaperApply extends AutoFillModel<ExamPaperApply> {
    private static final long serialVersionUID = 1L;

    /**
     * Assigned by MyBatis-Plus on insert only when null; a value set by the caller is kept.
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "试卷ID")
    @TableField("paper_id_")
    private String paperId;

    @ApiModelProperty(value = "考试记录ID")
    @TableField("record_id_")
    private String recordId;

    @ApiModelProperty(value = "申请人ID")
    @TableField("user_id_")
    private String userId;

    @ApiModelProperty(value = "申请人姓名")
    @TableField("user_name_")
    private String userName;

    /**
     * No fill strategy is declared on it, so it stays null unless code sets it before insert.
     */
    @ApiModelProperty(value = "申请时间")
    @TableField("apply_time_")
    private LocalDateTime applyTime;

    @ApiModelProperty(value = "申请状态")
    @TableField("status_")
    private String status;

    @ApiModelProperty(value = "备注")
    @TableField("memo_")
    private String memo;

    /**
     * Logical-delete flag: MyBatis-Plus turns deletes into an update of this column and filters
     * flagged rows out of generated queries, while entity updates skip it when it is null or
     * empty.
     */
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;
}
