/*
 * Maps one training-question record per plan to a MyBatis-Plus table, holding year, unit, subject
 * and free-text notes on basic actions, procedure, training organisation and morale. The same
 * fields appear in Swagger and, through Excel column letters A to H, in spreadsheet exchange,
 * while the id fields stay out of the sheet. Rows are soft-deleted through a flag, and a timestamp
 * is filled on every insert and update.
 */
package com.alrania.data.model;

import com.alrania.base.annotation.Excel;
import com.alrania.base.entity.AutoFillModel;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.FieldRepeat;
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

import java.time.LocalDateTime;

/**
 * Declares planId as a field that must not repeat under both add and update validation, so each
 * plan is meant to hold a single question record.
 */
@FieldRepeat(fields = "planId", message = "该计划已记录训练问题数据", groups = {AddGroup.class, UpdateGroup.class})
@ApiModel(value = "BizTrainQuestionData对象", description = "训练问题数据")
@Data
public class BizTrainQuestionData extends AutoFillModel<BizTrainQuestionData> {

    private static final long serialVersionUID = 1L;

    // ASSIGN_ID makes MyBatis-Plus generate the key on insert when it is null, stored here as a
    // string.
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @Excel(name = "年度", column = "A")
    @ApiModelProperty(value = "年度")
    @TableField(value = "year_")
    private String year;   //年度

    @ApiModelProperty(value = "计划id")
    @TableField(value = "plan_id_")
    private String planId;   //计划id

    @ApiModelProperty(value = "单位id")
    @TableField(value = "org_id_")
    private String orgId;   //单位id

    @Excel(name = "单位", column = "B")
    @ApiModelProperty(value = "单位")
    @TableField(value = "org_name_")
    private String orgName;   //单位

    @Excel(name = "训练课目", column = "C")
    @ApiModelProperty(value = "训练课目")
    @TableField(value = "subject_name_")
    private String subjectName;   //训练课目

    @ApiModelProperty(value = "训练课目id")
    @TableField(value = "subject_id_")
    private String subjectId;   //训练课目id

    @Excel(name = "训练过程中基本动作", column = "D")
    @ApiModelProperty(value = "训练过程中基本动作")
    @TableField(value = "process_action_")
    private String processAction; // 训练过程中基本动作

    @Excel(name = "流程方案", column = "E")
    @ApiModelProperty(value = "流程方案")
    @TableField(value = "process_scheme_")
    private String processScheme; // 流程方案

    @Excel(name = "训练组织", column = "F")
    @ApiModelProperty(value = "训练组织")
    @TableField(value = "train_org_")
    private String trainOrg; // 训练组织

    @Excel(name = "思想状态", column = "G")
    @ApiModelProperty(value = "思想状态")
    @TableField(value = "status_")
    private String status;   //思想状态

    @Excel(name = "备注", column = "H")
    @ApiModelProperty(value = "备注")
    @TableField(value = "memo_")
    private String memo; // 备注

    @ApiModelProperty(value = "排序（按照类型排序）")
    @TableField(value = "sn_")
    private Integer sn;   //排序

    // With TableLogic, deletes through MyBatis-Plus set this flag instead of removing the row, and
    // generated queries skip flagged rows; NOT_EMPTY leaves the column untouched on update when
    // the value is null or an empty string.
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;    // 是否已删，1已删除，0未删除

    // Filled by the auto-fill handler on insert and update; NOT_NULL keeps an update from writing
    // a null here.
    @ApiModelProperty(value = "数据时间戳")
    @TableField(value = "last_time_", updateStrategy = FieldStrategy.NOT_NULL, fill = FieldFill.INSERT_UPDATE, select = true)
    private LocalDateTime lastTime;
}
