/*
 * Decides whether the manager schema holds its seed data, and along the way writes the repository
 * location into the global preferences table. isValid logs the names of all tables and counts the
 * rows of MGR_ACL and MGR_CONFIGURATION. It then calls loadManagerGlobalPreferences, which inserts
 * or updates the preferences row, and counts that table. The schema is valid only with at least
 * one ACL row, two configuration rows and one preferences row, which matches what
 * ManagerSchemaInitializer inserts. The repository URL comes from system properties and the local
 * host's first non-loopback address, with the host in the JDBC URL as a fallback.
 */
package com.ibm.nex.informix.manager;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.informix.control.SchemaValidator;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ManagerSchemaValidator extends AbstractLoggable implements
		SchemaValidator {

	   public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.informix.control.SchemaValidator#isValid(java.lang.String,
	 * java.lang.String, java.lang.String, java.sql.Connection)
	 */
	@Override
	public boolean isValid(String databaseName, String databaseType,
			String schemaType, Connection connection) throws SQLException {
		debug("Validating schema of type ''{0}'' in database ''{1}'' of type ''{2}''...",
				new Object[] { schemaType, databaseName, databaseType });
		boolean valid = true;
		List<String> tableNames = new ArrayList<>();
		DatabaseMetaData metaData = connection.getMetaData();
		// Null catalog, schema and name pattern ask for every table of type TABLE, and column 3 of
		// the result is TABLE_NAME.
		ResultSet tableResults = metaData.getTables(null, null, null,
				new String[] { "TABLE" });
		
		while (tableResults.next()) {
			String tableName =  tableResults.getString(3);
			debug("Found table ''{0}''.", new Object[] { tableName });
			tableNames.add(tableName);
		}
		
		tableResults.close();
		Statement statement = connection.createStatement();
		ResultSet queryResult =  statement.executeQuery("select * from mgr_acl");
		int aclCount =0;
		while ( queryResult.next() ) {
			aclCount++;
		}
		// The same Statement is reused, and under JDBC running a new query closes the previous
		// ResultSet.
		queryResult =  statement.executeQuery("select * from mgr_configuration");
		int configCount =0;
		while ( queryResult.next() ) {
			configCount++;
		}
		
		// Runs before the count: an empty table gets one row inserted and a non-empty one is
		// updated. So after a normal return the count is at least 1, and a failed write throws out
		// of isValid instead.
		loadManagerGlobalPreferences(connection);
		queryResult =  statement.executeQuery("select * from MGR_GLOBAL_PREFERENCES");
		int globalPrefsCount =0;
		while ( queryResult.next() ) {
			globalPrefsCount++;
		}
		queryResult.close();
		
		// Example: one ACL row and one configuration row give false even with preferences present.
		if (aclCount >= 1 && configCount >= 2  && globalPrefsCount >= 1) {
			valid = true;
		}
		else {
			valid = false;
		}
		debug("Validation result is: {0}", new Object[] { valid ? "success" : "failure" });
		return valid;
	}

	private void loadManagerGlobalPreferences(Connection connection)
			throws SQLException {
		int globalPrefsCount = 0;

		// populate Registry Location
		String registryHost = null;
		String registry = null;
		String  protocolPrefix = null;
		
		String jdbcConnString = System.getProperty("com.ibm.nex.informix.jdbc.url");
		
		try {
			// Takes the first non-loopback address resolved for the canonical local host name. If
			// all of them are loopback, registryHost stays null and the JDBC URL host is used.
			InetAddress hostAddr = InetAddress.getLocalHost();
			InetAddress addrs[] = InetAddress.getAllByName(hostAddr
					.getCanonicalHostName());
			for (int i = 0; i < addrs.length; i++) {
				if (addrs[i].isLoopbackAddress() == false) {
					registryHost = addrs[i].getHostAddress();
					break;
				}
			}
			if (registryHost == null || registryHost.equalsIgnoreCase("localhost")) {
				registryHost = parseHostName(jdbcConnString);
			}
		} catch (UnknownHostException e) {
			registryHost = parseHostName(jdbcConnString);
		}

		if (System.getProperty("com.ibm.nex.optim.registry.protocol") != null) {
			if (System.getProperty("com.ibm.nex.optim.registry.protocol").equalsIgnoreCase("https")) {
				protocolPrefix = "https://";
			} else {
				protocolPrefix = "http://";
			}
		} else {
			protocolPrefix = "http://";
		}
		
	
		// Without any host, a fixed host name is used. The port comes from the HTTP port property,
		// or 8088 if it is unset.
		if (registryHost == null) {
			registry = protocolPrefix + "optimrepository" + ":" +  System.getProperty("org.osgi.service.http.port","8088");
		} else {
			registry = protocolPrefix + registryHost + ":" +  System.getProperty("org.osgi.service.http.port","8088");
		}
		
		String iniRegistryHost = System.getProperty("com.ibm.nex.optim.registry.host",registryHost);
		String iniRegistryPort = System.getProperty("org.osgi.service.http.port","8088");
		if (iniRegistryHost != null && iniRegistryPort != null && iniRegistryHost.length() > 0 && iniRegistryPort.length() > 0 ) {
			registry =  protocolPrefix + iniRegistryHost + ":" + iniRegistryPort;
		}
		
		// check to determine if Global Preferences table is populated 
		PreparedStatement statement = connection
				.prepareStatement("SELECT * FROM MGR_GLOBAL_PREFERENCES");
		ResultSet resultSet = statement.executeQuery();
		while (resultSet.next()) {
			globalPrefsCount++;
		}
		// An empty table gets one row with the fixed defaults (Warning, /temp, 300, 60, 120).
		if (globalPrefsCount == 0) {
			

			statement = connection.prepareStatement("INSERT INTO MGR_GLOBAL_PREFERENCES (REPOSITORY_LOCATION, LOG_LEVEL, TEMP_DIR_LOCATION, CONSOLE_REFRESH_TIME, MESSAGE_REFRESH_TIME, ACTION_TIMEOUT_TIME) "
					+ " VALUES (?, 'Warning', '/temp', 300, 60, 120)");
			statement.setString(1, registry);
			statement.executeUpdate();
			statement.close();
		}
		else {
			// With no WHERE clause, every existing row gets the newly computed location on each
			// validation.
			statement = connection.prepareStatement("UPDATE MGR_GLOBAL_PREFERENCES SET REPOSITORY_LOCATION = ?");
			statement.setString(1, registry);
			statement.executeUpdate();
			statement.close();
		}

		
	}
	
	private String parseHostName (String jdbcConnString) {
		String hostname = null;
		if (jdbcConnString != null) {
			int startIndex = jdbcConnString.indexOf("//");
			if (startIndex > 0) {
				int endIndex = jdbcConnString.indexOf(':', startIndex+2);
				if (endIndex > 0) {
					hostname = jdbcConnString.substring(startIndex+2, endIndex);
				}
			}
		}
		
		return hostname;
	}
}
