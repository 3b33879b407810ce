package com.ibm.nex.informix.connectivity;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * A <code>ConnectionFactory</code> creates JDBC connections to the databases
 * of an Informix instance and reports the heart beat of the connections it
 * created to its listeners.
 */
public interface ConnectionFactory {

	/**
	 * Adds a listener for the heart beats of the connections described by the
	 * given connection information.
	 */
	public void addHeartBeatListener(ConnectionInformation connectionInformation, HeartBeatListener heartBeatListener);

	/**
	 * Removes a listener added with equal connection information.
	 */
	public void removeHeartBeatListener(ConnectionInformation connectionInformation, HeartBeatListener heartBeatListener);

	/**
	 * Adds a listener for the heart beats of every connection.
	 */
	public void addHeartBeatListener(HeartBeatListener heartBeatListener);

	/**
	 * Removes a listener added for every connection; listeners added for given connection
	 * information stay.
	 */
	public void removeHeartBeatListener(HeartBeatListener heartBeatListener);

	/**
	 * Creates a connection as described by the given connection information.
	 */
	public Connection createConnection(ConnectionInformation connectionInformation) throws SQLException;

	/**
	 * Creates a connection as described by the system properties.
	 */
	public Connection createConnection() throws SQLException;
}
