/*
 * Holds one user's exam result for a year as a flat, mutable bean with Lombok-generated accessors.
 * It carries score strings, per-grade subject counts, subject, position and user identifiers, a
 * rating level and four numbered subject-name slots. It has no logic of its own: callers fill it
 * through setters and read it back through getters. The ApiModelProperty annotations only supply
 * field descriptions to Swagger's generated API documentation.
 */
package com.alrania.data.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok's Data generates getters and setters for every non-static field, along with equals,
 * hashCode and toString over those fields, so adding or removing a field changes object equality.
 */
@Data
public class UserExamVo {

    /**
     * Because this field is static, Lombok leaves it out of the generated accessors, equals,
     * hashCode and toString.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This field has no ApiModelProperty annotation, so Swagger shows it without a description.
     * The counts further down are boxed Long values, so like the strings they stay null until set.
     */
    private String id;
            /**
             * 年份
             */
    @ApiModelProperty(value = "年份")
            private String year;
            /**
             * 总分数
             */
    @ApiModelProperty(value = "总分数")
            private String totalScore;
            /**
             * 考核得分
             */
    @ApiModelProperty(value = "考核得分")
            private String score;
            /**
             * 应考课目数
             */
    @ApiModelProperty(value = "应考课目数")
            private Long shouldCount;
            /**
             * 参与课目数
             */
    @ApiModelProperty(value = "参与课目数")
            private Long actualCount;
            /**
             * 优秀课目数
             */
    @ApiModelProperty(value = "优秀课目数")
            private Long excellentCount;
            /**
             * 良好课目数
             */
    @ApiModelProperty(value = "良好课目数")
            private Long goodCount;
            /**
             * 及格课目数
             */
    @ApiModelProperty(value = "及格课目数")
            private Long passCount;
            /**
             * 不及格课目数
             */
    @ApiModelProperty(value = "不及格课目数")
            private Long noPassCount;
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
             * 用户id
             */
    @ApiModelProperty(value = "用户id")
            private String userId;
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
             * 擅长课目1
             */
    @ApiModelProperty(value = "擅长课目1")
            private String subjectName1;
            /**
             * 擅长课目2
             */
    @ApiModelProperty(value = "擅长课目2")
            private String subjectName2;
            /**
             * 擅长课目3
             */
    @ApiModelProperty(value = "擅长课目3")
            private String subjectName3;
            /**
             * 擅长课目4
             */
    @ApiModelProperty(value = "擅长课目4")
            private String subjectName4;


}
