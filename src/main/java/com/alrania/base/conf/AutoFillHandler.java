/*
 * Fills audit columns while MyBatis-Plus inserts and updates entities, taking the current user
 * from BaseContext. On insert, creator, creator organisation and updater are offered only when a
 * user is logged in, and the timestamps are offered on every insert. Strict insert fill leaves a
 * field alone if it already holds a value or the entity has no such field. On update, the user and
 * the timestamps are set every time.
 */
package com.alrania.base.conf;

import com.alrania.base.context.BaseContext;
import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import org.apache.ibatis.reflection.MetaObject;
import org.springframework.stereotype.Component;

import javax.annotation.Resource;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 审计字段填充：创建人、创建组织、创建时间、更新人、更新时间（及最后修改时间）取自当前用户
 */
@Component
public class AutoFillHandler implements MetaObjectHandler {

    @Resource
    private BaseContext baseContext;

    @Override
    public void insertFill(MetaObject metaObject) {
        String userId = baseContext.getCurrentUserId();
        if (userId != null) {
            List<String> orgIds = baseContext.getCurrentAndChildOrgIds();
            this.strictInsertFill(metaObject, "createBy", String.class, userId);
            // The first id in the list is taken as the user's own organisation; an empty list
            // leaves the column null.
            this.strictInsertFill(metaObject, "createOrgId", String.class, orgIds.isEmpty() ? null : orgIds.get(0));
            this.strictInsertFill(metaObject, "updateBy", String.class, userId);
        }
        this.strictInsertFill(metaObject, "createTime", LocalDateTime.class, LocalDateTime.now());
        this.strictInsertFill(metaObject, "updateTime", LocalDateTime.class, LocalDateTime.now());
        this.strictInsertFill(metaObject, "lastTime", LocalDateTime.class, LocalDateTime.now());
    }

    @Override
    public void updateFill(MetaObject metaObject) {
        // Unlike insert, update writes the user id even when it is null, and it overwrites values
        // the entity already holds.
        this.setFieldValByName("updateBy", baseContext.getCurrentUserId(), metaObject);
        this.setFieldValByName("updateTime", LocalDateTime.now(), metaObject);
        this.setFieldValByName("lastTime", LocalDateTime.now(), metaObject);
    }
}
