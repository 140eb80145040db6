/*
 * Carries one assessment-archive record: yearly scores, head counts, attendance and pass rates,
 * and the subject, position, organisation and user they belong to. It holds no logic of its own.
 * Lombok supplies the accessors, and the Swagger annotations label each field in the generated API
 * docs. Rates and most scores are stored as preformatted strings, head counts as boxed Long values
 * that may be null, and the average as a BigDecimal, so any arithmetic happens wherever the object
 * is filled.
 */
package com.alrania.data.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, plus a no-argument constructor
 * because no field is final; equality compares every field.
 */
@Data
public class ArchivesManagerVo {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike the other fields, the id has no ApiModelProperty, so API docs list it without a
     * description.
     */
    private String id;

    /**
     * 年份
     */
    @ApiModelProperty(value = "年份")
    private String  year;

    /**
     * 总分数
     */
    @ApiModelProperty(value = "总分数")
    private String totalScore;

    /**
     * 考核得分
     */
    @ApiModelProperty(value = "考核得分")
    private String  score;

    /**
     * 应考试人数
     */
    @ApiModelProperty(value = "应考试人数")
    private Long shouldCount;

    /**
     * 平均分
     */
    @ApiModelProperty(value = "平均分")
    private BigDecimal avgScore;

    /**
     * 实际考试人数
     */
    @ApiModelProperty(value = "实际考试人数")
    private Long actualCount;

    /**
     * 缺考人数
     */
    @ApiModelProperty(value = "缺考人数")
    private Long lackCount;

    /**
     * 参考率
     */
    @ApiModelProperty(value = "参考率")
    private String referRate;

    /**
     * 及格人数
     */
    @ApiModelProperty(value = "及格人数")
    private Long passCount;

    /**
     * 不及格人数
     */
    @ApiModelProperty(value = "不及格人数")
    private Long noPassCount;

    /**
     * 及格率
     */
    @ApiModelProperty(value = "及格率")
    private String passRate;

    /**
     * 不及格率
     */
    @ApiModelProperty(value = "不及格率")
    private String noPassRate;

    /**
     * 课目名称
     */
    @ApiModelProperty(value = "课目名称")
    private String subjectName;

    /**
     * 课目ID
     */
    @ApiModelProperty(value = "课目ID")
    private String subjectId;

    /**
     * 岗位id
     */
    @ApiModelProperty(value = "岗位id")
    private String positionId;

    /**
     * 岗位名称
     */
    @ApiModelProperty(value = "岗位名称")
    private String posName;

    /**
     * 组织名称
     */
    @ApiModelProperty(value = "组织名称")
    private String orgName;

    /**
     * 用户姓名
     */
    @ApiModelProperty(value = "用户姓名")
    private String userName;

    /**
     * 评定等级
     */
    @ApiModelProperty(value = "评定等级")
    private String level;

    /**
     * 优秀率
     */
    @ApiModelProperty(value = "优秀率")
    private String excellentRate;


    /**
     * 考核时间
     */
    @ApiModelProperty(value = "考核时间")
    private LocalDateTime evaluationTime;
}
