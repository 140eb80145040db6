/*
 * Query body for the statistics endpoints, narrowing them by a single subject id string.
 */
package com.alrania.examine.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 统计查询参数
 */
@ApiModel(value = "StatisticalReqVo对象", description = "统计查询参数")
@Data
public class StatisticalReqVo {

    @ApiModelProperty("课目id")
    private String subjectId;
}
