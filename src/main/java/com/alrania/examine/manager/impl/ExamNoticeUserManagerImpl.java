package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamNoticeUserDao;
import com.alrania.examine.manager.ExamNoticeUserManager;
import com.alrania.examine.model.ExamNoticeUser;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 考试通知 服务实现类
 * </p>
 */
@Service
public class ExamNoticeUserManagerImpl extends BaseManagerImpl<ExamNoticeUserDao, ExamNoticeUser> implements ExamNoticeUserManager {

}
