DROP TABLE IF EXISTS ejc_sub_settle;
CREATE TABLE ejc_sub_settle (id BIGINT PRIMARY KEY, bill_code VARCHAR(64), org_name VARCHAR(255), supplier_id BIGINT,
    contract_tax_mny DECIMAL(18,2), settle_tax_mny DECIMAL(18,2), sum_settle_tax_mny DECIMAL(18,2),
    sum_pre_pay_mny DECIMAL(18,2), sum_offset_mny DECIMAL(18,2), bill_state INT, dr INT DEFAULT 0);
INSERT INTO ejc_sub_settle VALUES (1, 'FBJS-001', '一公司', 3001, 1000, 250, 600, 300, 120, 0, 0);

DROP TABLE IF EXISTS ejc_sub_settle_detail;
CREATE TABLE ejc_sub_settle_detail (id BIGINT PRIMARY KEY, settle_id BIGINT, work_name VARCHAR(255), price DECIMAL(18,4),
    num DOUBLE, create_time DATETIME, dr INT DEFAULT 0);
INSERT INTO ejc_sub_settle_detail VALUES
    (11, 1, '土方开挖', 12.3456, 1234567.891, '2026-12-01 08:30:00', 0),
    (12, 1, '混凝土浇筑', 8.5, 2.5, '2026-12-02 09:00:00', 0),
    (13, 1, '已删除的明细', 1, 1, '2026-12-03 10:00:00', 1),
    (14, 2, '其他结算单的明细', 1, 1, '2026-12-04 11:00:00', 0);

DROP TABLE IF EXISTS ejc_sub_accept;
CREATE TABLE ejc_sub_accept (id BIGINT PRIMARY KEY, bill_code VARCHAR(64), supplier_id BIGINT, accept_date DATE,
    create_time DATETIME, price DECIMAL(18,4), rate FLOAT, amount DOUBLE);
INSERT INTO ejc_sub_accept VALUES (5, 'FBYS-005', 3001, '2026-12-05', '2026-12-05 14:15:16', 12.3456, 3.14159, 1234567.891);
