/*
 * Carries one system operation log entry for display and export as a Lombok @Data bean whose
 * fields are protected, so subclasses can read them directly.
 */
package com.alrania.data.vo;

import com.alrania.base.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * SysLogsVO对象
 * </p>
 *
 */
@Data
@ApiModel(value="系统操作日志VO", description="系统操作日志")
public class SysLogsVo {

    private static final long  serialVersionUID =  1L;

    @ApiModelProperty(name = "id", notes = "主键")
    protected String id;


    @Excel(name = "操作名称", column = "A")
    @ApiModelProperty("操作名称")
    protected String opeName;

    @ApiModelProperty("执行时间")
    protected LocalDateTime executionTime;

    @Excel(name = "执行人", column = "C")
    @ApiModelProperty("执行人")
    protected String executor;


    @Excel(name = "请求url地址", column = "D")
    @ApiModelProperty("请求url地址")
    protected String reqUrl;


    @Excel(name = "操作内容", column = "E")
    @ApiModelProperty("操作内容")
    protected String opeContent;

    @Excel(name = "requestMethod", column = "F")
    @ApiModelProperty("http请求方法（get、post、delete、put）")
    protected String requestMethod;

}
