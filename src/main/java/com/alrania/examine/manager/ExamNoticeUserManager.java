/*
 * Binds BaseManager to ExamNoticeUser and adds no methods of its own.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamNoticeUser;

public interface ExamNoticeUserManager extends BaseManager<ExamNoticeUser> {

}
