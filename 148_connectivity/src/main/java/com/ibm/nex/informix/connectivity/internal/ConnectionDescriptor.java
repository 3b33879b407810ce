/*
 * An immutable value naming one kind of connection by host, port, database, server and
 * credentials. DefaultConnectionFactory builds descriptors from a ConnectionInformation or from a
 * parsed URL and uses them as map keys in ConnectionManager and HeartBeatListenerManager. Because
 * equality covers all six fields, two separately built descriptors with the same values reach the
 * same map entries, which is how a listener registered with one ConnectionInformation receives the
 * heart beats of connections made from an equal one.
 */
package com.ibm.nex.informix.connectivity.internal;

/**
 * Describes one kind of connection the factory makes: where it goes and as whom.
 */
public class ConnectionDescriptor {

	private String host;

	private int port;

	private String databaseName;

	private String server;

	private String userName;

	private String password;

	public ConnectionDescriptor(String host, int port, String databaseName, String server, String userName, String password) {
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

	public int getPort() {
		return port;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public String getServer() {
		return server;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Gets the Informix JDBC URL of this descriptor.
	 * 
	 * @return the URL.
	 */
	public String getUrl() {
		return "jdbc:informix-sqli://" + host + ":" + port + "/" + databaseName + ":INFORMIXSERVER=" + server //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ ";DELIMIDENT=y;"; //$NON-NLS-1$
	}

	/**
	 * Covers the same six fields as equals, so equal descriptors land in the same hash bucket of
	 * the managers' maps.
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
		if (!(obj instanceof ConnectionDescriptor)) {
			return false;
		}
		ConnectionDescriptor other = (ConnectionDescriptor) obj;
		// A descriptor matches only when all six fields match, so the same target with another
		// password is a separate key.
		return port == other.port && equals(host, other.host) && equals(databaseName, other.databaseName)
				&& equals(server, other.server) && equals(userName, other.userName) && equals(password, other.password);
	}

	private static boolean equals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public String toString() {
		// Shows the URL and user name but not the password.
		return getClass().getSimpleName() + "[url=" + getUrl() + ", userName=" + userName + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
