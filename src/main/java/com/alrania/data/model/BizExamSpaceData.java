/*
 * Row model for a training site: the organisation, name, type, address and memo, plus a sort
 * number, a logical-delete flag and a timestamp column. The name check is tied to add and update
 * validation groups. The string fields from orgName to memo carry @Excel columns A to E in field
 * order.
 */
package com.alrania.data.model;

import com.alrania.base.annotation.Excel;
import com.alrania.base.entity.AutoFillModel;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 训练场地数据
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "BizExamSpaceData对象", description = "训练场地数据")
public class BizExamSpaceData extends AutoFillModel<BizExamSpaceData> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "所属单位id")
    @TableField(value = "org_id_")
    private String orgId;

    @Excel(name = "所属单位", column = "A")
    @ApiModelProperty(value = "所属单位")
    @TableField(value = "org_name_")
    private String orgName;

    @NotNull(message = "请填写场地名称", groups = {AddGroup.class, UpdateGroup.class})
    @Excel(name = "场地名称", column = "B")
    @ApiModelProperty(value = "场地名称")
    @TableField(value = "name_")
    private String name;

    @Excel(name = "场地类型", column = "C")
    @ApiModelProperty(value = "场地类型【字典】")
    @TableField(value = "type_")
    private String type;

    @Excel(name = "场地位置", column = "D")
    @ApiModelProperty(value = "场地位置")
    @TableField(value = "address_")
    private String address;

    @Excel(name = "备注", column = "E")
    @ApiModelProperty(value = "备注")
    @TableField(value = "memo_")
    private String memo;

    @ApiModelProperty(value = "排序")
    @TableField(value = "sn_")
    private Integer sn;

    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * NOT_NULL keeps a null value out of update statements. INSERT_UPDATE lets a registered
     * MyBatis-Plus fill handler set the value on both insert and update.
     */
    @ApiModelProperty(value = "数据时间戳")
    @TableField(value = "last_time_", updateStrategy = FieldStrategy.NOT_NULL, fill = FieldFill.INSERT_UPDATE, select = true)
    private LocalDateTime lastTime;
}
