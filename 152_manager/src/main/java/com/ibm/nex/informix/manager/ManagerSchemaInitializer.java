/*
 * Seeds the manager tables with default rows, and only when a table is empty. initialize first
 * fills MGR_ACL and then MGR_CONFIGURATION. Each step counts the table's rows and inserts only on
 * a count of zero, so running it again leaves populated tables alone. Each inserted value is an
 * XML file from the bundle, opened through a platform:/plugin URL by loadScript and streamed into
 * a column. If a file cannot be opened, the IOException becomes a DatabaseInitializerException.
 */
package com.ibm.nex.informix.manager;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.informix.control.DatabaseInitializerException;
import com.ibm.nex.informix.control.InstanceManagerErrorCodes;
import com.ibm.nex.informix.control.SchemaInitializer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ManagerSchemaInitializer extends AbstractLoggable implements
		SchemaInitializer, InstanceManagerErrorCodes {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.informix.control.SchemaInitializer#initialize(java.lang.
	 * String, java.lang.String, java.lang.String, java.sql.Connection)
	 */
	@Override
	public void initialize(String databaseName, String databaseType,
			String schemaType, Connection connection) throws SQLException,
			DatabaseInitializerException {
		debug("Initializing schema of type ''{0}'' in database ''{1}'' of type ''{2}''...",
				new Object[] { schemaType, databaseName, databaseType });
		
		// ACL seeding runs first, so if it throws, the configuration table is not touched.
		loadACLConfiguration(connection);
		loadManagerConfiguration(connection);

	}

	private void loadACLConfiguration(Connection connection)
			throws SQLException, DatabaseInitializerException {
		int aclCount = 0;

		// check to determine if ACL table is populated 
		PreparedStatement statement = connection
				.prepareStatement("SELECT * FROM MGR_ACL");
		ResultSet resultSet = statement.executeQuery();
		
		// Reads every row only to learn whether the table is empty.
		while (resultSet.next()) {
			aclCount++;
		}

		// Any existing row, whatever it holds, skips the insert, so the default ACL is written at
		// most once per empty table.
		if (aclCount == 0) {
			statement = connection
					.prepareStatement("INSERT INTO MGR_ACL (MANAGER_ACL_ID, ACL_DEFAULT) VALUES (1,?)");
			// The ACL_DEFAULT value for row 1 is the whole content of the XML resource, passed as
			// a stream with no length given.
			statement.setAsciiStream(1, loadScript(
					"com.ibm.nex.informix.manager", "ddl/ACL_Configuration.xml"));
			statement.executeUpdate();
			statement.close();
		}
	}

	private void loadManagerConfiguration(Connection connection)
			throws SQLException, DatabaseInitializerException {
		int configCount = 0;

		// check to determine if Manager Configuration table is populated 
		PreparedStatement statement = connection
				.prepareStatement("SELECT * FROM MGR_CONFIGURATION");
		ResultSet resultSet = statement.executeQuery();
		
		while (resultSet.next()) {
			configCount++;
		}

		// Both configuration rows are written together, and only into an empty table. A table that
		// already holds one row gets neither row, which later makes ManagerSchemaValidator report
		// failure because it needs at least two.
		if (configCount == 0) {
			statement = connection
					.prepareStatement("INSERT INTO MGR_CONFIGURATION (MANAGER_CONFIGURATION_ID, ENVIRONMENT,CONFIGURATION_DEFAULT) VALUES (1,1,"
							+ "?)");
			// Row 1 gets environment 1 and the content of the first XML file.
			statement.setAsciiStream(1, loadScript(
					"com.ibm.nex.informix.manager",
					"ddl/Manager_Configuration1.xml"));
			statement.executeUpdate();

			statement = connection
					.prepareStatement("INSERT INTO MGR_CONFIGURATION (MANAGER_CONFIGURATION_ID, ENVIRONMENT,CONFIGURATION_DEFAULT) VALUES (2,2,"
							+ "?)");
			// Row 2 gets environment 2 and the content of the second file.
			statement.setAsciiStream(1, loadScript(
					"com.ibm.nex.informix.manager",
					"ddl/Manager_Configuration2.xml"));
			statement.executeUpdate();

			statement.close();
		}
	}

	/**
	 * Builds a URL such as platform:/plugin/com.ibm.nex.informix.manager/ddl/ACL_Configuration.xml
	 * and returns its open stream, which the caller hands to the statement. A malformed URL, for
	 * example when no handler exists for the platform scheme, is also an IOException and lands in
	 * the catch.
	 */
	private InputStream loadScript(String pluginId, String path)
			throws DatabaseInitializerException {
		URL url = null;
		
		try {
		    url = new URL(String.format("platform:/plugin/%s/%s", pluginId, path));
		    return url.openStream();
		} catch (IOException e) {
			// The failing resource path travels with the exception so the missing file can be
			// identified.
			throw new DatabaseInitializerException(
					1531,
					path, e);
		}
		
	}
}
