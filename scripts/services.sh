#!/usr/bin/env bash
# Installs (only when missing) and starts MariaDB and Redis, and creates the database and user
# that src/main/resources/application.yml names. Safe to run again.
set -e
if ! command -v mariadbd >/dev/null 2>&1 || ! command -v redis-server >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server redis-server >/dev/null
fi
if ! mysqladmin ping --silent 2>/dev/null; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    (mysqld_safe >/dev/null 2>&1 &)
    for i in $(seq 1 60); do mysqladmin ping --silent 2>/dev/null && break; sleep 1; done
fi
if ! redis-cli ping >/dev/null 2>&1; then
    redis-server --daemonize yes --dir /tmp >/dev/null
    for i in $(seq 1 30); do redis-cli ping >/dev/null 2>&1 && break; sleep 1; done
fi
mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS examine DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'examine'@'localhost' IDENTIFIED BY 'examine';
CREATE USER IF NOT EXISTS 'examine'@'127.0.0.1' IDENTIFIED BY 'examine';
GRANT ALL PRIVILEGES ON *.* TO 'examine'@'localhost';
GRANT ALL PRIVILEGES ON *.* TO 'examine'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
