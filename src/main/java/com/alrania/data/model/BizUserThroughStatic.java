/*
 * Summary counterpart of the experience detail entity. It has the same archive link, name,
 * identity number, type code and four generic fields, but no tdYear or sn columns. There is no
 * validation, logical-delete flag or timestamp.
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
 * xxx经历表（按年统计表）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="BizUserThroughStatic对象", description="xxx经历表（按年统计表）")
public class BizUserThroughStatic extends AutoFillModel<BizUserThroughStatic> {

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
     * type decides what field1 to field4 hold. It is a String and is not checked against the
     * listed codes.
     */
    @ApiModelProperty("类型（1、2）")
    @TableField("type_")
    private String type;

    /**
     * Four generic text columns with no declared meaning or format of their own.
     */
    @ApiModelProperty("字段1")
    @TableField("field1_")
    private String field1;

    @ApiModelProperty("字段2")
    @TableField("field2_")
    private String field2;

    @ApiModelProperty("字段3")
    @TableField("field3_")
    private String field3;

    @ApiModelProperty("字段4")
    @TableField("field4_")
    private String field4;
}
