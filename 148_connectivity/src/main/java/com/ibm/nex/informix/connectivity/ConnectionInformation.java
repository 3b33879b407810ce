/*
 * Holds the six values needed to reach an Informix database: host, port, database name, server
 * name, user name and password. It is a mutable bean that callers fill through the constructor or
 * the setters. DefaultConnectionFactory reads its getters when it copies it into a
 * ConnectionDescriptor, so changing a field afterwards does not alter descriptors already built.
 * Equality and hash code cover all six fields.
 */
package com.ibm.nex.informix.connectivity;

/**
 * A <code>ConnectionInformation</code> holds what is needed to connect to a
 * database of an Informix instance: host, port, database name, server name
 * and credentials.
 */
public class ConnectionInformation {

	private String host;

	private int port;

	private String databaseName;

	private String server;

	private String userName;

	private String password;

	/**
	 * Leaves the strings null and the port 0 until the setters fill them.
	 */
	public ConnectionInformation() {
	}

	public ConnectionInformation(String host, int port, String databaseName, String server, String userName, String password) {
		this.host = host;
		this.port = port;
		this.databaseName = databaseName;
		this.server = server;
		this.userName = userName;
		this.password = password;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Folds the same six fields as equals, in the same order, with a null string counting as 0, so
	 * equal objects hash alike; changing a field changes the hash of an object already used as a
	 * hash key.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((host == null) ? 0 : host.hashCode());
		result = prime * result + port;
		result = prime * result + ((databaseName == null) ? 0 : databaseName.hashCode());
		result = prime * result + ((server == null) ? 0 : server.hashCode());
		result = prime * result + ((userName == null) ? 0 : userName.hashCode());
		result = prime * result + ((password == null) ? 0 : password.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ConnectionInformation)) {
			return false;
		}
		ConnectionInformation other = (ConnectionInformation) obj;
		// Two objects are equal only when all six fields match, password included; a null field
		// matches only another null.
		return port == other.port && equals(host, other.host) && equals(databaseName, other.databaseName)
				&& equals(server, other.server) && equals(userName, other.userName) && equals(password, other.password);
	}

	/**
	 * Null-safe string comparison: two nulls are equal, and a null never equals a non-null string.
	 */
	private static boolean equals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public String toString() {
		// The password is left out of the text, though it takes part in equality.
		return getClass().getSimpleName() + "[host=" + host + ", port=" + port + ", databaseName=" + databaseName //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ ", server=" + server + ", userName=" + userName + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
