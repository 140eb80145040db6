/*
 * Carries the preparation record for a taught subject. The Excel annotations map subject name,
 * presentation view, approver, approval status and memo to spreadsheet columns A to E, so content
 * type, resource name, sn, the delete flag, the timestamp and the linked resources do not take
 * part in spreadsheet transfer. @TableLogic on isDele turns deletes into an update of that flag
 * and makes queries filter out flagged rows, and the NOT_EMPTY update strategy skips the column
 * when the flag is null or an empty string. lastTime is filled on both insert and update, and the
 * NOT_NULL strategy leaves it out of updates while it is null. subjectResourcesList is marked
 * exist = false, so it is not a column, and its BizSubjectResources rows have to be read and
 * written separately.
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

import java.time.LocalDateTime;
import java.util.List;

/**
 *
 * 任教课目准备数据
 *
 */
@ApiModel(value = "BizTeachData对象", description = "任教课目准备数据")
@EqualsAndHashCode(callSuper = false)
@Data
public class BizTeachData extends AutoFillModel<BizTeachData> {

    /**
     * Fixed at 1 so that serialized instances stay compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 任教课目
     */
    @Excel(name = "任教课目", column = "A")
    @ApiModelProperty(value = "任教课目")
    @TableField("subject_name_")
    private String subjectName;

    /**
     * 示讲视角情况
     */
    @Excel(name = "示讲视角情况", column = "B")
    @ApiModelProperty(value = "示讲视角情况")
    @TableField("show_view_")
    private String showView;

    /**
     * 内容类型
     */
    @ApiModelProperty(value = "内容类型")
    @TableField("teach_type_")
    private String teachType;

    /**
     * 教学资源名称
     */
    @ApiModelProperty(value = "教学资源名称")
    @TableField(value = "resources_name_")
    private String resourcesName;

    /**
     * 审核人
     */
    @Excel(name = "审核人", column = "C")
    @ApiModelProperty(value = "审核人")
    @TableField("approve_name_")
    private String approveName;

    /**
     * 审核状态
     */
    @Excel(name = "审核状态", column = "D")
    @ApiModelProperty(value = "审核状态")
    @TableField("approve_status_")
    private String approveStatus;

    /**
     * 备注
     */
    @Excel(name = "备注", column = "E")
    @ApiModelProperty(value = "备注")
    @TableField("memo_")
    private String memo;

    /**
     * 排序（按照类型排序）
     */
    @ApiModelProperty(value = "排序（按照类型排序）")
    @TableField("sn_")
    private Integer sn;

    /**
     * 是否已删，1已删除，0未删除
     */
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * 数据时间戳
     */
    @ApiModelProperty(value = "数据时间戳")
    @TableField(updateStrategy = FieldStrategy.NOT_NULL, value = "last_time_", fill = FieldFill.INSERT_UPDATE, select = true)
    private LocalDateTime lastTime;

    /**
     * 任课关联资源信息
     */
    @ApiModelProperty(value = "任课关联资源信息")
    @TableField(exist = false)
    private List<BizSubjectResources> subjectResourcesList;

}
