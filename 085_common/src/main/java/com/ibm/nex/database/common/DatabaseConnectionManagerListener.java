package com.ibm.nex.database.common;

import java.io.IOException;

/**
 * Told by a {@link DatabaseConnectionManager} when a database connection is created, is about to be
 * removed or has been removed.
 */
public interface DatabaseConnectionManagerListener {

	/**
	 * Creation can fail on I/O or when a driver jar is missing.
	 */
	void connectionCreated(DatabaseConnectionManagerEvent event) throws IOException, MissingDriverJarException;

	void connectionAboutToBeRemoved(DatabaseConnectionManagerEvent event);

	void connectionRemoved(DatabaseConnectionManagerEvent event);
}
