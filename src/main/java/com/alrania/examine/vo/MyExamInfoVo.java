/*
 * Gathers a candidate's view of one exam sitting. It holds the paper and candidate identity, the
 * remaining time, the page-switch limit against switches used so far, start and submit times, and
 * total versus obtained score. The per-question details come as a nested QuestionsInfoVo list.
 */
package com.alrania.examine.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * MyExamInfoVo对象
 * </p>
 *
 */
@ApiModel(value = "MyExamInfoVo对象", description = "我的试卷信息")
@Data
public class MyExamInfoVo {

private static final long serialVersionUID = 1L;

    @ApiModelProperty("试卷名称")
    private String paperName;

    @ApiModelProperty("考生id")
    private String userId;

    @ApiModelProperty("考生名称")
    private String userName;

    /**
     * Kept as a BigDecimal of milliseconds, so 90 minutes is 5400000.
     */
    @ApiModelProperty("考试剩余时长(毫秒)")
    private BigDecimal timeLength;

    /**
     * Read together with inSwitchCount: with a limit of 3, the sitting reaches the configured
     * count once inSwitchCount becomes 3.
     */
    @ApiModelProperty("页面切换次数(达到配置数量自动交卷)")
    private Integer switchCount;

    @ApiModelProperty("已切换次数")
    private Integer inSwitchCount;

    @ApiModelProperty("开考时间")
    private LocalDateTime startTime;

    @ApiModelProperty("交卷时间")
    private LocalDateTime endTime;

    @ApiModelProperty("记录ID")
    private String recordId;

    /**
     * Pairs with userScore: a paper worth 100 on which the candidate earns 72 gives totalScore 100
     * and userScore 72.
     */
    @ApiModelProperty("总分数")
    private BigDecimal totalScore;

    @ApiModelProperty("总得分")
    private BigDecimal userScore;

    @ApiModelProperty("总题目数")
    private Integer totalNumber;

    @ApiModelProperty("问题列表")
    private List<QuestionsInfoVo> questionsInfoVos;

}
