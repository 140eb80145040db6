/*
 * Maps one row that links a training plan to a subject, holding the plan id, the subject id and
 * name, and a sort number. Unlike most sibling entities, it has no logical-delete flag and no
 * filled timestamp.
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
 * 计划对应的科目表
 */
@ApiModel(value = "BizExamPlanSubject对象", description = "计划对应的科目")
@EqualsAndHashCode(callSuper = false)
@Data
public class BizExamPlanSubject extends AutoFillModel<BizExamPlanSubject> {

    private static final long serialVersionUID = 1L;

    /**
     * When the id is left null on insert, MyBatis-Plus generates it with the ASSIGN_ID strategy.
     */
    @ApiModelProperty("主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("训练计划id")
    @TableField("plan_id_")
    private String planId;

    @ApiModelProperty("课目id")
    @TableField("subject_id_")
    private String subjectId;

    @ApiModelProperty("课目名称")
    @TableField("subject_name_")
    private String subjectName;

    @ApiModelProperty("排序")
    @TableField("sn_")
    private Integer sn;
}
