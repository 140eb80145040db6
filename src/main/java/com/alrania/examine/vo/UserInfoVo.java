/*
 * One person with the ids and display names of their position, organisation and subject, as used
 * for examinees, position staff and coaches. Each id travels next to its name, so a list can be
 * shown without further lookups; Lombok's @Data supplies the accessors.
 */
package com.alrania.examine.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 人员信息（考生、岗位人员、教练员）
 */
@Data
@ApiModel(value = "UserInfoVo对象", description = "人员信息")
public class UserInfoVo {

    @ApiModelProperty(value = "用户id")
    private String userId;

    @ApiModelProperty(value = "用户姓名")
    private String userName;

    @ApiModelProperty(value = "账号")
    private String account;

    @ApiModelProperty(value = "岗位id")
    private String positionId;

    @ApiModelProperty(value = "岗位名称")
    private String positionName;

    @ApiModelProperty(value = "组织id")
    private String orgId;

    @ApiModelProperty(value = "组织名称")
    private String orgName;

    @ApiModelProperty(value = "课目id")
    private String subjectId;

    @ApiModelProperty(value = "课目名称")
    private String subjectName;
}
