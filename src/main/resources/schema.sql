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


-- end of issue 7


-- issue 8: materials, files, rooms, cameras, notices, study plans


-- end of issue 8


-- issues 9 and 10: papers, mock exams, formal exams
CREATE TABLE IF NOT EXISTS exam_paper_base (
  id_ varchar(64) NOT NULL,
  way_type_ varchar(8) DEFAULT NULL,
  type_ varchar(8) DEFAULT NULL,
  paper_type_ varchar(8) DEFAULT NULL,
  subject_id_ varchar(1000) DEFAULT NULL,
  subject_name_ varchar(2000) DEFAULT NULL,
  name_ varchar(255) DEFAULT NULL,
  total_score_ decimal(10,2) DEFAULT NULL,
  total_number_ int DEFAULT NULL,
  memo_ varchar(500) DEFAULT NULL,
  end_status_ varchar(8) DEFAULT NULL,
  IS_DELE_ varchar(1) DEFAULT '0',
  create_by_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS exam_paper_setting (
  id_ varchar(64) NOT NULL,
  paper_id_ varchar(64) DEFAULT NULL,
  pass_score_ decimal(10,2) DEFAULT NULL,
  time_length_ decimal(10,2) DEFAULT NULL,
  plan_start_time_ datetime DEFAULT NULL,
  plan_end_time_ datetime DEFAULT NULL,
  train_model_ int DEFAULT NULL,
  room_id_ varchar(64) DEFAULT NULL,
  jk_person_id_ varchar(500) DEFAULT NULL,
  yj_person_id_ varchar(500) DEFAULT NULL,
  status_ varchar(8) DEFAULT NULL,
  switch_count_ int DEFAULT NULL,
  test_user_type_ varchar(8) DEFAULT NULL,
  PRIMARY KEY (id_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS exam_paper_question_setting (
  id_ varchar(64) NOT NULL,
  paper_base_id_ varchar(64) DEFAULT NULL,
  subject_id_ varchar(64) DEFAULT NULL,
  question_type_ varchar(8) DEFAULT NULL,
  numuber_ int DEFAULT NULL,
  total_numuber_ int DEFAULT NULL,
  score_ decimal(10,2) DEFAULT NULL,
  question_id_ varchar(64) DEFAULT NULL,
  sn_ int DEFAULT NULL,
  PRIMARY KEY (id_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS exam_paper_task (
  id_ varchar(64) NOT NULL,
  name_ varchar(255) DEFAULT NULL,
  time_length_ decimal(10,2) DEFAULT NULL,
  pass_score_ decimal(10,2) DEFAULT NULL,
  total_person_ int DEFAULT NULL,
  paper_id_ varchar(64) DEFAULT NULL,
  plan_start_time_ datetime DEFAULT NULL,
  plan_end_time_ datetime DEFAULT NULL,
  train_model_ int DEFAULT NULL,
  room_id_ varchar(64) DEFAULT NULL,
  jk_person_id_ varchar(500) DEFAULT NULL,
  yj_person_id_ varchar(500) DEFAULT NULL,
  status_ varchar(8) DEFAULT NULL,
  switch_count_ int DEFAULT NULL,
  PRIMARY KEY (id_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS exam_paper_apply (
  id_ varchar(64) NOT NULL,
  paper_id_ varchar(64) DEFAULT NULL,
  record_id_ varchar(64) DEFAULT NULL,
  user_id_ varchar(64) DEFAULT NULL,
  user_name_ varchar(255) DEFAULT NULL,
  apply_time_ datetime DEFAULT NULL,
  status_ varchar(8) DEFAULT NULL,
  memo_ varchar(500) DEFAULT NULL,
  IS_DELE_ varchar(1) DEFAULT '0',
  create_by_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS exam_paper_info (
  id_ varchar(64) NOT NULL,
  paper_id_ varchar(64) DEFAULT NULL,
  question_id_ varchar(64) DEFAULT NULL,
  score_ decimal(10,2) DEFAULT NULL,
  sn_ int DEFAULT NULL,
  PRIMARY KEY (id_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS exam_task (
  id_ varchar(64) NOT NULL,
  name_ varchar(255) DEFAULT NULL,
  year_ varchar(8) DEFAULT NULL,
  status_ varchar(8) DEFAULT NULL,
  memo_ varchar(500) DEFAULT NULL,
  IS_DELE_ varchar(1) DEFAULT '0',
  create_by_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS exam_imitate_record (
  id_ varchar(64) NOT NULL,
  paper_base_id_ varchar(64) DEFAULT NULL,
  user_id_ varchar(64) DEFAULT NULL,
  user_name_ varchar(255) DEFAULT NULL,
  status_ varchar(8) DEFAULT NULL,
  start_time_ datetime DEFAULT NULL,
  end_time_ datetime DEFAULT NULL,
  answer_time_ varchar(32) DEFAULT NULL,
  total_score_ decimal(10,2) DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS exam_user_record (
  id_ varchar(64) NOT NULL,
  paper_id_ varchar(64) DEFAULT NULL,
  user_id_ varchar(64) DEFAULT NULL,
  account_ varchar(255) DEFAULT NULL,
  position_id_ varchar(64) DEFAULT NULL,
  user_name_ varchar(255) DEFAULT NULL,
  ip_ varchar(64) DEFAULT NULL,
  switch_count_ int DEFAULT NULL,
  start_time_ datetime DEFAULT NULL,
  end_time_ datetime DEFAULT NULL,
  answer_time_ varchar(32) DEFAULT NULL,
  sys_score_ decimal(10,2) DEFAULT NULL,
  level_ int DEFAULT NULL,
  mark_user_ varchar(255) DEFAULT NULL,
  mark_time_ datetime DEFAULT NULL,
  apply_time_ datetime DEFAULT NULL,
  status_ varchar(8) DEFAULT NULL,
  record_ varchar(1000) DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_),
  KEY idx_exam_user_record_paper (paper_id_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS exam_user_record_detail (
  id_ varchar(64) NOT NULL,
  record_id_ varchar(64) DEFAULT NULL,
  question_id_ varchar(64) DEFAULT NULL,
  question_type_ varchar(8) DEFAULT NULL,
  right_key_ varchar(255) DEFAULT NULL,
  result_ text DEFAULT NULL,
  is_right_ varchar(8) DEFAULT NULL,
  score_ decimal(10,2) DEFAULT NULL,
  actual_score_ decimal(10,2) DEFAULT NULL,
  IS_DELE_ varchar(1) DEFAULT '0',
  create_by_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_),
  KEY idx_exam_user_record_detail_record (record_id_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS exam_year_report (
  id_ varchar(64) NOT NULL,
  year_ varchar(8) DEFAULT NULL,
  org_id_ varchar(64) DEFAULT NULL,
  org_name_ varchar(255) DEFAULT NULL,
  report_time_ datetime DEFAULT NULL,
  report_user_id_ varchar(64) DEFAULT NULL,
  status_ varchar(8) DEFAULT NULL,
  memo_ varchar(500) DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_)
) DEFAULT CHARSET=utf8mb4;


-- end of issues 9 and 10


-- issue 11: annual evaluations


-- end of issue 11
