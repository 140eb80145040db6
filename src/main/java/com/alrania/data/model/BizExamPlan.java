/*
 * Maps a monthly training plan that belongs to a general scheme. It records when, where and on
 * which subject training takes place, for whom, and who leads it, along with headcounts and
 * states. Fields marked exist = false exist only in memory: the plan's subjects, its enrolled
 * users, a completion rate, and one examinee's view of the plan.
 */
package com.alrania.data.model;

import com.alrania.base.entity.AutoFillModel;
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
import java.util.List;

/**
 * 训练计划表（月考试计划）
 */
@ApiModel(value = "BizExamPlan对象", description = "训练计划")
@EqualsAndHashCode(callSuper = false)
@Data
public class BizExamPlan extends AutoFillModel<BizExamPlan> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Links the plan to its BizExamGeneralPlan row.
     */
    @ApiModelProperty("训练总方案id")
    @TableField("general_plan_id_")
    private String generalPlanId;

    @ApiModelProperty("年度")
    @TableField("year_")
    private String year;

    /**
     * quarter_ holds a stage name as free text, not as a number.
     */
    @ApiModelProperty("阶段名称")
    @TableField("quarter_")
    private String quarter;

    @ApiModelProperty("月份")
    @TableField("month_")
    private Integer month;

    /**
     * Week is a dictionary code string, from 1 to 4 for the first to the fourth week.
     */
    @ApiModelProperty("周序号【字典】（1：第一周、2：第二周、3：第三周、4：第四周）")
    @TableField("week_")
    private String week;

    @ApiModelProperty("开始时间")
    @TableField("start_time_")
    private LocalDate startTime;

    @ApiModelProperty("结束时间")
    @TableField("end_time_")
    private LocalDate endTime;

    @ApiModelProperty("单位id")
    @TableField("org_id_")
    private String orgId;

    @ApiModelProperty("单位")
    @TableField("org_name_")
    private String orgName;

    @ApiModelProperty("专业id")
    @TableField("major_id_")
    private String majorId;

    @ApiModelProperty("专业")
    @TableField("major_name_")
    private String majorName;

    @ApiModelProperty("岗位")
    @TableField("post_")
    private String post;

    @ApiModelProperty("训练课目id")
    @TableField("subject_id_")
    private String subjectId;

    @ApiModelProperty("训练课目")
    @TableField("subject_name_")
    private String subjectName;

    @ApiModelProperty("训练等级")
    @TableField("train_level_")
    private String trainLevel;

    /**
     * The examinee import sets this to the count of BizUserTrainPlan rows with this plan id, so it
     * tracks stored examinees rather than user input.
     */
    @ApiModelProperty("应训人数（人）")
    @TableField("total_num_")
    private Long totalNum;

    /**
     * The actual trainee count is kept alongside the expected total, and the examinee import
     * updates only totalNum.
     */
    @ApiModelProperty("实训人数（人）")
    @TableField("reality_num_")
    private Long realityNum;

    /**
     * Hours are a BigDecimal, so fractional values such as 1.5 stay exact.
     */
    @ApiModelProperty("训练时长(h)")
    @TableField("hour_")
    private BigDecimal hour;

    @ApiModelProperty("训练场地id")
    @TableField("space_id_")
    private String spaceId;

    @ApiModelProperty("训练场地")
    @TableField("space_name_")
    private String spaceName;

    @ApiModelProperty("教练员id")
    @TableField("coach_id_")
    private String coachId;

    @ApiModelProperty("教练员")
    @TableField("coach_name_")
    private String coachName;

    @ApiModelProperty("主训员id")
    @TableField("main_user_id_")
    private String mainUserId;

    @ApiModelProperty("主训员")
    @TableField("main_user_name_")
    private String mainUserName;

    @ApiModelProperty("训练方式【字典】（1：集中组织、2：自行学习）")
    @TableField("way_")
    private String way;

    @ApiModelProperty("训练类别【字典】（1：基础共同训练，2：专业共同训练，3：岗前训练，4：岗位训练）")
    @TableField("train_type_")
    private String trainType;

    @ApiModelProperty("训练内容及要求")
    @TableField("memo_")
    private String memo;

    /**
     * status tracks publishing and is separate from planStatus, which tracks progress.
     */
    @ApiModelProperty("发布状态（0：未发布、1：已发布）")
    @TableField("status_")
    private String status;

    @ApiModelProperty("计划状态（0：未开始、1：进行中、2：已完成）")
    @TableField("plan_status_")
    private String planStatus;

    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * INSERT_UPDATE fills this timestamp on every write, and NOT_NULL leaves it out of an update
     * when it is null.
     */
    @ApiModelProperty(value = "数据时间戳")
    @TableField(value = "last_time_", updateStrategy = FieldStrategy.NOT_NULL, fill = FieldFill.INSERT_UPDATE, select = true)
    private LocalDateTime lastTime;

    /**
     * exist = false keeps this field and the ones below it out of every generated SQL statement,
     * so they have to be loaded and saved separately.
     */
    @ApiModelProperty("计划课目")
    @TableField(exist = false)
    private List<BizExamPlanSubject> subjectList;

    @ApiModelProperty("参训人员")
    @TableField(exist = false)
    private List<BizUserTrainPlan> userList;

    /**
     * The completion rate is a percentage, so 50 means half of the plan is done.
     */
    @ApiModelProperty("完成率（%）")
    @TableField(exist = false)
    private BigDecimal completeRate;

    @ApiModelProperty("我的训练计划：考生id")
    @TableField(exist = false)
    private String userId;

    /**
     * Identifies the examinee's BizUserTrainPlan row when that examinee's trained hours are
     * changed.
     */
    @ApiModelProperty("我的训练计划：考生训练计划id（修改训练时长时传入id）")
    @TableField(exist = false)
    private String userPlanId;

    /**
     * These are the hours one examinee has trained, as opposed to hour, which covers the whole
     * plan.
     */
    @ApiModelProperty("我的训练计划：已训时长(h)")
    @TableField(exist = false)
    private BigDecimal userHour;

    @ApiModelProperty("我的训练计划：考生训练状态")
    @TableField(exist = false)
    private String userStatus;
}
