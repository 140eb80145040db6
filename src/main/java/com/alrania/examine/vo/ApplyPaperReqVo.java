/*
 * Request body for approving a make-up exam application, carrying the exam record id and the
 * approval result as strings.
 */
package com.alrania.examine.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 补考申请审批请求参数
 */
@ApiModel(value = "ApplyPaperReqVo对象", description = "补考申请审批请求参数")
@Data
public class ApplyPaperReqVo {

    @ApiModelProperty("考试记录ID")
    private String id;

    @ApiModelProperty("审批结果")
    private String status;
}
