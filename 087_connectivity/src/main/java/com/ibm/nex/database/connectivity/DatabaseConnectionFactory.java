package com.ibm.nex.database.connectivity;

import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Opens connections to the database a {@link ConnectionInformation} describes, with the driver jars
 * of its vendor and version.
 */
public interface DatabaseConnectionFactory {

	/**
	 * Fails with MissingDriverJarException when the vendor's driver jars or driver class cannot be
	 * found, and with SQLException when no connection is made.
	 */
	Connection createConnection(ConnectionInformation connectionInformation)
			throws SQLException, UnsupportedVendorVersionException, MissingDriverJarException, IOException;

	/**
	 * The same as createConnection, but wrapped as a DTP IConnection whose close closes the JDBC
	 * connection.
	 */
	IConnection createIConnection(ConnectionInformation connectionInformation)
			throws SQLException, UnsupportedVendorVersionException, MissingDriverJarException, IOException;

	/**
	 * Creates a transient connection profile of the DTP driver template and definition the
	 * information names, with its URL, user, password, database and driver jars.
	 */
	IConnectionProfile createConnectionProfile(ConnectionInformation connectionInformation) throws CoreException;

	/**
	 * Tries to connect and returns the outcome as a message.
	 */
	String testConnection(ConnectionInformation connectionInformation);

	/**
	 * Sets the data store service the factory reads driver jars and templates from.
	 */
	void setDataStoreService(DataStoreService dataStoreService);

}
