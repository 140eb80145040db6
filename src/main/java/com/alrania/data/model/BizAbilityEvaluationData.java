/*
 * Entity for one ability-evaluation row, mapped by MyBatis-Plus to columns with trailing
 * underscores and written to spreadsheets through the Excel annotations on selected fields. The
 * class-level FieldRepeat rule, in the add and update validation groups, reports a planId that is
 * already taken. The five scored areas are kept as strings, deletion is logical through isDele,
 * and lastTime is filled on insert and update.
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

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 能力评估数据
 * </p>
 *
 */
@FieldRepeat(fields = {"planId"}, message = "该计划已进行过能力评估", groups = {AddGroup.class, UpdateGroup.class})
@ApiModel(value = "BizAbilityEvaluationData对象", description = "能力评估数据")
@Data
public class BizAbilityEvaluationData extends AutoFillModel<BizAbilityEvaluationData> {
    private static final long serialVersionUID = 1L;

    // Generated by the MyBatis-Plus ASSIGN_ID strategy when no id is set before insert.
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    // The value that FieldRepeat checks for duplicates; it is not exported to Excel.
    @ApiModelProperty(value = "计划id")
    @TableField("plan_id_")
    private String planId;

    @ApiModelProperty(value = "年度")
    @TableField("year_")
    @Excel(name = "年度",column = "A")
    private String year;

    // Only orgName goes to Excel; this id is kept beside it for lookups.
    @ApiModelProperty(value = "单位id")
    @TableField("org_id_")
    private String orgId;

    @ApiModelProperty(value = "单位")
    @TableField("org_name_")
    @Excel(name = "单位",column = "B")
    private String orgName;

    @ApiModelProperty(value = "训练课目")
    @TableField("subject_name_")
    @Excel(name = "训练课目",column = "C")
    private String subjectName;

    @ApiModelProperty(value = "训练课目id")
    @TableField("subject_id_")
    private String subjectId;

    // The five area scores, Excel columns D to H, are stored as text rather than numbers.
    @ApiModelProperty(value = "侦察")
    @TableField("reconnoitre_")
    @Excel(name = "侦察",column = "D")
    private String reconnoitre;

    @ApiModelProperty(value = "指控")
    @TableField("accuse_")
    @Excel(name = "指控",column = "E")
    private String accuse;

    @ApiModelProperty(value = "机动")
    @TableField("motorized_")
    @Excel(name = "机动",column = "F")
    private String motorized;

    @ApiModelProperty(value = "打击")
    @TableField("crack_down_")
    @Excel(name = "打击",column = "G")
    private String crackDown;

    @ApiModelProperty(value = "保障")
    @TableField("safeguard_")
    @Excel(name = "保障",column = "H")
    private String safeguard;

    @ApiModelProperty(value = "备注")
    @TableField("memo_")
    @Excel(name = "备注",column = "I")
    private String memo;

    // Not exported to Excel.
    @ApiModelProperty(value = "排序（按照类型排序）")
    @TableField("sn_")
    private Integer sn;

    // MyBatis-Plus filters deleted rows out of queries and turns deletes into updates of this
    // column; NOT_EMPTY leaves a null or empty value out of updates.
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    @TableLogic
    private String isDele;

    // Filled automatically on insert and update; NOT_NULL leaves the column out of an update when
    // the value is null.
    @ApiModelProperty(value = "数据时间戳")
    @TableField(value = "last_time_", fill = FieldFill.INSERT_UPDATE, select = true, updateStrategy = FieldStrategy.NOT_NULL)
    private LocalDateTime lastTime;
    

}
