package com.alrania.base.valid;

/**
 * 新增校验分组
 */
public interface AddGroup {
}
