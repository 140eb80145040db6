/*
 * Maps one equipment knowledge record to a MyBatis-Plus table row, with each column named after
 * its field plus a trailing underscore. Seven fields are marked for Excel columns A to G. Rows are
 * soft-deleted through the flag field, and the timestamp is filled on insert and update.
 */
package com.alrania.data.model;

import com.alrania.base.annotation.Excel;
import com.alrania.base.entity.AutoFillModel;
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

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * BizEquipmentKnowledgeData 实体对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "BizEquipmentKnowledgeData对象", description = "装备知识数据")
public class BizEquipmentKnowledgeData extends AutoFillModel<BizEquipmentKnowledgeData> {

    private static final long serialVersionUID = 1L;

    /**
     * When this is left null on insert, MyBatis-Plus assigns a generated numeric ID and stores it
     * as a string.
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "知识分类")
    @TableField(value = "knowledge_type_id_")
    private String knowledgeTypeId;

    /**
     * The column letters, not the declaration order, give the Excel order: name A, pushUser B,
     * pushTime C, pushOrg D.
     */
    @Excel(name = "装备名称", column = "A")
    @ApiModelProperty(value = "装备名称")
    @TableField(value = "name_")
    private String name;

    @ApiModelProperty(value = "装备图片")
    @TableField(value = "images_")
    private String images;

    @ApiModelProperty(value = "视频文件")
    @TableField(value = "video_")
    private String video;

    @Excel(name = "发布单位", column = "D")
    @ApiModelProperty(value = "发布单位")
    @TableField(value = "push_org_")
    private String pushOrg;

    @Excel(name = "发布人", column = "B")
    @ApiModelProperty(value = "发布人")
    @TableField(value = "push_user_")
    private String pushUser;

    /**
     * Holds a date only, with no time of day, unlike lastTime.
     */
    @Excel(name = "发布时间", column = "C")
    @ApiModelProperty(value = "发布时间")
    @TableField(value = "push_time_")
    private LocalDate pushTime;

    @Excel(name = "审核人", column = "E")
    @ApiModelProperty(value = "审核人")
    @TableField(value = "audit_user_")
    private String auditUser;

    @Excel(name = "审核时间", column = "F")
    @ApiModelProperty(value = "审核时间")
    @TableField(value = "audit_time_")
    private LocalDate auditTime;

    @Excel(name = "装备性能", column = "G")
    @ApiModelProperty(value = "装备性能")
    @TableField(value = "equipment_performance_")
    private String equipmentPerformance;

    @ApiModelProperty(value = "备注")
    @TableField(value = "memo_")
    private String memo;

    @ApiModelProperty(value = "排序（按照类型排序）")
    @TableField(value = "sn_")
    private Integer sn;

    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * Marked for automatic filling on both insert and update. NOT_NULL omits it from an update
     * while it is still null, which keeps the stored value.
     */
    @ApiModelProperty("数据时间戳")
    @TableField(value = "last_time_", fill = FieldFill.INSERT_UPDATE, updateStrategy = FieldStrategy.NOT_NULL, select = true)
    private LocalDateTime lastTime;

}
