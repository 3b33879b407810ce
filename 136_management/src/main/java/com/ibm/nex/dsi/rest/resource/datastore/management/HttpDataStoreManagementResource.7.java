package com.ibm.nex.dsi.rest.resource.datastore.management;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.config.DirectoryPropertyType;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.rest.ocm.json.OptimDirectoryDetail;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.database.common.ConnectionInformation;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.sql.DataSource;

public class HttpDataStoreManagementResource extends AbstractHttpResource
        implements DataStoreManagementResourceConstants {

    private static String OCM_VERSION = "11.7.0.1".equals("@version@") ? "11.7.0.1" : "11.7.0.1";
    private boolean isBootStrapDataStoreInitialized = false;
    private boolean isBootStrapDataSource = false;

    private DataSource ocmDataSource;
    private String ocmConnectionName;
    private String ocmConnectionVendor;
    private String ocmConnectionVersion;
    private String ocmConnectionSchema;
    private String ocmConnectionUUID;

    private void initDSIdataStructures(Connection connection)
            throws SQLException, IOException {
        info("Performing OCM schema validation ---> start");
        // The OCM schema is only initialized or migrated when it does not hold an extended Optim
        // directory; otherwise an error is logged and no DDL runs.
        if (!isEOD(connection, null)) {
            String initializationResource = null;
            String migrationResource = null;
            if (ocmConnectionVendor.equals(VendorProfile.DB2UDB.getVendorName())) {
                initializationResource = "platform:/plugin/com.ibm.nex.ddl/ddl/db2dsidb.tmplt";
                migrationResource = "platform:/plugin/com.ibm.nex.ddl/ddl/db2_mig_dsidb.tmplt";
            } else if (ocmConnectionVendor.equals(VendorProfile.ORACLE.getVendorName())) {
                initializationResource = "platform:/plugin/com.ibm.nex.ddl/ddl/oradsidb.tmplt";
                migrationResource = "platform:/plugin/com.ibm.nex.ddl/ddl/ora_mig_dsidb.tmplt";
            } else if (ocmConnectionVendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
               initializationResource = "platform:/plugin/com.ibm.nex.ddl/ddl/sqldsidb.tmplt";
               migrationResource = "platform:/plugin/com.ibm.nex.ddl/ddl/sql_mig_dsidb.tmplt";
            }
            // Migration runs before the initialization check, so an existing older schema is
            // upgraded before table presence is evaluated.
            if (migrationResource != null) {
                info("Looking if migration script needs to be applied ----> start ....");
                String migrationDDL = loadResource(migrationResource);
                if (migrationDDL != null && !migrationDDL.isEmpty()) {
                    applyMigration(connection, migrationDDL);
                }
                info("Looking if migration script needs to be applied <---- end ....");
            }
            if (initializationResource != null) {
                String initializationDDL = loadResource(initializationResource);
                if (initializationDDL != null && !initializationDDL.isEmpty()) {
                    info("Applying initializationDDL");
                    OCMdataStructureContent ocmDDL = getDDLStatements(initializationDDL);
                    validateSchema(connection, ocmDDL);
                    // Drop runs before create so that a partial set of tables is removed before
                    // the full set is recreated.
                    if (ocmDDL.isOkToDrop()) {
                        info("Inconsistent OCM data structures will be removed from the %s schema.", ocmConnectionSchema);
                        executeDDL(connection, ocmDDL.getDropStatements());
                        info("Inconsistent OCM data structures successfully removed from the %s schema.",
                                ocmConnectionSchema);
                    }
                    if (ocmDDL.isOkToCreate()) {
                        info("OCM data structures will be created in the %s schema.", ocmConnectionSchema);
                        executeDDL(connection, ocmDDL.getDDLStatements());
                        info("OCM data structures successfully created in the %s schema.", ocmConnectionSchema);
                    }
                } else {
                    error("Initialization resource DDL script NOT FOUND for %s", ocmConnectionVendor);
                }
            } else {
                error("Invalid database vendor %s.", ocmConnectionVendor);
            }
        } else {
            error("Optim directory found in %s schema.  Set the OCM schema to a schema that does not contain an Optim "
                    + "directory and restart the OCM application.", ocmConnectionSchema);
        }
        
        // The UUID step runs in every branch, including when the schema holds an Optim directory
        // or the vendor is unknown. A null or empty value causes one insert and a reread.
        ocmConnectionUUID = getUUIDFromConnection(connection,  ocmConnectionSchema);
        if (ocmConnectionUUID == null || ocmConnectionUUID.equalsIgnoreCase("")) {
            insertUUID(connection, ocmConnectionUUID,  ocmConnectionSchema);
            ocmConnectionUUID = getUUIDFromConnection(connection,  ocmConnectionSchema);
        }
        info("Performing OCM schema validation <--- end");
    }
	private boolean isEOD(Connection connection, OptimDirectoryDetail optimDirDetail) throws SQLException {
        return isEOD(connection, ocmConnectionSchema, optimDirDetail);
	}
	
	/**
	 * Returns true only when OPTIM_DIRECTORY_PROPERTIES exists and its directory type row matches
	 * the extended directory literal, compared without case. A missing table, a missing type row
	 * or another type gives false; the last two also fill optimDirDetail when it is given.
	 */
	private boolean isEOD(Connection connection, String schema, OptimDirectoryDetail optimDirDetail) throws SQLException {
        boolean isExtendedOptimDir = false;
        DatabaseMetaData databaseMetaData = connection.getMetaData();
        ResultSet eodTable = databaseMetaData.getColumns(null, schema, "OPTIM_DIRECTORY_PROPERTIES", null);
        // getColumns returns a row only when the table exists, so this tests for the table without
        // querying it.
        if (eodTable.next()) {
            eodTable.close();
            String eodSelect = String.format("SELECT * FROM \"%s\".%s WHERE NAME = '%s'", schema,
                    "OPTIM_DIRECTORY_PROPERTIES", DirectoryPropertyType.DIRECTORY_TYPE.getLiteral());
            Statement checkForEODQuery = connection.createStatement();
            ResultSet eodCheck = checkForEODQuery.executeQuery(eodSelect);
            if (eodCheck.next()) {
                String type = eodCheck.getString("VALUE");
                if (!type.equalsIgnoreCase(DirectoryPropertyType.DIRECTORY_TYPE_EOD.getLiteral())) {
                    if (optimDirDetail != null) {
                        optimDirDetail.setError_type("Conflict with the tables");
                        optimDirDetail.setError_detail("Found the TYPE data in the OPTIM_DIRECTORY_PROPERTIES table was not " +
                            "the one we expected. It could be that the startup OCM schema and Optim Directory schema are the same. "+
                            "If so, you cannot use the same schema for both.");
                    }
                } else {
                	isExtendedOptimDir = true;
                }
                eodCheck.close();
                checkForEODQuery.close();
            } else {
                if (optimDirDetail != null) {
                    optimDirDetail.setError_type("TYPE data is missing");
                    optimDirDetail.setError_detail("Found the TYPE data missing in the OPTIM_DIRECTORY_PROPERTIES table. " +
                        "Contact Optim Support.");
                }
            }
        }
        return isExtendedOptimDir;		
	}
	
	/**
	 * Ready when the stored version equals OCM_VERSION ignoring case, or when
	 * isAppNewerThanMinVersion accepts it against "11.3". A missing version row gives false.
	 */
	private boolean isReady(Connection baseConnection, String schema, OptimDirectoryDetail optimDirDetail) throws SQLException {
		boolean isOptimDirReady = false;
	    String getDBVersion = String.format("select VALUE from \"%s\".%s where NAME = '%s'",
                schema, "OPTIM_DIRECTORY_PROPERTIES", DirectoryPropertyType.DIRECTORY_VERSION.getLiteral());
        Statement getVersionStmt = baseConnection.createStatement();
        ResultSet rest = getVersionStmt.executeQuery(getDBVersion);
        if (rest.next()) {
            String versionFromDatabase = rest.getString("VALUE");
            if (versionFromDatabase.equalsIgnoreCase(OCM_VERSION)) {
            	isOptimDirReady =  true;
            } else {
            	isOptimDirReady = isAppNewerThanMinVersion("11.3", versionFromDatabase);
                if (optimDirDetail != null && !isOptimDirReady) {
                    optimDirDetail.setError_type("Not Upgraded");
                    optimDirDetail.setError_detail(String.format("Found the optim directory to be of version %s. The minimum version required is %s.",
                            versionFromDatabase, "11.3"));
                }
            }
        } else {
        	isOptimDirReady = false;
            if (optimDirDetail != null && !isOptimDirReady) {
                optimDirDetail.setError_type("VERSION data is missing");
                optimDirDetail.setError_detail("Found the VERSION data missing in the OPTIM_DIRECTORY_PROPERTIES table. " +
                    "Contact Optim Support.");
            }
        }
        return isOptimDirReady;
	}	
	
	// Checks whether the data source is the Derby bootstrap database and, if so, loads the
	// OCM connection fields from the startup data store ("OCMCONN").
    private boolean isDataSourceBoostrap()  {
    	isBootStrapDataSource = false;
        ocmConnectionName = "OptimBootStrap";
        ocmConnectionVendor = "DERBY";
        ocmConnectionVersion = "10.5";
        ocmConnectionSchema = "OPTIMBOOT";
        try {
	    	if (ocmDataSource != null) {    	
		    	//use datasource to get the meta data
				DatabaseMetaData metadata = getRawConnection().getMetaData();       
		    	// Only a product name of "Apache Derby", compared without case, counts as the
		    	// bootstrap database.
		    	isBootStrapDataSource = metadata.getDatabaseProductName().equalsIgnoreCase("Apache Derby");
	    	}
		} catch (SQLException e) {
			error("Could not initialize the Bootstrap DS");
			error("UnsupportedVendorVersionExceptionBootStrap DB is defaulted as %s %s %s %s", 
			ocmConnectionName, ocmConnectionVendor, ocmConnectionVersion, ocmConnectionSchema);
			isBootStrapDataSource =  false;
		}
        if (isBootStrapDataSource) {
        	initOCMFields();        	
        }
		return isBootStrapDataSource;
    }
	
	/**
	 * Returns true only when the "OCMCONN" data store is found. Any throwable is caught and logged
	 * with the current field values, so a failure partway leaves fields already assigned in place.
	 */
	private boolean initOCMFields() {
		try {
			DataStore ds = (DataStore) getBootStrapDataStoreService().queryEntity(DataStore.class, "DATASTORE_GET_BY_NAME",
					"OCMCONN");
			if (ds != null) {
				ConnectionInformation startupConnectionInformation = 
						getBootStrapDataStoreService().getConnectionInformation(ds);
	            if (startupConnectionInformation != null) {
	            	// Each value is trimmed, so a null name, schema, vendor or version throws and
	            	// is handled by the catch below.
	            	ocmConnectionName = startupConnectionInformation.getDatastoreName().trim();
	            	ocmConnectionSchema = startupConnectionInformation.getJdbcConnectionInformation().getDefaultSchema().trim();
	            	ocmConnectionVendor = startupConnectionInformation.getVendor().trim();
	            	ocmConnectionVersion = startupConnectionInformation.getVersion().trim();
	            	String password = startupConnectionInformation.getPassword();
	            	if (password != null && !password.isEmpty()) {
	                	startupConnectionInformation.setPassword(decryptPassword(password));	            		
	            	}
	            } else {
	            	// fall back to the bootstrap defaults
	            	ocmConnectionName = "OptimBootStrap";
	                ocmConnectionVendor = "DERBY";
	                ocmConnectionVersion = "10.5";
	                ocmConnectionSchema = "OPTIMBOOT";
	            }
	            // Set even when the connection information is null and the defaults were restored.
	            isBootStrapDataStoreInitialized = true;
	            info("Startup DB is initialized as %s %s %s %s",
	            		ocmConnectionName, ocmConnectionVendor, ocmConnectionVersion, ocmConnectionSchema);
			}
		} catch (Throwable e) {
			isBootStrapDataStoreInitialized = false;
			error(e.getClass().getName() + ":Startup DB is initialized as %s %s %s %s",
					ocmConnectionName, ocmConnectionVendor, ocmConnectionVersion, ocmConnectionSchema);
		}
		return isBootStrapDataStoreInitialized;
	}
	
	// restores the OCM connection fields from a saved map
	private void resetOCMFields(Map<String, String> ocmFields) {
		ocmConnectionName = ocmFields.get("ocmConnectionName");
		ocmConnectionVendor = ocmFields.get("ocmConnectionVendor");
		ocmConnectionVersion = ocmFields.get("ocmConnectionVersion");
		ocmConnectionSchema = ocmFields.get("ocmConnectionSchema");
		// A missing or non-"true" value in the map restores the flag as false.
		isBootStrapDataStoreInitialized = new Boolean(ocmFields.get("isBootStrapDataStoreInitialized"));
	}
	
	// returns the current OCM connection fields as a map
	private Map<String, String> getCurrentOCMFields() {
		HashMap<String, String> ocmFields = new HashMap<String, String>();
		ocmFields.put("ocmConnectionName", ocmConnectionName);
		ocmFields.put("ocmConnectionVendor", ocmConnectionVendor);
		ocmFields.put("ocmConnectionVersion", ocmConnectionVersion);
		ocmFields.put("ocmConnectionSchema", ocmConnectionSchema);
		ocmFields.put("isBootStrapDataStoreInitialized", new Boolean(isBootStrapDataStoreInitialized).toString());
		return ocmFields;
	}

	/**
	 * Every compared field must be non-null on both sides to count as equal, so two nulls make the
	 * connections differ. Comparisons ignore case, including the decrypted passwords. The password
	 * is only required to match when checkPassword is true.
	 */
	private boolean isSameConnection(ConnectionInformation storedConnectionInformation,
			ConnectionInformation newConnectionInformation, boolean checkPassword) {
		boolean vendorEqual = false;
		boolean versionEqual = false;
		boolean hostEqual = false;
		boolean dbEqual = false;
		boolean portEqual = false;
		boolean userEqual = false;
		boolean pwdEqual = false;
		String storedPassword = storedConnectionInformation.getPassword();
		String newPassword = newConnectionInformation.getPassword();
		if (storedConnectionInformation.getVendor() != null && newConnectionInformation.getVendor() != null) {
			vendorEqual = storedConnectionInformation.getVendor().equalsIgnoreCase(newConnectionInformation.getVendor());
		} 
		if (storedConnectionInformation.getVersion() != null && newConnectionInformation.getVersion() != null) {
			versionEqual = storedConnectionInformation.getVersion().equalsIgnoreCase(newConnectionInformation.getVersion());
		} 
		if (storedConnectionInformation.getJdbcConnectionInformation().getConnectionProfileHost() != null 
				&& newConnectionInformation.getJdbcConnectionInformation().getConnectionProfileHost() != null) {
			hostEqual = storedConnectionInformation.getJdbcConnectionInformation().getConnectionProfileHost().equalsIgnoreCase(
					newConnectionInformation.getJdbcConnectionInformation().getConnectionProfileHost());
		} 
		if (storedConnectionInformation.getJdbcConnectionInformation().getDatabaseName() != null
				 && newConnectionInformation.getJdbcConnectionInformation().getDatabaseName() != null) {
			dbEqual = storedConnectionInformation.getJdbcConnectionInformation().getDatabaseName()
					.equalsIgnoreCase(newConnectionInformation.getJdbcConnectionInformation().getDatabaseName());
		}
		if (storedConnectionInformation.getJdbcConnectionInformation().getPortNumber() != null && 
				newConnectionInformation.getJdbcConnectionInformation().getPortNumber() != null) {
			portEqual = storedConnectionInformation.getJdbcConnectionInformation().getPortNumber().equalsIgnoreCase
					(newConnectionInformation.getJdbcConnectionInformation().getPortNumber());
		}
		if (storedConnectionInformation.getUserName() != null && newConnectionInformation.getUserName() != null) {
			userEqual = storedConnectionInformation.getUserName().equalsIgnoreCase(newConnectionInformation.getUserName());	
		}
		if (storedPassword != null && !storedPassword.isEmpty() 
				&& newPassword != null && !newPassword.isEmpty()) {
			// An empty or null password on either side leaves pwdEqual false, which fails the
			// check only when passwords are compared.
			pwdEqual = decryptPassword(newPassword).equalsIgnoreCase( decryptPassword(storedPassword));
		}
		
		if (checkPassword) {
			if (vendorEqual && versionEqual && hostEqual && dbEqual && portEqual && userEqual && pwdEqual) {
				return true;
			} else {
				return false;
			}
		} else {
			if (vendorEqual && versionEqual && hostEqual && dbEqual && portEqual && userEqual) {
				return true;
			} else {
				return false;
			}				
		
		}
	}


    private void validateSchema(Connection connection, OCMdataStructureContent ocmDDL) throws SQLException {
        info("Checking for existing OCM data structures...");
        DatabaseMetaData databaseMetaData = connection.getMetaData();
        int ocmTableCount = 0;
        List<String> foundTables = new ArrayList<String>();
        // Iterates over a copy because statements for tables that are not present are removed from
        // the drop list inside the loop; removing from the list being iterated would throw a
        // concurrent modification error.
        List<String> statements = new ArrayList<String>(ocmDDL.getDropStatements());
        for (String statement : statements) {
            int tblIndex = statement.toUpperCase().indexOf("DROP TABLE ");
            if (tblIndex >= 0) {
                // The table name is taken from the text after "DROP TABLE " (11 characters) and
                // after the first dot, so each drop statement must be schema-qualified; e.g. "DROP
                // TABLE \"S\".T1;" gives "T1;" trimmed only of whitespace, so any trailing text
                // stays in the name used for the metadata lookup.
                String table = statement.substring(tblIndex + 11).split("\\.")[1].trim();
                ocmTableCount++;
                ResultSet resultSet = databaseMetaData.getColumns(null, ocmConnectionSchema, table, null);
                if (resultSet.next()) {
                    foundTables.add(table);
                } else {
                    // Only drop statements for tables that exist are kept, so the later drop step
                    // never targets a missing table.
                    ocmDDL.getDropStatements().remove(statement);
                }
                resultSet.close();
            }
        }
        // Both flags are cleared first so a caller sees create or drop only when this check
        // decides it.
        ocmDDL.setOkToDrop(false);
        ocmDDL.setOkToCreate(false);

        // All tables present means the schema is used as is; some present means drop what exists
        // and recreate everything; none present means create only.
        if (ocmTableCount > 0 && ocmTableCount == foundTables.size()) {
            info("All OCM tables found.  OCM schema is ready for use.");
        } else if (ocmTableCount == 0) {
            error("Problem encountered while detecting OCM tables.");
        } else if (foundTables.size() > 0) {
            warn("OCM schema found to be in an inconsistent state.  The following subset of OCM tables were found:");
            for (String foundTable : foundTables) {
                info("Table %s found.", foundTable);
            }
            ocmDDL.setOkToDrop(true);
            ocmDDL.setOkToCreate(true);
        } else {
            info("%s schema is ready for initialization.", ocmConnectionSchema);
            ocmDDL.setOkToCreate(true);
        }
    }

    /**
     * Migration is considered only when OPTIM_DIRECTORY_PROPERTIES exists and holds a version row
     * that isAppNewer rates older than OCM_VERSION. The server registration upgrade and the port
     * update below run in every case.
     */
    private void applyMigration(Connection connection, String migrationDDL) throws SQLException {
        info("In apply migration  -----> start ....");
        boolean isMigrationCandidate = false;
        DatabaseMetaData databaseMetaData = connection.getMetaData();
        String upgradeVersionFrom = "";
        String upgradeVersionTo = "";
        ResultSet resultSet = databaseMetaData.getColumns(null, ocmConnectionSchema, "OPTIM_DIRECTORY_PROPERTIES",
                null);
        if (resultSet.next()) {
            resultSet.close();
            String query = String.format("SELECT * FROM \"%s\".%s WHERE NAME = '%s' AND VALUE = '%s'",
                    ocmConnectionSchema, "OPTIM_DIRECTORY_PROPERTIES", DirectoryPropertyType.DIRECTORY_TYPE.getLiteral(),
                    DirectoryPropertyType.DIRECTORY_TYPE_OCM.getLiteral());
            Statement statement = connection.createStatement();
            resultSet = statement.executeQuery(query);
            if (resultSet.next()) {
                resultSet.close();
            }
            query = String.format("select VALUE from \"%s\".%s where NAME = '%s'", ocmConnectionSchema, "OPTIM_DIRECTORY_PROPERTIES",
                    DirectoryPropertyType.DIRECTORY_VERSION.getLiteral());
            resultSet = statement.executeQuery(query);
            if (resultSet.next()) {
                upgradeVersionFrom = resultSet.getString("VALUE");
                // Both sides of this mapping are the same literal as OCM_VERSION, so the value is
                // unchanged here.
                if (upgradeVersionFrom.equals("11.7.0.1"))
                	upgradeVersionFrom = OCM_VERSION;
                upgradeVersionTo = OCM_VERSION;
                isMigrationCandidate = isAppNewer(upgradeVersionTo, upgradeVersionFrom);
                resultSet.close();
                statement.close();
            }
        }

		// A stored version that passes the "11.3" minimum check gets only its version row
		// rewritten; older versions get the full migration script.
		if (isMigrationCandidate && isAppNewerThanMinVersion("11.3", upgradeVersionFrom)) { // only the stored version needs updating
			info("Upgrade OCM version from " + upgradeVersionFrom + " to " + OCM_VERSION);
			// This statement names a fixed schema rather than ocmConnectionSchema and only touches
			// the row whose VALUE equals the version read above.
			String updateVersionOnly = "UPDATE OPTIM_OCM_SCHEMA.OPTIM_DIRECTORY_PROPERTIES SET VALUE='" + OCM_VERSION + 
					"' WHERE NAME = 'VERSION' and VALUE IN ('" + upgradeVersionFrom + "');";
		
			List<String> migration_statements = getMigrationDDLStatements(connection, updateVersionOnly);
			if (migration_statements != null && migration_statements.size() > 0)
				executeDDL(connection, migration_statements);		
		} else if (isMigrationCandidate) {
            info("Full migration applied from " + upgradeVersionFrom + " to " + OCM_VERSION);
            List<String> migration_statements = getMigrationDDLStatements(connection, migrationDDL);
            if (migration_statements != null && migration_statements.size() > 0)
            	executeDDL(connection, migration_statements);
        }
		
		upgradeServerRegistrationTable(connection);
		
		updateOCMPort(connection);
		
        info("In apply migration  <----- end ....");
    }
    
    /**
     * Adds ARCHIVE_DIR and ARCHIVE_INDEX_DIR only when the table exists and ARCHIVE_DIR is absent;
     * ARCHIVE_INDEX_DIR is assumed absent along with it. Any SQL error is swallowed and the method
     * returns without logging.
     */
    private void upgradeServerRegistrationTable(Connection connection) {
    	boolean columnExists = false;
        try {
        	DatabaseMetaData md = connection.getMetaData();
        	ResultSet res = md.getTables(null, ocmConnectionSchema, "OPTIM_SERVER_REGISTRATION",  new String[] {"TABLE"});
        	if (res.next()) {
        		res.close();
        		// Presence of ARCHIVE_DIR alone decides whether both columns are added.
        		ResultSet rs = md.getColumns(null, ocmConnectionSchema, "OPTIM_SERVER_REGISTRATION", "ARCHIVE_DIR");
        		if (rs.next()) {
        			columnExists = true;
        		}
        		rs.close();
        		if (!columnExists) {
                    info(String.format("Upgrading OPTIM_SERVER_REGISTRATION table"));
                    List<String> migration_statements = new ArrayList<String> ();
                    migration_statements.add(String.format(
                   		 "ALTER TABLE \"%s\".OPTIM_SERVER_REGISTRATION ADD ARCHIVE_DIR VARCHAR(255)", ocmConnectionSchema));
                    migration_statements.add(String.format(
                       		 "ALTER TABLE \"%s\".OPTIM_SERVER_REGISTRATION ADD ARCHIVE_INDEX_DIR VARCHAR(255)", ocmConnectionSchema));
                    executeDDL(connection, migration_statements);
        		}
        	}
          } catch (SQLException e) {
        	  return;
          }    	
    }
}
