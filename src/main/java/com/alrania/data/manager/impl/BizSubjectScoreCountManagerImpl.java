package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizSubjectScoreCountDao;
import com.alrania.data.manager.BizSubjectScoreCountManager;
import com.alrania.data.model.BizSubjectScoreCount;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 人员考核成绩汇总，每次考核的记录 服务实现类
 * </p>
 *
 */
@Service
public class BizSubjectScoreCountManagerImpl extends BaseManagerImpl<BizSubjectScoreCountDao, BizSubjectScoreCount> implements BizSubjectScoreCountManager {

}
