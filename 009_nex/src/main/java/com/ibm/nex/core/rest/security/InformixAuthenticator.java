package com.ibm.nex.core.rest.security;

import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * This class authenticates a user against an Informix database based on the
 * given realm, username and password.
 */
public class InformixAuthenticator extends AbstractLoggable {

	/** The copyright statement */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * Authenticate the given user based on the given realm a username and
	 * password.
	 * 
	 * @param realm
	 *            the realm to use for authentication
	 * @param username
	 *            the name of the user to authenticate
	 * @param password
	 *            the password of the user to authenticate
	 * @return <code>true</code> if and only if the user can be authenticated
	 */
	public boolean authenticate(String realm, String username, String password) {
		// The realm argument is not used; authentication succeeds exactly when a JDBC connection
		// opens with the given credentials.
		Connection conn = null;
		String url = System.getProperty("com.ibm.nex.informix.jdbc.url");
		if (url == null) {
			warn("System property ''{0}'' not set, using default",
					new Object[] { "com.ibm.nex.informix.jdbc.url" });
			// Without the system property, the connection goes to a local Informix server on port
			// 9088.
			url = "jdbc:informix-sqli://localhost:9088/sysmaster:INFORMIXSERVER=ol_informix1170;DELIMIDENT=y;";
		}

		try {
			Class.forName("com.informix.jdbc.IfxDriver");
			debug("Driver OK");
		} catch (Exception e) {
			// A failure to load the driver is only logged; the connection attempt below then fails
			// and false is returned.
			error("Failed to load Informix JDBC driver.");
		}

		try {
			conn = DriverManager.getConnection(url, username, password);
			debug("User ''{0}'' authenticated.", username);
		} catch (SQLException e) {
			error("Failed to connect: ''{0}''", new Object[] { e.getMessage() });
			return false;
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException e) {
				warn("Unable to close connection: ''{0}''", new Object[] { e.getMessage() });
			}
		}
		return true;
	}
}
