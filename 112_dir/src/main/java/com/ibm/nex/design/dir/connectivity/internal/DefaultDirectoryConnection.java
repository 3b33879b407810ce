package com.ibm.nex.design.dir.connectivity.internal;

import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.connectivity.DirectoryConnectionEvent;
import com.ibm.nex.design.dir.connectivity.DirectoryConnectionListener;
import com.ibm.nex.informix.connectivity.ConnectionFactory;
import com.ibm.nex.informix.connectivity.ConnectionInformation;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A connection to the directory database of a server, by host, port, database and server name,
 * whose JDBC connection comes from the connection factory of the manager that made it. A connect
 * or disconnect the server refuses is logged and told to the listeners as failed.
 */
public class DefaultDirectoryConnection implements DirectoryConnection {

	private final String name;

	private final ConnectionFactory connectionFactory;

	private String description;

	private String host;

	private int port;

	private String server;

	private String databaseName;

	private String userName;

	private String password;

	private boolean alwaysAskPassword;

	private boolean connectAtStartup;

	/**
	 * Both state fields are volatile so the state queries see connect and disconnect from another
	 * thread. The methods themselves take no lock.
	 */
	private volatile boolean connecting;

	private volatile Connection connection;

	private final List<DirectoryConnectionListener> listeners = new CopyOnWriteArrayList<DirectoryConnectionListener>();

	/**
	 * The factory is the manager's; it must be initialized before connect is called.
	 */
	public DefaultDirectoryConnection(String name, ConnectionFactory connectionFactory) {
		this.name = name;
		this.connectionFactory = connectionFactory;
	}

	/**
	 * The name, which is also the id of the directory in the notifications of its persistence
	 * manager.
	 */
	@Override
	public String getId() {
		return name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String getHost() {
		return host;
	}

	@Override
	public void setHost(String host) {
		this.host = host;
	}

	@Override
	public int getPort() {
		return port;
	}

	@Override
	public void setPort(int port) {
		this.port = port;
	}

	@Override
	public String getServer() {
		return server;
	}

	@Override
	public void setServer(String server) {
		this.server = server;
	}

	@Override
	public String getDatabaseName() {
		return databaseName;
	}

	@Override
	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	/**
	 * No schema is kept: the directory's tables are those of the user's database.
	 */
	@Override
	public String getSchemaName() {
		return null;
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public boolean alwaysAskPassword() {
		return alwaysAskPassword;
	}

	@Override
	public void setAlwaysAskPassword(boolean alwaysAskPassword) {
		this.alwaysAskPassword = alwaysAskPassword;
	}

	@Override
	public boolean isConnectAtStartup() {
		return connectAtStartup;
	}

	@Override
	public void setConnectAtStartup(boolean connectAtStartup) {
		this.connectAtStartup = connectAtStartup;
	}

	/**
	 * Takes a connection from the factory for the host, port, database, server, user and password;
	 * when the server refuses it, the refusal is logged, the listeners hear of a failed connect and
	 * {@link #getConnection()} stays null.
	 */
	@Override
	public void connect() {
		// One event object is shared by all the listener calls of this connect.
		DirectoryConnectionEvent event = new DirectoryConnectionEvent(this);
		for (DirectoryConnectionListener listener : listeners) {
			listener.aboutToConnect(event);
		}
		// Set after aboutToConnect, so listeners still see isConnecting() false there. The finally
		// clears it whatever the create throws.
		connecting = true;
		try {
			// Only SQLException is caught. Any other exception passes to the caller after
			// connecting is cleared, and no listener hears connectSuccessful or connectFailed.
			connection = connectionFactory.createConnection(new ConnectionInformation(host, port, databaseName, server,
					userName, password));
		} catch (SQLException e) {
			// Logs through the plug-in, so the plug-in must be started.
			DesignDirectoryPlugin.getDefault().logException(
					String.format("The directory connection '%s' could not connect to %s:%d", name, host, port), e); //$NON-NLS-1$
		} finally {
			connecting = false;
		}
		for (DirectoryConnectionListener listener : listeners) {
			// Success is read from the field after the attempt.
			if (connection != null) {
				listener.connectSuccessful(event);
			} else {
				listener.connectFailed(event);
			}
		}
	}

	/**
	 * Closes the connection, if there is one; a close that fails is logged and the listeners hear
	 * of a failed disconnect.
	 */
	@Override
	public void disconnect() {
		// Without a connection nothing happens, and no listener is told.
		if (connection == null) {
			return;
		}
		DirectoryConnectionEvent event = new DirectoryConnectionEvent(this);
		for (DirectoryConnectionListener listener : listeners) {
			listener.aboutToDisconnect(event);
		}
		try {
			connection.close();
			// Cleared only when close succeeds. A failed close keeps the connection, so
			// isConnected() stays true and listeners hear disconnectFailed.
			connection = null;
		} catch (SQLException e) {
			DesignDirectoryPlugin.getDefault().logException(
					String.format("The directory connection '%s' could not disconnect", name), e); //$NON-NLS-1$
		}
		for (DirectoryConnectionListener listener : listeners) {
			if (connection == null) {
				listener.disconnectSuccessful(event);
			} else {
				listener.disconnectFailed(event);
			}
		}
	}

	@Override
	public boolean isConnecting() {
		return connecting;
	}

	@Override
	public boolean isConnected() {
		return connection != null;
	}

	@Override
	public boolean isDisconnected() {
		// False while a connect is in progress, so connected and disconnected can both be false.
		return !connecting && connection == null;
	}

	@Override
	public Connection getConnection() {
		return connection;
	}

	@Override
	public void addDirectoryConnectionListener(DirectoryConnectionListener listener) {
		// The copy-on-write list lets a listener add or remove listeners while being notified; the
		// loop in progress sees the list as it was.
		listeners.add(listener);
	}

	@Override
	public void removeDirectoryConnectionListener(DirectoryConnectionListener listener) {
		listeners.remove(listener);
	}

}
