/*
 * Implements ConnectionFactory with no behaviour, usable where a factory is required but no
 * database is. Both listener registration forms, with or without a ConnectionInformation, ignore
 * their arguments and keep no state, so no HeartBeatListener is ever called through this class.
 * Both createConnection forms return null rather than a Connection and never throw SQLException,
 * so callers must check the result for null before using it.
 */
package com.ibm.nex.informix.connectivity.internal;

import com.ibm.nex.informix.connectivity.ConnectionFactory;
import com.ibm.nex.informix.connectivity.ConnectionInformation;
import com.ibm.nex.informix.connectivity.HeartBeatListener;

import java.sql.Connection;
import java.sql.SQLException;

public class MockConnectionFactory implements ConnectionFactory {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Vendor 2011"; //$NON-NLS-1$

	/**
	 * @see com.ibm.nex.informix.connectivity.ConnectionFactory#addHeartBeatListener(com.ibm.nex.informix.connectivity.ConnectionInformation,
	 *      com.ibm.nex.informix.connectivity.HeartBeatListener)
	 */
	@Override
	public void addHeartBeatListener(
			ConnectionInformation connectionInformation,
			HeartBeatListener heartBeatListener) {
		// no-op
	}

	/**
	 * @see com.ibm.nex.informix.connectivity.ConnectionFactory#removeHeartBeatListener(com.ibm.nex.informix.connectivity.ConnectionInformation,
	 *      com.ibm.nex.informix.connectivity.HeartBeatListener)
	 */
	@Override
	public void removeHeartBeatListener(
			ConnectionInformation connectionInformation,
			HeartBeatListener heartBeatListener) {
		// no-op
	}

	/**
	 * @see com.ibm.nex.informix.connectivity.ConnectionFactory#addHeartBeatListener(com.ibm.nex.informix.connectivity.HeartBeatListener)
	 */
	@Override
	public void addHeartBeatListener(HeartBeatListener heartBeatListener) {
		// no-op
	}

	/**
	 * @see com.ibm.nex.informix.connectivity.ConnectionFactory#removeHeartBeatListener(com.ibm.nex.informix.connectivity.HeartBeatListener)
	 */
	@Override
	public void removeHeartBeatListener(HeartBeatListener heartBeatListener) {
		// no-op
	}

	/**
	 * @see com.ibm.nex.informix.connectivity.ConnectionFactory#createConnection(com.ibm.nex.informix.connectivity.ConnectionInformation)
	 */
	@Override
	public Connection createConnection(
			ConnectionInformation connectionInformation) throws SQLException {
		// Ignores connectionInformation, even a null one, and opens nothing; a caller that then
		// calls close() on the result gets a NullPointerException.
		return null;
	}

	/**
	 * @see com.ibm.nex.informix.connectivity.ConnectionFactory#createConnection()
	 */
	@Override
	public Connection createConnection() throws SQLException {
		// Gives the same null result as the form taking ConnectionInformation, so no default
		// connection settings are consulted.
		return null;
	}

}
