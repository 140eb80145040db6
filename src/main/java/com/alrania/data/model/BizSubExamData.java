/*
 * Holds one person's result in one subject: year, organisation, person, subject, exam date, score,
 * rating level, examiner and memo, plus the logical-delete flag and timestamp. The ids of the
 * organisation, person and subject sit beside their names, but only the names and exam fields
 * carry @Excel columns, lettered A to H. The id is required only on update, while the person and
 * subject names are required on both add and update.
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

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.validation.constraints.NotBlank;

/**
 * 课目考核数据（分数详细表）
 */
@ApiModel(value = "BizSubExamData对象", description = "课目考核数据")
@EqualsAndHashCode(callSuper = false)
@Data
public class BizSubExamData extends AutoFillModel<BizSubExamData> {

    private static final long serialVersionUID = 1L;

    @NotBlank(message = "主键不能为空", groups = {UpdateGroup.class})
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * The year is a String kept apart from examTime, so nothing in this class derives it from the
     * exam date.
     */
    @ApiModelProperty(value = "年度")
    @TableField("year_")
    private String year;

    @ApiModelProperty(value = "单位id")
    @TableField("org_id_")
    private String orgId;

    @Excel(name = "单位", column = "A")
    @ApiModelProperty(value = "单位")
    @TableField("org_name_")
    private String orgName;

    @ApiModelProperty(value = "人员id")
    @TableField("user_id_")
    private String userId;

    @NotBlank(message = "请填写姓名", groups = {AddGroup.class, UpdateGroup.class})
    @Excel(name = "姓名", column = "B")
    @ApiModelProperty(value = "姓名")
    @TableField("user_name_")
    private String userName;

    @ApiModelProperty(value = "课目id")
    @TableField("subject_id_")
    private String subjectId;

    @NotBlank(message = "请填写课目名称", groups = {AddGroup.class, UpdateGroup.class})
    @Excel(name = "课目名称", column = "C")
    @ApiModelProperty(value = "课目名称")
    @TableField("subject_name_")
    private String subjectName;

    @Excel(name = "考核时间", column = "D")
    @ApiModelProperty(value = "考核时间")
    @TableField("exam_time_")
    private LocalDate examTime;

    /**
     * BigDecimal keeps the score exact, so a value such as 87.5 is stored without binary rounding.
     * No range is declared, so any value passes validation.
     */
    @Excel(name = "成绩", column = "E")
    @ApiModelProperty(value = "成绩")
    @TableField("score_")
    private BigDecimal score;

    /**
     * The level is held as a String code such as "1", not a number, and nothing here limits it to
     * the four listed values.
     */
    @Excel(name = "评定等级", column = "F")
    @ApiModelProperty(value = "评定等级（1：优秀、2：良好、3：及格、4：不及格）")
    @TableField("rate_level_")
    private String rateLevel;

    @Excel(name = "考核员", column = "G")
    @ApiModelProperty(value = "考核员")
    @TableField("examiner_")
    private String examiner;

    @Excel(name = "备注", column = "H")
    @ApiModelProperty(value = "备注")
    @TableField("memo_")
    private String memo;

    /**
     * Deletes through MyBatis-Plus only mark this column, and the NOT_EMPTY strategy skips it on
     * update when it is null or empty.
     */
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * A fill handler, if one is registered, sets this column on insert and update. A null value is
     * never written by an update.
     */
    @ApiModelProperty(value = "数据时间戳")
    @TableField(value = "last_time_", updateStrategy = FieldStrategy.NOT_NULL, fill = FieldFill.INSERT_UPDATE, select = true)
    private LocalDateTime lastTime;
}
