/*
 * Holds one per-year row of a person's grade assessment and reward or penalty descriptions, mapped
 * by MyBatis-Plus to underscore-suffixed columns and described for Swagger. Each row links to a
 * person archive through userArchiveId and repeats the name, ID card number and fill-in year.
 * equals and hashCode fold in the parent class first and then the nine fields declared here in the
 * same order, so any new field must join both lists, and toString, to keep the equality contract.
 */
package com.alrania.data.model;

import com.alrania.base.entity.AutoFillModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Extends AutoFillModel on its own type, so parent state affects equality and hashing but not the
 * text produced by toString.
 */
@ApiModel(value="BizUserGrade对象", description="xxx成绩与奖惩表（按年成绩明细记录表）")
public class BizUserGrade extends AutoFillModel<BizUserGrade> {

    private static final long serialVersionUID=1L;

    /**
     * With IdType.ASSIGN_ID the key in column id_ is generated by MyBatis-Plus on insert when left
     * null.
     */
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
     * Boxed Integer, so an unset year is null rather than zero.
     */
    @ApiModelProperty("填档年份（格式：2024）")
    @TableField("td_year_")
    private Integer tdYear;

    /**
     * Grade and reward descriptions are unbounded free text here; no length or format is checked.
     */
    @ApiModelProperty("历年xxx成绩评定描述")
    @TableField("grade_content_")
    private String gradeContent;

    @ApiModelProperty("历年xxx奖惩描述")
    @TableField("rewards_content_")
    private String rewardsContent;

    @ApiModelProperty("排序号")
    @TableField("sn_")
    private Integer sn;

    /**
     * Creator is an ordinary field set through its setter; nothing in this class fills it.
     */
    @ApiModelProperty("创建人")
    @TableField("create_by_")
    private String createBy;


    /**
     * Returns true for the same reference and false for another type or when other.canEqual(this)
     * refuses. Then super.equals must agree, and each own field is compared with nulls treated as
     * equal. The first mismatch ends the check, so a row whose sn is null never equals one whose
     * sn is 1.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BizUserGrade)) return false;
        final BizUserGrade other = (BizUserGrade)o;
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$userArchiveId = this.getUserArchiveId();
        final Object other$userArchiveId = other.getUserArchiveId();
        if (this$userArchiveId == null ? other$userArchiveId != null : !this$userArchiveId.equals(other$userArchiveId)) return false;
        final Object this$userName = this.getUserName();
        final Object other$userName = other.getUserName();
        if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName)) return false;
        final Object this$identiCard = this.getIdentiCard();
        final Object other$identiCard = other.getIdentiCard();
        if (this$identiCard == null ? other$identiCard != null : !this$identiCard.equals(other$identiCard)) return false;
        final Object this$tdYear = this.getTdYear();
        final Object other$tdYear = other.getTdYear();
        if (this$tdYear == null ? other$tdYear != null : !this$tdYear.equals(other$tdYear)) return false;
        final Object this$gradeContent = this.getGradeContent();
        final Object other$gradeContent = other.getGradeContent();
        if (this$gradeContent == null ? other$gradeContent != null : !this$gradeContent.equals(other$gradeContent)) return false;
        final Object this$rewardsContent = this.getRewardsContent();
        final Object other$rewardsContent = other.getRewardsContent();
        if (this$rewardsContent == null ? other$rewardsContent != null : !this$rewardsContent.equals(other$rewardsContent)) return false;
        final Object this$sn = this.getSn();
        final Object other$sn = other.getSn();
        if (this$sn == null ? other$sn != null : !this$sn.equals(other$sn)) return false;
        final Object this$createBy = this.getCreateBy();
        final Object other$createBy = other.getCreateBy();
        if (this$createBy == null ? other$createBy != null : !this$createBy.equals(other$createBy)) return false;
        return true;
    }

    /**
     * Invoked on the other object by equals so a subclass overriding it cannot be equal to this
     * class in one direction only.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BizUserGrade;
    }

    /**
     * Same scheme as equals, field by field: result = result * 59 + (field hash, or 43 for null),
     * starting from super.hashCode(). With a parent hash of 1 and a null id, the value after id is
     * 1*59+43 = 102.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $userArchiveId = this.getUserArchiveId();
        result = result * PRIME + ($userArchiveId == null ? 43 : $userArchiveId.hashCode());
        final Object $userName = this.getUserName();
        result = result * PRIME + ($userName == null ? 43 : $userName.hashCode());
        final Object $identiCard = this.getIdentiCard();
        result = result * PRIME + ($identiCard == null ? 43 : $identiCard.hashCode());
        final Object $tdYear = this.getTdYear();
        result = result * PRIME + ($tdYear == null ? 43 : $tdYear.hashCode());
        final Object $gradeContent = this.getGradeContent();
        result = result * PRIME + ($gradeContent == null ? 43 : $gradeContent.hashCode());
        final Object $rewardsContent = this.getRewardsContent();
        result = result * PRIME + ($rewardsContent == null ? 43 : $rewardsContent.hashCode());
        final Object $sn = this.getSn();
        result = result * PRIME + ($sn == null ? 43 : $sn.hashCode());
        final Object $createBy = this.getCreateBy();
        result = result * PRIME + ($createBy == null ? 43 : $createBy.hashCode());
        return result;
    }


    // Getters and Setters


    public String getId() {
        return id;
    }

    public String getUserArchiveId() {
        return userArchiveId;
    }

    public String getUserName() {
        return userName;
    }

    public String getIdentiCard() {
        return identiCard;
    }

    public Integer getTdYear() {
        return tdYear;
    }

    public String getGradeContent() {
        return gradeContent;
    }

    public String getRewardsContent() {
        return rewardsContent;
    }

    public Integer getSn() {
        return sn;
    }

    public String getCreateBy() {
        return createBy;
    }

    /**
     * Setters store arguments unchanged, including nulls, which equals and hashCode then treat as
     * real values.
     */
    public void setId(final String id) {
        this.id = id;
    }

    public void setUserArchiveId(final String userArchiveId) {
        this.userArchiveId = userArchiveId;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public void setIdentiCard(final String identiCard) {
        this.identiCard = identiCard;
    }

    public void setTdYear(final Integer tdYear) {
        this.tdYear = tdYear;
    }

    public void setGradeContent(final String gradeContent) {
        this.gradeContent = gradeContent;
    }

    public void setRewardsContent(final String rewardsContent) {
        this.rewardsContent = rewardsContent;
    }

    public void setSn(final Integer sn) {
        this.sn = sn;
    }

    public void setCreateBy(final String createBy) {
        this.createBy = createBy;
    }


    /**
     * Lists the nine declared fields in declaration order, with null printed as null; parent
     * fields are not included.
     */
    public String toString() {
        return "BizUserGrade(id=" + this.getId() + ", userArchiveId=" + this.getUserArchiveId() + ", userName=" + this.getUserName() + ", identiCard=" + this.getIdentiCard() + ", tdYear=" + this.getTdYear() + ", gradeContent=" + this.getGradeContent() + ", rewardsContent=" + this.getRewardsContent() + ", sn=" + this.getSn() + ", createBy=" + this.getCreateBy() + ")";
    }
}
