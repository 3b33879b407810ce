/*
 * Declares the operations on data stores kept in a directory. These cover generic entity queries
 * and writes, creating data stores from ConnectionInformation and reading it back, and lookups by
 * type and name. They also cover templates and driver settings per vendor and version, and the
 * storing and fetching of driver jars. Many template and driver methods take a vendor and version
 * string pair and may throw UnsupportedVendorVersionException. The jar transfer methods come in
 * file-based and in-memory forms.
 */
package com.ibm.nex.core.entity.datastore.service;

import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.config.JDBCDriver;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.entity.directory.JSONDirectoryContent;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.common.EntityService;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * The data stores of a directory (data store aliases and directory connections, with their
 * connection information as JSON content), the data store templates of the supported vendors and
 * versions, and the JDBC driver jars kept in the directory.
 */
public interface DataStoreService extends EntityService {

	/**
	 * Accessors for the underlying database connection and entity service manager; neither
	 * declares a checked exception.
	 */
	DatabaseConnection getDatabaseConnection();

	DirectoryEntityServiceManager getEntityServiceManager();

	// Entities

	<T extends AttributeProvider> T queryEntity(Class<T> type, String queryName, Object... parameters) throws SQLException;

	<P extends DirectoryContent> P queryDirectoryContent(AbstractDirectoryIdContentEntity<P> entity) throws SQLException, IOException;

	<E extends AbstractAuditEntity> void insertDirectoryEntity(E entity) throws SQLException, IOException;

	<E extends AbstractAuditEntity> boolean updateDirectoryEntity(E entity) throws SQLException, IOException;

	<E extends AbstractAuditEntity> boolean deleteDirectoryEntity(E entity) throws SQLException, IOException;

	// Data stores

	DataStore createDataStore(ConnectionInformation connectionInformation);

	/**
	 * Unlike createDataStore, building the JSON content declares IOException.
	 */
	JSONDirectoryContent createDataStoreContent(ConnectionInformation connectionInformation) throws IOException;

	/**
	 * Insert returns nothing, while updateDataStore reports a boolean, in the same pattern as
	 * insertDirectoryEntity and updateDirectoryEntity.
	 */
	void insertDataStore(ConnectionInformation connectionInformation) throws SQLException, IOException;

	boolean updateDataStore(ConnectionInformation connectionInformation) throws SQLException, IOException;

	/**
	 * Works in the direction opposite to createDataStore and createDataStoreContent: from a stored
	 * data store back to its connection information.
	 */
	ConnectionInformation getConnectionInformation(DataStore dataStore) throws SQLException, IOException;

	/**
	 * Returns the connection information of the template of the vendor and version.
	 */
	ConnectionInformation getConnectionInformation(String vendor, String version) throws SQLException, IOException, UnsupportedVendorVersionException;

	/**
	 * Single-type lookup; the array overload below tries several types in order.
	 */
	DataStore getDataStoreByTypeAndName(DataStoreType dataStoreType, String name) throws SQLException;

	/**
	 * Returns the first data store of the name among the types, in their order; null when none.
	 */
	DataStore getDataStoreByTypeAndName(DataStoreType[] dataStoreTypes, String name) throws SQLException;

	List<DataStore> getDataStoresByType(DataStoreType dataStoreType) throws SQLException, IOException;

	List<DataStore> getDataStoresByType(DataStoreType[] dataStoreTypes) throws SQLException, IOException;

	/**
	 * Unlike the two getDataStoresByType overloads, this declares only SQLException, not
	 * IOException.
	 */
	List<DataStore> getValidDataStoresByType(DataStoreType[] dataStoreTypes) throws SQLException;

	void updateDataStoresWithContent(List<DataStore> dataStores) throws SQLException, IOException;

	Map<String, Object> getAllPSTDBAInformation() throws SQLException;

	boolean isDetectedInvalidDirectory();

	/**
	 * Declares no checked exception, whereas isMissingDriverJars declares SQLException and
	 * IOException.
	 */
	boolean isMissingJDBCProperties(ConnectionInformation connectionInformation);

	boolean isMissingDriverJars(ConnectionInformation connectionInformation) throws SQLException, IOException;

	// Templates

	Map<DataStore, ConnectionInformation> getDataStoreTemplates(boolean refresh) throws SQLException, IOException;

	/**
	 * Looks a template up by vendor and version without declaring
	 * UnsupportedVendorVersionException, unlike getConnectionInformation for the same pair.
	 */
	DataStore getDataStoreTemplate(String vendor, String version) throws SQLException, IOException;

	/**
	 * Besides SQL and I/O errors, this may fail with UnsupportedVendorVersionException or
	 * MissingDriverJarException.
	 */
	void updateBasedOnTemplate(ConnectionInformation connectionInformation) throws SQLException, IOException,
			UnsupportedVendorVersionException, MissingDriverJarException;

	Map<String, List<String>> getSupportedVendorVersions() throws SQLException, IOException;

	/**
	 * The three driver getters take the same vendor and version pair, and each may throw
	 * UnsupportedVendorVersionException.
	 */
	String getDriverTemplateId(String vendor, String version) throws SQLException, IOException, UnsupportedVendorVersionException;

	String getDriverDefinitionName(String vendor, String version) throws SQLException, IOException, UnsupportedVendorVersionException;

	String getDriverClass(String vendor, String version) throws SQLException, IOException, UnsupportedVendorVersionException;

	// Driver jars

	String getDriverJarNamesProperty(String vendor, String version) throws SQLException, IOException, UnsupportedVendorVersionException;

	List<String> getDriverJarNameList(String vendor, String version) throws SQLException, IOException, UnsupportedVendorVersionException;

	/**
	 * Declares only SQLException, unlike getDriverJars and getDriverJar for the same pair.
	 */
	int getDriverJarCountInDb(String vendor, String version) throws SQLException;

	List<JDBCDriver> getDriverJars(String vendor, String version) throws SQLException, IOException;

	JDBCDriver getDriverJar(String vendor, String version, String file) throws SQLException, IOException;

	/**
	 * File-based upload. The map overload below takes jar bytes by file name instead and does not
	 * declare UnsupportedVendorVersionException.
	 */
	void uploadDriverJars(String vendor, String version, List<File> jarFiles) throws SQLException, IOException, UnsupportedVendorVersionException;

	/**
	 * Stores the jars given by file name as the driver jars of the vendor and version.
	 */
	void uploadDriverJars(String vendor, String version, Map<String, byte[]> jars) throws SQLException, IOException;

	/**
	 * File-based download into the given destination, returning a list of files. Unlike the map
	 * overload below, it declares UnsupportedVendorVersionException and MissingDriverJarException.
	 */
	List<File> downLoadDriverJars(String vendor, String version, File destination) throws SQLException, IOException,
			UnsupportedVendorVersionException, MissingDriverJarException;

	/**
	 * Returns the driver jars of the vendor and version by file name.
	 */
	Map<String, byte[]> downLoadDriverJars(String vendor, String version) throws SQLException, IOException;

	/**
	 * Note the lower-case spelling, downloadDriverJars. This variant takes a ConnectionInformation
	 * and a destination and returns nothing.
	 */
	void downloadDriverJars(ConnectionInformation connectionInformation, File destination) throws SQLException, IOException;

	/**
	 * Checks a jar given by path against a vendor and version, and declares no SQLException.
	 */
	boolean isValidJarVersion(String jarPath, String vendor, String version) throws IOException, UnsupportedVendorVersionException;

}
