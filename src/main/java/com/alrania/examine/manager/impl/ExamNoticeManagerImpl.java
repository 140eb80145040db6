/*
 * Updates one field of a notice, either the top flag or the status, and reports whether a row
 * matched.
 */
package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamNoticeDao;
import com.alrania.examine.manager.ExamNoticeManager;
import com.alrania.examine.model.ExamNotice;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 通知公告 服务实现类
 * </p>
 */
@Service
public class ExamNoticeManagerImpl extends BaseManagerImpl<ExamNoticeDao, ExamNotice> implements ExamNoticeManager {

    /**
     * A fresh entity holding only the id and that one field keeps the caller's other fields out of
     * the update; false means no notice has that id.
     */
    @Override
    public boolean modifyTopStatus(ExamNotice examNotice) {
        //只修改置顶状态
        ExamNotice notice = new ExamNotice();
        notice.setId(examNotice.getId());
        notice.setTopStatus(examNotice.getTopStatus());
        return baseMapper.updateById(notice) > 0;
    }

    @Override
    public boolean modifyStatus(ExamNotice examNotice) {
        //只修改公告状态
        ExamNotice notice = new ExamNotice();
        notice.setId(examNotice.getId());
        notice.setStatus(examNotice.getStatus());
        return baseMapper.updateById(notice) > 0;
    }
}
