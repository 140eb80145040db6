/*
 * One line of a person's work history, attached to a personnel archive. It holds the filing year,
 * start and end, unit, post, memo and sort number. The name and identity number are repeated from
 * the archive, and no validation or logical-delete flag is declared.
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

/**
 * xxx工作简历表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="BizUserWorkDetail对象", description="xxx工作简历表")
public class BizUserWorkDetail extends AutoFillModel<BizUserWorkDetail> {

    private static final long serialVersionUID=1L;

    @ApiModelProperty("id_")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("人员档案id（外键）")
    @TableField("user_archive_id_")
    private String userArchiveId;

    @ApiModelProperty("人员姓名")
    @TableField("user_name_")
    private String userName;

    @ApiModelProperty("身份证号")
    @TableField("identi_card_")
    private String identiCard;

    @ApiModelProperty("填档年份（格式：2024）")
    @TableField("td_year_")
    private Integer tdYear;

    /**
     * Start and end are Strings, so a value such as 2019-07 is stored as typed. Sorting or
     * comparing them depends on a consistent text format, because no date parsing happens here.
     */
    @ApiModelProperty("起始时间")
    @TableField("start_date_")
    private String startDate;

    @ApiModelProperty("截止时间")
    @TableField("end_date_")
    private String endDate;

    @ApiModelProperty("工作单位")
    @TableField("work_unit_")
    private String workUnit;

    /**
     * Post and unit are free text with no link to any organisation id.
     */
    @ApiModelProperty("职务")
    @TableField("post_")
    private String post;

    @ApiModelProperty("备注")
    @TableField("memo_")
    private String memo;

    @ApiModelProperty("排序号")
    @TableField("sn_")
    private Integer sn;
}
