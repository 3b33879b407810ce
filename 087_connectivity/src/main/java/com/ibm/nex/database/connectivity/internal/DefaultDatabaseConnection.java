/*
 * Wraps one JDBC connection, either created through a factory-built IConnection or handed in by a
 * constructor, and drives it through connect, validation and close while notifying registered
 * listeners. Without a supplied connection, doInit requires a factory to have been set, and
 * connect then asks that factory for an IConnection and unwraps its raw Connection. Data stores
 * marked as directory, startup or bootstrap are checked by querying OPTIM_DIRECTORY_PROPERTIES in
 * the configured schema; other stores use the JDBC validity check. Closing always goes through the
 * IConnection when one exists, otherwise the raw Connection, and the field is then cleared. The
 * listener list is shared by all fire methods, each of which builds one event per call and
 * isolates listener failures.
 */
package com.ibm.nex.database.connectivity.internal;

import com.ibm.nex.core.entity.config.DirectoryPropertyType;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.persistence.PersistenceTimeoutUtilities;
import com.ibm.nex.core.entity.persistence.TableDescriptor;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionEvent;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.database.connectivity.Activator;
import com.ibm.nex.database.connectivity.DatabaseConnectionFactory;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLRecoverableException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnection;

/**
 * 
 * The {@code DefaultDatabaseConnection} is
 * an implementation of the
 * {@link DatabaseConnection} interface and can be
 * used to manage JDBC connections.
 *
 */
public class DefaultDatabaseConnection extends AbstractLifecycle implements DatabaseConnection {

	public static final String COPYRIGHT =

	"\ufffd Copyright Example Holdings 2011 " +
	"\ufffd Copyright Sample\ufffd Works 2018"; //$NON-NLS-1$

	private String name;
	private ConnectionInformation connectionInformation;
	private DatabaseConnectionFactory connectionFactory;
	/**
	 * Null until connect succeeds or a constructor supplies it; closeConnection and doDestroy
	 * reset it to null, and isValid may replace it after a recoverable error.
	 */
	private Connection connection;

	/**
	 * Value the validation query must find in the VALUE column for directory stores;
	 * STARTUP_VALIDATION_TYPE is used for stores that are only startup or bootstrap.
	 */
	public static final String DIRECTORY_VALIDATION_TYPE = DirectoryPropertyType.DIRECTORY_TYPE_EOD.getLiteral();
	public static final String STARTUP_VALIDATION_TYPE = DirectoryPropertyType.DIRECTORY_TYPE_OCM.getLiteral();

	/**
	 * When true, validateDatabase reports success without running any query.
	 */
	private boolean bypassDirectoryValidation = false;
	private boolean startup;
	private boolean bootstrap;
	/**
	 * Copy-on-write so each fire loop iterates a stable snapshot; the synchronized blocks
	 * additionally make the check-then-add and check-then-remove steps atomic.
	 */
	private List<DatabaseConnectionListener> listeners = new CopyOnWriteArrayList<DatabaseConnectionListener>();
	
	/**
	 * Starts empty and is replaced wholesale by setTableDescriptorMap; the getter hands out this
	 * live map, so callers' changes are seen here.
	 */
	private Map<String, TableDescriptor> tableDescriptorMap = new HashMap<String, TableDescriptor>();
	/**
	 * When non-null, closing is delegated to it rather than to the raw connection.
	 */
	private IConnection iConnection;

	/**
	 * No connection yet, so setConnectionFactory must be called before initialisation or doInit
	 * throws.
	 */
	public DefaultDatabaseConnection(String name, ConnectionInformation connectionInformation) {
		this.name = name;
		this.connectionInformation = connectionInformation;
	}
	
	/**
	 * The raw connection is unwrapped immediately, so iConnection must not be null here.
	 */
	public DefaultDatabaseConnection(String name, ConnectionInformation connectionInformation, IConnection iConnection) {
		this.name = name;
		this.connectionInformation = connectionInformation;
		this.iConnection = iConnection;
		this.connection = (Connection)iConnection.getRawConnection();
	}
	
	/**
	 * No IConnection is kept, so every close path calls connection.close directly.
	 */
	public DefaultDatabaseConnection(String name, ConnectionInformation connectionInformation, Connection connection) {
		this.name = name;
		this.connectionInformation = connectionInformation;
		this.connection = connection;
	}
	
	/**
	 * @return the connectionFactory
	 */
	public DatabaseConnectionFactory getConnectionFactory() {
		return connectionFactory;
	}
	/**
	 * @param connectionFactory
	 *            the connectionFactory to set
	 */
	public void setConnectionFactory(DatabaseConnectionFactory connectionFactory) {

		if (connectionFactory == null) {
			throw new IllegalArgumentException("The argument 'connectionFactory' is null");
		}

		// The factory is set once; a second call throws instead of silently replacing it.
		if (this.connectionFactory != null) {
			throw new IllegalStateException("A connection factory has already been set");
		}

		this.connectionFactory = connectionFactory;
	}	

	/* (non-Javadoc)
	 * @see com.ibm.nex.database.common.DatabaseConnection#getName()
	 */
	@Override
	public String getName() {
		return name;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.database.common.DatabaseConnection#addDatabaseConnectionListener(com.ibm.nex.database.common.DatabaseConnectionListener)
	 */
	@Override
	public void addDatabaseConnectionListener(DatabaseConnectionListener listener) {

		if (listener == null) {
			return;
		}

		// Holding the lock makes contains and add one step, so a listener is registered at most
		// once even under concurrent calls.
		synchronized(listeners ) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	public void removeDatabaseConnectionListener(DatabaseConnectionListener listener) {

		if (listener == null) {
			return;
		}

		synchronized (listeners) {
			if (listeners.contains(listener)) {
				listeners.remove(listener);
			}			
		}
	}

	public void connect() throws SQLException {

		ensureIsInitialized();
		// if we have already established a connection, then one of the following is true...
		//  the connection is open or closed.  If it is open then just return.  If it is closed then throw an illegal state exception.
		if (connection != null) {
			// An instance cannot be reopened after close; an already open connection only re-fires
			// the connect events.
			if (connection.isClosed()) {
				throw new IllegalStateException("Connection is already closed!");
			} else {
				fireConnectSuccessful();
				return;
			}
		}
		try {
			
			// Vendor, driver-jar and I/O failures from the factory are all rewrapped so callers
			// handle a single SQLException type.
			iConnection = connectionFactory.createIConnection(connectionInformation);
			
			if(iConnection == null) {
				throw new SQLException("Unable to create connection: " + getName());
			}
			
			connection = (Connection)iConnection.getRawConnection();
		} catch (UnsupportedVendorVersionException e) {
			throw new SQLException(e);
		} catch (MissingDriverJarException e) {
			throw new SQLException(e);
		} catch (IOException e) {
			throw new SQLException(e);
		}
		
		if (connection != null) {

			// Validation runs before any listener hears of the connect; a SQLException from it
			// propagates out of connect and no connect event is fired.
			if(isDirectory()) {
				// Validate if this is a directory
				validateDatabase();
			}
			
			fireConnectSuccessful();
		}

	}

	public void disconnect() throws SQLException {

		ensureIsInitialized();

		// Listeners get aboutToBeDisconnected while the connection is still open, then
		// disconnectSuccessful after it is closed.
		if (connection != null) {
			fireAboutToBeDisconnected();
			closeConnection();
			fireDisconnectSuccessful();
		}
	}

	private void closeConnection() throws SQLException{
		try {
			// close the underlying connection
			if (iConnection != null) {
			
				iConnection.close();
				
			} else if (connection != null) {
				
					connection.close();
				}
			}  catch (SQLException e) {
				boolean autoCommit = connection.getAutoCommit();
				int isolation = connection.getTransactionIsolation();
				System.out.println(String.format("%s: autoCommit=%b, isolation=%d", name, autoCommit, isolation));
				// Force a rollback before closing the connection again.
				connection.rollback();
				if(iConnection != null) {
					iConnection.close();
				} else {
					connection.close();
				}
			}
			// Reached only when a close succeeded, so a failed retry keeps the stale reference.
			connection = null;
	}
	/* (non-Javadoc)
	 * @see com.ibm.nex.database.common.DatabaseConnection#isConnected()
	 */
	@Override
	public boolean isConnected() {

		ensureIsInitialized();

		// Null, closed, or an error from isClosed all count as not connected.
		if (connection != null) {

			try {
				return !connection.isClosed();
			} catch (SQLException e) {
				// treated as not connected
			}
		}

		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDisconnected() {

		ensureIsInitialized();

		// Also false when no connection exists, so a never-connected instance is neither connected
		// nor disconnected.
		if (connection != null) {

			try {
				return connection.isClosed();
			} catch (SQLException e) {
				// treated as not disconnected
			}
		}

		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public Connection getConnection() {

		ensureIsInitialized();

		return connection;
	}

	/**
	 * {@inheritDoc}
	 */
	protected void doInit() {

		// A constructor-supplied connection lets initialisation proceed without any factory.
		if (connection == null) {
			if (connectionFactory == null) {
				throw new IllegalStateException("A connection factory has not been set");	
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	protected void doDestroy() {
		
		// The field is cleared before closing, so even when close throws the instance no longer
		// holds the connection.
		Connection connection = this.connection;

		this.connection = null;

		if (connection != null) {

			try {
				if(iConnection != null) {
					iConnection.close();
				} else {
					connection.close();
				}
			} catch (SQLException e) {

				// Close failures during destroy are only logged as a warning so destruction always
				// completes.
				Activator.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.database.connectivity", "SQL error while closing connection", e));	
			}

			fireDisconnectSuccessful();
		}

		// Cleared only after the disconnect event, so current listeners still receive it.
		listeners.clear();
	}

	/**
	 * Notifies listeners that a connect was successful.
	 */
	private void fireConnectSuccessful() throws SQLException{

		synchronized (listeners) {

			if (listeners.isEmpty()) {
				return;
			}

			DatabaseConnectionEvent event = new DatabaseConnectionEvent(this, name);

			DatabaseConnectionListener connectionManager = null;
			for(DatabaseConnectionListener listener : listeners) {
				
				try {
					// A listener that is a DatabaseConnectionManager is skipped in this loop and
					// notified after all the others, so it sees the connect once every other
					// listener has handled it.
					if(DatabaseConnectionManager.class.isAssignableFrom(listener.getClass()))
					{
						connectionManager = listener;
						continue;
					}
					if(listener != null) {
						listener.connectSuccessful(event);
					}
				} catch (Throwable t) {
					Activator.getDefault().log(t.getMessage(), t);
					error("Exception in database connection listener", t);	
				}

			}
			
			// The connection manager is notified after all other listeners
			if(connectionManager != null)
			{
				try {
					connectionManager.connectSuccessful(event);
				} catch (Throwable t) {
					Activator.getDefault().log(t.getMessage(), t);
					error("Exception in database connection listener", t);	
				}
			}
		}
	}

	/**
	 * Notifies listeners that disconnect is about to occur.
	 */
	private void fireAboutToBeDisconnected() {

		synchronized (listeners) {

			if (listeners.isEmpty()) {
				return;
			}

			DatabaseConnectionEvent event = new DatabaseConnectionEvent(this, name);

			for(DatabaseConnectionListener listener : listeners) {

				try {
					listener.aboutToBeDisconnected(event);
				} catch (Throwable t) {
					Activator.getDefault().log(t.getMessage(), t);
				}
			}
		}
	}

	/**
	 * Notifies listeners that disconnect has already occurred.
	 */
	private void fireDisconnectSuccessful() {

		synchronized (listeners) {

			if (listeners.isEmpty()) {
				return;
			}

			DatabaseConnectionEvent event = new DatabaseConnectionEvent(this, name);

			for (DatabaseConnectionListener listener : listeners) {

				try {
					listener.disconnectSuccessful(event);
				} catch (Throwable t) {
					Activator.getDefault().log(t.getMessage(), t);
				}
			}
		}
	}
	/**
	 * Notifies listeners that connection is considered lost.
	 */
	@Override
	public void fireConnectionLost() {
		// Does nothing while the connection still reports open; only a closed or unreadable
		// connection is torn down and announced as lost.
		if (isConnected())
			return;

		try {
			closeConnection();
		} catch (SQLException e) {
			// Close errors are logged so listeners are still told of the loss.
			Activator.getDefault().log(e.getMessage(), e);
		}

		synchronized (listeners) {

			if (listeners.isEmpty()) {
				return;
			}

			DatabaseConnectionEvent event = new DatabaseConnectionEvent(this, name);

			for (DatabaseConnectionListener listener : listeners) {

				try {
					listener.connectionLost(event);
				} catch (Throwable t) {
					Activator.getDefault().log(t.getMessage(), t);
				}
			}
		}
	}

	public String getSchemaName() {
		// Null when no connection information exists; otherwise the default schema from the JDBC
		// settings.
		if(connectionInformation != null)
		return connectionInformation.getJdbcConnectionInformation().getDefaultSchema();
		
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.database.common.DatabaseConnection#getConnectionInformation()
	 */
	@Override
	public ConnectionInformation getConnectionInformation() {
		return this.connectionInformation;
	}
	
	@Override
	public boolean isStartup() {
		return startup;
	}
	public boolean isBootstrap() {
		return bootstrap;
	}

	/**
	 * Sets if this connection is required for startup.
	 * 
	 * @param startup
	 *            iff true then repository will be initialized during the
	 *            startup activator registration.
	 */
	public void setStartup(boolean startup) {
		this.startup = startup;
	}
	
	/**
	 * Sets if this connection is required for bootstrap.
	 * 
	 * @param bootstrap
	 *            iff true then repository will be initialized during the
	 *            bootstrap activator registration.
	 */
	public void setBootstrap(boolean bootstrap) {
		this.bootstrap = bootstrap;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.database.common.DatabaseConnection#isDirectory()
	 */
	@Override
	public boolean isDirectory() {
		
		if(connectionInformation == null) {
			return false;
		}
		
		String dataStoreString = connectionInformation.getDatastoreType();
		DataStoreType dataStoreType = DataStoreType.get(dataStoreString);
		
		// Only the DIRECTORY and DS_ALIAS_AND_DIRECTORY types count; every other type, and missing
		// connection information, yields false.
		if(dataStoreType.equals(DataStoreType.DIRECTORY) 
				|| dataStoreType.equals(DataStoreType.DS_ALIAS_AND_DIRECTORY)) {
			return true;
		} else {
			return false;
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.database.common.DatabaseConnection#isValid()
	 */
	@Override
	public boolean isValid() {
		ensureIsInitialized();

		if (connection == null) {
			return false;
		}
		
		try {
			
			// Directory, startup and bootstrap stores are validated by the properties query;
			// others use the JDBC check, where a timeout of 0 means no timeout is applied.
			if (isDirectory() || isStartup() || isBootstrap()) {
				return validateDatabase();
			}

			return connection.isValid(0);
			
		} catch (Throwable e) {
			// On a SQLRecoverableException, reset the connection object and try to reconnect
			try {
				// On a recoverable SQL error the old connection is closed and both fields are
				// rebuilt from the activator's factory rather than this instance's; this call
				// still returns false, and if no factory exists the connection stays null.
				if (SQLRecoverableException.class.isAssignableFrom(e.getClass())) {
					if (iConnection != null) {
						iConnection.close();
					} else {
						connection.close();
					}
					
					connection = null;
					iConnection = null;
					DatabaseConnectionFactory connectionFactory = Activator.getDefault().getConnectionFactory();

					if (connectionFactory != null) {
						iConnection = connectionFactory.createIConnection(connectionInformation);
						connection = (Connection)iConnection.getRawConnection();
					}
				}
			} catch (Throwable t) {
				Activator.getDefault().logException("Error in recovering from a SQLReciverableException",t);
			}
		}

		return false;
		
	}
	
	private boolean validateDatabase() throws SQLException {
		
		// Guards callers such as connect, which only check isDirectory.
		if (!isDirectory() && !isStartup() && !isBootstrap()) {
			throw new IllegalStateException("Invalid connection type for directory validation");
		}
		if (this.connection == null) {
			throw new java.lang.IllegalStateException("Connection must exist to validate a directory");
		}
		// skip the validation query when bypassed
		if (bypassDirectoryValidation) {
			return true;
		}
		
		// try the schema name without and then with quoting
		String schemaName = this.getSchemaName();
		// Chooses which type literal the query must match.
		boolean isOptimDir = isDirectory();
		
		try {
			return executeQuery(schemaName, isOptimDir);	
		}  catch (SQLException e) {
			return executeQuery("\"" + schemaName + "\"", isOptimDir);	
		}  
	}
	
	private boolean executeQuery(String schemaName, boolean isDirectory) throws SQLException {
		
		// The schema is formatted into the table name, while the type literal is bound as a
		// parameter; the store is valid when at least one row matches.
		String DIRECTORY_PROPERTIES_VALIDATION_SQL = "SELECT VALUE FROM %s.OPTIM_DIRECTORY_PROPERTIES WHERE NAME='TYPE' and VALUE=?";
				
		String sql = String.format(DIRECTORY_PROPERTIES_VALIDATION_SQL, schemaName);
		PreparedStatement directoryValidationStatement = connection.prepareStatement(sql);
		try {
			if (isDirectory) {
				directoryValidationStatement.setString(1, DIRECTORY_VALIDATION_TYPE);	
			} else {
				directoryValidationStatement.setString(1, STARTUP_VALIDATION_TYPE);
			}
		
			// The shared persistence query timeout is applied before executing, so the check
			// cannot hang indefinitely.
			PersistenceTimeoutUtilities.updateStatementWithQueryTimeout(directoryValidationStatement);
			ResultSet resultset = directoryValidationStatement.executeQuery();
			boolean valid = resultset.next();
			resultset.close();
			return valid;
		} finally {
			// The statement is closed whether the query succeeds or throws.
			directoryValidationStatement.close();
		}
	}
	
	

	/**
	 * @return the bypassDirectoryValidation
	 */
	public boolean isBypassDirectoryValidation() {
		return bypassDirectoryValidation;
	}

	/**
	 * @param bypassDirectoryValidation the bypassDirectoryValidation to set
	 */
	public void setBypassDirectoryValidation(boolean bypassDirectoryValidation) {
		this.bypassDirectoryValidation = bypassDirectoryValidation;
	}

	/**
	 * @return the tableDescriptorMap
	 */
	@Override
	public Map<String, TableDescriptor> getTableDescriptorsMap() {
		// Returns the live map, not a copy.
		return tableDescriptorMap;
	}

	/**
	 * @param tableDescriptorMap the tableDescriptorMap to set
	 */
	@Override
	public void setTableDescriptorMap(Map<String, TableDescriptor> tableDescriptorMap) {
		this.tableDescriptorMap = tableDescriptorMap;
	}

	/**
	 * @return the iConnection of this database connection
	 */
	public IConnection getIConnection() {
		return iConnection;
	}

}
