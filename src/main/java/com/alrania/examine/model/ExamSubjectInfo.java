/*
 * Describes a training or exam subject as a MyBatis-Plus entity that mixes persisted columns with
 * fields marked exist = false. Those fields (positonNames, orgName, PositonVos, year, subjectId)
 * are never read from or written to the table and only carry extra data alongside the row. Fields
 * with the Excel annotation are tied to spreadsheet columns A through G in order: name, trainType,
 * trainLevel, userTypeId, majorName, positonNames, orgName. majorId and the content, condition,
 * standard and coach fields are stored but have no Excel column. Validation requires only a
 * non-blank name in both the add and update groups, and no group checks id. isDele works as a
 * logical-delete flag as in the room entity, with empty values skipped on update.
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

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * 训练考试科目
 * 实体对象
 *
 */
@ApiModel(value = "ExamSubjectInfo对象", description = "训练考试科目")
@Data
@EqualsAndHashCode(callSuper = false)
public class ExamSubjectInfo extends AutoFillModel<ExamSubjectInfo> {

    /**
     * Fixed serial version: changing it makes previously serialized instances fail to deserialize
     * with this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 科目编码（唯一值）
     */
    @ApiModelProperty(value = "科目编码（唯一值）")
    @TableField(value = "code_")
    private String code;

    /**
     * 课目名称
     */
    @Excel(name = "课目名称",column = "A")
    @ApiModelProperty(value = "课目名称")
    @NotBlank(message = "请输入课目名称", groups = {AddGroup.class, UpdateGroup.class})
    @TableField(value = "name_")
    private String name;

    /**
     * 训练类别【字典】（1：基础共同训练，2：专业共同训练，3：岗前训练，4：岗位训练）
     */
    @Excel(name = "训练类别",column = "B")
    @ApiModelProperty(value = "训练类别【字典】（1：基础共同训练，2：专业共同训练，3：岗前训练，4：岗位训练）")
    @TableField(value = "train_type_")
    private String trainType;

    /**
     * 课目层级【字典】（1：初级，2：中级，3：高级）
     */
    @Excel(name = "课目层级",column = "C")
    @ApiModelProperty(value = "课目层级【字典】（1：初级，2：中级，3：高级）")
    @TableField(value = "train_level_")
    private String trainLevel;

    /**
     * 人员类别id
     */
    @Excel(name = "人员类别",column = "D")
    @ApiModelProperty(value = "人员类别id")
    @TableField(value = "user_type_id_")
    private String userTypeId;

    /**
     * 专业id
     */
    @ApiModelProperty(value = "专业id")
    @TableField(value = "major_id_")
    private String majorId;

    /**
     * 专业
     */
    @Excel(name = "专业",column = "E")
    @ApiModelProperty(value = "专业")
    @TableField(value = "major_name_")
    private String majorName;

    /**
     * 所属岗位
     */
    @Excel(name = "所属岗位",column = "F")
    @ApiModelProperty(value = "所属岗位")
    @TableField(exist = false)
    private String positonNames;

    /**
     * 所属组织
     */
    @Excel(name = "所属组织",column = "G")
    @ApiModelProperty(value = "所属组织")
    @TableField(exist = false)
    private String orgName;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    @TableField(value = "memo_")
    private String memo;

    /**
     * 排序（按照类型排序）
     */
    @ApiModelProperty(value = "排序（按照类型排序）")
    @TableField(value = "sn_")
    private Integer sn;

    /**
     * 是否已删，1已删除，0未删除
     */
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableLogic
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    private String isDele;

    /**
     * 岗位信息
     */
    @ApiModelProperty(value = "岗位信息")
    @TableField(exist = false)
    private List<PositionVo> PositonVos;

    /**
     * 年份
     */
    @ApiModelProperty(value = "年份")
    @TableField(exist = false)
    private String  year;

    /**
     * Not a table column, so MyBatis-Plus ignores it when building inserts, updates and result
     * mappings. It can hold a subject id separately from the persisted primary key id, and it has
     * no Excel column.
     */
    @ApiModelProperty(value = "科目id")
    @TableField(exist = false)
    private String subjectId;

    /**
     * 训练内容
     */
    @ApiModelProperty(value = "训练内容")
    @TableField(value = "content_")
    private String content;

    /**
     * 训练条件
     */
    @ApiModelProperty(value = "训练条件")
    @TableField(value = "condition_")
    private String condition;

    /**
     * 考核标准
     */
    @ApiModelProperty(value = "考核标准")
    @TableField(value = "standard_")
    private String standard;

    /**
     * 教练员ID
     */
    @ApiModelProperty(value = "教练员ID")
    @TableField(value = "coach_id_")
    private String coachId;

    /**
     * 教练员
     */
    @ApiModelProperty(value = "教练员")
    @TableField(value = "coach_name_")
    private String coachName;
}
