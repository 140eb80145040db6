/*
 * Maps one regulatory-file row to its table through MyBatis-Plus annotations, and tags seven
 * fields, columns A to G, for the project's Excel annotation. The id is assigned on insert, the
 * flag makes deletes logical, and the timestamp is filled on insert and update.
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

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
* <p>
* 法规文件对象
* </p>
*/
@Data
@ApiModel(value = "BizRegulatoryFile对象", description = "法规文件")
public class BizRegulatoryFile extends AutoFillModel<BizRegulatoryFile> {

    /**
     * Kept fixed so serialized instances stay compatible when fields are added or changed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate this string key on insert when it is still null, so
     * callers need not set it.
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "知识分类")
    @TableField("knowledge_type_id_")
    private String knowledgeTypeId;

    @Excel(name = "名称", column = "A")
    @ApiModelProperty(value = "名称")
    @TableField("name_")
    private String name;

    @Excel(name = "内容类型", column = "B")
    @ApiModelProperty(value = "内容类型")
    @TableField("content_type_")
    private String contentType;

    @Excel(name = "简介", column = "C")
    @ApiModelProperty(value = "简介")
    @TableField("introduction_")
    private String introduction;

    @ApiModelProperty(value = "法律法规文件")
    @TableField("regulatory_file_")
    private String regulatoryFile;

    @Excel(name = "发布单位", column = "D")
    @ApiModelProperty(value = "发布单位")
    @TableField("push_org_")
    private String pushOrg;

    @Excel(name = "发布人", column = "E")
    @ApiModelProperty(value = "发布人")
    @TableField("push_user_")
    private String pushUser;

    @Excel(name = "发布时间", column = "F")
    @ApiModelProperty(value = "发布时间")
    @TableField("push_time_")
    private LocalDate pushTime;

    @Excel(name = "备注", column = "G")
    @ApiModelProperty(value = "备注")
    @TableField("memo_")
    private String memo;

    @ApiModelProperty(value = "排序（按照类型排序）")
    @TableField("sn_")
    private Integer sn;

    /**
     * MyBatis-Plus turns deletes into updates of this flag and adds a filter on it to queries;
     * NOT_EMPTY leaves a null or empty value out of updates, so a partial update cannot clear it.
     */
    @TableLogic
    @TableField(value = "IS_DELE_",updateStrategy = FieldStrategy.NOT_EMPTY)
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    private String isDele;

    /**
     * Set by the fill handler on both insert and update; NOT_NULL leaves a null value out of
     * explicit updates.
     */
    @TableField(value = "last_time_", fill = FieldFill.INSERT_UPDATE, select = true, updateStrategy = FieldStrategy.NOT_NULL)
    @ApiModelProperty("数据时间戳")
    private LocalDateTime lastTime;
}
