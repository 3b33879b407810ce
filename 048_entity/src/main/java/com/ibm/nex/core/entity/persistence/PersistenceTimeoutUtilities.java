package com.ibm.nex.core.entity.persistence;

import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.servletbridge.BridgeServlet;

/**
 * Derives the statement execute timeout once per process and applies it to JDBC statements. Zero
 * means not yet derived, -1 means unlimited.
 */
public class PersistenceTimeoutUtilities {

	/**
	 * The default value in seconds to wait for the database to respond should
	 * it not respond
	 */
	public static int DATABASE_CONNECTION_TIMEOUT_SECONDS = 30;

	// The value -1 represents no timeout. Default is 0 which forces us to derive the value.
	private static int statementExecuteTimeoutSeconds = 0;
	// Any positive value represents the timeout value in seconds
	private static int DEFAULT_STATEMENT_EXECUTE_TIMEOUT_SECONDS = 30;

	/**
	 * Reads the JDBC statement timeout from the ServletBridge class, loaded
	 * through the class loader of the web application.
	 */
	private static void getJDBCStatementTimeoutFromWebXML() {
		// Saved so the finally block can restore the caller's context class loader even when the
		// reflective call fails.
		ClassLoader backupClassLoader = Thread.currentThread()
				.getContextClassLoader();
		try {
			ClassLoader webAppClassLoader = BridgeServlet.class
					.getClassLoader();
			Thread.currentThread().setContextClassLoader(webAppClassLoader);
			// Loaded by name through the web application's loader, because this code cannot
			// reference that class directly.
			Class<?> servletBridge = webAppClassLoader
					.loadClass("com.ibm.nex.common.webapp.equinox.servlet.ServletBridge");
			if (servletBridge != null) {
				statementExecuteTimeoutSeconds = (Integer) servletBridge.getMethod(
						"getJdbcStatementTimeout").invoke(null);
			}
		} catch (Throwable e) {
			// Any failure is only logged; the timeout then stays as before and the range check
			// below replaces zero with the default.
			System.out
					.println("Error when retrieving getJDBCStatementTimeout from ServletBridge = "
							+ e.getMessage());
		} finally {
			Thread.currentThread().setContextClassLoader(backupClassLoader);
		}

		// Valid values are -1 (no timeout) or a positive number of seconds;
		// anything else falls back to the default.
		if (statementExecuteTimeoutSeconds == -1
				|| statementExecuteTimeoutSeconds > 0) {
			// Valid values - do nothing
		} else {
			statementExecuteTimeoutSeconds = DEFAULT_STATEMENT_EXECUTE_TIMEOUT_SECONDS;
		}

		System.out.println("STATEMENT_EXECUTE_TIMEOUT_SECONDS FOR SM= "
				+ (statementExecuteTimeoutSeconds == -1 ? "Unlimited"
						: statementExecuteTimeoutSeconds));
	}

	/**
	 * Reads the JDBC statement timeout from a system property.
	 */
	private static void getJDBCStatementTimeoutFromEclipseFile() {
		try {
		    // Unset or unparsable values fall back to the default of 30 seconds; a value such as 0
		    // or -5 does as well.
		    String timeout = System.getProperty("com.ibm.nex.jdbc.statement.timeout");
		    if(timeout != null){
		      statementExecuteTimeoutSeconds=Integer.parseInt(timeout);

				// Valid values are -1 (no timeout) or a positive number of seconds;
				// anything else falls back to the default.
				if (statementExecuteTimeoutSeconds == -1
						|| statementExecuteTimeoutSeconds > 0) {
					// Valid values
				} else {
					statementExecuteTimeoutSeconds = DEFAULT_STATEMENT_EXECUTE_TIMEOUT_SECONDS;
				}
		    }
		    else{
		      statementExecuteTimeoutSeconds = DEFAULT_STATEMENT_EXECUTE_TIMEOUT_SECONDS;
		    }
		} catch (NumberFormatException e){
		  statementExecuteTimeoutSeconds = DEFAULT_STATEMENT_EXECUTE_TIMEOUT_SECONDS;
		}
		System.out.println("STATEMENT_EXECUTE_TIMEOUT_SECONDS FOR EM = "
				+ (statementExecuteTimeoutSeconds == -1 ? "Unlimited"
						: statementExecuteTimeoutSeconds));
	}

	/**
	 * Sets the JDBC query timeout on the statement, deriving the timeout
	 * value first if it has not been determined yet.
	 *
	 * @param statement
	 * @throws SQLException
	 */
	public static void updateStatementWithQueryTimeout(Statement statement)
			throws SQLException {

		// The check and derivation are not synchronized, so concurrent first calls may each derive
		// the value; they write the same result.
		if (statementExecuteTimeoutSeconds == 0) {
			if (isEmbedded()) {
				// EM case
				getJDBCStatementTimeoutFromEclipseFile();
			} else if (isDevMode()) {
				// Development mode skips external configuration and uses the default.
				statementExecuteTimeoutSeconds = DEFAULT_STATEMENT_EXECUTE_TIMEOUT_SECONDS;
			} else {
				// SM case
				getJDBCStatementTimeoutFromWebXML();
			}
		}

		// -1 means no timeout
		if (statementExecuteTimeoutSeconds != -1) {
			// Unlimited leaves the driver's own timeout untouched.
			statement.setQueryTimeout(statementExecuteTimeoutSeconds);
		}
	}

	public static boolean isDevMode() {
		String devModeProperty = System.getProperty("jndi.dev.mode");
		// Only "true", ignoring case, enables dev mode.
		return devModeProperty != null ? Boolean.valueOf(devModeProperty)
				.booleanValue() : false;
	}

	private static boolean isEmbedded() {
		// Check to see if the designer UI is loaded.
		if (Platform.getBundle("com.ibm.nex.designer.ui") != null) {
			return true;
		}
		return false;
	}

}
