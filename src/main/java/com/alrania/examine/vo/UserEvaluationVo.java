/*
 * Carries one examinee's evaluation record for API responses. Lombok generates the accessors,
 * equality, string form, a builder and both constructors, and Swagger annotations document each
 * field.
 */
package com.alrania.examine.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 	用户评价信息vo
 *
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class UserEvaluationVo {

        private static final long serialVersionUID = 1L;

        @ApiModelProperty("考生id")
        private String userId;

        @ApiModelProperty("考试姓名")
        private String userName;

        @ApiModelProperty("岗位id")
        private String positionId;

        @ApiModelProperty("科目名称")
        private String subjectName;

        /**
         * Unlike subjectName, this holds several subject ids, and equality and hash code compare
         * the list's contents along with the other instance fields.
         */
        @ApiModelProperty("科目id")
        private List<String> subjectIds;

        @ApiModelProperty(value = "年份")
        protected String year;

        @ApiModelProperty("组织ID")
        private String orgId;

        @ApiModelProperty("组织姓名")
        private String orgName;

        @ApiModelProperty("最后评定时间")
        private LocalDateTime evaluationTime;

        /**
         * This is a boxed Integer, so it stays null until set, including on objects built without
         * it.
         */
        @ApiModelProperty(value = "评价等级")
        private Integer level;

        /**
         * The role code is a string, so callers compare it against "0", "1" or "2" rather than
         * numbers.
         */
        @ApiModelProperty(name = "isCharge" , notes = "0： 非负责人 ， 1: 负责人， 2 部门的主负责人")
        public String isCharge;

}
