/*
 * Pairs a position's id, name and code with its organization id and equipment specialty name;
 * @Data generates the accessors and equality methods.
 */
package com.alrania.examine.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PositionVo  {

    private static final long serialVersionUID = 1L;


    @ApiModelProperty(value = "组织id")
    private String orgId;

    @ApiModelProperty(value = "岗位id")
    private String positionId;

    @ApiModelProperty(value = "岗位名称")
    private String positionName;

    @ApiModelProperty(value = "岗位编码")
    private String positionCode;

    @ApiModelProperty(value = "专业装备名称")
    private String majorName;

}
