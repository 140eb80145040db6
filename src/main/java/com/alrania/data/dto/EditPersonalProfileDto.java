/*
 * Carries the fields submitted to edit one personal archive record, and Lombok's @Data generates
 * its accessors, equals, hashCode and toString. Each simple field names its table column through
 * MyBatis-Plus @TableField, while Swagger annotations describe it in the API docs. Two fields
 * marked exist = false hold nested data, a profile detail object and a list of work-history rows,
 * which column mapping skips.
 */
package com.alrania.data.dto;

import com.alrania.data.model.BizUserWorkDetail;
import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * Dto对象
 * </p>
 */
@Data
@ApiModel(value = "EditPersonalProfileDto对象", description = "修改个人档案")
public class EditPersonalProfileDto {


    @ApiModelProperty("系统人员ID")
    @TableField("user_id_")
    private String userId;

    @ApiModelProperty("个人档案编号（唯一值）")
    @TableField("user_archive_")
    private String userArchive;

    @ApiModelProperty("建档单位名称")
    @TableField("archive_unit_name_")
    private String archiveUnitName;

    /**
     * Typed as a full LocalDate, so a year-and-month value must carry a day as well to fit here.
     */
    @ApiModelProperty("建档年月（格式：2024年12月）")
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
     * Held as a String rather than LocalDate like the other dates, so no date parsing or
     * validation applies to it.
     */
    @ApiModelProperty("现军衔时间")
    @TableField("xjx_date_")
    private String xjxDate;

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

    /**
     * Holds a dictionary entry, as its description says, rather than free text.
     */
    @ApiModelProperty("学历学位(字典)")
    @TableField("high_education_")
    private String highEducation;

    @ApiModelProperty("人员类别")
    @TableField("user_class_")
    private String userClass;

    @ApiModelProperty("个人照片地址（URL地址）")
    @TableField("user_photo_url_")
    private String userPhotoUrl;
    /**
     * 个人档案明细
     */

    @ApiModelProperty("个人档案明细")
    @TableField(exist = false)
    PersonalProfileDto personalProfileDto;

    /**
     * With exist = false, MyBatis-Plus leaves this list out of generated SQL for this object's
     * columns.
     */
    @ApiModelProperty("xxx工作简历表")
    @TableField(exist = false)
    private List<BizUserWorkDetail> bizUserWorkDetailList;


}
