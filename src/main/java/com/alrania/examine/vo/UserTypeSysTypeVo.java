/*
 * One row per pairing of a person category with a specialty or equipment item. The category's
 * parent id lets the rows be grouped into a tree, and sysType tells specialty rows from equipment
 * rows.
 */
package com.alrania.examine.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 人员类别与专业装备（一行为一个人员类别下的一个专业装备）
 */
@Data
@ApiModel(value = "UserTypeSysTypeVo对象", description = "人员类别专业装备")
public class UserTypeSysTypeVo {

    @ApiModelProperty(value = "人员类别id")
    private String userTypeId;

    @ApiModelProperty(value = "人员类别名称")
    private String userTypeName;

    @ApiModelProperty(value = "人员类别上级id")
    private String userTypeParentId;

    @ApiModelProperty(value = "专业装备id")
    private String sysId;

    @ApiModelProperty(value = "专业装备名称")
    private String sysName;

    @ApiModelProperty(value = "类型，1：专业，2：装备")
    private String sysType;
}
