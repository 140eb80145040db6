package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamPaperInfo;

/**
 * 试卷题目关联表 处理接口
 *
 */
public interface ExamPaperInfoManager extends BaseManager<ExamPaperInfo> {

}
