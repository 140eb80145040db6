/*
 * A user's result in one subject for one year, with the score as a BigDecimal and the grade as an
 * Integer; Lombok's @Data supplies the accessors.
 */
package com.alrania.examine.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 用户年度科目成绩
 */
@ApiModel(value = "YearSubjectScoreVO对象", description = "用户年度科目成绩")
@Data
public class YearSubjectScoreVO {

    @ApiModelProperty("用户ID")
    private String userId;

    @ApiModelProperty("年度")
    private Integer year;

    @ApiModelProperty("课目ID")
    private String subjectId;

    @ApiModelProperty("课目名称")
    private String subjectName;

    @ApiModelProperty("成绩")
    private BigDecimal score;

    @ApiModelProperty("评分等级")
    private Integer level;
}
