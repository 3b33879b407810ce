package com.ibm.nex.rest.client.idssql;

/**
 * How to connect to a database of the Informix instance: the database name, the host and port,
 * and the server name.
 */
public class DatabaseConnectionInformation {

	private String databaseName;
	private String host;
	/**
	 * 0 until setPort is called.
	 */
	private int port;
	private String server;

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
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

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}
}
