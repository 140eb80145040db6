package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizUserGradeStatic;

/**
 * <p>
 * 个人分级统计 服务类
 * </p>
 *
 */
public interface BizUserGradeStaticManager extends BaseManager<BizUserGradeStatic> {

}
