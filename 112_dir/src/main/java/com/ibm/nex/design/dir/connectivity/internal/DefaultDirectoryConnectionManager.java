/*
 * Persists directory connections as one properties file per connection and keeps them in a
 * name-keyed map guarded by synchronizing on the map itself. Creating a connection writes its file
 * first, then registers it, then tells the listeners. Initialization builds the connection factory
 * before loading files, and destruction closes the connections before ending that factory. Init
 * must therefore run before connections are created, since each connection is handed the factory
 * field as it stands at that moment.
 */
package com.ibm.nex.design.dir.connectivity.internal;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.connectivity.DirectoryConnectionManager;
import com.ibm.nex.design.dir.connectivity.DirectoryConnectionManagerEvent;
import com.ibm.nex.design.dir.connectivity.DirectoryConnectionManagerListener;
import com.ibm.nex.design.dir.connectivity.NoSuchDirectoryConnectionException;
import com.ibm.nex.informix.connectivity.internal.DefaultConnectionFactory;
import com.ibm.nex.ois.pr0cmnd.util.OptimRegistryQueryManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the directory connections by name, each in a properties file of its name in the
 * connections folder; the password is kept encrypted as the designer keeps its connection
 * passwords. The connections of the folder are read when the manager is initialized, and those
 * marked to connect at startup are connected then.
 */
public class DefaultDirectoryConnectionManager extends AbstractLifecycle implements DirectoryConnectionManager {

	/**
	 * The connections folder; each file in it is one connection, and the file's name is the
	 * connection's name.
	 */
	private final File directory;

	/**
	 * Read and written only while synchronized on this map.
	 */
	private final Map<String, DefaultDirectoryConnection> connections = new HashMap<String, DefaultDirectoryConnection>();

	/**
	 * A copy-on-write list, so a listener added or removed during a notification does not disturb
	 * the loop in progress. A listener added twice is told twice.
	 */
	private final List<DirectoryConnectionManagerListener> listeners = new CopyOnWriteArrayList<DirectoryConnectionManagerListener>();

	/**
	 * Set only by doInit; it stays null until then.
	 */
	private DefaultConnectionFactory connectionFactory;

	/**
	 * @param directory
	 *            the connections folder.
	 */
	public DefaultDirectoryConnectionManager(File directory) {
		// The folder need not exist yet: create makes it, and init finds no files.
		this.directory = directory;
	}

	/**
	 * Builds the connection object, saves it, then registers and announces it. Description, host,
	 * database name, server and user name must not be null, because Properties refuses null
	 * values. A name already in use has its file overwritten and its map entry replaced.
	 */
	@Override
	public DirectoryConnection createDirectoryConnection(String name, String description, String host, int port,
			String databaseName, String server, String userName, String password, boolean connectAtStartup,
			boolean alwaysAskPassword) throws IOException {
		DefaultDirectoryConnection connection = new DefaultDirectoryConnection(name, connectionFactory);
		connection.setDescription(description);
		connection.setHost(host);
		connection.setPort(port);
		connection.setDatabaseName(databaseName);
		connection.setServer(server);
		connection.setUserName(userName);
		connection.setPassword(password);
		connection.setConnectAtStartup(connectAtStartup);
		connection.setAlwaysAskPassword(alwaysAskPassword);
		Properties properties = new Properties();
		properties.setProperty("description", description); //$NON-NLS-1$
		properties.setProperty("host", host); //$NON-NLS-1$
		// Kept as decimal text, so 9088 is stored as "9088" and read back by Integer.parseInt in
		// load.
		properties.setProperty("port", Integer.toString(port)); //$NON-NLS-1$
		properties.setProperty("databaseName", databaseName); //$NON-NLS-1$
		properties.setProperty("server", server); //$NON-NLS-1$
		properties.setProperty("userName", userName); //$NON-NLS-1$
		// Only the stored copy is encrypted; the returned connection keeps the password as passed
		// in.
		properties.setProperty("password", OptimRegistryQueryManager.getInstance().encryptPassword(password)); //$NON-NLS-1$
		properties.setProperty("connectAtStartup", Boolean.toString(connectAtStartup)); //$NON-NLS-1$
		properties.setProperty("alwaysAskPassword", Boolean.toString(alwaysAskPassword)); //$NON-NLS-1$
		// The result of mkdirs is ignored; if the folder still is missing, the FileOutputStream
		// below fails with an IOException.
		directory.mkdirs();
		// The file takes exactly the connection's name, so a connection "prod" is saved as the
		// file prod, which load turns back into that name.
		OutputStream outputStream = new FileOutputStream(new File(directory, name));
		try {
			properties.store(outputStream, null);
		} finally {
			// The stream closes even when store fails. The exception then leaves before the map
			// update, so nothing is registered and no listener is told.
			outputStream.close();
		}
		// Registered only after the file is written.
		synchronized (connections) {
			connections.put(name, connection);
		}
		// Listeners are told after the put, so they can already look the connection up by its
		// name.
		DirectoryConnectionManagerEvent event = new DirectoryConnectionManagerEvent(this, name);
		for (DirectoryConnectionManagerListener listener : listeners) {
			listener.connectionCreated(event);
		}
		return connection;
	}

	/**
	 * Looks the name up under the map's lock. A name neither created nor loaded from the folder
	 * throws, with an error status, rather than returning null.
	 */
	@Override
	public DirectoryConnection getDirectoryConnection(String name) throws NoSuchDirectoryConnectionException {
		synchronized (connections) {
			DirectoryConnection connection = connections.get(name);
			if (connection == null) {
				throw new NoSuchDirectoryConnectionException(String.format("No directory connection is named '%s'", name)); //$NON-NLS-1$
			}
			return connection;
		}
	}

	@Override
	public void addDirectoryConnectionManagerListener(DirectoryConnectionManagerListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeDirectoryConnectionManagerListener(DirectoryConnectionManagerListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Reads the connections of the folder, then connects those marked to connect at startup; a
	 * file that can't be read is logged and left out.
	 */
	@Override
	protected void doInit() {
		// Made first because load hands this factory to every connection it builds.
		connectionFactory = new DefaultConnectionFactory();
		connectionFactory.init();
		// listFiles returns null when the folder does not exist or is not a directory, which
		// leaves the manager empty.
		File[] files = directory.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			try {
				// A missing or non-numeric port makes parseInt throw NumberFormatException, which
				// is caught below as a RuntimeException, so only that file is skipped.
				DefaultDirectoryConnection connection = load(file);
				synchronized (connections) {
					connections.put(connection.getName(), connection);
				}
			} catch (IOException | RuntimeException e) {
				DesignDirectoryPlugin.getDefault().logException(
						String.format("The directory connection file '%s' could not be read", file), e); //$NON-NLS-1$
			}
		}
		// Connects one after another on this thread. A refused connect is logged by the connection
		// itself, so the loop goes on to the rest.
		for (DefaultDirectoryConnection connection : connections.values()) {
			if (connection.isConnectAtStartup()) {
				connection.connect();
			}
		}
	}

	private DefaultDirectoryConnection load(File file) throws IOException {
		Properties properties = new Properties();
		InputStream inputStream = new FileInputStream(file);
		try {
			properties.load(inputStream);
		} finally {
			inputStream.close();
		}
		DefaultDirectoryConnection connection = new DefaultDirectoryConnection(file.getName(), connectionFactory);
		connection.setDescription(properties.getProperty("description")); //$NON-NLS-1$
		connection.setHost(properties.getProperty("host")); //$NON-NLS-1$
		// A file without a "port" key gives parseInt a null and throws NumberFormatException.
		connection.setPort(Integer.parseInt(properties.getProperty("port"))); //$NON-NLS-1$
		connection.setDatabaseName(properties.getProperty("databaseName")); //$NON-NLS-1$
		connection.setServer(properties.getProperty("server")); //$NON-NLS-1$
		connection.setUserName(properties.getProperty("userName")); //$NON-NLS-1$
		String password = properties.getProperty("password"); //$NON-NLS-1$
		// as the data store passwords: one that can't be decrypted here is kept as stored
		try {
			password = OptimRegistryQueryManager.getInstance().decryptPassword(password);
		} catch (IllegalStateException e) {
			DesignDirectoryPlugin.getDefault().logMessage(e.getMessage());
		}
		connection.setPassword(password);
		// A missing key, or any value other than "true" in any letter case, reads as false.
		connection.setConnectAtStartup(Boolean.parseBoolean(properties.getProperty("connectAtStartup"))); //$NON-NLS-1$
		connection.setAlwaysAskPassword(Boolean.parseBoolean(properties.getProperty("alwaysAskPassword"))); //$NON-NLS-1$
		return connection;
	}

	/**
	 * Disconnects the connections and ends the connection factory.
	 */
	@Override
	protected void doDestroy() {
		synchronized (connections) {
			for (DefaultDirectoryConnection connection : connections.values()) {
				// Does nothing for a connection that is not connected.
				connection.disconnect();
			}
			connections.clear();
		}
		// Ended only after every connection is disconnected, since their JDBC connections came
		// from this factory.
		connectionFactory.destroy();
	}

}
