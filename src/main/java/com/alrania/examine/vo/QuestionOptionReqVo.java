/*
 * Carries the grading data for one answered question: the submitted answer beside the correct one,
 * a correctness flag, the difficulty and the score earned. Lombok @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.alrania.examine.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class QuestionOptionReqVo implements Serializable {

    private static final long serialVersionUID = -38454803476169341L;

    @ApiModelProperty(value = "问题ID")
    private String questionId;

    @ApiModelProperty(value = "答题结果")
    private String result;

    @ApiModelProperty(value = "正确答案")
    private String rightOption;

    /**
     * isRight holds the dictionary code as text ("0" or "1"), so callers compare strings rather
     * than booleans.
     */
    @ApiModelProperty(value = "是否正确【字典】（0：否，1：是）")
    private String isRight;

    @ApiModelProperty(value = "试题难度【字典】(1：简单，2：普通，3：困难)")
    private String difficulty;

    @ApiModelProperty(value = "实际得分")
    private BigDecimal actualScore;

}
