/*
 * Holds one row of a training plan (month, week, date range, unit, post, subject, hours and staff)
 * and is shared by spreadsheet column mapping, API documentation and MyBatis-Plus table mapping.
 * Fields marked for Excel fill consecutive columns A to Q, while id, quarter and week have no
 * column.
 */
package com.alrania.data.vo;

import com.alrania.base.annotation.Excel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDate;

@Data
@ApiModel(value = "QuarterPlanVo对象", description = "阶段训练计划")
public class MonthPlanVo {

    private static final long serialVersionUID=1L;

    /**
     * MyBatis-Plus generates this identifier on insert when it is null and stores it in column
     * id_.
     */
    @ApiModelProperty("主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @Excel(name = "年度", column = "A")
    @ApiModelProperty("年度")
    private String year;

    /**
     * Has no spreadsheet column, so it only passes through the API and the table.
     */
    @ApiModelProperty("阶段名称")
    private String quarter;

    /**
     * Bound explicitly to month_, as week and post are to their own columns, rather than to a name
     * derived from the field.
     */
    @Excel(name = "月份", column = "B")
    @ApiModelProperty("月份")
    @TableField("month_")
    private Integer month;

    /**
     * Kept as a dictionary code string such as "1" for the first week, not as a number.
     */
    @ApiModelProperty("周序号【字典】（1：第一周、2：第二周、3：第三周、4：第四周）")
    @TableField("week_")
    private String week;

    @Excel(name = "开始时间", column = "C")
    @ApiModelProperty("开始时间")
    private LocalDate startTime ;

    @Excel(name = "结束时间", column = "D")
    @ApiModelProperty("结束时间")
    private LocalDate endTime;

    @Excel(name = "单位", column = "E")
    @ApiModelProperty("单位")
    private String orgName;

    @Excel(name = "专业", column = "F")
    @ApiModelProperty("专业")
    private String majorName;

    @Excel(name = "岗位", column = "G")
    @ApiModelProperty("岗位")
    @TableField("post_")
    private String post;

    @Excel(name = "训练课目", column = "H")
    @ApiModelProperty("训练课目")
    private String subjectName;

    @Excel(name = "训练等级", column = "I")
    @ApiModelProperty("训练等级")
    private String trainLevel;

    @Excel(name = "应训人数（人）", column = "J")
    @ApiModelProperty("应训人数（人）")
    private Long totalNum;

    /**
     * BigDecimal keeps fractional hours such as 1.5 exact.
     */
    @Excel(name = "训练时长(h)", column = "K")
    @ApiModelProperty("训练时长(h)")
    private BigDecimal hour;

    @Excel(name = "训练场地", column = "L")
    @ApiModelProperty("训练场地")
    private String spaceName;

    @Excel(name = "教练员", column = "M")
    @ApiModelProperty("教练员")
    private String coachName;

    @Excel(name = "主训员", column = "N")
    @ApiModelProperty("主训员")
    private String mainUserName;

    /**
     * Stores the dictionary code, for example "1" for centrally organised training, rather than
     * its label.
     */
    @Excel(name = "训练方式", column = "O")
    @ApiModelProperty("训练方式【字典】（1：集中组织、2：自行学习）")
    private String way;

    @Excel(name = "训练类别", column = "P")
    @ApiModelProperty("训练类别【字典】（1：基础共同训练，2：专业共同训练，3：岗前训练，4：岗位训练）")
    private String trainType;

    @Excel(name = "训练内容及要求", column = "Q")
    @ApiModelProperty("训练内容及要求")
    private String memo;
}
