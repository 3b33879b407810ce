package com.ibm.nex.dsi.rest;

import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.common.DuplicateDatabaseConnectionException;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;

import java.io.IOException;
import java.sql.SQLException;

/**
 * A resource of the OCM server (the manager): it works on the directory
 * entity services of the startup connection, the default connection of the
 * database connection manager.
 */
public abstract class AbstractOCMHttpResource extends AbstractHttpResource {

	/**
	 * Set by the activator; this class does not use it.
	 */
	private DirectoryEntityServiceManager directoryEntityServiceManager;

	private DatabaseConnectionManager databaseConnectionManager;

	public AbstractOCMHttpResource(String prefix, String namespaceURI) {
		super(prefix, namespaceURI);
	}

	public void setDirectoryEntityServiceManager(DirectoryEntityServiceManager directoryEntityServiceManager) {
		this.directoryEntityServiceManager = directoryEntityServiceManager;
	}

	public DirectoryEntityServiceManager getDirectoryEntityServiceManager() {
		return directoryEntityServiceManager;
	}

	public void setDatabaseConnectionManager(DatabaseConnectionManager databaseConnectionManager) {
		this.databaseConnectionManager = databaseConnectionManager;
	}

	/**
	 * Gets the startup connection, connecting it again if it was disconnected.
	 * 
	 * @return The startup connection
	 */
	public DatabaseConnection getStartupConnection() throws DuplicateDatabaseConnectionException, SQLException,
			UnsupportedVendorVersionException, IOException, MissingDriverJarException {
		// The connection manager must be set before the first call; without it this is an
		// IllegalStateException rather than a checked error.
		if (databaseConnectionManager == null) {
			throw new IllegalStateException("A database connection manager has not been set");
		}
		DatabaseConnection databaseConnection = databaseConnectionManager.getDefaultDatabaseConnection();
		// A missing default connection becomes an SQLException, so callers handle it like any
		// other database failure.
		if (databaseConnection == null) {
			throw new SQLException("The startup connection has not been created");
		}
		// Reconnects only when disconnected; a failure to connect passes straight to the caller.
		if (!databaseConnection.isConnected()) {
			databaseConnection.connect();
		}
		return databaseConnection;
	}
}
