/*
 * Maps one link between a paper and a question, with the points that question carries in that
 * paper and its position there. Nothing here stops the same question from appearing in several
 * papers with different scores.
 */
package com.alrania.examine.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * <p>
 * 试卷题目关联表
 * </p>
 */
@Data
@ApiModel(value = "ExamPaperInfo对象", description = "试卷题目关联")
@EqualsAndHashCode(callSuper = false)
public class ExamPaperInfo extends BaseModel<ExamPaperInfo> {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "试卷ID")
    @TableField("paper_id_")
    private String paperId;

    @ApiModelProperty(value = "试题ID")
    @TableField("question_id_")
    private String questionId;

    /**
     * BigDecimal keeps points exact, so summing 0.5 and 1.5 over a paper gives exactly 2.0 with no
     * floating-point drift.
     */
    @ApiModelProperty(value = "题目分数")
    @TableField("score_")
    private BigDecimal score;

    @ApiModelProperty(value = "排序号")
    @TableField("sn_")
    private Integer sn;
}
