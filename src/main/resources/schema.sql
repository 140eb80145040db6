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
-- Personal profile and evaluation tables keep physical delete (no is_dele_): the profile edit deletes and re-inserts their rows.
CREATE TABLE IF NOT EXISTS biz_user_basic (
  id_ varchar(64) NOT NULL,
  user_id_ varchar(64) DEFAULT NULL,
  login_name_ varchar(100) DEFAULT NULL,
  user_archive_ varchar(200) DEFAULT NULL,
  archive_unit_name_ varchar(200) DEFAULT NULL,
  archive_year_ date DEFAULT NULL,
  user_name_ varchar(100) DEFAULT NULL,
  sex_ varchar(10) DEFAULT NULL,
  ident_card_ varchar(30) DEFAULT NULL,
  phone_num_ varchar(30) DEFAULT NULL,
  birth_date_ date DEFAULT NULL,
  rw_date_ date DEFAULT NULL,
  xjx_date_ varchar(30) DEFAULT NULL,
  job_description varchar(500) DEFAULT NULL,
  rd_date date DEFAULT NULL,
  nation_ varchar(50) DEFAULT NULL,
  native_place_ varchar(200) DEFAULT NULL,
  political_outlook_ varchar(50) DEFAULT NULL,
  blood_type_ varchar(10) DEFAULT NULL,
  rw_address_ varchar(200) DEFAULT NULL,
  registered_residence_ varchar(200) DEFAULT NULL,
  high_education_ varchar(50) DEFAULT NULL,
  user_class_ varchar(50) DEFAULT NULL,
  user_photo_url_ varchar(500) DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_),
  UNIQUE KEY uk_biz_user_basic_user (user_id_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS biz_user_achieve_static (
  id_ varchar(64) NOT NULL,
  user_archive_id_ varchar(64) DEFAULT NULL,
  user_name_ varchar(100) DEFAULT NULL,
  identi_card_ varchar(30) DEFAULT NULL,
  profession_assess_ text DEFAULT NULL,
  teach_assess_ text DEFAULT NULL,
  vocation_assess_ text DEFAULT NULL,
  practice_assess_ text DEFAULT NULL,
  archivement_ text DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_),
  KEY idx_biz_user_achieve_static_archive (user_archive_id_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS biz_user_achieve_detail (
  id_ varchar(64) NOT NULL,
  user_archive_id_ varchar(64) DEFAULT NULL,
  user_name_ varchar(100) DEFAULT NULL,
  identi_card_ varchar(30) DEFAULT NULL,
  td_year_ int DEFAULT NULL,
  profession_assess_ text DEFAULT NULL,
  teach_assess_ text DEFAULT NULL,
  vocation_assess_ text DEFAULT NULL,
  practice_assess_ text DEFAULT NULL,
  archivement_ text DEFAULT NULL,
  sn_ int DEFAULT NULL,
  update_org_id_ varchar(64) DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_),
  KEY idx_biz_user_achieve_detail_archive (user_archive_id_, td_year_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS biz_user_grade (
  id_ varchar(64) NOT NULL,
  user_archive_id_ varchar(64) DEFAULT NULL,
  user_name_ varchar(100) DEFAULT NULL,
  identi_card_ varchar(30) DEFAULT NULL,
  td_year_ int DEFAULT NULL,
  grade_content_ text DEFAULT NULL,
  rewards_content_ text DEFAULT NULL,
  sn_ int DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_),
  KEY idx_biz_user_grade_archive (user_archive_id_, td_year_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS biz_user_grade_static (
  id_ varchar(64) NOT NULL,
  user_archive_id_ varchar(64) DEFAULT NULL,
  user_name_ varchar(100) DEFAULT NULL,
  identi_card_ varchar(30) DEFAULT NULL,
  year_ int DEFAULT NULL,
  grade_content_ text DEFAULT NULL,
  rewards_content_ text DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_),
  KEY idx_biz_user_grade_static_archive (user_archive_id_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS biz_user_through_static (
  id_ varchar(64) NOT NULL,
  user_archive_id_ varchar(64) DEFAULT NULL,
  user_name_ varchar(100) DEFAULT NULL,
  identi_card_ varchar(30) DEFAULT NULL,
  type_ varchar(10) DEFAULT NULL,
  field1_ text DEFAULT NULL,
  field2_ text DEFAULT NULL,
  field3_ text DEFAULT NULL,
  field4_ text DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_),
  KEY idx_biz_user_through_static_archive (user_archive_id_, type_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS biz_user_through_detail (
  id_ varchar(64) NOT NULL,
  user_archive_id_ varchar(64) DEFAULT NULL,
  user_name_ varchar(100) DEFAULT NULL,
  identi_card_ varchar(30) DEFAULT NULL,
  td_year_ int DEFAULT NULL,
  type_ varchar(10) DEFAULT NULL,
  field1_ varchar(500) DEFAULT NULL,
  field2_ varchar(500) DEFAULT NULL,
  field3_ varchar(500) DEFAULT NULL,
  field4_ varchar(500) DEFAULT NULL,
  sn_ int DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_),
  KEY idx_biz_user_through_detail_archive (user_archive_id_, td_year_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS biz_user_work_detail (
  id_ varchar(64) NOT NULL,
  user_archive_id_ varchar(64) DEFAULT NULL,
  user_name_ varchar(100) DEFAULT NULL,
  identi_card_ varchar(30) DEFAULT NULL,
  td_year_ int DEFAULT NULL,
  start_date_ varchar(30) DEFAULT NULL,
  end_date_ varchar(30) DEFAULT NULL,
  work_unit_ varchar(200) DEFAULT NULL,
  post_ varchar(200) DEFAULT NULL,
  memo_ varchar(500) DEFAULT NULL,
  sn_ int DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_),
  KEY idx_biz_user_work_detail_archive (user_archive_id_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS biz_couch_teach (
  id_ varchar(64) NOT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS exam_user_evaluation (
  id_ varchar(64) NOT NULL,
  user_id_ varchar(64) DEFAULT NULL,
  user_name_ varchar(100) DEFAULT NULL,
  year_ varchar(10) DEFAULT NULL,
  position_id_ varchar(64) DEFAULT NULL,
  org_id_ varchar(64) DEFAULT NULL,
  org_name_ varchar(200) DEFAULT NULL,
  subject_ids_ text DEFAULT NULL,
  subject_name_ text DEFAULT NULL,
  should_count_ int DEFAULT NULL,
  actual_count_ int DEFAULT NULL,
  total_score_ decimal(10,2) DEFAULT NULL,
  score_ decimal(10,2) DEFAULT NULL,
  level_ int DEFAULT NULL,
  evaluation_time_ datetime DEFAULT NULL,
  work_score_ decimal(10,2) DEFAULT NULL,
  evaluation_ text DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_),
  KEY idx_exam_user_evaluation_user (user_id_, year_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS exam_user_evaluation_detail (
  id_ varchar(64) NOT NULL,
  evaluation_id_ varchar(64) DEFAULT NULL,
  user_id_ varchar(64) DEFAULT NULL,
  user_name_ varchar(100) DEFAULT NULL,
  account_ varchar(100) DEFAULT NULL,
  year_ varchar(10) DEFAULT NULL,
  category_ varchar(10) DEFAULT NULL,
  org_id_ varchar(64) DEFAULT NULL,
  position_id_ varchar(64) DEFAULT NULL,
  subject_id_ varchar(64) DEFAULT NULL,
  subject_name_ varchar(200) DEFAULT NULL,
  score_ decimal(10,2) DEFAULT NULL,
  level_ int DEFAULT NULL,
  record_id_ varchar(64) DEFAULT NULL,
  paper_id_ varchar(64) DEFAULT NULL,
  type_ varchar(10) DEFAULT NULL,
  record_ text DEFAULT NULL,
  evaluation_time_ datetime DEFAULT NULL,
  sn_ int DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_),
  KEY idx_exam_user_evaluation_detail_eval (evaluation_id_),
  KEY idx_exam_user_evaluation_detail_user (user_id_, year_)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS exam_user_evaluation_detail_ty (
  id_ varchar(64) NOT NULL,
  user_id_ varchar(64) DEFAULT NULL,
  user_name_ varchar(100) DEFAULT NULL,
  year_ varchar(10) DEFAULT NULL,
  position_id_ varchar(64) DEFAULT NULL,
  type_ int DEFAULT NULL,
  subject_name_ varchar(200) DEFAULT NULL,
  score_ decimal(10,2) DEFAULT NULL,
  level_ varchar(20) DEFAULT NULL,
  memo_ varchar(500) DEFAULT NULL,
  sn_ int DEFAULT NULL,
  create_by_ varchar(64) DEFAULT NULL,
  create_time_ datetime DEFAULT NULL,
  create_org_id_ varchar(64) DEFAULT NULL,
  update_by_ varchar(64) DEFAULT NULL,
  update_time_ datetime DEFAULT NULL,
  PRIMARY KEY (id_),
  KEY idx_exam_user_evaluation_detail_ty_user (user_id_, year_)
) DEFAULT CHARSET=utf8mb4;

-- end of issue 6


-- issue 7: subjects, subject types, equipment, question bank


-- end of issue 7


-- issue 8: materials, files, rooms, cameras, notices, study plans


-- end of issue 8


-- issues 9 and 10: papers, mock exams, formal exams


-- end of issues 9 and 10


-- issue 11: annual evaluations


-- end of issue 11
