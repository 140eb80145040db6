/*
 * Bundles a person's profile for one response: basic details, a single yearly qualification
 * record, a single yearly grades record, and lists of experience rows, work history and yearly
 * evaluations. Lombok generates the accessors, so callers fill each part separately.
 */
package com.alrania.data.vo;

import com.alrania.data.model.BizUserAchieveStatic;
import com.alrania.data.model.BizUserBasic;
import com.alrania.data.model.BizUserGradeStatic;
import com.alrania.data.model.BizUserThroughStatic;
import com.alrania.data.model.BizUserWorkDetail;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel(value = "PersonalProfileVo对象", description = "个人档案")
public class PersonalProfileVo {

    @ApiModelProperty("个人基本信息")
    private BizUserBasic bizUserBasic;

    @ApiModelProperty("XXX资质及成果表（按年度统计表）")
    private BizUserAchieveStatic bizUserAchieveStatic;

    @ApiModelProperty("xxx成绩与奖惩表（按年度统计表）")
    private BizUserGradeStatic bizUserGradeStatic;

    /**
     * Lists hold several entries, unlike the single records above.
     */
    @ApiModelProperty("xxx经历表（按年统计表）")
    private List<BizUserThroughStatic> bizUserThroughStaticList;

    @ApiModelProperty("xxx工作简历表")
    private List<BizUserWorkDetail> bizUserWorkDetailList;

    @ApiModelProperty("年度考生综合评定表")
    private List<ExamUserEvaluationVo> examUserEvaluationVoList;


}
