#!/usr/bin/env bash
# Installs (where missing) and starts MariaDB and RabbitMQ from Debian's packages on localhost,
# then creates the database and the user that src/main/resources/application.yml names.
# Running it again does no harm.
set -euo pipefail

DB_NAME=zatopbpm
DB_USER=zatopbpm
DB_PASSWORD=zatopbpm

if ! dpkg -s mariadb-server rabbitmq-server >/dev/null 2>&1; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server rabbitmq-server
fi

if ! mariadb-admin ping >/dev/null 2>&1; then
    service mariadb start
fi

if ! rabbitmq-diagnostics -q ping >/dev/null 2>&1; then
    rabbitmq-server -detached
    for _ in $(seq 60); do
        rabbitmq-diagnostics -q ping >/dev/null 2>&1 && break
        sleep 1
    done
    rabbitmq-diagnostics -q ping >/dev/null
fi

mariadb <<SQL
CREATE DATABASE IF NOT EXISTS \`$DB_NAME\` DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASSWORD';
CREATE USER IF NOT EXISTS '$DB_USER'@'127.0.0.1' IDENTIFIED BY '$DB_PASSWORD';
GRANT ALL PRIVILEGES ON \`$DB_NAME\`.* TO '$DB_USER'@'localhost';
GRANT ALL PRIVILEGES ON \`$DB_NAME\`.* TO '$DB_USER'@'127.0.0.1';
SQL
echo "MariaDB and RabbitMQ are running on localhost"
