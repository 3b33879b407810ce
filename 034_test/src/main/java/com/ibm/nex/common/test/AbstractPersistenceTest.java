package com.ibm.nex.common.test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;

import junit.framework.TestCase;

/**
 * The base of the tests that need a database server. The server is named by system properties:
 * <code>com.ibm.nex.common.test.persistence.url</code>, a JDBC URL in which
 * <code>${database}</code> stands for the database name (empty where no database is named),
 * <code>.userName</code>, <code>.password</code> and <code>.databaseName</code>; setting
 * <code>com.ibm.nex.common.test.persistence.disabled</code> to true turns these tests off.
 */
public abstract class AbstractPersistenceTest extends TestCase {

	private static final String PREFIX = "com.ibm.nex.common.test.persistence."; //$NON-NLS-1$

	public static boolean arePersistenceTestsDisabled() {
		// True only when the property is set to "true", ignoring case; when it is unset the tests
		// run.
		return Boolean.getBoolean(PREFIX + "disabled"); //$NON-NLS-1$
	}

	protected String getUrl(String databaseName) {
		String url = System.getProperty(PREFIX + "url"); //$NON-NLS-1$
		// Fails with the property's name rather than a NullPointerException from replace.
		if (url == null) {
			throw new IllegalStateException("The system property " + PREFIX + "url is not set"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// A null name removes the placeholder, giving a URL to the server itself; for example
		// ".../${database}" with TEST becomes ".../TEST".
		return url.replace("${database}", databaseName == null ? "" : databaseName); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected String getUserName() {
		return System.getProperty(PREFIX + "userName"); //$NON-NLS-1$
	}

	protected String getPassword() {
		return System.getProperty(PREFIX + "password"); //$NON-NLS-1$
	}

	protected String getDatabaseName() {
		return System.getProperty(PREFIX + "databaseName"); //$NON-NLS-1$
	}

	protected Connection getConnection(String databaseName) throws SQLException {
		return DriverManager.getConnection(getUrl(databaseName), getUserName(), getPassword());
	}

	/**
	 * Drops the named database if it is there, creates it anew, and runs the DDL at the given URL
	 * in it.
	 * 
	 * @return a connection to the new database
	 */
	protected Connection reCreateDatabase(String databaseName, String ddlPath) throws SQLException, IOException {
		// Connects without a database, since the one to create may not exist yet.
		Connection serverConnection = getConnection(null);
		try {
			Statement statement = serverConnection.createStatement();
			try {
				// The name is joined into the SQL as it is, so it must be a plain identifier. A
				// failed DROP is ignored; a real server problem then shows up in CREATE.
				statement.execute("DROP DATABASE " + databaseName); //$NON-NLS-1$
			} catch (SQLException e) {
				// not there yet
			}
			statement.execute("CREATE DATABASE " + databaseName); //$NON-NLS-1$
			// Closed only on success; closing the connection in the finally block also releases
			// it.
			statement.close();
		} finally {
			serverConnection.close();
		}
		// Returned open; the caller must close it.
		Connection connection = getConnection(databaseName);
		executeDDL(connection, ddlPath);
		return connection;
	}

	/**
	 * Runs the statements, separated by semicolons, of the DDL at the given URL.
	 */
	protected void executeDDL(Connection connection, String ddlPath) throws SQLException, IOException {
		// ddlPath must be a URL string, such as a file: URL; a plain path throws
		// MalformedURLException, an IOException.
		InputStream inputStream = new URL(ddlPath).openStream();
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try {
			// The whole file is read before any statement runs.
			IOUtils.copy(inputStream, outputStream);
		} finally {
			inputStream.close();
		}
		Statement statement = connection.createStatement();
		// Splits on every semicolon, including any inside string literals or comments, after
		// decoding as UTF-8.
		StringTokenizer tokenizer = new StringTokenizer(outputStream.toString("UTF-8"), ";"); //$NON-NLS-1$ //$NON-NLS-2$
		while (tokenizer.hasMoreTokens()) {
			String sql = tokenizer.nextToken().trim();
			// Tokens of only whitespace, such as after the last semicolon, trim to empty and are
			// skipped.
			if (!sql.isEmpty()) {
				statement.execute(sql);
			}
		}
		statement.close();
	}
}
