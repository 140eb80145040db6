-- Stand-in for the user centre's own tables (users, units, positions); the user centre is a
-- separate service not rebuilt here. uc_org.path_ holds the ids from the root, each followed by '.'.
CREATE TABLE IF NOT EXISTS uc_user (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    account_ VARCHAR(64),
    fullname_ VARCHAR(128),
    id_card_ VARCHAR(32)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS uc_org (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    name_ VARCHAR(128),
    code_ VARCHAR(64),
    parent_id_ VARCHAR(64),
    path_ VARCHAR(1024)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS uc_org_post (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    org_id_ VARCHAR(64),
    name_ VARCHAR(128),
    code_ VARCHAR(64)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS uc_org_user (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    org_id_ VARCHAR(64),
    user_id_ VARCHAR(64),
    pos_id_ VARCHAR(64),
    is_master_ INT DEFAULT 1
) DEFAULT CHARSET = utf8mb4;
