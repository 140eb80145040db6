/*
 * Adds two status changes that return a boolean for ExamNotice, one for top status and one
 * general, and each takes the whole notice.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamNotice;

public interface ExamNoticeManager extends BaseManager<ExamNotice> {

    boolean modifyTopStatus(ExamNotice examNotice);

    boolean modifyStatus(ExamNotice examNotice);
}
