/*
 * Carries counts of questions, papers, subjects and examinees with per-type and difficulty
 * breakdowns; Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.alrania.examine.vo;

import com.alibaba.fastjson.JSONObject;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class PaperAnalysisVo  {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "试题总数")
    private Integer questionCount;

    @ApiModelProperty(value = "试卷总数")
    private Integer paperCount;

    @ApiModelProperty(value = "科目总数")
    private Integer subjectCount;

    @ApiModelProperty(value = "考生人数")
    private Integer userCount;

    @ApiModelProperty(value = "题型分析")
    private List<SubjectQuestionTypeVo> questionTypeList;

    /**
     * Entries are untyped fastjson objects, so this class fixes no key layout for them.
     */
    @ApiModelProperty(value = "难易占比")
    private List<JSONObject> difficulty;
}
