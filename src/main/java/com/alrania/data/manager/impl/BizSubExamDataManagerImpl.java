/*
 * Saves subject exam results after turning each row's rating level into a numeric code. During
 * import, a row with no year gets the current year, and a rating written as a level description
 * becomes that level's code. Any rating that is still empty is then derived from the score through
 * ScoreLevelEnum.getLevel. A single create applies only the score-based fill.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.enums.ScoreLevelEnum;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizSubExamDataDao;
import com.alrania.data.manager.BizSubExamDataManager;
import com.alrania.data.model.BizSubExamData;

import java.time.LocalDate;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 课目考核数据 服务实现类
 * </p>
 *
 */
@Service
public class BizSubExamDataManagerImpl extends BaseManagerImpl<BizSubExamDataDao, BizSubExamData> implements BizSubExamDataManager {

    /**
     * 导入：年度取当前年；评定等级可填等级名称（导出的写法）或代码，未填时按成绩评定
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveData(List<BizSubExamData> list) {
        String year = String.valueOf(LocalDate.now().getYear());
        list.forEach(data -> {
            if (StringUtils.isEmpty(data.getYear())) {
                data.setYear(year);
            }
            // Every level is checked, and a rating that already holds a code matches no
            // description, so it is left unchanged.
            for (ScoreLevelEnum level : ScoreLevelEnum.values()) {
                if (level.getDesc().equals(data.getRateLevel())) {
                    data.setRateLevel(String.valueOf(level.getType()));
                }
            }
            fillRateLevel(data);
        });
        saveBatch(list);
    }

    @Override
    public boolean createInfo(BizSubExamData bizSubExamData) {
        fillRateLevel(bizSubExamData);
        return save(bizSubExamData);
    }

    private void fillRateLevel(BizSubExamData data) {
        Integer level = ScoreLevelEnum.getLevel(data.getScore());
        // An explicit rating always takes precedence over the score, and a score that maps to no
        // level leaves the rating empty.
        if (StringUtils.isEmpty(data.getRateLevel()) && null != level) {
            data.setRateLevel(String.valueOf(level));
        }
    }
}
