package com.ibm.nex.database.connectivity;

import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionListener;

import java.io.IOException;

/**
 * A database connection that can also provide a default connection.
 *
 */
public interface DirectoryConnectionManager extends DatabaseConnection {
	/**
	 * Returns a connection that the manager supplies by default; failures to obtain it surface as
	 * IOException.
	 */
	public DatabaseConnection getDefaultConnection() throws IOException;
	/**
	 * Same as the no-argument form, with a listener passed along for the returned connection.
	 */
	public DatabaseConnection getDefaultConnection(DatabaseConnectionListener listener) throws IOException;
}
