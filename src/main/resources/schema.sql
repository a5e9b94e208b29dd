CREATE TABLE IF NOT EXISTS ejc_zatopbpm_config (
    id BIGINT NOT NULL PRIMARY KEY,
    module_id BIGINT,
    bill_type_id BIGINT,
    bill_type_code VARCHAR(64),
    bill_type_name VARCHAR(255),
    state TINYINT(1)
);

CREATE TABLE IF NOT EXISTS ejc_zatopbpm_info (
    id BIGINT NOT NULL PRIMARY KEY,
    bill_id BIGINT,
    bill_type_code VARCHAR(64),
    bill_type_name VARCHAR(255),
    bpm_id VARCHAR(64),
    zatop_url VARCHAR(1024),
    pcurl VARCHAR(1024),
    maurl VARCHAR(1024),
    type VARCHAR(64),
    user_id BIGINT,
    user_code VARCHAR(64),
    user_name VARCHAR(255),
    zatopbpm_version VARCHAR(64),
    bill_code VARCHAR(64),
    org_id BIGINT,
    org_source_id VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS ejc_zatopbpm_org_relation (
    id BIGINT NOT NULL PRIMARY KEY,
    org_id BIGINT,
    config_id BIGINT,
    `range` VARCHAR(64)
);
