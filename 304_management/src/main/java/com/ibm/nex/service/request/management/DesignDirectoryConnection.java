/*
 * Directory connection whose only real state is one JDBC Connection obtained from a default
 * connection factory. connect opens it and disconnect closes and clears it. The connected and
 * disconnected checks both read whether that field is null. The host, port, user and similar
 * getters return null, zero or false, and their setters discard the value, so connection settings
 * come from the factory, not from this object. Description and the always-ask-password flag are
 * simply stored and returned.
 */
package com.ibm.nex.service.request.management;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.connectivity.DirectoryConnectionListener;
import com.ibm.nex.informix.connectivity.internal.DefaultConnectionFactory;

import java.sql.Connection;
import java.sql.SQLException;

public class DesignDirectoryConnection extends AbstractLoggable implements
		DirectoryConnection {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	/**
	 * Null means disconnected; connect sets it and disconnect clears it.
	 */
	private Connection connection;

	private boolean alwaysAskPassword;

	private String description;

	@Override
	public void addDirectoryConnectionListener(
			DirectoryConnectionListener listener) {

	}

	@Override
	public void connect() {
		// A fresh factory is built and initialised on every call, and init runs before
		// createConnection.
		DefaultConnectionFactory connectionFactory = new DefaultConnectionFactory();
		connectionFactory.init();

		try {
			connection = connectionFactory.createConnection();
		} catch (SQLException e) {
			// The SQLException is rethrown unchecked, and the field keeps whatever value it held
			// before the call.
			throw new IllegalStateException("Cound not create connection", e);
		}

	}

	@Override
	public void disconnect() {

		// Calling disconnect when not connected does nothing.
		if (connection != null) {

			try {
				connection.close();
			} catch (SQLException e) {
				throw new RuntimeException("Unable to close connection", e);
			} finally {
				// Cleared even when close fails, so afterwards isDisconnected is true while the
				// wrapped RuntimeException still reaches the caller.
				connection = null;
			}
		}

	}

	public Connection getConnection() {
		return connection;
	}

	/**
	 * From here, each connection-property getter returns a fixed null, zero or false, regardless
	 * of what the matching setter was given.
	 */
	@Override
	public String getDatabaseName() {
		return null;
	}

	@Override
	public String getHost() {
		return null;
	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public String getPassword() {
		return null;
	}

	@Override
	public int getPort() {
		return 0;
	}

	@Override
	public String getServer() {
		return null;
	}

	@Override
	public String getUserName() {
		return null;
	}

	@Override
	public boolean isConnectAtStartup() {
		return false;
	}

	@Override
	public boolean isConnected() {
		// True exactly while a Connection is held; isDisconnected below is its negation.
		if (connection != null)
			return true;

		return false;
	}

	@Override
	public boolean isDisconnected() {
		if (connection == null)
			return true;

		return false;
	}

	@Override
	public void removeDirectoryConnectionListener(
			DirectoryConnectionListener listener) {

	}

	@Override
	public void setConnectAtStartup(boolean connectAtStartup) {

	}

	@Override
	public void setDatabaseName(String databaseName) {

	}

	@Override
	public void setHost(String host) {

	}

	@Override
	public void setPassword(String password) {

	}

	@Override
	public void setPort(int port) {

	}

	@Override
	public void setServer(String server) {

	}

	@Override
	public void setUserName(String userName) {

	}

	@Override
	public boolean alwaysAskPassword() {
		return alwaysAskPassword;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setAlwaysAskPassword(boolean alwaysAskPassword) {
		this.alwaysAskPassword = alwaysAskPassword;

	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String getSchemaName() {
		return null;
	}

	@Override
	public boolean isConnecting() {
		return false;
	}

}
