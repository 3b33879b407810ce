package com.ibm.nex.database.common;

/**
 * Told by a {@link DatabaseConnection} when it connects, is about to disconnect, has disconnected
 * or has lost its connection.
 */
public interface DatabaseConnectionListener {

	void connectSuccessful(DatabaseConnectionEvent event);

	void aboutToBeDisconnected(DatabaseConnectionEvent event);

	void disconnectSuccessful(DatabaseConnectionEvent event);

	/**
	 * This is the call that fireConnectionLost leads to.
	 */
	void connectionLost(DatabaseConnectionEvent event);
}
