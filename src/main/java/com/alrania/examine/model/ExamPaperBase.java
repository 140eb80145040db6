/*
 * Maps one row of the exam paper table through MyBatis-Plus, with each column named in its
 * TableField or TableId annotation, and doubles as the request and response body for the API. Bean
 * Validation groups apply different rules on add and on update. Lombok's Data generates the
 * accessors, equals and hashCode. Fields marked exist=false are not columns, so MyBatis-Plus never
 * reads or writes them, and they stay null unless other code fills them.
 */
package com.alrania.examine.model;

import com.alrania.base.annotation.Excel;
import com.alrania.base.entity.AutoFillModel;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.FieldRepeat;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.examine.vo.UserInfoVo;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Null;

/**
 * <p>
 * 试卷基础信息表
 * </p>
 *
 */
@FieldRepeat(fields = {"name"}, message = "试卷不能重复，请重新输入", groups = {AddGroup.class, UpdateGroup.class})
@Data
@ApiModel(value="ExamPaperBase对象", description="试卷基础信息")
public class ExamPaperBase extends AutoFillModel<ExamPaperBase> {

    private static final long serialVersionUID = 1L;

    // Must be null when adding and present when updating. With ASSIGN_ID, MyBatis-Plus generates
    // the key on insert when the id is null.
    @NotNull(message="修改必须指定id",groups = UpdateGroup.class)
    @Null(message="新增不能指定id",groups = AddGroup.class)
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "组卷方式【字典】（1：随机组卷，2：配置出卷，3：随机出卷）")
    @TableField(value = "way_type_")
    private String wayType;

    @ApiModelProperty(value = "试卷类型（1正式考试、2模拟考试）")
    @TableField(value = "type_")
    private String type;

    @ApiModelProperty(value = "考核类型【字典】（1普通考试、2年度考核），页面默认普通考试")
    @TableField(value = "paper_type_")
    private String paperType;

    // NotBlank rejects null, empty and whitespace-only values in both groups. Per its API
    // description, one value may list several subjects.
    @NotBlank(message = "请选择科目",groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "考试科目(多个科目，隔开)")
    @TableField(value = "subject_id_")
    private String subjectId;

    @ApiModelProperty(value = "课目名称")
    @TableField(value = "subject_name_")
    private String subjectName;

    // The name is also the field that the class-level FieldRepeat names, so its duplicate-name
    // message applies on both add and update.
    @Excel(name = "试卷名称", column = "A")
    @NotBlank(message = "请填写试卷名称" ,groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "试卷名称")
    @TableField(value = "name_")
    private String name;

    @ApiModelProperty(value = "总分数")
    @TableField(value = "total_score_")
    private BigDecimal totalScore;

    @ApiModelProperty(value = "总题目数")
    @TableField(value = "total_number_")
    private Integer totalNumber;

    @ApiModelProperty(value = "备注")
    @TableField(value = "memo_")
    private String memo;

    @ApiModelProperty(value = "是否最终成绩【字典】1是，0否")
    @TableField(value = "end_status_")
    private String endStatus;

    // TableLogic makes MyBatis-Plus deletes update this column instead of removing the row, and
    // its queries skip rows marked deleted. NOT_EMPTY leaves the column out of an update when the
    // value is null or empty, so the stored flag is kept.
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    // This and the following non-column fields hold related data such as settings, questions,
    // examinees and schedule. Loading a paper from the table leaves them null.
    @ApiModelProperty(value = "试卷配置信息（正式考试才会有这个配置信息）")
    @TableField(exist = false)
    private ExamPaperSetting paperSetting;

    @ApiModelProperty(value = "试卷分数配置信息")
    @TableField(exist = false)
    private List<ExamPaperQuestionSetting> paperQuestionSettings;

    @ApiModelProperty(value = "题目列表")
    @TableField(exist = false)
    private List<ExamQuestionsInfo> examQuestionsInfos;

    @ApiModelProperty(value = "考生集合")
    @TableField(exist = false)
    private List<UserInfoVo> userInfoVos;

    @ApiModelProperty(value = "科目列表")
    @TableField(exist = false)
    private List<ExamSubjectInfo> subjectInfos;

    @ApiModelProperty(value = "考试时长（分钟）")
    @TableField(exist = false)
    private BigDecimal timeLength;

    @ApiModelProperty(value = "考试开始时间")
    @TableField(exist = false)
    private LocalDateTime planStartTime;

    @ApiModelProperty(value = "考试结束时间")
    @TableField(exist = false)
    private LocalDateTime planEndTime;

    @ApiModelProperty(value = "阅卷方式【字典】（1：系统，2：人工）")
    @TableField(exist = false)
    private Integer trainModel;

    @ApiModelProperty(value = "试卷状态【字典】（0：未发布，1：考试中，2：已结束）")
    @TableField(exist = false)
    private String status;

    @ApiModelProperty(value = "考试场地")
    @TableField(exist = false)
    private String roomName;

    @ApiModelProperty(value = "及格率(%)")
    @TableField(exist = false)
    private BigDecimal passScore;

    // Defaults to "1", all users, when a request omits it. Hidden from the generated API docs.
    @ApiModelProperty(value = "参考人员（1：所有人  2：用户）",hidden = true)
    @TableField(exist = false)
    private String testUserType = "1";

}
