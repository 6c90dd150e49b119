#!/usr/bin/env bash
# Starts MariaDB (Debian's packages, installed if missing) on 127.0.0.1:3306 with its own data
# folder .mariadb/, root with an empty password, and loads src/main/sql/schema.sql.
set -e
cd "$(dirname "$0")/.."
export PATH="$PATH:/usr/sbin:/usr/bin"
if ! command -v mariadbd >/dev/null; then
    apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
datos="$PWD/.mariadb"
if ! mariadb -h 127.0.0.1 -P 3306 -u root -e 'select 1' >/dev/null 2>&1; then
    [ -d "$datos/mysql" ] || mariadb-install-db --user=root --datadir="$datos" --auth-root-authentication-method=normal >/dev/null
    nohup mariadbd --no-defaults --user=root --datadir="$datos" --socket="$datos/mysqld.sock" --port=3306 \
        --bind-address=127.0.0.1 --lower-case-table-names=1 >"$datos/mariadb.log" 2>&1 &
    for i in $(seq 60); do
        mariadb -h 127.0.0.1 -P 3306 -u root -e 'select 1' >/dev/null 2>&1 && break
        sleep 1
    done
fi
mariadb -h 127.0.0.1 -P 3306 -u root < src/main/sql/schema.sql
