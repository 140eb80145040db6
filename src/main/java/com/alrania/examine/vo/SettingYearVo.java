/*
 * Input for setting a yearly final result, linking the assessment id, year, position, subject,
 * paper and exam record; all six are plain strings, with the year included.
 */
package com.alrania.examine.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 设置年度最终成绩入参
 */
@Data
@ApiModel(value = "SettingYearVo对象", description = "设置年度最终成绩")
public class SettingYearVo {

    @ApiModelProperty(value = "年度评定id")
    private String id;

    @ApiModelProperty(value = "年份")
    private String year;

    @ApiModelProperty(value = "岗位id")
    private String positionId;

    @ApiModelProperty(value = "课目id")
    private String subjectId;

    @ApiModelProperty(value = "试卷id")
    private String paperId;

    @ApiModelProperty(value = "考试记录id")
    private String recordId;
}
