/*
 * Stores monthly training plan file records and stamps each insert or update with the logged-in
 * user as uploader before handing the record to the base save or update-by-id.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.util.AuthenticationUtil;
import com.alrania.data.dao.BizMonthPlanFileDao;
import com.alrania.data.manager.BizMonthPlanFileManager;
import com.alrania.data.model.BizMonthPlanFile;

import java.time.LocalDate;

import org.springframework.stereotype.Service;

/**
 * 月训练计划文件 服务实现类
 */
@Service
public class BizMonthPlanFileManagerImpl extends BaseManagerImpl<BizMonthPlanFileDao, BizMonthPlanFile> implements BizMonthPlanFileManager {

    @Override
    public boolean saveInfo(BizMonthPlanFile t) {
        // Stamping happens before the save so that the uploader columns go out in the same insert.
        setUploading(t);
        return save(t);
    }

    @Override
    public boolean updateInfo(BizMonthPlanFile t) {
        setUploading(t);
        return updateById(t);
    }

    /**
     * 上传人取当前登录用户，上传时间未填时取当天
     */
    private void setUploading(BizMonthPlanFile t) {
        // The uploader is replaced on every call, including updates, so editing a record makes the
        // editor its uploader.
        t.setUploadingUserId(AuthenticationUtil.getCurrentUserId());
        t.setUploadingUserName(AuthenticationUtil.getCurrentUsername());
        // A date the caller supplied is kept, and only a missing one becomes the server's current
        // date.
        if (t.getUploadingDate() == null) {
            t.setUploadingDate(LocalDate.now());
        }
    }
}
