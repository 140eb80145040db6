/*
 * Maps one row of the general evaluation detail to exam_user_evaluation_detail_ty through
 * MyBatis-Plus. Unlike ExamUserEvaluationDetail it holds no evaluation id; its only links are its
 * own userId, year and positionId columns.
 */
package com.alrania.examine.model;

import com.alrania.base.entity.AutoFillModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * @description 通用评价明细表（个人档案的年度考核四类课目）
 */
@TableName("exam_user_evaluation_detail_ty")
@ApiModel(value = "ExamUserEvaluationDetailTy对象", description = "通用评价明细表")
@Data
@EqualsAndHashCode(callSuper = false)
public class ExamUserEvaluationDetailTy extends AutoFillModel<ExamUserEvaluationDetailTy> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("考生id")
    @TableField("user_id_")
    private String userId;

    @ApiModelProperty("考生姓名")
    @TableField("user_name_")
    private String userName;

    @ApiModelProperty("年份")
    @TableField("year_")
    private String year;

    @ApiModelProperty("岗位id")
    @TableField("position_id_")
    private String positionId;

    /**
     * Integer category code in the range named by its label; nothing here rejects other values.
     */
    @ApiModelProperty("类型（1专业共同，2专业XX，3XX共同，4XX体育）")
    @TableField("type_")
    private Integer type;

    @ApiModelProperty("课目名称")
    @TableField("subject_name_")
    private String subjectName;

    @ApiModelProperty("成绩")
    @TableField("score_")
    private BigDecimal score;

    /**
     * Stored as a String here but as an Integer in the other evaluation tables, so converting
     * between them needs an explicit parse or format.
     */
    @ApiModelProperty("评定等级")
    @TableField("level_")
    private String level;

    @ApiModelProperty("备注")
    @TableField("memo_")
    private String memo;

    @ApiModelProperty("排序号")
    @TableField("sn_")
    private Integer sn;
}
