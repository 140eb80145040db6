/*
 * Groups a subject's question-type distribution with its difficulty percentages; @Data generates
 * accessors and equality methods.
 */
package com.alrania.examine.vo;

import com.alibaba.fastjson.JSONObject;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel(value = "SubjectQuestionTypeVo对象", description = "科目题目类型统计")
@Data
public class QuestionAnalysisVo {

    private static final long serialVersionUID = 1L;

    /**
     * Uses the same SubjectQuestionTypeVo element type as PaperAnalysisVo's type list, so changes
     * to that class affect both.
     */
    @ApiModelProperty(value = "试题类型分布（类型百分比统计加列表数据）")
    private List<SubjectQuestionTypeVo> questionTypeVos;

    @ApiModelProperty(value = "课目id")
    private String id;

    @ApiModelProperty(value = "试题难度百分比统计")
    private JSONObject difficultPercentage;
}
