/*
 * Carries one access-control entry for a material category: the controlled user or organisation ID
 * and its display name, with Lombok generating accessors, equals, hashCode and toString.
 */
package com.alrania.examine.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * ExamMaterialTypeAuth对象
 * </p>
 *
 */
@ApiModel(value = "ExamMaterialTypeAuth对象", description = "资料分类授权表")
@Data
public class ExamMaterialTypeAuthVo {

private static final long serialVersionUID = 1L;
    /**
     * Unlike the two fields below, this identifier has no API documentation annotation.
     */
    private String id;
    @ApiModelProperty("受控ID (用户ID或组织ID)")
    private String accessControlId;
    @ApiModelProperty("受控对象名称")
    private String accessControlName;
}
