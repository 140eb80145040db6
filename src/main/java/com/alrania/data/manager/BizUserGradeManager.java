package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizUserGrade;

/**
 * <p>
 * 个人分级 服务类
 * </p>
 *
 */
public interface BizUserGradeManager extends BaseManager<BizUserGrade> {
}
