/*
 * Manages exam questions with their options and imports them from a template row. createInfo and
 * updateInfo store the question and then write its options through saveOptions, which numbers them
 * by list position; updates first delete every stored option of the question. importExcel converts
 * the type text, option cells and answer letters into that same shape before calling createInfo.
 * questionAnalysis sums per-type difficulty counts and turns them into percentages with percent.
 */
package com.alrania.examine.manager.impl;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.enums.QuestionTypeEnum;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.examine.dao.ExamQuestionsInfoDao;
import com.alrania.examine.dao.ExamQuestionsOptionDao;
import com.alrania.examine.manager.ExamQuestionsInfoManager;
import com.alrania.examine.manager.ExamQuestionsOptionManager;
import com.alrania.examine.model.ExamQuestionsInfo;
import com.alrania.examine.model.ExamQuestionsOption;
import com.alrania.examine.vo.QuestionAnalysisVo;
import com.alrania.examine.vo.StatisticalReqVo;
import com.alrania.examine.vo.SubjectQuestionTypeVo;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 考试题库表 服务实现类
 * </p>
 */
@Service
public class ExamQuestionsInfoManagerImpl extends BaseManagerImpl<ExamQuestionsInfoDao, ExamQuestionsInfo> implements ExamQuestionsInfoManager {

    /**
     * Option cell i becomes key OPTION_KEYS[i], so the array must stay as long as the six option
     * getters read in importExcel.
     */
    private static final String[] OPTION_KEYS = {"A", "B", "C", "D", "E", "F"};

    @Resource
    private ExamQuestionsOptionDao questionsOptionDao;
    /**
     * The option manager does the batch inserts; the option DAO does deletes and reads.
     */
    @Resource
    private ExamQuestionsOptionManager questionsOptionManager;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String createInfo(ExamQuestionsInfo questionsInfo) {
        // Zero affected rows returns null, which importExcel reports as failure.
        int insert = baseMapper.insert(questionsInfo);
        if (insert <= 0) {
            return null;
        }
        saveOptions(questionsInfo);
        return questionsInfo.getId();
    }

    private void saveOptions(ExamQuestionsInfo questionsInfo) {
        if (CollectionUtils.isEmpty(questionsInfo.getOptions())) {
            return;
        }
        List<ExamQuestionsOption> options = questionsInfo.getOptions();
        for (int i = 0; i < options.size(); i++) {
            ExamQuestionsOption option = options.get(i);
            // Clearing the id gives each option a fresh id on insert, even when the caller sends
            // options read by findById.
            option.setId(null);
            option.setQuestionId(questionsInfo.getId());
            // sn records list order from 0: three options get 0, 1 and 2.
            option.setSn(i);
        }
        questionsOptionManager.saveBatch(options);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String updateInfo(ExamQuestionsInfo questionsInfo) {
        int count = baseMapper.updateById(questionsInfo);
        if (count <= 0) {
            return null;
        }
        QueryWrapper<ExamQuestionsOption> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("question_id_", questionsInfo.getId());
        // Options are replaced wholesale; an update without options leaves the question with none.
        questionsOptionDao.delete(queryWrapper);
        saveOptions(questionsInfo);
        return questionsInfo.getId();
    }

    @Override
    public ExamQuestionsInfo findById(String id) {
        ExamQuestionsInfo questionsInfo = baseMapper.selectById(id);
        if (questionsInfo != null) {
            QueryWrapper<ExamQuestionsOption> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("question_id_", id);
            // Options come back ordered by key letter, not by sn.
            queryWrapper.orderByAsc("option_key_");
            questionsInfo.setOptions(questionsOptionDao.selectList(queryWrapper));
        }
        return questionsInfo;
    }

    @Override
    public List<ExamQuestionsInfo> randomQuestion(String bankId, String type, Integer sum) {
        return baseMapper.randomQuestion(bankId, type, sum);
    }

    @Override
    public List<SubjectQuestionTypeVo> findBySubjectId(String subjectId) {
        return baseMapper.findBySubjectId(subjectId);
    }

    @Override
    public PageList<ExamQuestionsInfo> findByPage(QueryFilter<ExamQuestionsInfo> queryFilter) {
        IPage<ExamQuestionsInfo> result = baseMapper.findByPage(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(result);
    }

    @Override
    public QuestionAnalysisVo questionAnalysis(StatisticalReqVo req) {
        List<SubjectQuestionTypeVo> typeVos = baseMapper.findBySubjectId(req.getSubjectId());
        // Shares are of the summed count column, e.g. simple 3, ordinary 5, difficult 2 of 10 give
        // 30.00, 50.00 and 20.00.
        int simple = typeVos.stream().mapToInt(SubjectQuestionTypeVo::getSimple).sum();
        int ordinary = typeVos.stream().mapToInt(SubjectQuestionTypeVo::getOrdinary).sum();
        int difficult = typeVos.stream().mapToInt(SubjectQuestionTypeVo::getDifficult).sum();
        int total = typeVos.stream().mapToInt(SubjectQuestionTypeVo::getCount).sum();
        JSONObject percentage = new JSONObject();
        percentage.put("simple", percent(simple, total));
        percentage.put("ordinary", percent(ordinary, total));
        percentage.put("difficult", percent(difficult, total));
        QuestionAnalysisVo vo = new QuestionAnalysisVo();
        vo.setId(req.getSubjectId());
        vo.setQuestionTypeVos(typeVos);
        vo.setDifficultPercentage(percentage);
        return vo;
    }

    private static BigDecimal percent(int part, int total) {
        // A subject with no questions gives zero shares instead of a division error.
        if (total == 0) {
            return BigDecimal.ZERO;
        }
        // part * 100L is computed as long, so large counts cannot overflow int; 1 of 3 gives 33.33
        // and 2 of 3 gives 66.67.
        return BigDecimal.valueOf(part * 100L).divide(BigDecimal.valueOf(total), 2, RoundingMode.HALF_UP);
    }

    /**
     * One row of the question template: the type is given as its text (单选 …), the options in
     * the columns E to J become the options A to F.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean importExcel(ExamQuestionsInfo questionsInfo) {
        Assert.hasText(questionsInfo.getQuestion(), "题目不能为空");
        // The cell is trimmed and stripped of a trailing 题, then matches a type whose code equals
        // it or whose description, stripped the same way, equals it, so X and X题 both match a
        // description X题; the first match in enum order wins and no match throws.
        String typeText = StringUtils.removeEnd(StringUtils.trimToEmpty(questionsInfo.getType()), "题");
        String type = Arrays.stream(QuestionTypeEnum.values()).map(QuestionTypeEnum::getType)
                .filter(code -> code.equals(typeText) || typeText.equals(StringUtils.removeEnd(QuestionTypeEnum.getDesc(code), "题")))
                .findFirst().orElse(null);
        Assert.hasText(type, "题型【" + questionsInfo.getType() + "】不存在");
        questionsInfo.setType(type);
        String[] optionTexts = {questionsInfo.getOptionOne(), questionsInfo.getOptionTwo(), questionsInfo.getOptionThree(),
                questionsInfo.getOptionFour(), questionsInfo.getOptionFive(), questionsInfo.getOptionSix()};
        List<ExamQuestionsOption> options = Lists.newArrayList();
        for (int i = 0; i < optionTexts.length; i++) {
            // Blank cells are skipped but keys stay positional: text in cells one, two and four
            // becomes A, B and D.
            if (StringUtils.isNotBlank(optionTexts[i])) {
                ExamQuestionsOption option = new ExamQuestionsOption();
                option.setOptionKey(OPTION_KEYS[i]);
                option.setOptionContent(optionTexts[i].trim());
                options.add(option);
            }
        }
        questionsInfo.setOptions(options);
        // The answer is normalised only when some option exists: uppercased, non-letters removed,
        // one key per letter joined by commas, so "c, a" becomes "C,A", or "A,C" for a
        // multiple-choice type after the sort; a cell with no letters ends as an empty string.
        if (StringUtils.isNotBlank(questionsInfo.getRightOption()) && !options.isEmpty()) {
            String[] keys = questionsInfo.getRightOption().toUpperCase().replaceAll("[^A-Z]", "").split("");
            if (QuestionTypeEnum.multi.getType().equals(type)) {
                Arrays.sort(keys);
            }
            questionsInfo.setRightOption(String.join(",", keys));
        }
        // True only when createInfo returns an id; a failed assertion above throws before anything
        // is written.
        return StringUtils.isNotBlank(createInfo(questionsInfo));
    }

    @Override
    public List<ExamQuestionsInfo> getQuestionList(List<String> subjectIds) {
        QueryWrapper<ExamQuestionsInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("sub_id_", subjectIds);
        return baseMapper.selectList(queryWrapper);
    }
}
