/*
 * Service interface for BizTrainQuestionData that extends BaseManager with a void saveList taking
 * a list.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizTrainQuestionData;

import java.util.List;

/**
 * <p>
 * 训练问题数据 服务类
 * </p>
 *
 */
public interface BizTrainQuestionDataManager extends BaseManager<BizTrainQuestionData> {

    void saveList(List<BizTrainQuestionData> list);
}
