/*
 * Maps the record of one base-station data import: the source file name, when the import ran, how
 * many rows it brought in, a status and a memo, along with an id assigned on insert.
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
 * 基站数据导入记录
 */
@ApiModel(value = "BizDataImport对象", description = "基站数据导入记录")
@EqualsAndHashCode(callSuper = false)
@Data
public class BizDataImport extends AutoFillModel<BizDataImport> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("文件名称")
    @TableField("file_name_")
    private String fileName;

    @ApiModelProperty("导入时间")
    @TableField("import_time_")
    private LocalDateTime importTime;

    /**
     * The count is a boxed Integer, so an unset count is null rather than zero.
     */
    @ApiModelProperty("导入条数")
    @TableField("total_")
    private Integer total;

    /**
     * Status is a string code, and the only value documented is "1", meaning imported.
     */
    @ApiModelProperty("导入状态（1：已导入）")
    @TableField("status_")
    private String status;

    @ApiModelProperty("备注")
    @TableField("memo_")
    private String memo;
}
