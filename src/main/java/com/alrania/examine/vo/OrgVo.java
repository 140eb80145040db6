/*
 * Pairs an organisation id with its name; Lombok's @Data generates the accessors, equals, hashCode
 * and toString.
 */
package com.alrania.examine.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class OrgVo {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "组织id")
    private String orgId;

    @ApiModelProperty(value = "组织名称")
    private String orgName;
}
