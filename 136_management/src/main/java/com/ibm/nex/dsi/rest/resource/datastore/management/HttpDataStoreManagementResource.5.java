package com.ibm.nex.dsi.rest.resource.datastore.management;

import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.config.JDBCDriver;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.directory.JSONDirectoryContent;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.rest.common.json.RestErrorPayload;
import com.ibm.nex.core.rest.ocm.json.JDBCDriverFileContent;
import com.ibm.nex.core.rest.ocm.json.JDBCDriverFileDetail;
import com.ibm.nex.core.rest.ocm.json.JDBCDriverFileDetailList;
import com.ibm.nex.core.rest.ocm.json.OptimConnectionItem;
import com.ibm.nex.core.rest.ocm.json.OptimConnectionItemList;
import com.ibm.nex.core.rest.ocm.json.OptimSupportedVendorVersions;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionFactory;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class HttpDataStoreManagementResource extends AbstractHttpResource
        implements DataStoreManagementResourceConstants {

    private DatabaseConnection databaseConnection;
    private DatabaseConnection bootStrapDatabaseConnection = null;
    private boolean isBootStrapDataSource = false;
    // Orders data stores by name
    private static Comparator<DataStore> dataStoreComparator = new Comparator<DataStore>() {

        @Override
        public int compare(DataStore d1, DataStore d2) {
            return d1.getName().compareTo(d2.getName());
        }
    };

    /**
     * Updates the data store with the given id from the JSON body. Responds 404 when the id is
     * unknown, 409 when another data store already uses the requested name, and 500 on connection
     * or driver errors; only the SQL failure writes an error body.
     */
    private void updateDataStoreConnection(HttpResourceRequest request,
            HttpResourceResponse response, String id)
                    throws HttpResourceException, IOException {

        ConnectionInformation updateInformation = fromJson(
                request.getInputStream(), ConnectionInformation.class);

        updateInformation.setDatastoreName(
                updateInformation.getDatastoreName().trim());
        // The jar list is captured before getJarsforConnection rewrites the connection
        // information, so the stored content keeps the client's original list.
        String initialJarList = updateInformation.getJdbcConnectionInformation()
                .getJarList();
        Connection optimDirConnection = null;
        try {
            DataStore datastore = getDataStoreService()
                    .queryEntity(DataStore.class, "DATASTORE_GET_BY_ID", id);
            if (datastore != null) {
                // Encrypt the password if the password has changed
                String currentEncryptedPassword = getDataStoreService()
                        .getConnectionInformation(datastore).getPassword();
                String newPassword = updateInformation.getPassword();

                // The stored password is compared in encrypted form, so an unchanged password sent
                // back by the client matches and is not encrypted a second time.
                if (!newPassword.equals(currentEncryptedPassword)) {
                    updateInformation.setPassword(encryptPassword(newPassword));
                }

                // We need to check if a connection by the name provided already
                // exists. If it does, and it's not the one we're updating,
                // report a 409 conflict.

                DataStore namedConnectionAlreadyExists = getDataStoreService()
                        .queryEntity(DataStore.class, "DATASTORE_GET_BY_NAME",
                                updateInformation.getDatastoreName());
                // The name lookup finds any data store with the new name, including the one being
                // updated; the 409 is only sent when the found name differs from this data store's
                // current name, ignoring case.
                if (namedConnectionAlreadyExists != null && !datastore
                        .getName().equalsIgnoreCase(
                                updateInformation.getDatastoreName())) {
                    // Stop processing and set response to 409
                    response.setStatus(409);
                } else {

                    // setup the jdbc jar information in the connection
                    // information object
                    getJarsforConnection(updateInformation, getDataStoreService());

                    // Make sure there is a UUID in the directory schema
                    DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
                    // This connection is opened with the new settings to read and write the
                    // identifier in the default schema; the finally block closes it whether or not
                    // this succeeds.
                    optimDirConnection = connectionFactory
                            .createConnection(updateInformation);

                    // get the UUID from the startup connection
                    String ocmidFromStartup = getUUIDFromConnection(
                            getStartupConnection().getConnection(), null);
                    // get the UUID from OPTIMDIR
                    String ocmidFromOptimDir = getUUIDFromConnection(
                            optimDirConnection, updateInformation
                                    .getJdbcConnectionInformation()
                                    .getDefaultSchema());

                    // An empty identifier means the directory schema has none yet, so the startup
                    // identifier is written into it; a different non-empty identifier means the
                    // schema belongs to another configuration manager and the update is refused.
                    // Only a case-insensitive match lets the update proceed without writing.
                    if (ocmidFromOptimDir.equals("")) {
                        // Insert the uuid into the schema
                        insertUUID(optimDirConnection, ocmidFromStartup,
                                updateInformation.getJdbcConnectionInformation()
                                        .getDefaultSchema());
                        // now close the connection
                        optimDirConnection.close();
                    } else if (!ocmidFromOptimDir.equals("")
                            && !ocmidFromStartup
                                    .equalsIgnoreCase(ocmidFromOptimDir)) {
                        // Raised as an SQLException so the shared handler below reports it as a
                        // 500 with the message text, since its error code is 0.
                        throw new SQLException("Server is already registered another Optim Conifguration Manager.");
                    }
                    // encrypt the password when it is not null or empty
                    String password = updateInformation.getPassword();
                    // This encrypts the password again when it is non-empty, so a password already
                    // encrypted by the changed-password check above is encrypted twice before it
                    // is stored.
                    if (password != null && !password.isEmpty()) {
                        updateInformation.setPassword(encryptPassword(password));
                    }
                    // The id from the request path is applied so the update always targets the
                    // entity looked up, whatever the body contains.
                    datastore.setId(id);
                    datastore.setName(updateInformation.getDatastoreName());
                    datastore.setDescription(updateInformation.getDescription());
                    datastore.setVendorVersion(updateInformation.getVersion());
                    datastore
                            .setStatus(ObjectState.READY_TO_RUN.getLiteral());
                    // Add the initial jar list back to the JDBC connection
                    // information
                    updateInformation.getJdbcConnectionInformation()
                            .addJarList(initialJarList);
                    JSONDirectoryContent content = getDataStoreService()
                            .createDataStoreContent(updateInformation);
                    datastore.setDirectoryContent(content);

                    getDataStoreService().updateDirectoryEntity(datastore);

                    response.setStatus(200);
                }
            } else {
                response.setStatus(404);

            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            String[] errorCode = new String[1];
            int sqlCode = e.getErrorCode();
            // A vendor error code of 0 carries no information, so the message text is sent
            // instead; this is what lets the registration conflict above reach the client.
            if (sqlCode != 0) {
                errorCode[0] = Integer.toString(sqlCode);
            } else {
                errorCode[0] = e.getMessage();
            }
            toJson(setResponseError("IOQMA", 5036, request, response, errorCode),
                    response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } finally {
            // Failures while closing are ignored so they cannot replace the status or body already
            // written above.
            try {
                // close the connecion to OPTIMDIR
                if (optimDirConnection != null) {
                    optimDirConnection.close();
                }
            } catch (SQLException e1) {
                // do nothing
            }
        }

    }

    /**
     * Lists data stores of the given type, sorted by name, with status and URL for each. Responds
     * 404 with an error body when none are found.
     */
    private void getConnectionsByType(HttpResourceRequest request,
            HttpResourceResponse response, String type)
                    throws HttpResourceException, IOException {

        try {

            List<DataStore> allConnections = null;

            ConnectionInformation connectionInformation = null;
            // In bootstrap mode every type except the directory is read through the bootstrap
            // service; directory entries always come from the regular data store service.
            if (isBootStrapDataSource && !type.equalsIgnoreCase(DataStoreType.DIRECTORY.getLiteral())) {
                allConnections = getBootStrapDataStoreService().getDataStoresByType(DataStoreType.get(type));
            }
            else {
                allConnections = getDataStoreService().getDataStoresByType(DataStoreType.get(type));
            }
            int status = 404;
            if (allConnections != null && !allConnections.isEmpty()) {
                OptimConnectionItemList connectionList = new OptimConnectionItemList();

                List<OptimConnectionItem> itemList = new ArrayList<OptimConnectionItem>();
                // Sorting is in place on the list returned by the service, so the service must
                // return a modifiable list.
                Collections.sort(allConnections, dataStoreComparator);

                for (DataStore dataStore : allConnections) {
                    if (isBootStrapDataSource && !type.equalsIgnoreCase(DataStoreType.DIRECTORY.getLiteral())) {
                        connectionInformation = getBootStrapDataStoreService()
                                .getConnectionInformation(dataStore);
                    }
                    else {
                         connectionInformation = getDataStoreService()
                            .getConnectionInformation(dataStore);
                    }
                    OptimConnectionItem connectionItem = new OptimConnectionItem();
                    connectionItem.setId(dataStore.getId());
                    connectionItem.setName(dataStore.getName());
                    connectionItem.setDescription(dataStore.getDescription());
                    connectionItem.setVendor(dataStore.getVendor());
                    connectionItem.setVersion(dataStore.getVendorVersion());

                    // Data stores without JDBC connection information are left out of the list, so
                    // a non-empty store list can still give a 200 with no items.
                    if (connectionInformation != null && connectionInformation
                            .getJdbcConnectionInformation() != null) {
                        connectionItem.setSchema(
                                connectionInformation.getJdbcConnectionInformation().getDefaultSchema());
                        connectionItem.setOverrideURI((String)connectionInformation.
                                getJdbcConnectionInformation().
                                getAdditionalProperties().get("OPTIM_OVERRIDE_URL_KEY"));
                        // When JDBC properties are missing the URL is hidden, since it cannot be
                        // built from incomplete settings.
                        if (connectionInformation.isMissingJDBCProperties()) {
                            connectionItem.setStatus("Missing Properties");
                            connectionItem.setUrl("Not Available");
                        }
                        else {
                            connectionItem.setStatus("Complete");
                            connectionItem.setUrl(connectionInformation.getJdbcConnectionInformation().getUrl());
                        }
                        itemList.add(connectionItem);
                    }
                }
                connectionList.setItems(itemList);

                response.setStatus(200);
                status = 200;
                toJson(connectionList, response.getWriter());

            }
            // The status variable only stays 404 when the list was null or empty.
            if (status == 404) {
                response.setStatus(status);
                RestErrorPayload errorPayload = new RestErrorPayload(1047,
                        "No Optim directories found",
                        "The rest resource could not find any optim directories");
                toJson(errorPayload, response.getWriter());
            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            RestErrorPayload errorPayload = new RestErrorPayload(1049,
                    "SQL exception encountered " + e.getErrorCode() + " : "
                            + e.getLocalizedMessage());
            toJson(errorPayload, response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
            RestErrorPayload errorPayload = new RestErrorPayload(1049,
                    "Unsupported vendor version was encountered"
                            + e.getLocalizedMessage());
            toJson(errorPayload, response.getWriter());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
            RestErrorPayload errorPayload = new RestErrorPayload(1049,
                    "Missing driver jar file was encountered"
                            + e.getLocalizedMessage());
            toJson(errorPayload, response.getWriter());
        }

    }

    /**
     * Returns the connection information for one data store id; the password is blanked unless
     * includePassword is true. A missing id gives 404 with no body.
     */
    private void getConnectionById(HttpResourceRequest request,
            HttpResourceResponse response, String id, boolean includePassword)
                    throws HttpResourceException, IOException {

        try {
            // find the data store by its id
            DataStore datastore = getDataStoreService().queryEntity(
                    DataStore.class, "DATASTORE_GET_BY_ID", id);

            if (datastore != null) {
                // return the connection information
                ConnectionInformation connectionInformation = getDataStoreService()
                        .getConnectionInformation(datastore);

                String description = datastore.getDescription();
                if (description != null) {
                    connectionInformation.setDescription(description);
                }

                // if the includePassword value is false, set the password to an
                // empty string
                if (includePassword == false) {
                    connectionInformation.setPassword("");
                }

                response.setStatus(200);
                toJson(connectionInformation, response.getWriter());

            } else {
                response.setStatus(404);

            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            String[] errorCode = new String[1];
            errorCode[0] = Integer.toString(e.getErrorCode());
            toJson(setResponseError("IOQMA", 5036, request, response, errorCode),
                    response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        }
    }

    // Check for the existence of a connection in the config database. If it
    // exists, then we need to notify the client.

    private int getConnectionByName(HttpResourceRequest request,
            HttpResourceResponse response, String name,
            boolean includePassword) throws HttpResourceException, IOException {

        try {
            DataStore datastore = null;
            ConnectionInformation connectionInformation = null;
            // the OCMCONN connection is looked up through the bootstrap service
            if (!name.equalsIgnoreCase("OCMCONN")) {
                datastore = getDataStoreService().queryEntity(DataStore.class,
                        "DATASTORE_GET_BY_NAME", name);
            }
            else {
                datastore = getBootStrapDataStoreService().queryEntity(DataStore.class,
                        "DATASTORE_GET_BY_NAME", name);
            }

            if (datastore != null) {
                // return the connection information
                if (!name.equalsIgnoreCase("OCMCONN")) {
                    connectionInformation = getDataStoreService().getConnectionInformation(datastore);
                }
                else {
                    connectionInformation = getBootStrapDataStoreService().getConnectionInformation(datastore);
                }
                // if the includePassword value is false, set the password to an
                // empty string
                if (includePassword == false) {
                    connectionInformation.setPassword("");
                }

                response.setStatus(200);
                toJson(connectionInformation, response.getWriter());
                return 200;

            } else {
                response.setStatus(404);
                return 404;
            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            String[] errorCode = new String[1];
            errorCode[0] = Integer.toString(e.getErrorCode());
            toJson(setResponseError("IOQMA", 5036, request, response, errorCode),
                    response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        }
        return 500;
    }

    /**
     * Lists driver files for a vendor and version from the bootstrap service only, with 404 when
     * there are none.
     */
    private void getJDBCDriverFileInfoFromBootstrap(HttpResourceRequest request,
            HttpResourceResponse response, String vendor, String version)
                    throws HttpResourceException, IOException {

        try {
            List<JDBCDriver> jdbcDriverFileList = null;

            jdbcDriverFileList = getBootStrapDataStoreService().getDriverJars(vendor,
                    version);

            List<JDBCDriverFileDetail> fileDetailList = new ArrayList<JDBCDriverFileDetail>();
            for (JDBCDriver jdbcDriver : jdbcDriverFileList) {
                JDBCDriverFileDetail driverFileDetail = new JDBCDriverFileDetail();
                driverFileDetail.setVendor(vendor);
                driverFileDetail.setVersion(version);
                driverFileDetail.setFilename(jdbcDriver.getFile());
                // A missing file time leaves the file timestamp unset, while the upload timestamp
                // falls back to the create time when there is no update time.
                if (jdbcDriver.getFileTime() != null) {
                    driverFileDetail.setFileTimestamp(
                            jdbcDriver.getFileTime().getTime());				
                }
                if (jdbcDriver.getUpdateTime() != null) {
                    driverFileDetail.setUploadTimestamp(
                            jdbcDriver.getUpdateTime().getTime());
                } else {
                    driverFileDetail.setUploadTimestamp(
                            jdbcDriver.getCreateTime().getTime());
                }

                fileDetailList.add(driverFileDetail);
            }
            // The list is never null here; only the empty check decides between 200 and 404.
            if (fileDetailList != null && !fileDetailList.isEmpty()) {
                JDBCDriverFileDetailList driverFileList = new JDBCDriverFileDetailList();
                driverFileList.setFileList(fileDetailList);
                response.setStatus(200);
                toJson(driverFileList, response.getWriter());
            } else {
                response.setStatus(404);

            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            String[] errorCode = new String[1];
            errorCode[0] = Integer.toString(e.getErrorCode());
            toJson(setResponseError("IOQMA", 5036, request, response, errorCode),
                    response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        }

    }

    /**
     * Same listing as the bootstrap variant, but chooses the service based on which connection is
     * usable.
     */
    private void getJDBCDriverFileInfo(HttpResourceRequest request,
            HttpResourceResponse response, String vendor, String version)
                    throws HttpResourceException, IOException {

        try {
            List<JDBCDriver> jdbcDriverFileList = null;
            // use the bootstrap service when only the bootstrap connection is available
            if (bootStrapDatabaseConnection != null && (databaseConnection == null || !databaseConnection.isConnected())) {
            	jdbcDriverFileList = getBootStrapDataStoreService().getDriverJars(vendor,
                        version);
            }
            else {
            	jdbcDriverFileList = getDataStoreService().getDriverJars(vendor,
                        version);
            }

            List<JDBCDriverFileDetail> fileDetailList = new ArrayList<JDBCDriverFileDetail>();
            for (JDBCDriver jdbcDriver : jdbcDriverFileList) {
                JDBCDriverFileDetail driverFileDetail = new JDBCDriverFileDetail();
                driverFileDetail.setVendor(vendor);
                driverFileDetail.setVersion(version);
                driverFileDetail.setFilename(jdbcDriver.getFile());
                if (jdbcDriver.getFileTime() != null) {
                    driverFileDetail.setFileTimestamp(
                            jdbcDriver.getFileTime().getTime());				
                }
                if (jdbcDriver.getUpdateTime() != null) {
                    driverFileDetail.setUploadTimestamp(
                            jdbcDriver.getUpdateTime().getTime());
                } else {
                    driverFileDetail.setUploadTimestamp(
                            jdbcDriver.getCreateTime().getTime());
                }

                fileDetailList.add(driverFileDetail);
            }
            if (fileDetailList != null && !fileDetailList.isEmpty()) {
                JDBCDriverFileDetailList driverFileList = new JDBCDriverFileDetailList();
                driverFileList.setFileList(fileDetailList);
                response.setStatus(200);
                toJson(driverFileList, response.getWriter());
            } else {
                response.setStatus(404);

            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            String[] errorCode = new String[1];
            errorCode[0] = Integer.toString(e.getErrorCode());
            toJson(setResponseError("IOQMA", 5036, request, response, errorCode),
                    response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        }

    }

    /**
     * Returns the driver jar contents for a vendor and version in a single JSON body; 404 when no
     * jars are stored.
     */
    private void downloadJDBCDriverFiles(HttpResourceRequest request,
            HttpResourceResponse response, String vendor, String version)
                    throws HttpResourceException, IOException {

        try {
            Map<String, byte[]> jarFiles = getDataStoreService()
                    .downLoadDriverJars(vendor, version);

            if (jarFiles != null && !jarFiles.isEmpty()) {
                JDBCDriverFileContent jdbcDriverFiles = new JDBCDriverFileContent();
                jdbcDriverFiles.setVendor(vendor);
                jdbcDriverFiles.setVersion(version);
                jdbcDriverFiles.setDriverFiles(jarFiles);

                response.setStatus(200);
                toJson(jdbcDriverFiles, response.getWriter());
            } else {
                // no jar files were found for this vendor and version
                response.setStatus(404);
            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            String[] errorCode = new String[1];
            errorCode[0] = Integer.toString(e.getErrorCode());
            toJson(setResponseError("IOQMA", 5036, request, response, errorCode),
                    response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        }
    }

    /**
     * Returns the map of supported directory vendors to their versions, or 404 when the map is
     * null or empty.
     */
    private void getSupportedDirectoryVendorsVersions(
            HttpResourceRequest request, HttpResourceResponse response)
                    throws HttpResourceException, IOException {

        try {
            Map<String, List<String>> vendorsAndVersions = getDatabaseConnectionManager()
                    .getSupportedDirectoryVendorVersions();

            if (vendorsAndVersions != null && !vendorsAndVersions.isEmpty()) {
                OptimSupportedVendorVersions optimVendorVersions = new OptimSupportedVendorVersions();
                optimVendorVersions.setVendorVersionMap(vendorsAndVersions);
                response.setStatus(200);
                toJson(optimVendorVersions, response.getWriter());

            } else {
                response.setStatus(404);

            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            String[] errorCode = new String[1];
            errorCode[0] = Integer.toString(e.getErrorCode());
            toJson(setResponseError("IOQMA", 5036, request, response, errorCode),
                    response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        }

    }

    /**
     * Returns the default connection template for a vendor and version.
     */
    private void getDataStoreTemplate(HttpResourceRequest request,
            HttpResourceResponse response, String vendor, String version)
                    throws HttpResourceException, IOException {
        try {
            DatabaseConnectionManager dbConnMgr = getDatabaseConnectionManager();

            try {
                ConnectionInformation template = dbConnMgr
                        .getDefaultTemplate(vendor, version);
                if (template != null) {
                    response.setStatus(200);
                    toJson(template, response.getWriter());
                } else {
                    response.setStatus(404);
                }
            } catch (UnsupportedVendorVersionException e) {
                response.setStatus(404);
                error(e.getLocalizedMessage());
            }

        } catch (SQLException e) {
            response.setStatus(500);
            error(e);
            String[] errorCode = new String[1];
            errorCode[0] = Integer.toString(e.getErrorCode());
            toJson(setResponseError("IOQMA", 5036, request, response, errorCode),
                    response.getWriter());
        } catch (UnsupportedVendorVersionException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        } catch (MissingDriverJarException e) {
            response.setStatus(500);
            error(e.getLocalizedMessage());
        }
    }

}
