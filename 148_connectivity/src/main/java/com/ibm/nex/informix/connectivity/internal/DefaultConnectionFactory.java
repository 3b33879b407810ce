/*
 * Makes Informix JDBC connections through DriverManager and records each one under its descriptor
 * in a ConnectionManager. As an AbstractRunnable, its run loop sleeps for the delay and then
 * performs a heart beat, which checks each recorded connection and passes the result to a
 * HeartBeatListenerManager. Listener calls turn the ConnectionInformation into a descriptor, so
 * listeners and connections built from equal information share a key. Activator calls init before
 * registering the service and destroy when the bundle stops.
 */
package com.ibm.nex.informix.connectivity.internal;

import com.ibm.nex.core.lifecycle.AbstractRunnable;
import com.ibm.nex.informix.connectivity.ConnectionFactory;
import com.ibm.nex.informix.connectivity.ConnectionInformation;
import com.ibm.nex.informix.connectivity.HeartBeatListener;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The default connection factory: makes Informix JDBC connections, keeps
 * them, and checks each of them at every heart beat, telling the heart beat
 * listeners whether it is still alive.
 */
public class DefaultConnectionFactory extends AbstractRunnable implements ConnectionFactory {

	private static final String DRIVER_CLASS_NAME = "com.informix.jdbc.IfxDriver"; //$NON-NLS-1$

	private static final String DEFAULT_URL = "jdbc:informix-sqli://localhost:9088/sysmaster:INFORMIXSERVER={0};DELIMIDENT=y;"; //$NON-NLS-1$

	private static final Pattern URL_PATTERN = Pattern.compile("jdbc:informix-sqli://([^:/]+):(\\d+)/([^:;]+):INFORMIXSERVER=([^;]+);.*"); //$NON-NLS-1$

	/**
	 * The delay between heart beats in milliseconds; 60000 is one minute. It also sets the isValid
	 * timeout.
	 */
	private long delay = 60000L;

	private ConnectionManager connectionManager = new ConnectionManager();

	private HeartBeatListenerManager heartBeatListenerManager = new HeartBeatListenerManager(this);

	public long getDelay() {
		return delay;
	}

	/**
	 * Sets the time between two heart beats.
	 * 
	 * @param delay the delay in milliseconds.
	 */
	public void setDelay(long delay) {
		// The value is read again before each sleep and each validity check, so a change applies
		// from the next beat on.
		this.delay = delay;
	}

	@Override
	protected void doInit() {
		try {
			// Loads the driver class so DriverManager can find it; if the class is missing, only a
			// warning is logged and init continues.
			Class.forName(DRIVER_CLASS_NAME);
		} catch (ClassNotFoundException e) {
			warn("The Informix JDBC driver ''{0}'' is not available.", DRIVER_CLASS_NAME); //$NON-NLS-1$
		}
		super.doInit();
	}

	public void addHeartBeatListener(ConnectionInformation connectionInformation, HeartBeatListener heartBeatListener) {
		// Each call builds a new descriptor, and equality by value lets a later remove with equal
		// information reach the same list.
		heartBeatListenerManager.addHeartBeatListener(createConnectionDescriptor(connectionInformation), heartBeatListener);
	}

	public void removeHeartBeatListener(ConnectionInformation connectionInformation, HeartBeatListener heartBeatListener) {
		heartBeatListenerManager.removeHeartBeatListener(createConnectionDescriptor(connectionInformation), heartBeatListener);
	}

	public void addHeartBeatListener(HeartBeatListener heartBeatListener) {
		heartBeatListenerManager.addHeartBeatListener(heartBeatListener);
	}

	public void removeHeartBeatListener(HeartBeatListener heartBeatListener) {
		heartBeatListenerManager.removeHeartBeatListener(heartBeatListener);
	}

	public Connection createConnection(ConnectionInformation connectionInformation) throws SQLException {
		if (connectionInformation == null) {
			// A null argument fails with IllegalArgumentException instead of SQLException.
			throw new IllegalArgumentException("The argument 'connectionInformation' is null"); //$NON-NLS-1$
		}
		return createConnection(createConnectionDescriptor(connectionInformation));
	}

	/**
	 * Creates a connection from the system properties
	 * <code>com.ibm.nex.informix.jdbc.url</code> (by default the database
	 * 'sysmaster' of the server <code>com.ibm.nex.informix.server</code> on
	 * localhost:9088), <code>com.ibm.nex.informix.username</code> and
	 * <code>com.ibm.nex.informix.password</code>.
	 */
	public Connection createConnection() throws SQLException {
		String url = System.getProperty("com.ibm.nex.informix.jdbc.url"); //$NON-NLS-1$
		if (url == null) {
			// With no URL property set, the placeholder in the default URL is replaced by the
			// server property, or by the fallback name when that property is unset too.
			url = DEFAULT_URL.replace("{0}", System.getProperty("com.ibm.nex.informix.server", "ol_informix1170")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		Matcher matcher = URL_PATTERN.matcher(url);
		// A URL that does not fit the pattern is refused before any connection attempt.
		if (!matcher.matches()) {
			throw new SQLException("Not an Informix JDBC URL: " + url); //$NON-NLS-1$
		}
		// User name and password come straight from the system properties and are null when those
		// are unset.
		ConnectionDescriptor connectionDescriptor = new ConnectionDescriptor(matcher.group(1),
				Integer.parseInt(matcher.group(2)), matcher.group(3), matcher.group(4),
				System.getProperty("com.ibm.nex.informix.username"), //$NON-NLS-1$
				System.getProperty("com.ibm.nex.informix.password")); //$NON-NLS-1$
		return createConnection(connectionDescriptor);
	}

	private Connection createConnection(ConnectionDescriptor connectionDescriptor) throws SQLException {
		// The connection is recorded only after DriverManager succeeds; if DriverManager throws,
		// the SQLException reaches the caller and nothing is kept.
		Connection connection = DriverManager.getConnection(connectionDescriptor.getUrl(),
				connectionDescriptor.getUserName(), connectionDescriptor.getPassword());
		connectionManager.addConnection(connectionDescriptor, connection);
		return connection;
	}

	private ConnectionDescriptor createConnectionDescriptor(ConnectionInformation connectionInformation) {
		return new ConnectionDescriptor(connectionInformation.getHost(), connectionInformation.getPort(),
				connectionInformation.getDatabaseName(), connectionInformation.getServer(),
				connectionInformation.getUserName(), connectionInformation.getPassword());
	}

	@Override
	protected void doRun() {
		// The loop sleeps first, so the first beat comes one delay after start. isActive is
		// checked again after waking, so a stop during the sleep fires no further beat.
		while (isActive()) {
			sleep(delay);
			if (!isActive()) {
				break;
			}
			heartBeat();
		}
	}

	/**
	 * Checks every connection kept: a closed one is dropped, and each is
	 * reported to the listeners as alive or not.
	 */
	protected void heartBeat() {
		// Both loops run over copies, so dropping a closed connection in the middle of the loop
		// does not disturb them.
		for (ConnectionDescriptor connectionDescriptor : connectionManager.getConnectionDescriptors()) {
			List<Connection> connections = connectionManager.getConnections(connectionDescriptor);
			if (connections == null) {
				continue;
			}
			for (Connection connection : connections) {
				boolean success;
				int errorCode = 0;
				try {
					// A closed connection is dropped and reported as failed with code 0. An open
					// one is checked with isValid, using a timeout of delay / 1000 seconds and at
					// least 1: a delay of 60000 gives 60, and 500 gives 0, which is raised to 1.
					if (connection.isClosed()) {
						connectionManager.removeConnection(connectionDescriptor, connection);
						success = false;
					} else {
						success = connection.isValid((int) Math.max(1, delay / 1000));
					}
				} catch (SQLException e) {
					success = false;
					errorCode = e.getErrorCode();
				}
				// One event is fired per connection, so a descriptor with three connections fires
				// three events at each beat.
				heartBeatListenerManager.fireConnectionHeartBeat(connectionDescriptor, success, errorCode);
			}
		}
	}
}
