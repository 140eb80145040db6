/*
 * Service interface for BizMonthPlanFile adding saveInfo and updateInfo.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizMonthPlanFile;

/**
 * <p>
 * 计划月文件 服务类
 * </p>
 *
 */
public interface BizMonthPlanFileManager extends BaseManager<BizMonthPlanFile> {

    /**
     * Both methods report their outcome through a boolean return value.
     */
    boolean saveInfo(BizMonthPlanFile bizMonthPlanFile);

    boolean updateInfo(BizMonthPlanFile bizMonthPlanFile);
}
