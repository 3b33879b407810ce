package com.ibm.nex.design.dir.connectivity;

import java.sql.Connection;

/**
 * A connection to a design directory database: where it is, as whom to connect, and its state;
 * listeners hear of connects, disconnects and heart beats.
 */
public interface DirectoryConnection {

	String getId();

	String getName();

	String getDescription();

	void setDescription(String description);

	String getHost();

	void setHost(String host);

	int getPort();

	void setPort(int port);

	String getServer();

	void setServer(String server);

	String getDatabaseName();

	void setDatabaseName(String databaseName);

	/**
	 * Has no setter. The default connection always answers null.
	 */
	String getSchemaName();

	String getUserName();

	void setUserName(String userName);

	String getPassword();

	void setPassword(String password);

	/**
	 * The default connection only stores this flag; the shown code never reads it when connecting.
	 */
	boolean alwaysAskPassword();

	void setAlwaysAskPassword(boolean alwaysAskPassword);

	boolean isConnectAtStartup();

	void setConnectAtStartup(boolean connectAtStartup);

	void connect();

	void disconnect();

	/**
	 * The three states are separate queries. In the default connection, a connect in progress is
	 * neither connected nor disconnected.
	 */
	boolean isConnecting();

	boolean isConnected();

	boolean isDisconnected();

	Connection getConnection();

	void addDirectoryConnectionListener(DirectoryConnectionListener listener);

	void removeDirectoryConnectionListener(DirectoryConnectionListener listener);

}
