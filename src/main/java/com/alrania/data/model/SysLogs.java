/*
 * Row model for the sys_logs table, one entry per logged operation: name, time, executor, request
 * URL and method, content, a category and an import id. Unlike the Biz entities, it names its
 * table with @TableName and does not extend AutoFillModel. None of its fields carries a fill or
 * logical-delete annotation.
 */
package com.alrania.data.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 系统操作日志：标注 @PowerLogInfo / @SyncAnnotation 的接口每调用一次写一行，基站数据导入的行也存于此
 */
@Data
@TableName("sys_logs")
@ApiModel(value = "SysLogs对象", description = "系统操作日志")
public class SysLogs {

    @ApiModelProperty("主键")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("操作名称")
    @TableField("ope_name_")
    private String opeName;

    /**
     * This time is not filled automatically, so whoever builds the entry must set it.
     */
    @ApiModelProperty("执行时间")
    @TableField("execution_time_")
    private LocalDateTime executionTime;

    @ApiModelProperty("执行人")
    @TableField("executor_")
    private String executor;

    @ApiModelProperty("请求url地址")
    @TableField("req_url_")
    private String reqUrl;

    @ApiModelProperty("操作内容")
    @TableField("ope_content_")
    private String opeContent;

    @ApiModelProperty("http请求方法（get、post、delete、put）")
    @TableField("request_method_")
    private String requestMethod;

    /**
     * The category is a free String. Its description gives BIZ and SYNC, but nothing here limits
     * it to those values.
     */
    @ApiModelProperty("日志分类（BIZ：业务操作、SYNC：同步操作）")
    @TableField("log_type_")
    private String logType;

    /**
     * This is a plain column; the annotations do not tie it to any import table.
     */
    @ApiModelProperty("导入记录id（由其他基站导入的行）")
    @TableField("import_id_")
    private String importId;
}
