/*
 * Maps one link between a subject and a sysId record; the shared sysId connects it with ExamPosSys
 * rows. Equality uses only id, subjectId and sysId, not inherited state.
 */
package com.alrania.examine.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 科目体系（课目与专业装备的关联）
 * 实体对象
 */
@ApiModel(value = "ExamSubjectSys对象", description = "科目体系")
@Data
public class ExamSubjectSys extends BaseModel<ExamSubjectSys> {

    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 课目ID
     */
    @ApiModelProperty(value = "课目ID")
    @TableField("subject_id_")
    private String subjectId;

    /**
     * 专业装备ID
     */
    @ApiModelProperty(value = "专业装备ID")
    @TableField("sys_id_")
    private String sysId;
}
