-- The registry's database (the Informix instance's rrdb, here on embedded Derby as its stand-in takes it) with a JDBC
-- driver registered in the database driver category. The registry's entities name their tables in lower case, as the
-- registry's own database folds names; Derby folds to upper case, so each table takes its lower-case name and an
-- upper-case synonym that the registry's unquoted SQL resolves to. Run as the registry's user (the tables go to its schema).
CREATE TABLE "registrations" (id VARCHAR(64) PRIMARY KEY, uri VARCHAR(1024) NOT NULL);
CREATE SYNONYM registrations FOR "registrations";
CREATE TABLE "kinds" (id VARCHAR(64) PRIMARY KEY, name VARCHAR(256) NOT NULL, description VARCHAR(256));
CREATE SYNONYM kinds FOR "kinds";
CREATE TABLE "categories" (id VARCHAR(64) PRIMARY KEY, name VARCHAR(256) NOT NULL, description VARCHAR(256));
CREATE SYNONYM categories FOR "categories";
CREATE TABLE "registration_kind" (registration_id VARCHAR(64) NOT NULL, kind_id VARCHAR(64) NOT NULL, PRIMARY KEY (registration_id, kind_id));
CREATE SYNONYM registration_kind FOR "registration_kind";
CREATE TABLE "registration_category" (registration_id VARCHAR(64) NOT NULL, category_id VARCHAR(64) NOT NULL, PRIMARY KEY (registration_id, category_id));
CREATE SYNONYM registration_category FOR "registration_category";
CREATE TABLE "content" (id VARCHAR(64) PRIMARY KEY, name VARCHAR(256) NOT NULL, description VARCHAR(256), content_type VARCHAR(128),
  charset_name VARCHAR(64), version_major INT, version_minor INT, version_patch INT);
CREATE SYNONYM content FOR "content";
CREATE TABLE "content_details" (id VARCHAR(64) PRIMARY KEY, blob BLOB);
CREATE SYNONYM content_details FOR "content_details";
INSERT INTO "kinds" VALUES ('kind-1', 'urn:kind:driver', 'JDBC driver');
INSERT INTO "categories" VALUES ('category-1', 'http://www.ibm.com/category/DatabaseDriver', NULL);
INSERT INTO "registrations" VALUES ('driver-1', 'http://drivers.example/jdbc?name=DB2;JCC;db2jcc4.jar&version=11.5.0');
INSERT INTO "registration_kind" VALUES ('driver-1', 'kind-1');
INSERT INTO "registration_category" VALUES ('driver-1', 'category-1');
