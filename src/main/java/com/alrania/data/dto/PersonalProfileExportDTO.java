/*
 * Holds one profile year and a list of user id strings, with getters, setters and field-by-field
 * equality generated by Lombok.
 */
package com.alrania.data.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@EqualsAndHashCode
@Data
public class PersonalProfileExportDTO {


    @ApiModelProperty("档案年份")
    private Integer year;

    @ApiModelProperty("用户idj集合")
    private List<String> ids;
}
