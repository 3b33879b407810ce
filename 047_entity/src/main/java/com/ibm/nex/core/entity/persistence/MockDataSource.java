/*
 * Implements DataSource for tests by passing each connection request straight to DriverManager,
 * with no pooling.
 */
package com.ibm.nex.core.entity.persistence;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * A data source for tests that opens its connections through the <code>DriverManager</code> with
 * the URL and credentials it was built with.
 */
public class MockDataSource implements DataSource {

	private String url;

	private String userName;

	/**
	 * Kept together with userName as the default credentials for the no-argument getConnection.
	 */
	private String password;

	private PrintWriter logWriter;

	/**
	 * Stored and returned only; connections are opened without applying it.
	 */
	private int loginTimeout;

	public MockDataSource(String url, String userName, String password) {
		this.url = url;
		this.userName = userName;
		this.password = password;
	}

	/**
	 * Uses the credentials given to the constructor.
	 */
	public Connection getConnection() throws SQLException {
		return getConnection(userName, password);
	}

	/**
	 * The arguments replace the stored credentials for this call only; the URL is always the one
	 * from the constructor.
	 */
	public Connection getConnection(String username, String password) throws SQLException {
		return DriverManager.getConnection(url, username, password);
	}

	public PrintWriter getLogWriter() throws SQLException {
		return logWriter;
	}

	public void setLogWriter(PrintWriter out) throws SQLException {
		this.logWriter = out;
	}

	public void setLoginTimeout(int seconds) throws SQLException {
		this.loginTimeout = seconds;
	}

	public int getLoginTimeout() throws SQLException {
		return loginTimeout;
	}

	/**
	 * Always throws, so no parent logger can be obtained.
	 */
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Only this object itself unwraps: unwrap(DataSource.class) returns this, and any other
		// interface raises SQLException, consistent with isWrapperFor.
		if (iface.isInstance(this)) {
			return iface.cast(this);
		}
		throw new SQLException("Not a wrapper for " + iface.getName()); //$NON-NLS-1$
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return iface.isInstance(this);
	}
}
