package com.ibm.nex.server.registration;

import com.ibm.nex.server.registration.entity.ServerRegistration;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * Keeps the registrations of the servers in the directory.
 */
public interface ServerRegistrationManager {

	/**
	 * Registers the server, under a new id if it has none.
	 */
	void registerServer(ServerRegistration serverRegistration) throws SQLException, IOException;

	/**
	 * Returns every registration in the directory.
	 */
	List<ServerRegistration> getServerRegistrations() throws SQLException;

	/**
	 * @return the registration with the id, or <code>null</code>
	 */
	ServerRegistration getServerRegistration(String id) throws SQLException;

	/**
	 * @return the registration of the server name and RSI URL, or
	 *         <code>null</code>
	 */
	ServerRegistration getServerRegistration(String serverName, String rsiUrl) throws SQLException;

	/**
	 * The registration must not be null.
	 */
	void updateServerRegistration(ServerRegistration serverRegistration) throws SQLException, IOException;

	/**
	 * In the default manager an unknown id does nothing and a null id throws
	 * IllegalArgumentException.
	 */
	void unregisterServer(String id) throws SQLException;
}
