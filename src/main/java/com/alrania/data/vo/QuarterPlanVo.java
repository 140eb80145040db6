/*
 * Holds one row of a staged training plan as a Lombok @Data bean, so getters, setters, equals,
 * hashCode and toString are generated from the fields below. Most fields pair an @Excel name with
 * a spreadsheet column letter, running A to Q in field order. The MyBatis-Plus annotations tie the
 * id and a few fields to table columns whose names end in an underscore.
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

/**
 * <p>
 * QuarterPlanVo对象
 * </p>
 *
 */
@Data
@ApiModel(value = "QuarterPlanVo对象", description = "阶段训练计划")
public class QuarterPlanVo{


    private static final long serialVersionUID = 1L;

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus fills in a generated ID on insert when this is null, and
     * stores it in the id_ column.
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @Excel(name = "年度", column = "A")
    @ApiModelProperty(value = "年度")
    private String year;

    @Excel(name = "阶段名称", column = "B")
    @ApiModelProperty(value = "阶段名称")
    private String quarter;

    @ApiModelProperty(value = "月份")
    @TableField("month_")
    private Integer month;

    /**
     * Week is kept as a String dictionary code, unlike the Integer month above.
     */
    @ApiModelProperty(value = "周序号【字典】（1：第一周、2：第二周、3：第三周、4：第四周）")
    @TableField("week_")
    private String week;

    @Excel(name = "开始时间", column = "C")
    @ApiModelProperty(value = "开始时间")
    private LocalDate startTime;

    @Excel(name = "结束时间", column = "D")
    @ApiModelProperty(value = "结束时间")
    private LocalDate endTime;

    @Excel(name = "单位", column = "E")
    @ApiModelProperty(value = "单位")
    private String orgName;

    @Excel(name = "专业", column = "F")
    @ApiModelProperty(value = "专业")
    private String majorName;

    @Excel(name = "岗位", column = "G")
    @ApiModelProperty(value = "岗位")
    @TableField("post_")
    private String post;

    @Excel(name = "训练课目", column = "H")
    @ApiModelProperty(value = "训练课目")
    private String subjectName;

    @Excel(name = "训练等级", column = "I")
    @ApiModelProperty(value = "训练等级")
    private String trainLevel;

    @Excel(name = "应训人数（人）", column = "J")
    @ApiModelProperty(value = "应训人数（人）")
    private Long totalNum;

    /**
     * BigDecimal keeps fractional hours exact, so 1.5 is held as written rather than as a rounded
     * binary value.
     */
    @Excel(name = "训练时长(h)", column = "K")
    @ApiModelProperty(value = "训练时长(h)")
    private BigDecimal hour;

    @Excel(name = "训练场地", column = "L")
    @ApiModelProperty(value = "训练场地")
    private String spaceName;

    @Excel(name = "教练员", column = "M")
    @ApiModelProperty(value = "教练员")
    private String coachName;

    @Excel(name = "主训员", column = "N")
    @ApiModelProperty(value = "主训员")
    private String mainUserName;

    @Excel(name = "训练方式", column = "O")
    @ApiModelProperty(value = "训练方式【字典】（1：集中组织、2：自行学习）")
    private String way;

    @Excel(name = "训练类别", column = "P")
    @ApiModelProperty(value = "训练类别【字典】（1：基础共同训练，2：专业共同训练，3：岗前训练，4：岗位训练）")
    private String trainType;

    @Excel(name = "训练内容及要求", column = "Q")
    @ApiModelProperty(value = "训练内容及要求")
    private String memo;
}
