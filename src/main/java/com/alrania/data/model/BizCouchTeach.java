/*
 * Maps the coach-led training entity, which declares only an id of its own and takes its other
 * shared behaviour from AutoFillModel.
 */
package com.alrania.data.model;

import com.alrania.base.entity.AutoFillModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 教练带训管理
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="BizCouchTeach对象", description="教练带训管理")
public class BizCouchTeach extends AutoFillModel<BizCouchTeach> {

    private static final long serialVersionUID=1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the key on insert when none is set.
     */
    @ApiModelProperty("id_")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;
}
