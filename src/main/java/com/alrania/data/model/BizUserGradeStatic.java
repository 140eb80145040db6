/*
 * Per-person, per-year row of grade assessments and rewards-and-penalties text, linked to a
 * personnel archive by userArchiveId, with the name and identity number repeated. No validation,
 * logical-delete flag or timestamp is declared.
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
 * xxx成绩与奖惩表（按年度统计表）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="BizUserGradeStatic对象", description="xxx成绩与奖惩表（按年度统计表）")
public class BizUserGradeStatic extends AutoFillModel<BizUserGradeStatic> {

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

    /**
     * The year is an Integer such as 2024, unlike the String year in the subject exam entity, so
     * comparing the two needs a conversion.
     */
    @ApiModelProperty("填档年份（格式：2024）")
    @TableField("year_")
    private Integer year;

    @ApiModelProperty("历年xxx成绩评定描述")
    @TableField("grade_content_")
    private String gradeContent;

    @ApiModelProperty("历年xxx奖惩描述")
    @TableField("rewards_content_")
    private String rewardsContent;
}
