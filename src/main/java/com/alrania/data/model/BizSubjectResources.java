/*
 * Holds one row that links a taught-subject id to a teaching-resource id, exposed through plain
 * getters and setters; BizTeachData carries a list of these in a field that is not stored in its
 * own table.
 */
package com.alrania.data.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <p>
 * 实体类
 * 任课关联资源表
 * </p>
 *
 */
@ApiModel(value = "BizSubjectResources对象", description = "任课关联资源表")
public class BizSubjectResources extends BaseModel<BizSubjectResources> {

    /**
     * Fixed at 1 so that serialized instances stay readable as long as the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 任教课目id
     */
    @ApiModelProperty(value = "任教课目id")
    @TableField("teach_id_")
    private String teachId;

    /**
     * 任教资源id
     */
    @ApiModelProperty(value = "任教资源id")
    @TableField("resource_id_")
    private String resourceId;

    public String getId() {
        return id;
    }

    /**
     * If the id is still null at insert, the ASSIGN_ID strategy fills in a generated id, and
     * setting one here overrides that.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTeachId() {
        return teachId;
    }

    public void setTeachId(String teachId) {
        this.teachId = teachId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    protected Serializable pkVal() {
        return null;
    }

    @Override
    public String toString() {
        // Prints only this class's three fields, not any state inherited from BaseModel.
        return "BizSubjectResources{" +
                "id=" + id +
                ", teachId=" + teachId +
                ", resourceId=" + resourceId +
                "}";
    }
}
