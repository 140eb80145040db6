/*
 * Service interface for BizSubjectBaseData that extends BaseManager with a void importList taking
 * a list.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizSubjectBaseData;

import java.util.List;

/**
 * <p>
 * 科目基础数据 服务类
 * </p>
 *
 */
public interface BizSubjectBaseDataManager extends BaseManager<BizSubjectBaseData> {

    void importList(List<BizSubjectBaseData> list);
}
