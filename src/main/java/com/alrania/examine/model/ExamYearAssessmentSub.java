/*
 * Holds one yearly assessment subject setting for a post, mapped through MyBatis-Plus and checked
 * with Bean Validation groups so adds and updates apply different rules. Both groups require a
 * year, a post and a non-empty list of selected subjects. That list is not a table column, so it
 * travels only in request and response objects, while subjectIds and subjectName are the stored
 * columns. A new object starts with status "0", meaning not started.
 */
package com.alrania.examine.model;

import com.alrania.base.entity.AutoFillModel;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Null;

/**
 * <pre>
 * 描述：ExamYearAssessmentSub实体对象
 * </pre>
 */
@Data
@ApiModel(value = "ExamYearAssessmentSub对象", description = "年度考核课目")
public class ExamYearAssessmentSub extends AutoFillModel<ExamYearAssessmentSub> {

    private static final long serialVersionUID = 1L;

    /**
     * An add must leave the id null so the ASSIGN_ID strategy fills it, while an update must
     * supply it to find the row.
     */
    @NotNull(message = "修改必须指定id", groups = UpdateGroup.class)
    @Null(message = "新增不能指定id", groups = AddGroup.class)
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @NotBlank(message = "请选择考核年份", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "年份")
    @TableField("year_")
    private String year;

    @NotBlank(message = "请选择岗位", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "考核岗位")
    @TableField("position_id_")
    private String positionId;

    @ApiModelProperty(value = "考核科目")
    @TableField("subject_ids_")
    private String subjectIds;

    @ApiModelProperty(value = "课目名称")
    @TableField("subject_name_")
    private String subjectName;

    @ApiModelProperty(value = "排序（按照类型排序）")
    @TableField("sn_")
    private Integer sn;

    /**
     * Defaults to "0" so a newly built object is not started unless the caller sets a status.
     */
    @ApiModelProperty(value = "考核状态【字典】（0:未开始1:开始考核）")
    @TableField("status_")
    private String status = "0";

    @ApiModelProperty(value = "备注")
    @TableField("memo_")
    private String memo;

    @ApiModelProperty(value = "版本号")
    @TableField("version_")
    private Integer version;

    @NotEmpty(message = "请选择要考核的科目", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "选择的课目列表")
    @TableField(exist = false)
    private List<ExamSubjectInfo> subjectInfoList;
}
