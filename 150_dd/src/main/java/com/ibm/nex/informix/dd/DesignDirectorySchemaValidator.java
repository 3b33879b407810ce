/*
 * Checks that a design directory schema was initialized by reading every row of
 * dd_directory_properties into a name-to-value map. It reports success only when the UUID property
 * name is among the keys.
 */
package com.ibm.nex.informix.dd;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.informix.control.SchemaValidator;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/**
 * The DesignDirectorySchemaValidator class validates design directory schemas.
 */
public class DesignDirectorySchemaValidator extends AbstractLoggable implements
		SchemaValidator, DesignDirectoryPropertyNames {

	// Our copyright notice
	public static final String COPYRIGHT = "\ufffd Copyright Sample Corp. 2011";

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.informix.control.SchemaValidator#isValid(java.lang.String,
	 *      java.lang.String, java.lang.String, java.sql.Connection)
	 */
	@Override
	public boolean isValid(String databaseName, String databaseType,
			String schemaType, Connection connection) throws SQLException {
		debug("Validating schema of type ''{0}'' in database ''{1}'' of type ''{2}''...",
				schemaType, databaseName, databaseType);
		Map<String, String> properties = getDesignDirectoryProperties(connection);
		// Only the key's presence matters; its value is never examined. For example, an empty
		// table gives failure, while a single row named with the UUID property gives success.
		boolean success = properties.containsKey(PROPERTY_NAME_UUID);
		debug("Validation result is: {0}", success ? "success" : "failure");
		return success;
	}

	/**
	 * Reads columns by position, taking column 1 as the name and column 2 as the value, the same
	 * order the initializer inserts.
	 */
	private Map<String, String> getDesignDirectoryProperties(Connection connection) throws SQLException {
		debug("Querying design directory properties...");
		Map<String, String> properties = new HashMap<String, String>();
		Statement s = connection.createStatement();
		// No exception is caught here, so a missing table makes isValid throw SQLException rather
		// than return false.
		ResultSet rs = s.executeQuery("select * from dd_directory_properties");
		while (rs.next()) {
			String name = rs.getString(1);
			String value = rs.getString(2);
			debug("Property ''{0}'' is ''{1}''.", name, value);
			// When names repeat, the later row overwrites the earlier one, so the logged size
			// counts distinct names.
			properties.put(name, value);
		}
		rs.close();
		s.close();
		debug("Read {0} row(s).", properties.size());
		return properties;
	}
}
