-- Tables of the project's models; column names are those of the models' @TableId / @TableField.
-- Audit columns of AutoFillModel: create_by_, create_org_id_, create_time_, update_by_, update_time_.

-- issue 2: framework and joined controllers
CREATE TABLE IF NOT EXISTS sys_dictionary (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    type_key_ VARCHAR(64) NOT NULL,
    value_ VARCHAR(64) NOT NULL,
    name_ VARCHAR(128),
    sn_ INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_questions_option (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    question_id_ VARCHAR(255),
    option_key_ VARCHAR(255),
    option_content_ TEXT,
    sn_ INT,
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_imitate_record_detail (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    record_id_ VARCHAR(255),
    question_id_ VARCHAR(255),
    question_type_ VARCHAR(255),
    right_key_ VARCHAR(255),
    result_ VARCHAR(255),
    is_right_ VARCHAR(255),
    score_ DECIMAL(12,2),
    actual_score_ DECIMAL(12,2),
    IS_DELE_ CHAR(1) DEFAULT '0',
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS biz_subject_score_count (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    user_archive_id_ VARCHAR(255),
    year_ INT,
    subjects_ INT,
    subjects_total_ INT,
    ratio_ DECIMAL(12,2),
    type_ INT,
    sn_ INT,
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

-- end of issue 2


-- issue 3: training activity and support data


-- end of issue 3


-- issue 4: knowledge, teaching data and plan files


-- end of issue 4


-- issue 5: plans, attendance, subject assessment, station sync


-- end of issue 5


-- issue 6: personal profile and evaluation models


-- end of issue 6


-- issue 7: subjects, subject types, equipment, question bank
CREATE TABLE IF NOT EXISTS exam_subject_type (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    parent_id_ VARCHAR(64),
    name_ VARCHAR(128),
    code_ VARCHAR(64),
    path_ VARCHAR(1024),
    path_name_ VARCHAR(1024),
    memo_ VARCHAR(512),
    sn_ INT,
    IS_DELE_ VARCHAR(1) DEFAULT '0',
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_subject_info (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    code_ VARCHAR(64),
    name_ VARCHAR(255),
    train_type_ VARCHAR(8),
    train_level_ VARCHAR(8),
    user_type_id_ VARCHAR(64),
    major_id_ VARCHAR(1024),
    major_name_ VARCHAR(1024),
    memo_ VARCHAR(512),
    sn_ INT,
    IS_DELE_ VARCHAR(1) DEFAULT '0',
    content_ TEXT,
    condition_ TEXT,
    standard_ TEXT,
    coach_id_ VARCHAR(64),
    coach_name_ VARCHAR(128),
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_subject_pos (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    subject_id_ VARCHAR(64),
    position_id_ VARCHAR(64),
    position_name_ VARCHAR(128),
    org_id_ VARCHAR(64),
    KEY idx_exam_subject_pos_subject (subject_id_)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_subject_sys (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    subject_id_ VARCHAR(64),
    sys_id_ VARCHAR(64),
    KEY idx_exam_subject_sys_subject (subject_id_)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_equipment_sys (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    name_ VARCHAR(255),
    memo_ VARCHAR(512),
    type_ VARCHAR(8),
    user_type_id VARCHAR(64),
    IS_DELE_ VARCHAR(1) DEFAULT '0',
    sn_ INT,
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_pos_sys (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    sys_id_ VARCHAR(64),
    position_id_ VARCHAR(64),
    org_id_ VARCHAR(64),
    user_type_id_ VARCHAR(64),
    KEY idx_exam_pos_sys_sys (sys_id_)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_questions_info (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    type_ VARCHAR(8),
    question_ TEXT,
    group_flag_ VARCHAR(64),
    right_option_ TEXT,
    difficulty_ VARCHAR(8),
    sub_id_ VARCHAR(64),
    score_ DECIMAL(10, 2),
    parsing_ TEXT,
    mark_type_ VARCHAR(8),
    memo_ VARCHAR(512),
    sn_ INT,
    IS_DELE_ VARCHAR(1) DEFAULT '0',
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME,
    KEY idx_exam_questions_info_sub (sub_id_)
) DEFAULT CHARSET = utf8mb4;

-- end of issue 7


-- issue 8: materials, files, rooms, cameras, notices, study plans


-- end of issue 8


-- issues 9 and 10: papers, mock exams, formal exams


-- end of issues 9 and 10


-- issue 11: annual evaluations


-- end of issue 11
