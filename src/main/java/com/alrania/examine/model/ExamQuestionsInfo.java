/*
 * Represents one question-bank question as a MyBatis-Plus entity that also serves as an Excel row
 * and an API payload. Fields with a column mapping are stored. Fields marked exist = false exist
 * only in memory: the joined position, subject and major names, the option list, and the six flat
 * option cells read from or written to spreadsheet columns E to J. Validation groups let the same
 * class check both adds and updates.
 */
package com.alrania.examine.model;

import com.alrania.base.annotation.Excel;
import com.alrania.base.entity.AutoFillModel;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Null;

/**
 * <pre>
 * 描述：ExamQuestionsInfo对象
 * </pre>
 */
@Data
@ApiModel(value = "ExamQuestionsInfo对象", description = "题库试题信息")
public class ExamQuestionsInfo extends AutoFillModel<ExamQuestionsInfo> {

    private static final long serialVersionUID = 1L;

    /**
     * The id must be absent when validated with AddGroup and present with UpdateGroup; on insert,
     * MyBatis-Plus fills it itself because the id type is ASSIGN_ID.
     */
    @NotNull(message = "修改必须指定id" ,groups = UpdateGroup.class)
    @Null(message = "新增不能指定id",groups = AddGroup.class)
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @Excel(name = "岗位名称", column = "B")
    @ApiModelProperty(value = "岗位名称")
    @TableField(exist = false)
    private String positionName;

    @Excel(name = "题型", column = "C")
    @NotBlank(message = "请选择试题题型", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "试题题型【字典】（1：单选，2：多选，3：判断，4：填空，5：简答，6：操作,7:论述题）")
    @TableField(value = "type_")
    private String type;

    @Excel(name = "题目", column = "D")
    @NotBlank(message = "请填写试题标题", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "试题标题")
    @TableField(value = "question_")
    private String question;

    /**
     * Unlike type and question, this field has no Excel column.
     */
    @ApiModelProperty(value = "试题分组标识")
    @TableField(value = "group_flag_")
    private String groupFlag;

    /**
     * The answer sits in column K, right after the six option cells in E to J, and the explanation
     * follows in L.
     */
    @Excel(name = "答案", column = "K")
    @ApiModelProperty(value = "正确答案")
    @TableField(value = "right_option_")
    private String rightOption;

    @ApiModelProperty(value = "试题难度【字典】(1：简单，2：普通，3：困难)")
    @TableField(value = "difficulty_")
    private String difficulty;

    /**
     * The subject id is required for both add and update but has no Excel column, so a row built
     * from a spreadsheet fails AddGroup validation until subId is set some other way.
     */
    @NotBlank(message = "请选择科目", groups = {AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "科目id")
    @TableField(value = "sub_id_")
    private String subId;

    @ApiModelProperty(value = "题目分数")
    @TableField(value = "score_")
    private BigDecimal score;

    @Excel(name = "题目解析", column = "L")
    @ApiModelProperty(value = "题目解析")
    @TableField(value = "parsing_")
    private String parsing;

    @ApiModelProperty(value = "评卷方式【字典】（1：系统，2：人工）")
    @TableField(value = "mark_type_")
    private String markType;

    @ApiModelProperty(value = "备注")
    @TableField(value = "memo_")
    private String memo;

    @ApiModelProperty(value = "排序（按照题型排序）")
    @TableField(value = "sn_")
    private Integer sn;

    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * Option rows link to this question through their questionId; this list is filled outside the
     * table mapping and is not written by the entity's own insert or update.
     */
    @ApiModelProperty(value = "问题选项信息")
    @TableField(exist = false)
    private List<ExamQuestionsOption> options;

    @ApiModelProperty(value = "课目")
    @TableField(exist = false)
    private String subjectName;

    /**
     * optionOne through optionSix hold the options as one spreadsheet cell each, in columns E to
     * J; none of them is persisted.
     */
    @Excel(name = "答案选择1", column = "E")
    @ApiModelProperty(value = "答案选择1")
    @TableField(exist = false)
    private String optionOne;

    @Excel(name = "答案选择2", column = "F")
    @ApiModelProperty(value = "答案选择2")
    @TableField(exist = false)
    private String optionTwo;

    @Excel(name = "答案选择3", column = "G")
    @ApiModelProperty(value = "答案选择3")
    @TableField(exist = false)
    private String optionThree;

    @Excel(name = "答案选择4", column = "H")
    @ApiModelProperty(value = "答案选择4")
    @TableField(exist = false)
    private String optionFour;

    @Excel(name = "答案选择5", column = "I")
    @ApiModelProperty(value = "答案选择5")
    @TableField(exist = false)
    private String optionFive;

    @Excel(name = "答案选择6", column = "J")
    @ApiModelProperty(value = "答案选择6")
    @TableField(exist = false)
    private String optionSix;

    @ApiModelProperty(value = "专业装备")
    @TableField(exist = false)
    private String majorName;

}
