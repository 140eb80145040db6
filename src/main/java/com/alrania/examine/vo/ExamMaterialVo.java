/*
 * Describes the access settings for one material. It holds the material ID, who the material is
 * open to, which operations are allowed, and a nested list of ExamMaterialTypeAuthVo entries
 * naming the controlled users or organisations. MyBatis-Plus annotations map the id and authType
 * fields to columns.
 */
package com.alrania.examine.vo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 资料表
 * </p>
 */
@Data
public class ExamMaterialVo {

    private static final long serialVersionUID = 1L;

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus fills in a generated ID on insert when this field is
     * null, and stores it in column id_.
     */
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("资料_ID")
    private String materialId;

    /**
     * Stored as a string code, so callers compare against "1", "2" or "3" rather than numbers.
     */
    @ApiModelProperty("权限受控类型（1：所有人  2：组织 3：用户）")
    private String accessControlType;

    @ApiModelProperty("操作权限(1查询、2下载)")
    @TableField("auth_type_")
    private String authType;


    /**
     * 受控对象列表
     */
    @ApiModelProperty("受控对象list")
    private List<ExamMaterialTypeAuthVo> accessControlList;
}
