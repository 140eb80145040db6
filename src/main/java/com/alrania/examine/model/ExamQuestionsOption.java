/*
 * Stores one answer choice of a question in its own table and links it back to the question by
 * questionId; a question's options list gathers these rows.
 */
package com.alrania.examine.model;

import com.alrania.base.entity.AutoFillModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 *
 * <pre>
 * 描述：ExamQuestionsOption对象
 * </pre>
 */
@Data
@ApiModel(value = "ExamQuestionsOption对象", description = "考试试题选项")
public class ExamQuestionsOption extends AutoFillModel<ExamQuestionsOption> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Holds the id of an ExamQuestionsInfo, and several options may share one question id.
     */
    @ApiModelProperty(value = "试题ID")
    @TableField(value = "question_id_")
    private String questionId;

    @ApiModelProperty(value = "选项编号")
    @TableField(value = "option_key_")
    private String optionKey;

    @ApiModelProperty(value = "选项内容")
    @TableField(value = "option_content_")
    private String optionContent;

    /**
     * Orders the options within their question.
     */
    @ApiModelProperty(value = "排序（按照试题排序）")
    @TableField(value = "sn_")
    private Integer sn;

}
