/*
 * Maps one exam task row to a table through MyBatis-Plus, with each column named by its TableField
 * annotation. Bean validation groups separate the add and update checks. A class-level FieldRepeat
 * rule requires the name to be unique across tasks in both groups. Lombok generates the accessors,
 * and equals/hashCode ignore the BaseModel fields.
 */
package com.alrania.examine.model;

import com.alrania.base.entity.BaseModel;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.FieldRepeat;
import com.alrania.base.valid.UpdateGroup;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Null;

/**
 * (ExamPaperTask)表实体类
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "ExamPaperTask对象", description = "考试任务表")
@FieldRepeat(fields = {"name"}, message = "任务名称不能重复，请重新输入", groups = {AddGroup.class, UpdateGroup.class})
public class ExamPaperTask extends BaseModel<ExamPaperTask> {
    private static final long serialVersionUID = 1L;

    // The id must be absent when adding and present when updating. With ASSIGN_ID, MyBatis-Plus
    // generates the id on insert when it is null.
    @NotNull(message = "修改必须指定id",groups = UpdateGroup.class)
    @Null(message = "新增不能指定id",groups = AddGroup.class)
    @ApiModelProperty("主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    // The name must be non-blank under both the add and update groups, on top of the uniqueness
    // check declared on the class.
    @NotBlank(message = "请填写任务名称", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty("任务名称")
    @TableField("name_")
    private String name;
    @ApiModelProperty("考试时长（分钟）")
    @TableField("time_length_")
    private BigDecimal timeLength;
    @ApiModelProperty("及格率(%)")
    @TableField("pass_score_")
    private BigDecimal passScore;
    @ApiModelProperty("参与人数")
    @TableField("total_person_")
    private Integer totalPerson;
    @ApiModelProperty("试卷id")
    @TableField("paper_id_")
    private String paperId;
    @ApiModelProperty("考试开始时间")
    @TableField("plan_start_time_")
    private LocalDateTime planStartTime;
    @ApiModelProperty("考试结束时间")
    @TableField("plan_end_time_")
    private LocalDateTime planEndTime;
    // The mode is stored as an Integer code, while status below is stored as a String code.
    @ApiModelProperty("考试方式【字典】（1：线上，2：线下）")
    @TableField("train_model_")
    private Integer trainModel;
    @ApiModelProperty("考试场地")
    @TableField("room_id_")
    private String roomId;
    @ApiModelProperty("监考人员")
    @TableField("jk_person_id_")
    private String jkPersonId;
    @ApiModelProperty("阅卷人员")
    @TableField("yj_person_id_")
    private String yjPersonId;
    // The status values listed in the description are dictionary codes held as strings, so they
    // are compared as text.
    @ApiModelProperty("试卷状态【字典】（0：未发布，1：考试中，2：已结束，3：补考中）")
    @TableField("status_")
    private String status;
    @ApiModelProperty("页面切换次数(达到配置数量自动交卷)")
    @TableField("switch_count_")
    private Integer switchCount;
}
