/*
 * Stand-in for the Informix instance (the database server that 149's instance manager runs and
 * controls, not rebuilt): the registry and repository services' connections to its database go to
 * the JDBC URL of the system property com.ibm.nex.informix.jdbc.url (embedded Derby, for one),
 * as the user of com.ibm.nex.informix.username and com.ibm.nex.informix.password. Everything
 * else an instance does (its configuration, start and stop, databases, backups, users) is
 * refused: there is no instance. Its bundle (com.ibm.nex.informix.standin) publishes it as the
 * InstanceManager service when started.
 */
package com.ibm.nex.informix.control;

import com.ibm.nex.informix.connectivity.ConnectionInformation;

import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class InstanceManagerStandIn implements InstanceManager, BundleActivator {

	public void start(BundleContext context) {
		context.registerService(InstanceManager.class.getName(), this, null);
	}

	public void stop(BundleContext context) {
	}

	public String getUserName() {
		return System.getProperty("com.ibm.nex.informix.username");
	}

	public String getPassword() {
		return System.getProperty("com.ibm.nex.informix.password");
	}

	/**
	 * Host and port are fixed at "localhost" and 0 here, and createConnection reads only the user
	 * name and password, so the JDBC URL property alone decides which database is reached,
	 * whatever databaseName or server is given.
	 */
	public ConnectionInformation createConnectionInformation(String databaseName, String userName, String password) {
		return new ConnectionInformation("localhost", 0, databaseName, null, userName, password);
	}

	public ConnectionInformation createConnectionInformation(String databaseName, String userName, String password, String server) {
		return new ConnectionInformation("localhost", 0, databaseName, server, userName, password);
	}

	public Connection createConnection(ConnectionInformation connectionInformation) throws InstanceManagerException {
		try {
			// When the URL property is unset, DriverManager is handed a null URL and throws
			// SQLException, which surfaces as ERROR_CODE_ERROR_CONNECTING_TO_DATABASE.
			return DriverManager.getConnection(System.getProperty("com.ibm.nex.informix.jdbc.url"), connectionInformation.getUserName(),
					connectionInformation.getPassword());
		} catch (SQLException e) {
			throw new InstanceManagerException(InstanceManagerErrorCodes.ERROR_CODE_ERROR_CONNECTING_TO_DATABASE,
					new String[] { connectionInformation.getDatabaseName(), e.getSQLState() }, e);
		}
	}

	/**
	 * Listeners are neither kept nor called.
	 */
	public void addInstanceListener(InstanceListener instanceListener) {
	}

	public void removeInstanceListener(InstanceListener instanceListener) {
	}

	public String getSqlhostsContent() throws InstanceManagerException {
		throw noInstance();
	}

	public String getOnconfigContent() throws InstanceManagerException {
		throw noInstance();
	}

	public String getMessagesContent() throws InstanceManagerException {
		throw noInstance();
	}

	public String getConsoleContent() throws InstanceManagerException {
		throw noInstance();
	}

	public InstanceInitializationStatus getInstanceInitalizationStatus() throws InstanceManagerException {
		throw noInstance();
	}

	public InstanceStartStatus startInstance() throws InstanceManagerException {
		throw noInstance();
	}

	public InstanceStopStatus stopInstance() throws InstanceManagerException {
		throw noInstance();
	}

	public List<InstanceSegment> getInstanceSegments() throws InstanceManagerException {
		throw noInstance();
	}

	public List<String> getDatabaseNames() throws InstanceManagerException {
		throw noInstance();
	}

	public DatabaseInformation getDatabaseInformation(String databaseName) throws InstanceManagerException {
		throw noInstance();
	}

	public void createDatabase(String databaseName, String options) throws InstanceManagerException {
		throw noInstance();
	}

	public void deleteDatabase(String databaseName) throws InstanceManagerException {
		throw noInstance();
	}

	public DatabaseExportStatus exportDatabase(String databaseName) throws InstanceManagerException {
		throw noInstance();
	}

	public DatabaseUnloadStatus unloadDatabase(String databaseName) throws InstanceManagerException {
		throw noInstance();
	}

	public DatabaseImportStatus importDatabase(String databaseName, InputStream input) throws InstanceManagerException {
		throw noInstance();
	}

	public DatabaseLoadStatus loadDatabase(String databaseName, InputStream input) throws InstanceManagerException {
		throw noInstance();
	}

	public InstanceBackupStatus backupInstance(String level, String archiveName) throws InstanceManagerException {
		throw noInstance();
	}

	public InstanceRestoreStatus restoreInstance(String archiveName) throws InstanceManagerException {
		throw noInstance();
	}

	/**
	 * These two members give an empty listing and null rather than refusing with noInstance.
	 */
	public File[] getBackupListing() {
		return new File[0];
	}

	public File getBackupFile(String archiveName) {
		return null;
	}

	public List<String> getMappedUserNames() throws InstanceManagerException {
		throw noInstance();
	}

	public void createMappedUser(String userName) throws InstanceManagerException {
		throw noInstance();
	}

	public void deleteMappedUser(String userName) throws InstanceManagerException {
		throw noInstance();
	}

	/**
	 * Every refusal carries the same ONSTAT error code and message, whichever member was called.
	 */
	private InstanceManagerException noInstance() {
		return new InstanceManagerException(InstanceManagerErrorCodes.ERROR_CODE_ERROR_RUNNING_ONSTAT, "no Informix instance");
	}
}
