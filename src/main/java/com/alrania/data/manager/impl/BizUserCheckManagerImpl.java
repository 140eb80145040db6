/*
 * Stores personnel attendance records. The import attaches every row to one plan and gives a
 * default status where none is set. Paging runs through the mapper's custom findByPage.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.dao.BizUserCheckDao;
import com.alrania.data.manager.BizUserCheckManager;
import com.alrania.data.model.BizUserCheck;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 人员考勤数据 服务实现类
 * </p>
 *
 */
@Service
public class BizUserCheckManagerImpl extends BaseManagerImpl<BizUserCheckDao, BizUserCheck> implements BizUserCheckManager {

    /**
     * 导入考勤数据，name 为控制器传入的训练计划id
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void importList(List<BizUserCheck> list, String name) {
        list.forEach(check -> {
            // Every row gets the same plan id, which overwrites whatever the sheet held, and a
            // null name leaves all rows without a plan.
            check.setPlanId(name);
            // An empty status, whether null or the empty string, becomes "0".
            if (StringUtils.isEmpty(check.getStatus())) {
                check.setStatus("0");
            }
        });
        saveBatch(list);
    }

    @Override
    public PageList<BizUserCheck> findByPage(QueryFilter<BizUserCheck> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        // The filter is converted into a MyBatis-Plus page and a wrapper for the model class
        // before the custom query runs.
        IPage<BizUserCheck> result = baseMapper.findByPage(convert2IPage(pageBean), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(result);
    }
}
