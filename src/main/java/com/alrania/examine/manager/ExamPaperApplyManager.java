package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamPaperApply;

/**
 * 试卷申请信息表 处理接口
 *
 */
public interface ExamPaperApplyManager extends BaseManager<ExamPaperApply> {

}
