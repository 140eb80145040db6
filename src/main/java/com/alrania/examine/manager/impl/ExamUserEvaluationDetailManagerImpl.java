/*
 * Serves annual evaluation detail rows: paged queries through the mapper, a Word export of all
 * matching rows and a per-user study analysis. userStudyAnalyse pages UserExamVo rows, then
 * fillTopSubjects adds up to four subject names per row, with one getSubjectNames query for each
 * row. ExamUserEvaluationManagerImpl calls fillTopSubjects for its own quality analysis, and this
 * class uses that class's exportWord.
 */
package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.vo.UserExamVo;
import com.alrania.examine.dao.ExamUserEvaluationDetailDao;
import com.alrania.examine.manager.ExamUserEvaluationDetailManager;
import com.alrania.examine.model.ExamUserEvaluationDetail;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 年度评定明细 服务实现类
 * </p>
 */
@Service
public class ExamUserEvaluationDetailManagerImpl extends BaseManagerImpl<ExamUserEvaluationDetailDao, ExamUserEvaluationDetail> implements ExamUserEvaluationDetailManager {

    @Override
    public PageList<ExamUserEvaluationDetail> findByPage(QueryFilter<ExamUserEvaluationDetail> queryFilter) {
        IPage<ExamUserEvaluationDetail> result = baseMapper.findByPage(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(result);
    }

    @Override
    public void personArchivesExport(QueryFilter<ExamUserEvaluationDetail> queryFilter, HttpServletResponse response) {
        // The caller's paging is replaced by page 1 with PageBean.WITHOUT_PAGE before the query
        // runs.
        queryFilter.setPageBean(new PageBean(1, PageBean.WITHOUT_PAGE, true));
        Map<String, Object> data = Maps.newHashMap();
        data.put("list", findByPage(queryFilter).getRows());
        // Only the template and the download name come from here; exportWord does the rendering
        // and the download and adds the levels map.
        ExamUserEvaluationManagerImpl.exportWord(response, data, "personArchives.ftl", "个人档案.doc");
    }

    @Override
    public PageList<UserExamVo> userStudyAnalyse(QueryFilter<ExamUserEvaluationDetail> queryFilter) {
        IPage<UserExamVo> result = baseMapper.userStudyAnalyse(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass()));
        fillTopSubjects(result.getRecords(), baseMapper);
        return new PageList<>(result);
    }

    /**
     * The subject names of a user's year at a position, best score first, joined by commas.
     */
    @Override
    public String getSubjectNames(String positionId, String userId, String yearVal) {
        // The DAO takes the year before the user id, the reverse of this method's parameter order.
        return baseMapper.getSubjectNames(positionId, yearVal, userId);
    }

    /**
     * Fills 擅长课目1 to 4 with the user's four best-scored subjects of the row's year.
     */
    static void fillTopSubjects(List<UserExamVo> rows, ExamUserEvaluationDetailDao detailDao) {
        rows.forEach(row -> {
            // Each row costs one query, keyed by the row's own position, year and user.
            String names = detailDao.getSubjectNames(row.getPositionId(), row.getYear(), row.getUserId());
            // With null or blank names, the four fields keep whatever the page query put in them.
            if (!StringUtils.hasText(names)) {
                return;
            }
            // Example: "A,B" sets subjectName1 to A and subjectName2 to B, and leaves 3 and 4
            // null; names past the fourth are ignored.
            String[] top = names.split(",");
            row.setSubjectName1(top[0]);
            row.setSubjectName2(top.length > 1 ? top[1] : null);
            row.setSubjectName3(top.length > 2 ? top[2] : null);
            row.setSubjectName4(top.length > 3 ? top[3] : null);
        });
    }
}
