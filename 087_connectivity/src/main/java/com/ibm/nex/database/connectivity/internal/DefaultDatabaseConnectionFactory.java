/*
 * Opens JDBC connections and DTP connection profiles from a ConnectionInformation.
 * createConnection is the one path to a live connection: it checks the URL, packs user and
 * password into Properties, loads the driver through loadDriver and connects. createIConnection
 * and testConnection both go through it. loadDriver builds a new class loader over the
 * information's driver jars on each call, so drivers are not cached between connections.
 * createConnectionProfile does not connect; it only turns the same information into profile
 * properties.
 */
package com.ibm.nex.database.connectivity.internal;

import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DataStoreProperties;
import com.ibm.nex.database.common.JDBCConnectionInformation;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.database.connectivity.Activator;
import com.ibm.nex.database.connectivity.DatabaseConnectionFactory;
import com.ibm.nex.database.connectivity.helpers.DatabaseConnectionProfileHelper;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;

/**
 * Opens JDBC connections from connection information: the driver class of the information is
 * loaded from its jar list (jar names are looked up in the jar location of the bundle unless they
 * are absolute) or, without a jar list, from the class path; the URL, user and password come from
 * the information.
 */
public class DefaultDatabaseConnectionFactory extends AbstractLifecycle implements DatabaseConnectionFactory {

	private DataStoreService dataStoreService;

	public DataStoreService getDataStoreService() {
		return dataStoreService;
	}

	public void setDataStoreService(DataStoreService dataStoreService) {
		this.dataStoreService = dataStoreService;
	}

	@Override
	public Connection createConnection(ConnectionInformation connectionInformation)
			throws SQLException, UnsupportedVendorVersionException, MissingDriverJarException, IOException {
		// Null information is reported unchecked rather than as one of the declared SQL or driver
		// exceptions.
		if (connectionInformation == null) {
			throw new IllegalArgumentException("The argument 'connectionInformation' is null");
		}
		JDBCConnectionInformation jdbcInformation = connectionInformation.getJdbcConnectionInformation();
		String url = jdbcInformation.getUrl();
		// The URL is checked before any driver is loaded, so a missing URL never shows up as a
		// missing jar.
		if (url == null || url.isEmpty()) {
			throw new SQLException("No URL for data store " + connectionInformation.getDatastoreName());
		}
		Properties properties = new Properties();
		// Properties is a Hashtable and refuses null values, so each key is set only when present.
		// A driver then sees no user key at all rather than an empty one.
		if (connectionInformation.getUserName() != null) {
			properties.setProperty("user", connectionInformation.getUserName());
		}
		if (connectionInformation.getPassword() != null) {
			properties.setProperty("password", connectionInformation.getPassword());
		}
		// Calling connect on the loaded driver directly matters: DriverManager only hands out
		// drivers visible to the caller's class loader, and one loaded from a private
		// URLClassLoader is not.
		Driver driver = loadDriver(connectionInformation);
		Connection connection = driver != null ? driver.connect(url, properties) : DriverManager.getConnection(url, properties);
		// Driver.connect returns null when the driver does not accept the URL, whereas
		// DriverManager throws. This turns the null into an SQLException naming the data store.
		if (connection == null) {
			throw new SQLException("The driver does not accept the URL of data store " + connectionInformation.getDatastoreName());
		}
		return connection;
	}

	@Override
	public IConnection createIConnection(ConnectionInformation connectionInformation)
			throws SQLException, UnsupportedVendorVersionException, MissingDriverJarException, IOException {
		// Any failure to connect is thrown here before the wrapper exists, so the wrapper always
		// starts with an open connection.
		final Connection connection = createConnection(connectionInformation);
		return new IConnection() {

			public Object getRawConnection() {
				return connection;
			}

			public void close() {
				try {
					connection.close();
				} catch (SQLException e) {
					// Close failures are logged, not thrown, since IConnection.close declares no
					// exception.
					error("Unable to close connection: {0}", e.getMessage());
				}
			}

			public Throwable getConnectException() {
				return null;
			}

			public IConnectionProfile getConnectionProfile() {
				return null;
			}
		};
	}

	@Override
	public IConnectionProfile createConnectionProfile(ConnectionInformation connectionInformation) throws CoreException {
		if (connectionInformation == null) {
			throw new IllegalArgumentException("The argument 'connectionInformation' is null");
		}
		JDBCConnectionInformation jdbcInformation = connectionInformation.getJdbcConnectionInformation();
		Map<String, String> propertyMap = new HashMap<String, String>();
		// Additional properties go in first, so that the fixed keys below replace any entry of the
		// same name.
		if (jdbcInformation.getAdditionalProperties() != null) {
			propertyMap.putAll(jdbcInformation.getAdditionalProperties());
		}
		// HashMap keeps null values, so a missing user or password still appears as a key with a
		// null value.
		propertyMap.put(IJDBCDriverDefinitionConstants.URL_PROP_ID, jdbcInformation.getUrl());
		propertyMap.put(IJDBCDriverDefinitionConstants.USERNAME_PROP_ID, connectionInformation.getUserName());
		propertyMap.put(IJDBCDriverDefinitionConstants.PASSWORD_PROP_ID, connectionInformation.getPassword());
		propertyMap.put(IJDBCDriverDefinitionConstants.DATABASE_NAME_PROP_ID, jdbcInformation.getDatabaseName());
		propertyMap.put(IJDBCDriverDefinitionConstants.DRIVER_CLASS_PROP_ID, jdbcInformation.getDriverClass());
		propertyMap.put(IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID, connectionInformation.getVendor());
		propertyMap.put(IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID, connectionInformation.getVersion());
		propertyMap.put("jarList", jdbcInformation.getJarList()); //$NON-NLS-1$
		return DatabaseConnectionProfileHelper.createConnectionProfile(connectionInformation.getDatastoreName(),
				jdbcInformation.getConnectionProfileId(), jdbcInformation.getDriverDefinitionName(),
				jdbcInformation.getDriverTemplateId(), propertyMap);
	}

	/**
	 * Returns null when a connection can be made, else the reason it cannot.
	 */
	@Override
	public String testConnection(ConnectionInformation connectionInformation) {
		// Opens and closes a real connection. Any Exception, including the
		// IllegalArgumentException for null information or a failure in close, becomes the
		// returned message.
		try {
			Connection connection = createConnection(connectionInformation);
			connection.close();
			return null;
		} catch (Exception e) {
			// Falls back to toString when the exception has no message, so a failure never returns
			// null and is never mistaken for success.
			return e.getMessage() != null ? e.getMessage() : e.toString();
		}
	}

	/**
	 * Loads the driver class of the information from its jar list; null when the information names
	 * no driver class, so that DriverManager picks the driver by URL.
	 */
	private Driver loadDriver(ConnectionInformation connectionInformation) throws MissingDriverJarException {
		JDBCConnectionInformation jdbcInformation = connectionInformation.getJdbcConnectionInformation();
		String driverClass = jdbcInformation.getDriverClass();
		// Without a driver class, createConnection falls back to DriverManager, which picks a
		// registered driver by URL.
		if (driverClass == null || driverClass.isEmpty()) {
			return null;
		}
		List<URL> urls = new ArrayList<URL>();
		String jarList = jdbcInformation.getJarList();
		if (jarList != null && !jarList.isEmpty()) {
			// String.split reads the delimiter as a regular expression. Entries are trimmed and
			// blank ones skipped, so doubled delimiters or padding around names do no harm.
			for (String jarName : jarList.split(DataStoreProperties.JAR_DELIMITER)) {
				jarName = jarName.trim();
				if (jarName.isEmpty()) {
					continue;
				}
				File jar = new File(jarName);
				// Relative names resolve under the bundle's jar location. Without an activator
				// they stay relative to the working directory.
				if (!jar.isAbsolute() && Activator.getDefault() != null) {
					jar = new File(Activator.getDefault().getJarLocation(), jarName);
				}
				// Each listed jar must exist as a regular file. The first one that does not stops
				// the load, with its resolved path in the message.
				if (!jar.isFile()) {
					throw new MissingDriverJarException("The driver jar " + jar.getPath() + " of data store "
							+ connectionInformation.getDatastoreName() + " is missing");
				}
				try {
					urls.add(jar.toURI().toURL());
				} catch (MalformedURLException e) {
					throw new MissingDriverJarException(e.getMessage());
				}
			}
		}
		ClassLoader parent = getClass().getClassLoader();
		// With no jars, the class must come from this class's own loader. Otherwise the jars are
		// added, but parent delegation still lets a class on the parent loader win.
		ClassLoader loader = urls.isEmpty() ? parent : new URLClassLoader(urls.toArray(new URL[urls.size()]), parent);
		try {
			// Initializing the class runs its static initializer, where JDBC drivers usually
			// register with DriverManager. The instance is then made through the no-argument
			// constructor.
			return (Driver) Class.forName(driverClass, true, loader).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new MissingDriverJarException("The driver class " + driverClass + " of data store "
					+ connectionInformation.getDatastoreName() + " cannot be loaded: " + e);
		}
	}

}
