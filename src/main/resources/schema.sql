-- Tables of the project's models; column names are those of the models' @TableId / @TableField.
-- Audit columns of AutoFillModel: create_by_, create_org_id_, create_time_, update_by_, update_time_.

-- Framework and joined controllers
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

-- Training activity and support data
CREATE TABLE IF NOT EXISTS biz_ability_evaluation_data (
    id_ varchar(64) NOT NULL,
    plan_id_ varchar(64), year_ varchar(255), org_id_ varchar(64), org_name_ varchar(255),
    subject_name_ varchar(255), subject_id_ varchar(64), reconnoitre_ varchar(255), accuse_ varchar(255),
    motorized_ varchar(255), crack_down_ varchar(255), safeguard_ varchar(255), memo_ varchar(255),
    sn_ int, IS_DELE_ varchar(1) DEFAULT '0', last_time_ datetime,
    create_by_ varchar(64), create_org_id_ varchar(64), create_time_ datetime, update_by_ varchar(64), update_time_ datetime,
    PRIMARY KEY (id_)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS biz_control_data (
    id_ varchar(64) NOT NULL,
    org_id_ varchar(64), org_name_ varchar(255), inspect_ varchar(255), operationp_plan_ varchar(255),
    operation_control_ varchar(255), political_work_ varchar(255), afterloading_support_ varchar(255), memo_ varchar(255),
    sn_ int, IS_DELE_ varchar(1) DEFAULT '0', last_time_ datetime,
    create_by_ varchar(64), create_org_id_ varchar(64), create_time_ datetime, update_by_ varchar(64), update_time_ datetime,
    PRIMARY KEY (id_)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS biz_demand_data (
    id_ varchar(64) NOT NULL,
    org_id_ varchar(64), org_name_ varchar(255), train_subject_ varchar(255), train_subject_id_ varchar(64),
    space_id_ varchar(64), space_name_ varchar(255), barracks_ varchar(255), oilseed_ varchar(255),
    materials_ varchar(255), equipment_ varchar(255), ammunition_ varchar(255), motorcycle_hours varchar(255), memo_ varchar(255),
    sn_ int, IS_DELE_ varchar(1) DEFAULT '0', last_time_ datetime,
    create_by_ varchar(64), create_org_id_ varchar(64), create_time_ datetime, update_by_ varchar(64), update_time_ datetime,
    PRIMARY KEY (id_)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS biz_environmental_impact_data (
    id_ varchar(64) NOT NULL,
    org_id_ varchar(64), org_name_ varchar(255) NOT NULL, mapping_geography_ varchar(255),
    meteorological_ocean_ varchar(255), efficiency_impac_t varchar(255), memo_ varchar(255),
    sn_ int, IS_DELE_ varchar(1) DEFAULT '0', last_time_ datetime,
    create_by_ varchar(64), create_org_id_ varchar(64), create_time_ datetime, update_by_ varchar(64), update_time_ datetime,
    PRIMARY KEY (id_)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS biz_equipment_base_data (
    id_ varchar(64) NOT NULL,
    type_ varchar(64), name_ varchar(255), mf_code_ varchar(255), person_liable_ varchar(255), person_liable_id_ varchar(64),
    battle_code_ varchar(255), org_id_ varchar(64), org_name_ varchar(255), loading_time_ date, unit_ varchar(64),
    zjqf_ varchar(255), status_ varchar(64), memo_ varchar(255),
    sn_ int, IS_DELE_ varchar(1) DEFAULT '0', last_time_ datetime,
    create_by_ varchar(64), create_org_id_ varchar(64), create_time_ datetime, update_by_ varchar(64), update_time_ datetime,
    PRIMARY KEY (id_)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS biz_equipment_operation_data (
    id_ varchar(64) NOT NULL,
    org_id_ varchar(64), org_name_ varchar(255), equipment_maneuver_ varchar(255), crossing_strike_ varchar(255),
    homework_ varchar(255), protect_ varchar(255), memo_ varchar(255),
    sn_ int, IS_DELE_ varchar(1) DEFAULT '0', last_time_ datetime,
    create_by_ varchar(64), create_org_id_ varchar(64), create_time_ datetime, update_by_ varchar(64), update_time_ datetime,
    PRIMARY KEY (id_)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS biz_force_action_data (
    id_ varchar(64) NOT NULL,
    org_id_ varchar(64), org_name_ varchar(255), action_name_ varchar(255), troop_formation_ varchar(255),
    action_time_ date, environmental_conditions_ varchar(255), maneuvering_speed_ varchar(255),
    strike_effect_ varchar(255), memo_ varchar(255),
    sn_ int, IS_DELE_ varchar(1) DEFAULT '0', last_time_ datetime,
    create_by_ varchar(64), create_org_id_ varchar(64), create_time_ datetime, update_by_ varchar(64), update_time_ datetime,
    PRIMARY KEY (id_)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS biz_subject_base_data (
    id_ varchar(64) NOT NULL,
    subject_id_ varchar(64), subject_name_ varchar(255), train_content_ varchar(255), train_time_ date,
    train_condition_ varchar(255), assessment_criteria_ varchar(255), couch_name_ varchar(255), couch_id_ varchar(64),
    training_addr_ varchar(255), examiner_ varchar(255), exam_time_ date, memo_ varchar(255),
    sn_ int, IS_DELE_ varchar(1) DEFAULT '0', last_time_ datetime,
    create_by_ varchar(64), create_org_id_ varchar(64), create_time_ datetime, update_by_ varchar(64), update_time_ datetime,
    PRIMARY KEY (id_)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS biz_train_equipment_data (
    id_ varchar(64) NOT NULL,
    org_id_ varchar(64), org_name varchar(255), warehouse_location_ varchar(255), name_ varchar(255) NOT NULL,
    type_ varchar(64) NOT NULL, unit_ varchar(64), total_num_ decimal(18,2), usable_num_ decimal(18,2),
    repair_num_ decimal(18,2), scrap_num_ decimal(18,2), memo_ varchar(255),
    sn_ int, IS_DELE_ varchar(1) DEFAULT '0', last_time_ datetime,
    create_by_ varchar(64), create_org_id_ varchar(64), create_time_ datetime, update_by_ varchar(64), update_time_ datetime,
    PRIMARY KEY (id_)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS biz_train_equipment_detail (
    id_ varchar(64) NOT NULL,
    equipment_id_ varchar(64) NOT NULL, number_ decimal(18,2) NOT NULL, operate_type_ varchar(64) NOT NULL, memo_ varchar(255),
    sn_ int, IS_DELE_ varchar(1) DEFAULT '0', last_time_ datetime,
    create_by_ varchar(64), create_org_id_ varchar(64), create_time_ datetime, update_by_ varchar(64), update_time_ datetime,
    PRIMARY KEY (id_)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS biz_training_data (
    id_ varchar(64) NOT NULL,
    index_id_ varchar(64) NOT NULL, number_ decimal(18,2) NOT NULL, operate_type_ varchar(64) NOT NULL,
    IS_DELE_ varchar(1) DEFAULT '0', last_time_ datetime,
    create_by_ varchar(64), create_org_id_ varchar(64), create_time_ datetime, update_by_ varchar(64), update_time_ datetime,
    PRIMARY KEY (id_)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS biz_train_question_data (
    id_ varchar(64) NOT NULL,
    year_ varchar(255), plan_id_ varchar(64), org_id_ varchar(64), org_name_ varchar(255), subject_name_ varchar(255),
    subject_id_ varchar(64), process_action_ varchar(255), process_scheme_ varchar(255), train_org_ varchar(255),
    status_ varchar(255), memo_ varchar(255),
    sn_ int, IS_DELE_ varchar(1) DEFAULT '0', last_time_ datetime,
    create_by_ varchar(64), create_org_id_ varchar(64), create_time_ datetime, update_by_ varchar(64), update_time_ datetime,
    PRIMARY KEY (id_)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS biz_exam_index_data (
    id_ varchar(64) NOT NULL,
    org_id_ varchar(64), org_name_ varchar(255), name_ varchar(255) NOT NULL, type_ varchar(64), unit_ varchar(64),
    number_ decimal(18,2), memo_ varchar(255),
    sn_ int, IS_DELE_ varchar(1) DEFAULT '0', last_time_ datetime,
    create_by_ varchar(64), create_org_id_ varchar(64), create_time_ datetime, update_by_ varchar(64), update_time_ datetime,
    PRIMARY KEY (id_)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS biz_exam_space_data (
    id_ varchar(64) NOT NULL,
    org_id_ varchar(64), org_name_ varchar(255), name_ varchar(255) NOT NULL, type_ varchar(64), address_ varchar(255),
    memo_ varchar(255),
    sn_ int, IS_DELE_ varchar(1) DEFAULT '0', last_time_ datetime,
    create_by_ varchar(64), create_org_id_ varchar(64), create_time_ datetime, update_by_ varchar(64), update_time_ datetime,
    PRIMARY KEY (id_)
) DEFAULT CHARSET = utf8mb4;
INSERT IGNORE INTO sys_dictionary (id_, type_key_, value_, name_, sn_) VALUES
    ('zbzt_1', 'zbzt', '1', '值班', 1), ('zbzt_2', 'zbzt', '2', '维修', 2), ('zbzt_3', 'zbzt', '3', '闲置', 3),
    ('crklx_1', 'crklx', '1', '入库', 1), ('crklx_2', 'crklx', '2', '出库', 2);

-- Knowledge, teaching data and plan files
CREATE TABLE IF NOT EXISTS biz_teaching_resources_type (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    parent_id_ VARCHAR(64),
    name_ VARCHAR(255),
    code_ VARCHAR(255),
    type_ VARCHAR(255),
    path_ VARCHAR(1000),
    path_name_ VARCHAR(1000),
    sn_ INT,
    IS_DELE_ CHAR(1) DEFAULT '0',
    last_time_ DATETIME,
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS biz_train_material (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    name_ VARCHAR(255),
    memo_ TEXT,
    sn_ INT,
    IS_DELE_ CHAR(1) DEFAULT '0',
    last_time_ DATETIME,
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS biz_equipment_knowledge_data (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    knowledge_type_id_ VARCHAR(64),
    name_ VARCHAR(255),
    images_ TEXT,
    video_ TEXT,
    push_org_ VARCHAR(255),
    push_user_ VARCHAR(255),
    push_time_ DATE,
    audit_user_ VARCHAR(255),
    audit_time_ DATE,
    equipment_performance_ TEXT,
    memo_ TEXT,
    sn_ INT,
    IS_DELE_ CHAR(1) DEFAULT '0',
    last_time_ DATETIME,
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS biz_regulatory_file (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    knowledge_type_id_ VARCHAR(64),
    name_ VARCHAR(255),
    content_type_ VARCHAR(255),
    introduction_ TEXT,
    regulatory_file_ TEXT,
    push_org_ VARCHAR(255),
    push_user_ VARCHAR(255),
    push_time_ DATE,
    memo_ TEXT,
    sn_ INT,
    IS_DELE_ CHAR(1) DEFAULT '0',
    last_time_ DATETIME,
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS biz_teaching_resource_data (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    name_ VARCHAR(255),
    knowledge_type_id_ VARCHAR(64),
    content_type_ VARCHAR(255),
    introduction_ TEXT,
    teaching_file_ TEXT,
    push_org_ VARCHAR(255),
    push_user_ VARCHAR(255),
    push_time_ DATE,
    audit_user_ VARCHAR(255),
    audit_result_ VARCHAR(255),
    audit_audit_ TEXT,
    audit_time_ DATE,
    memo_ TEXT,
    sn_ INT,
    IS_DELE_ CHAR(1) DEFAULT '0',
    last_time_ DATETIME,
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS biz_teach_data (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    subject_name_ VARCHAR(255),
    show_view_ TEXT,
    teach_type_ VARCHAR(255),
    resources_name_ TEXT,
    approve_name_ VARCHAR(255),
    approve_status_ VARCHAR(255),
    memo_ TEXT,
    sn_ INT,
    IS_DELE_ CHAR(1) DEFAULT '0',
    last_time_ DATETIME,
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS biz_subject_resources (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    teach_id_ VARCHAR(64),
    resource_id_ VARCHAR(64)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS biz_month_plan_file (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    plan_id_ VARCHAR(64),
    file_ TEXT,
    uploading_user_id_ VARCHAR(64),
    uploading_user_name_ VARCHAR(255),
    uploading_date_ DATE,
    memo_ TEXT,
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

-- Plans, attendance, subject assessment, station sync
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

-- Personal profile and evaluation models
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

-- Subjects, subject types, equipment, question bank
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

-- Materials, files, rooms, cameras, notices, study plans
CREATE TABLE IF NOT EXISTS exam_material_type (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    parent_id_ VARCHAR(64),
    name_ VARCHAR(255),
    path_ VARCHAR(1000),
    path_name_ VARCHAR(1000),
    code_ VARCHAR(255),
    memo_ VARCHAR(500),
    sn_ INT,
    IS_DELE_ VARCHAR(1) DEFAULT '0',
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_material_auth (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    material_id_ VARCHAR(64),
    access_control_type_ VARCHAR(8),
    access_control_id_ VARCHAR(64),
    auth_type_ VARCHAR(32),
    access_control_name_ VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_material_info (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    type_id_ VARCHAR(64),
    name_ VARCHAR(255),
    content_ TEXT,
    memo_ VARCHAR(500),
    sn_ INT,
    IS_DELE_ VARCHAR(1) DEFAULT '0',
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_file (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    material_id_ VARCHAR(64),
    file_name_ VARCHAR(255),
    file_path_ VARCHAR(1000),
    file_size_ BIGINT,
    file_type_ VARCHAR(32),
    sn_ INT,
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_collect_material (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    material_id_ VARCHAR(64),
    user_id_ VARCHAR(64),
    user_name_ VARCHAR(255),
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_room_info (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    code_ VARCHAR(255),
    name_ VARCHAR(255),
    room_place_ VARCHAR(500),
    room_status_ VARCHAR(8),
    memo_ VARCHAR(500),
    sn_ INT,
    IS_DELE_ VARCHAR(1) DEFAULT '0',
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_camera_info (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    room_id_ VARCHAR(64),
    code_ VARCHAR(255),
    name_ VARCHAR(255),
    ip_ VARCHAR(64),
    port_ VARCHAR(16),
    account_ VARCHAR(255),
    password_ VARCHAR(255),
    status_ VARCHAR(8),
    memo_ VARCHAR(500),
    sn_ INT,
    IS_DELE_ VARCHAR(1) DEFAULT '0',
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_notice (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    title_ VARCHAR(255),
    content_ TEXT,
    top_status_ VARCHAR(8),
    status_ VARCHAR(8),
    end_time_ DATETIME,
    memo_ VARCHAR(500),
    sn_ INT,
    IS_DELE_ VARCHAR(1) DEFAULT '0',
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_notice_user (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    notice_id_ VARCHAR(64),
    user_id_ VARCHAR(64),
    user_name_ VARCHAR(255),
    read_status_ VARCHAR(8),
    read_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_study_plan (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    name_ VARCHAR(255),
    user_id_ VARCHAR(64),
    user_name_ VARCHAR(255),
    plan_start_time_ DATETIME,
    plan_end_time_ DATETIME,
    content_ TEXT,
    status_ VARCHAR(8),
    memo_ VARCHAR(500),
    sn_ INT,
    IS_DELE_ VARCHAR(1) DEFAULT '0',
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME
) DEFAULT CHARSET = utf8mb4;

-- Papers, mock exams, formal exams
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

-- Annual evaluations
CREATE TABLE IF NOT EXISTS exam_year_assessment_sub (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    year_ VARCHAR(10),
    position_id_ VARCHAR(64),
    subject_ids_ TEXT,
    subject_name_ TEXT,
    sn_ INT,
    status_ VARCHAR(8) DEFAULT '0',
    memo_ VARCHAR(500),
    version_ INT,
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME,
    KEY idx_exam_year_assessment_sub_pos (position_id_, year_)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exam_org_evaluation (
    id_ VARCHAR(64) NOT NULL PRIMARY KEY,
    org_id_ VARCHAR(64),
    org_name_ VARCHAR(200),
    evaluation_time_ DATETIME,
    level_ INT,
    year_ VARCHAR(10),
    should_count_ INT,
    actual_count_ INT,
    pass_rate_ VARCHAR(20),
    excellent_rate_ VARCHAR(20),
    create_by_ VARCHAR(64),
    create_org_id_ VARCHAR(64),
    create_time_ DATETIME,
    update_by_ VARCHAR(64),
    update_time_ DATETIME,
    KEY idx_exam_org_evaluation_org (org_id_, year_)
) DEFAULT CHARSET = utf8mb4;

