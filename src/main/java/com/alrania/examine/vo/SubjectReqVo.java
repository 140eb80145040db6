/*
 * Request filter that selects subjects and major equipment by lists of ids. Either list stays null
 * when the caller leaves it unset.
 */
package com.alrania.examine.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class SubjectReqVo {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "课目id")
    private List<String> subjectIds;

    @ApiModelProperty(value = "专业装备id")
    private List<String> majorIds;
}
