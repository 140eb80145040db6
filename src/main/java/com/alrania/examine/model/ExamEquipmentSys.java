/*
 * Describes one equipment-system record as a MyBatis-Plus entity, with each persisted field bound
 * to its column through @TableField and the id filled by ASSIGN_ID when left null. Validation
 * groups split the id rule: adds must leave id null, updates must give it, and name must be
 * non-blank in both. Fields marked exist = false (positonNames, orgName, PositonVos, subjectId)
 * are never read from or written to the table and only carry display or query data. @Excel maps
 * name, type, userTypeId, positonNames and orgName to spreadsheet columns A, B, C, D and F.
 * Through @TableLogic, deleting sets isDele instead of removing the row, and updates skip isDele
 * while it is null or empty.
 */
package com.alrania.examine.model;

import com.alrania.base.annotation.Excel;
import com.alrania.base.entity.AutoFillModel;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.examine.vo.PositionVo;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Null;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 装备系统表
 * </p>
 *
 */
@Data
@ApiModel(value="ExamEquipmentSys对象", description="装备系统表")
@EqualsAndHashCode(callSuper=false)
public class ExamEquipmentSys extends AutoFillModel<ExamEquipmentSys> {

    /**
     * Kept fixed so that serialized copies stay readable after compatible field changes; changing
     * it makes copies serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键_ID
     */
    @NotNull(message = "修改必须指定id", groups = UpdateGroup.class)
    @Null(message = "新增不能指定id", groups = AddGroup.class)
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 名称
     */
    @Excel(name = "名称",column = "A")
    @NotBlank(message="请输入名称",groups={AddGroup.class, UpdateGroup.class})
    @ApiModelProperty(value = "名称")
    @TableField("name_")
    private String name;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    @TableField("memo_")
    private String memo;

    /**
     * 类型 ，1：专业，2：装备
     */
    @Excel(name = "类型",column = "B")
    @ApiModelProperty(value = "类型 ，1：专业、2：装备")
    @TableField("type_")
    private String type;

    /**
     * 人员类别id
     */
    @Excel(name = "人员类别",column = "C")
    @ApiModelProperty(value = "人员类别id")
    @TableField("user_type_id")
    private String userTypeId;

    /**
     * 所属岗位
     */
    @Excel(name = "所属岗位",column = "D")
    @ApiModelProperty(value = "所属岗位")
    @TableField(exist = false)
    private String positonNames;

    /**
     * 所属组织
     */
    @Excel(name = "所属组织", column = "F")
    @ApiModelProperty(value = "所属组织")
    @TableField(exist = false)
    private String orgName;

    /**
     * 是否已删，1已删除，0未删除
     */
    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * 排序（按照类型排序）
     */
    @ApiModelProperty(value = "排序（按照类型排序）")
    @TableField("sn_")
    private Integer sn;

    /**
     * 岗位信息
     */
    @ApiModelProperty(value = "岗位信息")
    @TableField(exist = false)
    private List<PositionVo> PositonVos;

    /**
     * 科目id
     */
    @ApiModelProperty(value = "科目id")
    @TableField(exist = false)
    private String subjectId;


}
