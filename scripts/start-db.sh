#!/usr/bin/env bash
# Starts two MariaDB servers (Debian's packages, installed if missing), root with an empty
# password, and loads src/main/sql/schema.sql into each: the central database, which is clinic
# server 1's too, on 127.0.0.1:3306 with its data folder .mariadb/, and clinic server 2's on
# 127.0.0.2:3306 with .mariadb2/.
set -e
cd "$(dirname "$0")/.."
export PATH="$PATH:/usr/sbin:/usr/bin"
if ! command -v mariadbd >/dev/null; then
    apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
arrancar() {
    local ip="$1" datos="$PWD/$2"
    if ! mariadb -h "$ip" -P 3306 -u root -e 'select 1' >/dev/null 2>&1; then
        [ -d "$datos/mysql" ] || mariadb-install-db --user=root --datadir="$datos" --auth-root-authentication-method=normal >/dev/null
        nohup mariadbd --no-defaults --user=root --datadir="$datos" --socket="$datos/mysqld.sock" --port=3306 \
            --bind-address="$ip" --lower-case-table-names=1 >"$datos/mariadb.log" 2>&1 &
        for i in $(seq 60); do
            mariadb -h "$ip" -P 3306 -u root -e 'select 1' >/dev/null 2>&1 && break
            sleep 1
        done
    fi
    mariadb -h "$ip" -P 3306 -u root < src/main/sql/schema.sql
}
arrancar 127.0.0.1 .mariadb
arrancar 127.0.0.2 .mariadb2
