/*
 * Holds one statistics row for a person archive and a year: how many subjects fall into a score
 * band, the total number of subjects, and the stored ratio between them. Lombok @Data generates
 * the accessors, and @EqualsAndHashCode(callSuper = false) compares only the fields declared here,
 * ignoring those inherited from AutoFillModel. The type dictionary describes bands 2 and 3 as "or
 * above", so the bands are cumulative rather than exclusive. The sn value only sets the row order
 * shown on the frontend.
 */
package com.alrania.data.model;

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
 * 课目成绩统计表的实体类
 *
 */
@ApiModel(value = "BizSubjectScoreCount对象", description = "课目成绩统计表")
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("biz_subject_score_count")
public class BizSubjectScoreCount extends AutoFillModel<BizSubjectScoreCount> {

    /**
     * Fixed at 1 so that serialized instances stay compatible while the field layout is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 人员档案ID
     */
    @ApiModelProperty(value = "人员档案ID")
    @TableField("user_archive_id_")
    private String userArchiveId;

    /**
     * 统计年份
     */
    @ApiModelProperty(value = "统计年份")
    @TableField("year_")
    private Integer year;

    /**
     * 课目数量
     */
    @ApiModelProperty(value = "课目数量")
    @TableField("subjects_")
    private Integer subjects;

    /**
     * 课目总数量
     */
    @ApiModelProperty(value = "课目总数量")
    @TableField("subjects_total_")
    private Integer subjectsTotal;

    /**
     * 所占比例
     */
    @ApiModelProperty(value = "所占比例")
    @TableField("ratio_")
    private BigDecimal ratio;

    /**
     * 类型（字典：1-优秀，2-良好以上，3-及格以上，4-不及格）
     */
    @ApiModelProperty(value = "类型（字典：1-优秀，2-良好以上，3-及格以上，4-不及格）")
    @TableField("type_")
    private Integer type;

    /**
     * 排序号（前端展示行号）
     */
    @ApiModelProperty(value = "排序号（前端展示行号）")
    @TableField("sn_")
    private Integer sn;
}
