/*
 * Personal archive record for one system user. It holds account links, the archive number and
 * unit, identity and contact details, place of origin, birth and service dates, education,
 * category and a photo address. Dates are LocalDate except xjxDate, which is a String. No
 * validation, logical-delete flag or timestamp is declared.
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

import java.time.LocalDate;

/**
 * 用户基本信息表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="BizUserBasic对象", description="用户基本信息表")
public class BizUserBasic extends AutoFillModel<BizUserBasic> {

    private static final long serialVersionUID=1L;

    @ApiModelProperty("id_")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * userId and loginName are plain columns beside the generated id, and nothing here keeps them
     * in step with the account they name.
     */
    @ApiModelProperty("系统人员ID")
    @TableField("user_id_")
    private String userId;

    @ApiModelProperty("登录账号")
    @TableField("login_name_")
    private String loginName;

    /**
     * Described as unique, but no annotation here enforces uniqueness.
     */
    @ApiModelProperty("个人档案编号（唯一值）")
    @TableField("user_archive_")
    private String userArchive;

    @ApiModelProperty("建档单位名称")
    @TableField("archive_unit_name_")
    private String archiveUnitName;

    /**
     * This is a full LocalDate, so a year-and-month value such as 2020-05 has to be stored with a
     * day, for example 2020-05-01.
     */
    @ApiModelProperty("建档年月")
    @TableField("archive_year_")
    private LocalDate archiveYear;

    @ApiModelProperty("人员档案姓名")
    @TableField("user_name_")
    private String userName;

    @ApiModelProperty("性别")
    @TableField("sex_")
    private String sex;

    @ApiModelProperty("身份证号")
    @TableField("ident_card_")
    private String identCard;

    @ApiModelProperty("电话号码")
    @TableField("phone_num_")
    private String phoneNum;

    @ApiModelProperty("出生日期")
    @TableField("birth_date_")
    private LocalDate birthDate;

    @ApiModelProperty("入伍时间")
    @TableField("rw_date_")
    private LocalDate rwDate;

    /**
     * Unlike the other dates, this is a String, so it is never parsed or checked as a date.
     */
    @ApiModelProperty("现军衔时间")
    @TableField("xjx_date_")
    private String xjxDate;

    /**
     * The column names job_description and rd_date have no trailing underscore. MyBatis-Plus uses
     * the annotation value exactly as written, so it must match the real column.
     */
    @ApiModelProperty("职务描述")
    @TableField("job_description")
    private String jobDescription;

    @ApiModelProperty("入党时间")
    @TableField("rd_date")
    private LocalDate rdDate;

    @ApiModelProperty("民族")
    @TableField("nation_")
    private String nation;

    @ApiModelProperty("籍贯")
    @TableField("native_place_")
    private String nativePlace;

    @ApiModelProperty("政治面貌")
    @TableField("political_outlook_")
    private String politicalOutlook;

    @ApiModelProperty("血型")
    @TableField("blood_type_")
    private String bloodType;

    @ApiModelProperty("入伍地地址")
    @TableField("rw_address_")
    private String rwAddress;

    @ApiModelProperty("户籍所在地")
    @TableField("registered_residence_")
    private String registeredResidence;

    @ApiModelProperty("学历学位(字典)")
    @TableField("high_education_")
    private String highEducation;

    @ApiModelProperty("人员类别")
    @TableField("user_class_")
    private String userClass;

    /**
     * Only an address string is stored; the image itself is not held in this row.
     */
    @ApiModelProperty("个人照片地址（URL地址）")
    @TableField("user_photo_url_")
    private String userPhotoUrl;
}
