// The databases of the designer's example (README, the designer), on embedded Derby under /tmp/designer: the console's
// data directory (112's DDL in schema OPTIM with examples/console-directory.sql) and registry database of
// examples/console-registry.sql, a design directory DESIGNDIR (the tables of
// 112's DDL in schema DD, with the signature row the Distributed runtime writes), and DESIGNDIR among the data
// stores of the connection manager (id designdir), as its data store resource stores one.
void run(String url, String user, String script) throws Exception {
  try (var c = java.sql.DriverManager.getConnection(url + ";create=true", user, user)) {
    for (String s : java.nio.file.Files.readString(java.nio.file.Path.of(script)).replaceAll("(?m)^--.*$", "").split(";\\s*\n"))
      if (!s.isBlank()) c.createStatement().execute(s.replace("${schema}", "OPTIM"));
  }
}
run("jdbc:derby:/tmp/designer/directory", "sa", "112_dir/src/main/resources/com/ibm/nex/design/dir/ddl/design-directory.ddl");
run("jdbc:derby:/tmp/designer/directory", "sa", "examples/console-directory.sql");
run("jdbc:derby:/tmp/designer/registry", "rr", "examples/console-registry.sql");
try (var c = java.sql.DriverManager.getConnection("jdbc:derby:/tmp/designer/design;create=true", "sa", "sa")) {
  c.createStatement().execute("CREATE SCHEMA DD");
  for (String s : java.nio.file.Files.readString(java.nio.file.Path.of("112_dir/src/main/resources/com/ibm/nex/design/dir/ddl/design-directory.ddl")).replaceAll("(?m)^--.*$", "").split(";"))
    if (!s.isBlank()) c.createStatement().execute(s.replace("${schema}", "DD"));
  var signature = c.prepareStatement("INSERT INTO DD.PSTOBJ2 (OBJ_ID, OBJ_NAME, OBJ_TYPE, DEFINITION1) VALUES ('PSTDIR1', '0001', 'S', ?)");
  signature.setString(1, "DESIGNDIR (DD)");
  signature.execute();
}
var design = new com.ibm.nex.database.common.ConnectionInformation();
design.setDatastoreName("DESIGNDIR");
design.setDatastoreType("DIRECTORY");
design.setVendor("Derby");
design.setVersion("10.5");
design.setUserName("sa");
design.setPassword("sa");
design.getJdbcConnectionInformation().setUrl("jdbc:derby:/tmp/designer/design");
design.getJdbcConnectionInformation().addDefaultSchema("DD");
design.getJdbcConnectionInformation().addJarList(java.util.Arrays.stream(java.nio.file.Files.readString(java.nio.file.Path.of("target/classpath.txt")).trim().split(":"))
    .filter(jar -> jar.matches(".*/derby(shared)?-[0-9.]+\\.jar")).collect(java.util.stream.Collectors.joining(";")));
try (var c = java.sql.DriverManager.getConnection("jdbc:derby:/tmp/designer/directory", "sa", "sa")) {
  var dataStore = c.prepareStatement("INSERT INTO OPTIM.OPTIM_DATA_STORES (ID, NAME, TYPE, VENDOR, VENDOR_VERSION, VERSION) VALUES (?, ?, ?, ?, ?, 1)");
  dataStore.setString(1, "designdir");
  dataStore.setString(2, design.getDatastoreName());
  dataStore.setString(3, design.getDatastoreType());
  dataStore.setString(4, design.getVendor());
  dataStore.setString(5, design.getVersion());
  dataStore.execute();
  var content = c.prepareStatement("INSERT INTO OPTIM.OPTIM_CONFIG_CONTENT (ID, CONTENT_TYPE, DATA) VALUES (?, 'JSON', ?)");
  content.setString(1, "designdir");
  content.setBytes(2, com.ibm.nex.core.json.JSONHelper.toJson(design.convertToDirectoryJSON()).getBytes("UTF-8"));
  content.execute();
}
// A data store alias of DESIGNDIR, SALESDB: a Derby database with tables SALES.CUSTOMERS and SALES.ORDERS, registered
// as the Distributed runtime registers one (its row in DD.PSTDBA2), stored with the directory's Derby connection
// template (087's) and driver jars by the directory's data store service, its password as the alias wizard stores
// one: encrypted with the company name of the runtime's registration (the registry's, recorded before this script;
// as typed when the registry has none, which the designer then reads as it is).
var registration = com.ibm.nex.ois.pr0cmnd.util.OptimRegistryQueryManager.getInstance();
var company = registration.getCompanyName();
try (var c = java.sql.DriverManager.getConnection("jdbc:derby:/tmp/designer/sales;create=true", "sa", "sa")) {
  c.createStatement().execute("CREATE SCHEMA SALES");
  c.createStatement().execute("CREATE TABLE SALES.CUSTOMERS (ID INT NOT NULL, NAME VARCHAR(30), CITY VARCHAR(30))");
  c.createStatement().execute("CREATE TABLE SALES.ORDERS (ID INT NOT NULL, CUSTOMER_ID INT, AMOUNT DECIMAL(9, 2))");
}
try (var c = java.sql.DriverManager.getConnection("jdbc:derby:/tmp/designer/design", "sa", "sa")) {
  c.createStatement().execute("INSERT INTO DD.PSTDBA2 (OPTIONS4, OPTIONS3, OPTIONS2, OPTIONS1, MOD_DATETIME, MOD_USERID, DBMS_TYPE, "
      + "DBALIAS_NAME) VALUES ('', '', '', '', '2026-01-01-00.00.00', 'SA', 'DERBY', 'SALESDB')");
  c.createStatement().execute("INSERT INTO DD.PSTDBA2 (OPTIONS4, OPTIONS3, OPTIONS2, OPTIONS1, MOD_DATETIME, MOD_USERID, DBMS_TYPE, "
      + "DBALIAS_NAME) VALUES ('', '', '', '', '2026-01-01-00.00.00', 'SA', 'C', 'HRDB')");
}
// A file of DESIGNDIR's file registry (OPTIM_FILE_CATALOG): an extract file /tmp/designer/files/CUSTOMERS.XF of this
// machine, its server "(Local):" and the host name in capitals, as New Table Map's Locate file in registry lists one.
try (var c = java.sql.DriverManager.getConnection("jdbc:derby:/tmp/designer/design", "sa", "sa")) {
  var file = c.prepareStatement("INSERT INTO DD.OPTIM_FILE_CATALOG (FILE_GUID, FILE_TYPE, FILE_TIME, FILE_NAME, FILE_PATH, "
      + "FILE_METADATATIME, SERVER) VALUES (?, ?, ?, ?, ?, ?, ?)");
  var registered = java.sql.Timestamp.valueOf("2026-01-01 00:00:00");
  file.setString(1, "customers-xf");
  file.setString(2, "E");
  file.setTimestamp(3, registered);
  file.setString(4, "CUSTOMERS.XF");
  file.setString(5, "/tmp/designer/files");
  file.setTimestamp(6, registered);
  file.setString(7, "(Local):" + java.net.InetAddress.getLocalHost().getHostName().toUpperCase());
  file.execute();
}
var designConnection = new com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection("DESIGNDIR", design,
    java.sql.DriverManager.getConnection("jdbc:derby:/tmp/designer/design", "sa", "sa"));
designConnection.init();
var dataStores = new com.ibm.nex.core.entity.datastore.service.DefaultDataStoreService();
dataStores.setEntityManagerFactory(new com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory());
dataStores.init();
designConnection.addDatabaseConnectionListener(dataStores);
designConnection.connect();
var template = new com.ibm.nex.database.common.ConnectionInformation((com.ibm.nex.core.directory.json.DataStoreAlias) com.ibm.nex.core.json.JSONHelper
    .fromJson(new java.io.FileInputStream("087_connectivity/src/main/resources/resources/derby10-template.json"), com.ibm.nex.core.directory.json.DataStoreAlias.class));
template.setDatastoreName("Derby 10.5");
template.setDatastoreType("TEMPLATE");
dataStores.insertDataStore(template);
var alias = new com.ibm.nex.database.common.ConnectionInformation();
alias.setDatastoreName("SALESDB");
alias.setDatastoreType("DS_ALIAS");
alias.setVendor("Derby");
alias.setVersion("10.5");
alias.setUserName("sa");
alias.setPassword(company == null ? "sa" : registration.encryptPassword("sa"));
alias.getNativeConnectionInformation().setConnectString("/tmp/designer/sales");
alias.getJdbcConnectionInformation().setUrl("jdbc:derby:/tmp/designer/sales");
alias.getJdbcConnectionInformation().addDefaultSchema("SALES");
alias.getJdbcConnectionInformation().addJarList(design.getJdbcConnectionInformation().getJarList());
dataStores.insertDataStore(alias);
dataStores.uploadDriverJars("Derby", "10.5", java.util.Arrays.stream(design.getJdbcConnectionInformation().getJarList().split(";")).map(java.io.File::new)
    .collect(java.util.stream.Collectors.toList()));
// The PostgreSQL connection template of the example (examples/postgresql-template.json) and the PostgreSQL driver, and
// a DB2 alias HRDB (a DB2 database HR, which need not run here) with the DB2 template of 087, registered as SALESDB is.
var postgres = new com.ibm.nex.database.common.ConnectionInformation((com.ibm.nex.core.directory.json.DataStoreAlias) com.ibm.nex.core.json.JSONHelper
    .fromJson(new java.io.FileInputStream("examples/postgresql-template.json"), com.ibm.nex.core.directory.json.DataStoreAlias.class));
postgres.setDatastoreName("PostgreSQL 13.x");
postgres.setDatastoreType("TEMPLATE");
dataStores.insertDataStore(postgres);
dataStores.uploadDriverJars("PostgreSQL", "13.x", java.util.Arrays.stream(java.nio.file.Files.readString(java.nio.file.Path.of("target/classpath.txt")).trim().split(":"))
    .filter(jar -> jar.matches(".*/postgresql-[0-9.]+\\.jar")).map(java.io.File::new).collect(java.util.stream.Collectors.toList()));
var db2 = new com.ibm.nex.database.common.ConnectionInformation((com.ibm.nex.core.directory.json.DataStoreAlias) com.ibm.nex.core.json.JSONHelper
    .fromJson(new java.io.FileInputStream("087_connectivity/src/main/resources/resources/db295-template.json"), com.ibm.nex.core.directory.json.DataStoreAlias.class));
db2.setDatastoreName("DB2 UDB 9.5");
db2.setDatastoreType("TEMPLATE");
dataStores.insertDataStore(db2);
var hr = new com.ibm.nex.database.common.ConnectionInformation();
hr.setDatastoreName("HRDB");
hr.setDatastoreType("DS_ALIAS");
hr.setVendor("DB2 UDB");
hr.setVersion("9.5");
hr.setUserName("db2inst1");
hr.setPassword(company == null ? "db2inst1" : registration.encryptPassword("db2inst1"));
hr.getJdbcConnectionInformation().setUrl("jdbc:db2://localhost:50000/HR");
hr.getJdbcConnectionInformation().addConnectionProfileHost("localhost");
hr.getJdbcConnectionInformation().addPortNumber("50000");
hr.getJdbcConnectionInformation().addDatabaseName("HR");
hr.getJdbcConnectionInformation().addDefaultSchema("HR");
hr.getJdbcConnectionInformation().addJarList("db2jcc.jar");
dataStores.insertDataStore(hr);
designConnection.disconnect();
/exit
