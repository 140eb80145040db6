/*
 * Service interface for BizTeachingResourcesType adding tree retrieval and bulk deletion by ids.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizTeachingResourcesType;

import java.util.List;

/**
 * <p>
 * 训练科目表 服务类
 * </p>
 *
 */
public interface BizTeachingResourcesTypeManager extends BaseManager<BizTeachingResourcesType> {

    /**
     * Takes a BizTeachingResourcesType argument and returns a flat List type.
     */
    List<BizTeachingResourcesType> getTree(BizTeachingResourcesType bizTeachingResourcesType);

    /**
     * Takes a list of string ids and reports the outcome as a boolean.
     */
    boolean deleteByIds(List<String> ids);
}
