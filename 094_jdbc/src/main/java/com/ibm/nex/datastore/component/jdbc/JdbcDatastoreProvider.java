package com.ibm.nex.datastore.component.jdbc;

import com.ibm.nex.common.dap.relational.Dialect;
import com.ibm.nex.datastore.component.Credentials;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.SessionRequestInfo;
import com.ibm.nex.datastore.rdbms.AbstractRelationalDatastoreProvider;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * The provider of the JDBC data stores: opens a {@link JdbcSession} on a connection from the
 * {@link DriverManager}, with the request's credentials as <code>user</code> and
 * <code>password</code> and its other properties passed on to the driver. The driver class is
 * the request's <code>driverClassName</code> property, else the one the provider names.
 */
public class JdbcDatastoreProvider extends AbstractRelationalDatastoreProvider {

	/**
	 * Also the provider's name, so acceptsURL takes only URLs that start with "jdbc:".
	 */
	public static final String SCHEME = "jdbc";

	public static final String DRIVER_CLASS_NAME_PROPERTY = "driverClassName";

	public JdbcDatastoreProvider() {
		// Without a dialect, the provider uses the ANSI dialect.
		this(Dialect.ANSI);
	}

	public JdbcDatastoreProvider(Dialect dialect) {
		super(SCHEME, dialect);
	}

	/**
	 * Returns the class name of the JDBC driver this provider loads, or <code>null</code> to
	 * leave the choice to the {@link DriverManager}.
	 */
	protected String getDriverClassName() {
		return null;
	}

	public Session createSession(SessionRequestInfo requestInfo) throws DatastoreException {
		return createSession(requestInfo, true);
	}

	/**
	 * Opens a session for the request; with <code>validateScheme</code>, a URL that is not a
	 * <code>jdbc:</code> URL is refused.
	 */
	protected Session createSession(SessionRequestInfo requestInfo, boolean validateScheme) throws DatastoreException {
		if (requestInfo == null) {
			throw new IllegalArgumentException("The argument 'requestInfo' is null");
		}
		String url = requestInfo.getURL();
		if (url == null) {
			throw new DatastoreException("The URL of the session request is null");
		}
		// A subclass passes false to accept URLs with other schemes.
		if (validateScheme && !SCHEME.equals(getScheme(url))) {
			throw new DatastoreException(String.format("The scheme of the URL '%s' is not supported", url));
		}
		Properties properties = new Properties();
		// Copied so that removing the driver class and adding credentials leave the request's own
		// properties unchanged.
		properties.putAll(requestInfo.getProperties());
		// Removed so it is not passed on to the driver; a value that is not a String fails the
		// cast.
		String driverClassName = (String) properties.remove(DRIVER_CLASS_NAME_PROPERTY);
		if (driverClassName == null) {
			driverClassName = getDriverClassName();
		}
		if (driverClassName != null) {
			try {
				// Loading the class lets a driver that registers itself when loaded become known
				// to the DriverManager.
				Class.forName(driverClassName);
			} catch (ClassNotFoundException e) {
				throw new DatastoreException(String.format("The JDBC driver class '%s' cannot be loaded", driverClassName), e);
			}
		}
		Credentials credentials = requestInfo.getCredentials();
		if (credentials != null) {
			// Set after the copy, so the credentials override any user or password among the
			// request properties.
			if (credentials.getUser() != null) {
				properties.setProperty("user", credentials.getUser());
			}
			if (credentials.getPassword() != null) {
				properties.setProperty("password", credentials.getPassword());
			}
		}
		return createSession(url, properties);
	}

	protected Session createSession(String uri, Properties properties) throws DatastoreException {
		try {
			return new JdbcSession(this, DriverManager.getConnection(uri, properties));
		} catch (SQLException e) {
			// Error code 4520, with the SQLException kept as the cause.
			throw new DatastoreException(4520, null, "Unable to connect", e);
		}
	}
}
