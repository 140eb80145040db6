package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizRegulatoryFile;

/**
 * <p>
 * 规范文件表 服务类
 * </p>
 *
 */
public interface BizRegulatoryFileManager extends BaseManager<BizRegulatoryFile> {

}
