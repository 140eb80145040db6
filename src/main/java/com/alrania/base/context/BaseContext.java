package com.alrania.base.context;

import java.util.List;

/**
 * 当前登录上下文
 */
public interface BaseContext {

    /**
     * 当前用户ID，未登录时为 null
     */
    String getCurrentUserId();

    /**
     * 当前用户所属组织（第一个）及其全部下级组织的ID
     */
    List<String> getCurrentAndChildOrgIds();
}
