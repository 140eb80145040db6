/*
 * Request body for starting or fetching an exam, identifying the exam record, the paper and the
 * examinee by string ids.
 */
package com.alrania.examine.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 考试请求参数
 */
@ApiModel(value = "ExamReqVo对象", description = "考试请求参数")
@Data
public class ExamReqVo {

    @ApiModelProperty("考试记录ID")
    private String recordId;

    @ApiModelProperty("试卷ID")
    private String paperId;

    @ApiModelProperty("考生ID")
    private String userId;
}
