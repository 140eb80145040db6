/*
 * Summarizes, for one subject and question type, how many questions there are and their score. The
 * count is also split into simple, ordinary and difficult tallies.
 */
package com.alrania.examine.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
@ApiModel(value = "SubjectQuestionTypeVo对象", description = "科目题目类型统计")
public class SubjectQuestionTypeVo {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "课目id")
    private String id;

    @ApiModelProperty(value = "试题题型【字典】（1：单选，2：多选，3：判断，4：填空，5：简答，6：操作）")
    private String type;

    @ApiModelProperty(value = "题型数量")
    private Integer count;

    @ApiModelProperty(value = "分数")
    private BigDecimal score;

    @ApiModelProperty(value = "课目名称")
    private String subjectName;

    /**
     * The three tallies start at 0 rather than null, so an Integer increment such as simple + 1
     * unboxes without a null check. They match difficulty codes 1, 2 and 3.
     */
    @ApiModelProperty(value = "简单")
    private Integer simple = 0;

    @ApiModelProperty(value = "普通")
    private Integer ordinary = 0;

    @ApiModelProperty(value = "困难")
    private Integer difficult = 0;
}
