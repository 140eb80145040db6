/*
 * Request body for training statistics, carrying a year and an organisation id as Strings. It is
 * not a table entity and has no validation, so either value may arrive null.
 */
package com.alrania.data.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 训练数据统计请求参数
 * </p>
 *
 */
@Data
@ApiModel(value = "TrainReqVo对象", description = "训练数据统计请求参数")
public class TrainReqVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "年度")
    private String year;

    @ApiModelProperty(value = "单位id")
    private String orgId;
}
