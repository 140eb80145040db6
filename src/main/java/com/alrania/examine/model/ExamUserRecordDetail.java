/*
 * Maps one row of the per-question answer detail of an online exam record through MyBatis-Plus
 * annotations, linking a record and a question with the correct key, the submitted answer, a
 * correctness flag and both the question's score and the score earned. Lombok @Data generates the
 * accessors, and rows are soft-deleted through the logical-delete column.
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

import java.math.BigDecimal;

/**
 * <pre>
 * 描述：ExamUserRecordDetail实体对象
 * </pre>
 */
@Data
@ApiModel(value = "ExamUserRecordDetail对象", description = "考生线上考试详情")
public class ExamUserRecordDetail extends AutoFillModel<ExamUserRecordDetail> {

    private static final long serialVersionUID = 1L;

    /**
     * On insert with a null id, MyBatis-Plus generates the key under the ASSIGN_ID strategy.
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "记录ID")
    @TableField("record_id_")
    private String recordId;

    @ApiModelProperty(value = "试题ID")
    @TableField("question_id_")
    private String questionId;

    @ApiModelProperty(value = "试题题型【字典】（1：单选，2：多选，3：判断，4：填空，5：简答，6：操作）")
    @TableField("question_type_")
    private String questionType;

    @ApiModelProperty(value = "正确答案")
    @TableField("right_key_")
    private String rightKey;

    @ApiModelProperty(value = "答题结果")
    @TableField("result_")
    private String result;

    /**
     * A dictionary code string rather than a boolean, because "2" marks a partly right answer.
     */
    @ApiModelProperty(value = "是否正确【字典】（0：否，1：是,2：半对）")
    @TableField("is_right_")
    private String isRight;

    @ApiModelProperty(value = "题目分数")
    @TableField("score_")
    private BigDecimal score;

    @ApiModelProperty(value = "实际得分")
    @TableField("actual_score_")
    private BigDecimal actualScore;
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;


}
