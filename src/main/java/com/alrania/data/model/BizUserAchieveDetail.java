/*
 * Holds one per-year row of a person's qualification and achievement record, with each field
 * mapped by MyBatis-Plus to a column whose name ends in an underscore and described for Swagger. A
 * row points back to a person archive through userArchiveId and also carries the person's name, ID
 * card number and the year it was filled in. All state is plain mutable fields reached through
 * getters and setters. equals and hashCode walk the same twelve fields in the same order after
 * consulting the parent class, so a new field must be added to both, and to toString, to keep
 * equal objects hashing alike.
 */
package com.alrania.data.model;

import com.alrania.base.entity.AutoFillModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Extends AutoFillModel typed on itself, so the parent's fields take part in equality through
 * super.equals and super.hashCode, while toString below shows only the fields declared here.
 */
@ApiModel(value="BizUserAchieveDetail对象", description="XXX资质及成果表（按年明细记录表）")
public class BizUserAchieveDetail extends AutoFillModel<BizUserAchieveDetail> {

    private static final long serialVersionUID=1L;

    /**
     * Primary key in column id_; with IdType.ASSIGN_ID MyBatis-Plus generates the id on insert
     * when it is still null, so new rows can leave it unset.
     */
    @ApiModelProperty("ID_")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * String key of the owning person archive; nothing in this class checks that the archive
     * exists.
     */
    @ApiModelProperty("人员档案ID（外键）")
    @TableField("user_archive_id_")
    private String userArchiveId;

    @ApiModelProperty("人员姓名")
    @TableField("user_name_")
    private String userName;

    @ApiModelProperty("身份证号")
    @TableField("identi_card_")
    private String identiCard;

    /**
     * Integer rather than int, so an unset year stays null, and equals and hashCode then treat it
     * like any other null field.
     */
    @ApiModelProperty("填档年份（格式：2024）")
    @TableField("td_year_")
    private Integer tdYear;

    /**
     * This assessment field and the next three are free text with no format or length enforced by
     * this class.
     */
    @ApiModelProperty("专业等级评定")
    @TableField("profession_assess_")
    private String professionAssess;

    @ApiModelProperty("教学能力评定")
    @TableField("teach_assess_")
    private String teachAssess;

    @ApiModelProperty("职业技能鉴定")
    @TableField("vocation_assess_")
    private String vocationAssess;

    @ApiModelProperty("执业资格认证")
    @TableField("practice_assess_")
    private String practiceAssess;

    @ApiModelProperty("XXX成果")
    @TableField("archivement_")
    private String archivement;

    /**
     * Sort number stored as given; nothing here orders rows by it or keeps it unique.
     */
    @ApiModelProperty("排序号")
    @TableField("sn_")
    private Integer sn;

    @ApiModelProperty("修改单位")
    @TableField("update_org_id_")
    private String updateOrgId;


    /**
     * Three gates come first: the same reference returns true, an object of another type returns
     * false, and other.canEqual(this) rejects a subclass that narrows equality. The parent's
     * equals must then agree before any own field is checked. The first differing field returns
     * false. Two nulls count as equal, so both userName null passes, while null against a name
     * fails.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BizUserAchieveDetail)) return false;
        final BizUserAchieveDetail other = (BizUserAchieveDetail)o;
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
        final Object this$professionAssess = this.getProfessionAssess();
        final Object other$professionAssess = other.getProfessionAssess();
        if (this$professionAssess == null ? other$professionAssess != null : !this$professionAssess.equals(other$professionAssess)) return false;
        final Object this$teachAssess = this.getTeachAssess();
        final Object other$teachAssess = other.getTeachAssess();
        if (this$teachAssess == null ? other$teachAssess != null : !this$teachAssess.equals(other$teachAssess)) return false;
        final Object this$vocationAssess = this.getVocationAssess();
        final Object other$vocationAssess = other.getVocationAssess();
        if (this$vocationAssess == null ? other$vocationAssess != null : !this$vocationAssess.equals(other$vocationAssess)) return false;
        final Object this$practiceAssess = this.getPracticeAssess();
        final Object other$practiceAssess = other.getPracticeAssess();
        if (this$practiceAssess == null ? other$practiceAssess != null : !this$practiceAssess.equals(other$practiceAssess)) return false;
        final Object this$archivement = this.getArchivement();
        final Object other$archivement = other.getArchivement();
        if (this$archivement == null ? other$archivement != null : !this$archivement.equals(other$archivement)) return false;
        final Object this$sn = this.getSn();
        final Object other$sn = other.getSn();
        if (this$sn == null ? other$sn != null : !this$sn.equals(other$sn)) return false;
        final Object this$updateOrgId = this.getUpdateOrgId();
        final Object other$updateOrgId = other.getUpdateOrgId();
        if (this$updateOrgId == null ? other$updateOrgId != null : !this$updateOrgId.equals(other$updateOrgId)) return false;
        return true;
    }

    /**
     * Called on the other object from equals, so a subclass that overrides this to accept only its
     * own type makes equality fail in both directions and keeps equals symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BizUserAchieveDetail;
    }

    /**
     * Starts from the parent's hash, then for each field, in equals order, multiplies by 59 and
     * adds the field's hash, or 43 when it is null. For example, if super.hashCode() gave 0 and id
     * and userArchiveId were null, the value is 43 after id and 43*59+43 = 2580 after
     * userArchiveId. Large products wrap around in int arithmetic without error.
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
        final Object $professionAssess = this.getProfessionAssess();
        result = result * PRIME + ($professionAssess == null ? 43 : $professionAssess.hashCode());
        final Object $teachAssess = this.getTeachAssess();
        result = result * PRIME + ($teachAssess == null ? 43 : $teachAssess.hashCode());
        final Object $vocationAssess = this.getVocationAssess();
        result = result * PRIME + ($vocationAssess == null ? 43 : $vocationAssess.hashCode());
        final Object $practiceAssess = this.getPracticeAssess();
        result = result * PRIME + ($practiceAssess == null ? 43 : $practiceAssess.hashCode());
        final Object $archivement = this.getArchivement();
        result = result * PRIME + ($archivement == null ? 43 : $archivement.hashCode());
        final Object $sn = this.getSn();
        result = result * PRIME + ($sn == null ? 43 : $sn.hashCode());
        final Object $updateOrgId = this.getUpdateOrgId();
        result = result * PRIME + ($updateOrgId == null ? 43 : $updateOrgId.hashCode());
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

    public String getProfessionAssess() {
        return professionAssess;
    }

    public String getTeachAssess() {
        return teachAssess;
    }

    public String getVocationAssess() {
        return vocationAssess;
    }

    public String getPracticeAssess() {
        return practiceAssess;
    }

    public String getArchivement() {
        return archivement;
    }

    public Integer getSn() {
        return sn;
    }

    public String getUpdateOrgId() {
        return updateOrgId;
    }

    /**
     * Setters assign the argument as is, with no validation, so null or empty strings are stored
     * and later compared exactly as given.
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

    public void setProfessionAssess(final String professionAssess) {
        this.professionAssess = professionAssess;
    }

    public void setTeachAssess(final String teachAssess) {
        this.teachAssess = teachAssess;
    }

    public void setVocationAssess(final String vocationAssess) {
        this.vocationAssess = vocationAssess;
    }

    public void setPracticeAssess(final String practiceAssess) {
        this.practiceAssess = practiceAssess;
    }

    public void setArchivement(final String archivement) {
        this.archivement = archivement;
    }

    public void setSn(final Integer sn) {
        this.sn = sn;
    }

    public void setUpdateOrgId(final String updateOrgId) {
        this.updateOrgId = updateOrgId;
    }


    /**
     * Concatenates every field declared here in declaration order, printing null fields as the
     * text null; unlike equals and hashCode it leaves out the parent's state and prints the ID
     * card number in full.
     */
    public String toString() {
        return "BizUserAchieveDetail(id=" + this.getId() + ", userArchiveId=" + this.getUserArchiveId() + ", userName=" + this.getUserName() + ", identiCard=" + this.getIdentiCard() + ", tdYear=" + this.getTdYear() + ", professionAssess=" + this.getProfessionAssess() + ", teachAssess=" + this.getTeachAssess() + ", vocationAssess=" + this.getVocationAssess() + ", practiceAssess=" + this.getPracticeAssess() + ", archivement=" + this.getArchivement() + ", sn=" + this.getSn() + ", updateOrgId=" + this.getUpdateOrgId() + ")";
    }
}
