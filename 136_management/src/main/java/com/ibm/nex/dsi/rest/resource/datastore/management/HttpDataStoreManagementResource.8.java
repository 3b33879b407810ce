package com.ibm.nex.dsi.rest.resource.datastore.management;

import com.ibm.nex.core.crypt.AESCipher;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.error.MessageManager;
import com.ibm.nex.core.rest.common.json.DitaErrorPayload;
import com.ibm.nex.core.rest.common.json.ProductInformation;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DuplicateDatabaseConnectionException;
import com.ibm.nex.database.common.JDBCConnectionInformation;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLSyntaxErrorException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class HttpDataStoreManagementResource extends AbstractHttpResource implements DataStoreManagementResourceConstants {

    private static String OCM_VERSION = "11.7.0.1".equals("@version@") ? "11.7.0.1" : "11.7.0.1";

    private String NOT_CONFIGURED = "Not Configured";

    private DatabaseConnection databaseConnection;

    private boolean isBootStrapDataSource = false;
    private boolean isStartupDevMode = false;

    private String ocmConnectionName;
    private String ocmConnectionVendor;
    private String ocmConnectionVersion;
    private String ocmConnectionSchema;

    private String startupDBServerName;

    private List<String> whiteListHosts = null;

    /**
     * Converts rows of the OPTIM_MANAGER_OCM table that still use port 8443 to port 9443.
     * SQL errors are ignored.
     *
     * @param connection
     */
    private void updateOCMPort(Connection connection) {
        boolean rowExists = false;
        String tableName = "OPTIM_MANAGER_OCM";
        try {
            connection.getMetaData();
            // The schema is quoted, but the table name and port are inserted as fixed literals.
            String query = String.format("SELECT * FROM %s.%s WHERE PORT=%s", quoteIdentifier(this.ocmConnectionSchema), tableName, "8443");
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);
            if (resultSet.next()) {
                rowExists = true;
            }
            resultSet.close();
            // The UPDATE runs only when at least one row still has port 8443.
            if(rowExists) {
                info(String.format("Upgrading " + tableName + " table"));
                List<String> migration_statements = new ArrayList<>();
                migration_statements.add(String.format("UPDATE %s.%s SET PORT=%s WHERE PORT=%s", quoteIdentifier(this.ocmConnectionSchema), tableName, "9443", "8443"));
                executeDDL(connection, migration_statements);
            }
        }
        catch(SQLException e) {
        }
    }

    /**
     * Wraps the name in double quotes and doubles any embedded quote, so a"b becomes "a""b". A
     * null name becomes "null", because String.valueOf is applied first.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }

    /**
     * Reads the whole resource as text using the platform default charset. Reading stops at the
     * first read that returns zero or less, which is -1 at end of stream.
     */
    private String loadResource(String resourcePath) throws IOException {
        URL url = new URL(resourcePath);
        InputStream inputStream = url.openStream();
        StringBuilder builder = new StringBuilder();
        char [] buffer = new char[256];
        InputStreamReader reader = new InputStreamReader(inputStream);
        int length = 0;
        do {
            length = reader.read(buffer);
            if (length > 0) {
                builder.append(buffer, 0, length);
            }
        } while (length > 0);
        reader.close();
        inputStream.close();
        return builder.toString();
    }

    /**
     * Replaces the OPTIM_OCM_SCHEMA placeholder with the connection schema, then splits on every
     * ';'. Statements starting with DROP TABLE (any case) go to a separate list so they can be run
     * apart from the create statements. Blank pieces are dropped.
     */
    private OCMdataStructureContent getDDLStatements(String ddl) {
        ddl = ddl.replaceAll("OPTIM_OCM_SCHEMA", this.ocmConnectionSchema);
        StringTokenizer tokenizer = new StringTokenizer(ddl,";");
        OCMdataStructureContent ocmDDL = new OCMdataStructureContent();
        while (tokenizer.hasMoreTokens()) {
            String statement = tokenizer.nextToken().trim();
            if (statement.isEmpty()) {
                continue;
            }else if (statement.toUpperCase().startsWith("DROP TABLE")){
                ocmDDL.getDropStatements().add(statement);
            }
            else{
                ocmDDL.getDDLStatements().add(statement);
            }
        }
        return ocmDDL;
    }

    /**
     * Returns the statements that still need to run. A CREATE TABLE statement is kept only when
     * the table has no columns in the OCM schema. Every other statement is kept unconditionally.
     */
    private List<String> getMigrationDDLStatements(Connection connection, String ddl) throws SQLException {
        ddl = ddl.replaceAll("OPTIM_OCM_SCHEMA", this.ocmConnectionSchema);
        StringTokenizer tokenizer = new StringTokenizer(ddl,";");
        List<String> migration_OCMddl = new ArrayList<>();
        List<String> missingMigrationTables = new ArrayList<>();
        while (tokenizer.hasMoreTokens()) {
            String statement = tokenizer.nextToken().trim();
            if (statement.isEmpty()) {
                continue;
            }else{
                migration_OCMddl.add(statement);
            }
        }
        DatabaseMetaData databaseMetaData = connection.getMetaData();
        if(migration_OCMddl == null || migration_OCMddl.size() <= 0){
            return missingMigrationTables;
        }
        for(String statement : migration_OCMddl) {
            int tblIndex = statement.toUpperCase().indexOf("CREATE TABLE ");
            if(tblIndex >= 0){
                // 13 is the length of "CREATE TABLE ", so the substring starts at the table name.
                String createTableSubString = statement.substring(tblIndex + 13);
                tokenizer = new StringTokenizer(createTableSubString);
                if(tokenizer.hasMoreTokens()){
                   // The name must be qualified as SCHEMA.TABLE. Only the part after the first dot
                   // is looked up. An unqualified name has no index 1 and throws.
                   String table = tokenizer.nextToken().split("\\.")[1].trim();
                   ResultSet resultSet = databaseMetaData.getColumns(null, this.ocmConnectionSchema, table, null);
                    // A table counts as present when metadata reports at least one column for it.
                    if(!resultSet.next()){
                        missingMigrationTables.add(statement);
                    }
                    resultSet.close();
                }
            }
            else{
               missingMigrationTables.add(statement);
            }
        }
        return missingMigrationTables;
    }

    /**
     * Runs all statements in one transaction, so they commit together at the end. The caller's
     * auto-commit setting is restored afterwards. Null entries are skipped.
     */
    private void executeDDL(Connection connection, List<String> ddlStatements) throws SQLException {
        boolean autoCommitDefault = connection.getAutoCommit();
        connection.setAutoCommit(false);

        for(String ddl : ddlStatements) {
            if (ddl == null) {
                continue;
            }
            Statement statement = connection.createStatement();
            try {
                statement.executeUpdate(ddl);
            } catch (SQLSyntaxErrorException e) {
                error("Exiting OCM schema validation.  Error encountered executing the following statement: \n%s",ddl);
                e.printStackTrace();
                connection.setAutoCommit(autoCommitDefault);
                throw e;
            } finally {
                if (statement != null) {
                    statement.close();
                }
            }
        }
        connection.commit();
        connection.setAutoCommit(autoCommitDefault);

    }

    /**
     * Encrypt the password
     * <p>
     * @param password
     * @return the encrypted password, or the input if there is an error
     */
    private String encryptPassword(String password)  {
        AESCipher cipher = new AESCipher();
        try {
            password = cipher.encrypt(password);
        } catch (Throwable e) {
            try {
                cipher.decrypt(password);
                info("The provided password appears to already be encrypted.");
            } catch (Throwable e1) {
                error("The provided password can neither be decrypted nor encrypted.");
            }
        }
        return password;
    }

    /**
     * Decrypt the password
     * <p>
     * @param password
     * @return the decrypted password, or the input if there is an error
     */
    private String decryptPassword(String password)  {
        AESCipher cipher = new AESCipher();
        try {
            password = cipher.decrypt(password);
        } catch (Throwable e) {
            try {
                cipher.encrypt(password);
                debug("The provided password appears to not be encrypted.");
            } catch (Throwable e1) {
                error("The provided password can neither be decrypted nor encrypted.");
            }
        }
        return password;
    }

    /**
     * Fills the database fields from the startup connection. If there is no startup information,
     * or anything throws, every field is set to "Not Configured". A missing host or database name
     * becomes "Not disclosed".
     */
    private ProductInformation getProductInformation() {
        ProductInformation productInformation = new ProductInformation();
        try {
            ConnectionInformation connInfo = getStartupInformation();
            if (connInfo != null) {
                JDBCConnectionInformation jdbcInfo = connInfo.getJdbcConnectionInformation();
                productInformation.setOcmDBVendor(connInfo.getVendor());
                productInformation.setOcmDBVersion(connInfo.getVersion());
                if (jdbcInfo != null) {
                    productInformation.setOcmDBHost(
                            jdbcInfo.getConnectionProfileHost() != null ? jdbcInfo.getConnectionProfileHost() : "Not disclosed");
                    productInformation.setOcmDBSchema(jdbcInfo.getDefaultSchema());
                    productInformation.setOcmDBName(jdbcInfo.getDatabaseName() != null ? jdbcInfo.getDatabaseName() : "Not disclosed");
                }
                return productInformation;
            }
        } catch (Exception x) {
            // Something went wrong trying to propagate the connection information.  So don't disclose
        }
        productInformation.setOcmDBVendor(NOT_CONFIGURED);
        productInformation.setOcmDBVersion(NOT_CONFIGURED);
        productInformation.setOcmDBHost(NOT_CONFIGURED);
        productInformation.setOcmDBSchema(NOT_CONFIGURED);
        productInformation.setOcmDBName(NOT_CONFIGURED);
        return productInformation;
    }

    public void setBuildID(String buildID) {
        getProductInformation().setBuildID(buildID);
    }

    public void setVersion(String version) {
        getProductInformation().setVersion(version);
    }

    /**
     * In bootstrap mode the host is looked up once from the STARTUP data store "OCMCONN" and
     * cached. Checked exceptions are wrapped as SQLException. The dev-mode branch does not check
     * the cache, so it builds a connection on every call.
     */
    private String getStartupDatabaseServerName()throws SQLException {
        if (this.startupDBServerName == null && this.isBootStrapDataSource) {
            try {
                this.startupDBServerName = getBootStrapDataStoreService().getConnectionInformation(getBootStrapDataStoreService().getDataStoreByTypeAndName(DataStoreType.STARTUP,"OCMCONN")).getJdbcConnectionInformation().getConnectionProfileHost();
                return this.startupDBServerName;
            }catch (DuplicateDatabaseConnectionException e) {
                throw new SQLException(e);
            } catch (SQLException e) {
                throw e;
            } catch (UnsupportedVendorVersionException e) {
                throw new SQLException(e);
            } catch (IOException e) {
                throw new SQLException(e);
            } catch (MissingDriverJarException e) {
                throw new SQLException(e);
            }
        }else if (!this.isBootStrapDataSource  && this.isStartupDevMode){
            try {
                DatabaseConnection dbConn = getStartupConnection();
                DatabaseConnection databaseConnection = getDatabaseConnectionManager().createDefaultConnection(this.ocmConnectionName, this.ocmConnectionVendor, this.ocmConnectionVersion, this.ocmConnectionSchema, dbConn.getConnection());
                ConnectionInformation connInfo = databaseConnection.getConnectionInformation();
                this.startupDBServerName = connInfo.getJdbcConnectionInformation().getConnectionProfileHost();
            }catch (Exception e) {
                throw new SQLException(e);
            }
        }
        return this.startupDBServerName;
    }

    /**
     * Sets the error on the response and also returns a payload. The payload's message,
     * explanation, system action and user response are all localized with the request's remote
     * locale.
     */
    private DitaErrorPayload setResponseError(String messageIdPrefix, int messageIdNumber, HttpResourceRequest request,
                                              HttpResourceResponse response, String[] arguments) {
        setErrorInformationOnResponse(messageIdPrefix, messageIdNumber, request, response, arguments);
        MessageManager messageManager = com.ibm.nex.core.error.Activator.getDefault().getMessageManager();
        DitaErrorPayload error = new DitaErrorPayload();
        error.setId(messageIdNumber);
        error.setPrefix(messageIdPrefix);
        error.setMessage(messageManager.getMessage(messageIdPrefix, messageIdNumber, request.getRemoteLocale(), arguments));
        error.setExplanation(messageManager.getExplanation(messageIdPrefix, messageIdNumber, request.getRemoteLocale()));
        error.setSystemAction(messageManager.getSystemAction(messageIdPrefix, messageIdNumber, request.getRemoteLocale()));
        error.setUserResponse(messageManager.getUserResponse(messageIdPrefix, messageIdNumber, request.getRemoteLocale()));
        return error;
    }

    /**
     * Replaces a non-empty password on the passed object with its decrypted form before
     * downloading driver jars. A null or empty password is left alone.
     */
    private void getJarsforConnection(ConnectionInformation connectionInformation, DataStoreService dataStoreService)
		throws UnsupportedVendorVersionException, MissingDriverJarException, SQLException, IOException {

		String password = connectionInformation.getPassword();
		if (password != null && !password.isEmpty()) {
			connectionInformation.setPassword(decryptPassword(password));
		}

		File jarLocation = com.ibm.nex.database.connectivity.Activator.getDefault().getJarLocation();
		dataStoreService.downloadDriverJars(connectionInformation, jarLocation);
	}

    // Test if the version of the DB that the connection is pointing to is compatible with the version of the schema that the product expects.
    // If the DB version is lower then the version of the schema the product expects, we need to upgrade the DB schema.
    private Object[] supportedVersion(DataStore currentDataStore, ConnectionInformation connectionInformation) throws SQLException, UnsupportedVendorVersionException, MissingDriverJarException, IOException {
        Object[] versionInfo = {false,"",""};
        Connection baseConnection = null;
        // A matching connection returns early, before any driver download or new connection.
        if (isSameConnection(getBootStrapDataStoreService().getConnectionInformation(currentDataStore), connectionInformation, true)){
            versionInfo[0] = true;
            return versionInfo;
        }
        File jarLocation = com.ibm.nex.database.connectivity.Activator.getDefault().getJarLocation();
        getBootStrapDataStoreService().downloadDriverJars(connectionInformation, jarLocation);
        DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
        baseConnection = connectionFactory.createConnection(connectionInformation);
        DatabaseMetaData dbMetaData = baseConnection.getMetaData();
        // Check whether the OPTIM_DIRECTORY_PROPERTIES table is present in the default schema of the connection
        ResultSet rest = dbMetaData.getTables(null, connectionInformation.getJdbcConnectionInformation().getDefaultSchema(), "OPTIM_DIRECTORY_PROPERTIES", new String[]{"TABLE"});

        if (rest != null && rest.next()) {
            String getDBVersion = String.format("select VALUE from %s.%s where NAME = ?", quoteIdentifier(connectionInformation.getJdbcConnectionInformation().getDefaultSchema()),"OPTIM_DIRECTORY_PROPERTIES");
            PreparedStatement getVersionStmt = baseConnection.prepareStatement(getDBVersion);
            getVersionStmt.setString(1, "VERSION");
            rest = getVersionStmt.executeQuery();
            if (rest.next()) {
                String versionFromDatabase = rest.getString("VALUE");
                if (versionFromDatabase.equalsIgnoreCase(OCM_VERSION)) {
                    versionInfo[0] = true;
                    return versionInfo;
                }else{
                    versionInfo[0] = isAppNewer(OCM_VERSION,versionFromDatabase);
                    versionInfo[1] = OCM_VERSION;
                    versionInfo[2] = versionFromDatabase;
                }

            } else {
                versionInfo[0] = true;
            }
        } else {
            versionInfo[0] = true;
        }
        return versionInfo;
    }


    public boolean isAppNewer(String appVersion, String dbVersion){
        boolean appIsNewer = false;
        String[] appVersionArray = appVersion.split("\\.");
        String[] dbVersionArray = dbVersion.split("\\.");
        int diff = appVersionArray.length - dbVersionArray.length;
        if(diff > 0){
            String[] newDbArray = new String[appVersionArray.length];
            for (int x = 0; x <= appVersionArray.length - 1; x++){
                newDbArray[x] = "0";
            }
            for (int x = 0; x <= dbVersionArray.length - 1; x++){
                newDbArray[x] = dbVersionArray[x];
            }
            dbVersionArray = newDbArray;
        }

        for (int x = 0; x<= appVersionArray.length - 1; x++){

            if (Integer.parseInt(appVersionArray[x]) < Integer.parseInt(dbVersionArray[x])){
                appIsNewer = false;
                break;
            } else if(Integer.parseInt(appVersionArray[x]) != Integer.parseInt(dbVersionArray[x])){
                appIsNewer = true;
                break;
            }
            // Equal parts keep the result false and move on to the next part. If every part is
            // equal, the versions are treated as the same.
            appIsNewer = false;
        }
        return appIsNewer;
    }

    /* Compares dbVersion with minVersion numerically, part by part.
       Returns true when dbVersion is equal to or higher than minVersion. */

    public boolean isAppNewerThanMinVersion(String minVersion, String dbVersion)
    {
        boolean appIsNewer = true;
        String[] minVersionArray = minVersion.split("\\.");
        String[] dbVersionArray = dbVersion.split("\\.");

        if (minVersionArray.length > dbVersionArray.length){
            String[] newDbArray = new String[minVersionArray.length];
            for (int x = 0; x < minVersionArray.length; x++){
                newDbArray[x] = "0";
            }
            for (int x = 0; x <= dbVersionArray.length - 1; x++){
                newDbArray[x] = dbVersionArray[x];
            }
            dbVersionArray = newDbArray;
        }

        for (int x = 0; x < minVersionArray.length; x++){
            if (Integer.parseInt(dbVersionArray[x]) < Integer.parseInt(minVersionArray[x])) {
                return false;
            } else if (Integer.parseInt(dbVersionArray[x]) > Integer.parseInt(minVersionArray[x])) {
                return true;
            }
        }
        // Reached only when all compared parts are equal, so an equal version counts as meeting
        // the minimum.
        return appIsNewer;
    }

    public void setWhiteListHosts(List hostList){
        this.whiteListHosts = hostList;
    }

    /**
     * Only the argument is lower-cased, so list entries must already be lower case to match. With
     * a null or empty list, the result is always false.
     */
    public boolean isHostInWhiteList(String hostName){
        if(this.whiteListHosts != null && !this.whiteListHosts.isEmpty() && this.whiteListHosts.contains(hostName.toLowerCase())){
            return true;
        }else{
            return false;
        }
    }

    /* Extracts the host from a db2, sqlserver or oracle JDBC URL.
       Returns null for any other URL. */

    public String getHostFromOverrideURL(String overrideURL){
        // Hosts containing ':', such as IPv6 literals, are split as well, so only the part up to
        // the first colon is returned.
        String parts[] = overrideURL.split(":");
        if(parts.length > 2) {
            String type = parts[1];
            if (type.equals("db2") || type.equals("sqlserver")){
                return parts[2].substring(2);
            } else if(type.equals("oracle")) {
                return parts[3].substring(1);
            }
        }
        return null;
    }
}
