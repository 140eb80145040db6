/*
 * Holds aggregate counts for a job exam: attempts, passes, cheating cases and absentees. Lombok
 * generates the accessors, and each Integer stays null until it is set.
 */
package com.alrania.examine.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 作业考试统计信息
 * </p>
 *
 */
@Data
public class JobStatisticalVo {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("考试次数")
    private Integer recordCount;

    @ApiModelProperty("及格次数")
    private Integer passCount;

    @ApiModelProperty("作弊总数")
    private Integer zbCount;

    @ApiModelProperty("缺考人数")
    private Integer lackCount;


}
