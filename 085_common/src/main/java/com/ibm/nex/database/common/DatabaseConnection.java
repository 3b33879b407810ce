package com.ibm.nex.database.common;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnection;

import com.ibm.nex.core.entity.persistence.TableDescriptor;

/**
 * A named connection to a database, described by its {@link ConnectionInformation}: it connects and
 * disconnects on request and tells its {@link DatabaseConnectionListener}s.
 */
public interface DatabaseConnection {

	String getName();

	ConnectionInformation getConnectionInformation();

	String getSchemaName();

	void addDatabaseConnectionListener(DatabaseConnectionListener listener);

	void removeDatabaseConnectionListener(DatabaseConnectionListener listener);

	/**
	 * Fails with SQLException when the connection cannot be made. Listeners are told through
	 * connectSuccessful.
	 */
	void connect() throws SQLException;

	/**
	 * Listeners are told through aboutToBeDisconnected and disconnectSuccessful.
	 */
	void disconnect() throws SQLException;

	boolean isConnected();

	boolean isDisconnected();

	/**
	 * Returns whether the connection still answers; when it does not, the caller fires
	 * {@link #fireConnectionLost()}.
	 */
	boolean isValid();

	void fireConnectionLost();

	/**
	 * The JDBC connection. getIConnection gives the Data Tools Platform one.
	 */
	Connection getConnection();

	IConnection getIConnection();

	boolean isDirectory();

	boolean isStartup();

	boolean isBootstrap();

	/**
	 * Descriptors keyed by a String, replaced as a whole by setTableDescriptorMap.
	 */
	Map<String, TableDescriptor> getTableDescriptorsMap();

	void setTableDescriptorMap(Map<String, TableDescriptor> tableDescriptorMap);
}
