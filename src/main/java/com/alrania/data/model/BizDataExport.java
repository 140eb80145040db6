/*
 * Maps one base-station data export to its table. It holds an id assigned on insert, a log
 * category, an operation time window, an export status and a memo.
 */
package com.alrania.data.model;

import com.alrania.base.entity.AutoFillModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

/**
 * 基站数据导出记录；其字段同时是导出操作日志的筛选条件
 */
@ApiModel(value = "BizDataExport对象", description = "基站数据导出记录")
@EqualsAndHashCode(callSuper = false)
@Data
public class BizDataExport extends AutoFillModel<BizDataExport> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * A null or empty type means no category filter is applied.
     */
    @ApiModelProperty("日志分类（BIZ：业务操作、SYNC：同步操作，空为全部）")
    @TableField("type_")
    private String type;

    /**
     * Together with endTime, this bounds which operation records the export covers.
     */
    @ApiModelProperty("操作时间起")
    @TableField("start_time_")
    private LocalDateTime startTime;

    @ApiModelProperty("操作时间止")
    @TableField("end_time_")
    private LocalDateTime endTime;

    /**
     * Status is a string code, and the only value documented is "1", meaning exported.
     */
    @ApiModelProperty("导出状态（1：已导出）")
    @TableField("status_")
    private String status;

    @ApiModelProperty("备注")
    @TableField("memo_")
    private String memo;
}
