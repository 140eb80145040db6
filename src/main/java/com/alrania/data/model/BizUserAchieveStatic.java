/*
 * Per-person row of assessment results and achievements, linked to a personnel archive by
 * userArchiveId. It repeats that person's name and identity card number. Every value is free text,
 * and the class declares no validation, logical-delete flag or timestamp.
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
 * XXX资质及成果表（按年度统计表）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="BizUserAchieveStatic对象", description="XXX资质及成果表（按年度统计表）")
public class BizUserAchieveStatic extends AutoFillModel<BizUserAchieveStatic> {

    private static final long serialVersionUID=1L;

    @ApiModelProperty("id_")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * This is a plain column with no constraint declared here. userName and identiCard are
     * separate stored columns, so edits to the archive do not reach them without their own update.
     */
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
     * The four assessment fields are Strings with no declared format or allowed values.
     */
    @ApiModelProperty("专业等级评定")
    @TableField("profession_assess_")
    private String professionAssess;

    @ApiModelProperty("教学能力评定")
    @TableField("teach_assess_")
    private String teachAssess;

    @ApiModelProperty("职业技能鉴定")
    @TableField("vocation_assess_")
    private String vocationAssess;

    @ApiModelProperty("执业资格认证")
    @TableField("practice_assess_")
    private String practiceAssess;

    @ApiModelProperty("XXX成果")
    @TableField("archivement_")
    private String archivement;
}
