/*
 * Stores one examinee's record for one paper as a MyBatis-Plus entity. Stored columns hold
 * identity, timing, scoring, marking and a status code, while fields marked exist=false carry
 * paper and schedule details that generated SQL never touches. Lombok's equals and hashCode
 * compare only fields declared here and skip those inherited from AutoFillModel.
 */
package com.alrania.examine.model;

import com.alrania.base.annotation.Excel;
import com.alrania.base.entity.AutoFillModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * <p>
 * 考生考试记录表 实体类
 * </p>
 */
@ApiModel(value = "ExamUserRecord对象", description = "考生考试记录（人员考试成绩）")
@Data
@EqualsAndHashCode(callSuper = false)
public class ExamUserRecord extends AutoFillModel<ExamUserRecord> {
    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus fills this key on insert when it is null, so callers may leave
     * it unset.
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(type = IdType.ASSIGN_ID, value = "id_")
    private String id;

    @ApiModelProperty(value = "试卷基础信息ID")
    @TableField(value = "paper_id_")
    private String paperId;

    @ApiModelProperty(value = "考生ID")
    @TableField(value = "user_id_")
    private String userId;

    /**
     * Unlike the other fields this one is protected, so subclasses can read it directly; the Excel
     * column letter, not field order, places it second in an export after the name in column A.
     */
    @Excel(name = "账号", column = "B")
    @ApiModelProperty(name = "account", notes = "账号")
    @TableField(value = "account_")
    protected String account;

    @ApiModelProperty(value = "岗位id")
    @TableField(value = "position_id_")
    private String positionId;

    @Excel(name = "姓名", column = "A")
    @ApiModelProperty(value = "考生姓名")
    @TableField(value = "user_name_")
    private String userName;

    @ApiModelProperty(value = "考试IP地址")
    @TableField(value = "ip_")
    private String ip;

    @ApiModelProperty(value = "页面切换次数")
    @TableField(value = "switch_count_")
    private Integer switchCount;

    @ApiModelProperty(value = "开考时间")
    @TableField(value = "start_time_")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "交卷时间")
    @TableField(value = "end_time_")
    private LocalDateTime endTime;

    /**
     * Held as text rather than a number, so any duration arithmetic or sorting must parse it
     * first.
     */
    @ApiModelProperty(value = "所用时长（默认单位：分钟）")
    @TableField(value = "answer_time_")
    private String answerTime;

    @Excel(name = "成绩", column = "D")
    @ApiModelProperty(value = "得分")
    @TableField(value = "sys_score_")
    private BigDecimal sysScore;

    @ApiModelProperty(value = "评分等级")
    @TableField(value = "level_")
    private Integer level;

    @ApiModelProperty(value = "评卷人员ID")
    @TableField(value = "mark_user_")
    private String markUser;

    @ApiModelProperty(value = "人工评卷时间")
    @TableField(value = "mark_time_")
    private LocalDateTime markTime;

    @ApiModelProperty(value = "补考申请时间")
    @TableField(value = "apply_time_")
    private LocalDateTime applyTime;

    /**
     * The codes are strings, so checks must compare against values such as "3", not integers.
     */
    @ApiModelProperty(value = "考试状态【字典】(0：未开考，1：待答卷， 2：考试中，3：已交卷，4：作弊，5：完成评卷,6:补考申请中，7：补考申请失败,8:补考申请成功)")
    @TableField(value = "status_")
    private String status;

    /**
     * Free text for offline assessment results, kept apart from the numeric sysScore.
     */
    @ApiModelProperty(value = "线下考核详情（例如：5公里时长、引体向上个数等等）")
    @TableField(value = "record_")
    private String record;

    /**
     * From here down, exist=false keeps each field out of generated insert, update and select
     * statements, so it stays null unless a custom query or code sets it.
     */
    @Excel(name = "试卷名称", column = "C")
    @ApiModelProperty(value = "试卷名称")
    @TableField(exist = false)
    private String paperName;

    @ApiModelProperty(value = "课目名称")
    @TableField(exist = false)
    private String subjectName;

    @ApiModelProperty(value = "考试开始时间")
    @TableField(exist = false)
    private LocalDateTime planStartTime;

    @ApiModelProperty(value = "考试结束时间")
    @TableField(exist = false)
    private LocalDateTime planEndTime;

    @ApiModelProperty(value = "考试场地")
    @TableField(exist = false)
    private String roomName;

    @ApiModelProperty(value = "总分")
    @TableField(exist = false)
    private BigDecimal totalScore;

    @ApiModelProperty(value = "及格分")
    @TableField(exist = false)
    private BigDecimal passScore;

    /**
     * Planned length is a BigDecimal while answerTime is a String, so comparing them needs a
     * conversion.
     */
    @ApiModelProperty(value = "考试时长（分钟）")
    @TableField(exist = false)
    private BigDecimal timeLength;

    @ApiModelProperty(value = "总题目数")
    @TableField(exist = false)
    private Integer totalNumber;

    @ApiModelProperty(value = "试卷状态【字典】（0：未发布，1：考试中，2：已结束）")
    @TableField(exist = false)
    private String paperStatus;

    @ApiModelProperty(value = "考核类型【字典】（1普通考试、2年度考核），页面默认普通考试")
    @TableField(exist = false)
    private String paperType;

    @ApiModelProperty(value = "年度上报（0：未上报、1：已上报）")
    @TableField(exist = false)
    private String reportStatus;
}
