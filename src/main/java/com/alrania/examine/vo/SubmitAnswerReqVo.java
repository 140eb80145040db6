/*
 * Request body for handing in or saving answers for one exam record and examinee; the answers
 * arrive as a list of QuestionOptionReqVo, and the integer status picks between the two actions.
 */
package com.alrania.examine.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 提交答卷请求参数
 */
@ApiModel(value = "SubmitAnswerReqVo对象", description = "提交答卷请求参数")
@Data
public class SubmitAnswerReqVo {

    @ApiModelProperty("考试记录ID")
    private String recordId;

    @ApiModelProperty("考生ID")
    private String userId;

    @ApiModelProperty("状态（1：交卷，其他：暂存答案）")
    private Integer status;

    @ApiModelProperty("答题列表")
    private List<QuestionOptionReqVo> questionOptionList;
}
