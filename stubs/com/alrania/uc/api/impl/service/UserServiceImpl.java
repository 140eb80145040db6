/*
 * Stand-in for the user centre (users, units, positions), which is a separate service not
 * rebuilt here: it reads its own tables uc_user, uc_org and uc_org_user (stubs/uc-schema.sql).
 */
package com.alrania.uc.api.impl.service;

import com.alrania.uc.api.model.IUser;
import lombok.Data;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户中心的用户与组织
 */
@Service
public class UserServiceImpl {

    private final JdbcTemplate jdbcTemplate;

    public UserServiceImpl(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * @return 用户，不存在时为 null
     */
    public User getUserById(String userId) {
        List<User> users = jdbcTemplate.query(
                "SELECT id_ id, account_ account, fullname_ fullname, id_card_ id_card FROM uc_user WHERE id_ = ?",
                new BeanPropertyRowMapper<>(User.class), userId);
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * 用户的组织（主组织在前）及其全部下级组织
     */
    public List<String> getOrgAndChildIds(String userId) {
        List<String> paths = jdbcTemplate.queryForList("SELECT o.path_ FROM uc_org_user ou JOIN uc_org o ON o.id_ = ou.org_id_ "
                + "WHERE ou.user_id_ = ? ORDER BY ou.is_master_ DESC", String.class, userId);
        List<String> ids = new ArrayList<>();
        for (String path : paths) {
            for (String id : jdbcTemplate.queryForList("SELECT id_ FROM uc_org WHERE path_ LIKE ? ORDER BY LENGTH(path_)",
                    String.class, path + "%")) {
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    @Data
    public static class User implements IUser {

        private String id;

        private String account;

        private String fullname;

        private String idCard;
    }
}
