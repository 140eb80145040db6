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
CREATE TABLE IF NOT EXISTS biz_exam_plan (
  id_ varchar(64) NOT NULL,
  general_plan_id_ varchar(64) DEFAULT NULL,
  year_ varchar(10) DEFAULT NULL,
  quarter_ varchar(100) DEFAULT NULL,
  month_ int DEFAULT NULL,
  week_ varchar(10) DEFAULT NULL,
  start_time_ date DEFAULT NULL,
  end_time_ date DEFAULT NULL,
  org_id_ varchar(64) DEFAULT NULL,
  org_name_ varchar(255) DEFAULT NULL,
  major_id_ varchar(64) DEFAULT NULL,
  major_name_ varchar(255) DEFAULT NULL,
  post_ varchar(255) DEFAULT NULL,
  subject_id_ varchar(64) DEFAULT NULL,
  subject_name_ varchar(255) DEFAULT NULL,
  train_level_ varchar(100) DEFAULT NULL,
  total_num_ bigint DEFAULT NULL,
  reality_num_ bigint DEFAULT NULL,
  hour_ decimal(10,2) DEFAULT NULL,
  space_id_ varchar(64) DEFAULT NULL,
  space_name_ varchar(255) DEFAULT NULL,
  coach_id_ varchar(64) DEFAULT NULL,
  coach_name_ varchar(100) DEFAULT NULL,
  main_user_id_ varchar(64) DEFAULT NULL,
  main_user_name_ varchar(100) DEFAULT NULL,
  way_ varchar(10) DEFAULT NULL,
  train_type_ varchar(10) DEFAULT NULL,
  memo_ text,
  status_ varchar(10) DEFAULT NULL,
  plan_status_ varchar(10) DEFAULT NULL,
  is_dele_ varchar(1) DEFAULT '0',
  last_time_ datetime DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_)
) COMMENT='训练计划';

CREATE TABLE IF NOT EXISTS biz_exam_plan_subject (
  id_ varchar(64) NOT NULL,
  plan_id_ varchar(64) DEFAULT NULL,
  subject_id_ varchar(64) DEFAULT NULL,
  subject_name_ varchar(255) DEFAULT NULL,
  sn_ int DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_)
) COMMENT='计划对应的科目';

CREATE TABLE IF NOT EXISTS biz_user_train_plan (
  id_ varchar(64) NOT NULL,
  plan_id_ varchar(64) DEFAULT NULL,
  user_id_ varchar(64) DEFAULT NULL,
  user_name_ varchar(100) DEFAULT NULL,
  hour_ decimal(10,2) DEFAULT NULL,
  status_ varchar(10) DEFAULT NULL,
  memo_ varchar(500) DEFAULT NULL,
  is_dele_ varchar(1) DEFAULT '0',
  last_time_ datetime DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_),
  KEY idx_biz_user_train_plan_plan (plan_id_),
  KEY idx_biz_user_train_plan_user (user_id_)
) COMMENT='考生训练计划';

CREATE TABLE IF NOT EXISTS biz_user_check (
  id_ varchar(64) NOT NULL,
  plan_id_ varchar(64) DEFAULT NULL,
  user_id_ varchar(64) DEFAULT NULL,
  user_name_ varchar(100) DEFAULT NULL,
  org_name_ varchar(255) DEFAULT NULL,
  check_time_ date DEFAULT NULL,
  status_ varchar(10) DEFAULT NULL,
  train_file_ varchar(500) DEFAULT NULL,
  memo_ varchar(500) DEFAULT NULL,
  is_dele_ varchar(1) DEFAULT '0',
  last_time_ datetime DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_)
) COMMENT='人员考勤数据';

CREATE TABLE IF NOT EXISTS biz_sub_exam_data (
  id_ varchar(64) NOT NULL,
  year_ varchar(10) DEFAULT NULL,
  org_id_ varchar(64) DEFAULT NULL,
  org_name_ varchar(255) DEFAULT NULL,
  user_id_ varchar(64) DEFAULT NULL,
  user_name_ varchar(100) DEFAULT NULL,
  subject_id_ varchar(64) DEFAULT NULL,
  subject_name_ varchar(255) DEFAULT NULL,
  exam_time_ date DEFAULT NULL,
  score_ decimal(10,2) DEFAULT NULL,
  rate_level_ varchar(10) DEFAULT NULL,
  examiner_ varchar(100) DEFAULT NULL,
  memo_ varchar(500) DEFAULT NULL,
  is_dele_ varchar(1) DEFAULT '0',
  last_time_ datetime DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_)
) COMMENT='课目考核数据';

CREATE TABLE IF NOT EXISTS biz_data_export (
  id_ varchar(64) NOT NULL,
  type_ varchar(20) DEFAULT NULL,
  start_time_ datetime DEFAULT NULL,
  end_time_ datetime DEFAULT NULL,
  status_ varchar(10) DEFAULT NULL,
  memo_ varchar(500) DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_)
) COMMENT='基站数据导出记录';

CREATE TABLE IF NOT EXISTS biz_data_import (
  id_ varchar(64) NOT NULL,
  file_name_ varchar(255) DEFAULT NULL,
  import_time_ datetime DEFAULT NULL,
  total_ int DEFAULT NULL,
  status_ varchar(10) DEFAULT NULL,
  memo_ varchar(500) DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_)
) COMMENT='基站数据导入记录';

CREATE TABLE IF NOT EXISTS sys_logs (
  id_ varchar(64) NOT NULL,
  ope_name_ varchar(255) DEFAULT NULL,
  execution_time_ datetime DEFAULT NULL,
  executor_ varchar(100) DEFAULT NULL,
  req_url_ varchar(1000) DEFAULT NULL,
  ope_content_ text,
  request_method_ varchar(10) DEFAULT NULL,
  log_type_ varchar(20) DEFAULT NULL,
  import_id_ varchar(64) DEFAULT NULL,
  PRIMARY KEY (id_),
  KEY idx_sys_logs_time (execution_time_)
) COMMENT='系统操作日志';

CREATE TABLE IF NOT EXISTS biz_exam_general_plan (
  id_ varchar(64) NOT NULL,
  name_ varchar(255) DEFAULT NULL,
  year_ varchar(10) DEFAULT NULL,
  org_id_ varchar(64) DEFAULT NULL,
  org_name_ varchar(255) DEFAULT NULL,
  start_time_ date DEFAULT NULL,
  end_time_ date DEFAULT NULL,
  status_ varchar(10) DEFAULT NULL,
  memo_ text,
  is_dele_ varchar(1) DEFAULT '0',
  last_time_ datetime DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_)
) COMMENT='训练总方案';


-- end of issue 5


-- issue 6: personal profile and evaluation models


-- end of issue 6


-- issue 7: subjects, subject types, equipment, question bank


-- end of issue 7


-- issue 8: materials, files, rooms, cameras, notices, study plans


-- end of issue 8


-- issues 9 and 10: papers, mock exams, formal exams


-- end of issues 9 and 10


-- issue 11: annual evaluations


-- end of issue 11
