package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizSubjectScoreCount;

/**
 * <p>
 * 科目成绩统计表 服务类
 * </p>
 *
 */
public interface BizSubjectScoreCountManager extends BaseManager<BizSubjectScoreCount> {

}
