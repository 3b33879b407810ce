/*
 * Marks a new design directory schema by inserting one row into dd_directory_properties: the UUID
 * property name paired with a freshly generated random UUID. The validator later treats the
 * presence of that name as proof that the schema was initialized.
 */
package com.ibm.nex.informix.dd;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.informix.control.DatabaseInitializerException;
import com.ibm.nex.informix.control.SchemaInitializer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.UUID;

/**
 * The DesignDirectorySchemaInitializer class initializes a design directory
 * schema.
 */
public class DesignDirectorySchemaInitializer extends AbstractLoggable
		implements SchemaInitializer, DesignDirectoryPropertyNames {

	// Our copyright notice
	public static final String COPYRIGHT = "\ufffd Copyright Sample Corp. 2011";

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.informix.control.SchemaInitializer#initialize(java.lang.String,
	 *      java.lang.String, java.lang.String, java.sql.Connection)
	 */
	@Override
	public void initialize(String databaseName, String databaseType,
			String schemaType, Connection connection) throws SQLException,
			DatabaseInitializerException {
		debug("Initializing schema of type ''{0}'' in database ''{1}'' of type ''{2}''...",
				schemaType, databaseName, databaseType);
		// The insert lists no columns, so it depends on the table's column order: name first,
		// value second.
		PreparedStatement ps = connection
				.prepareStatement("insert into dd_directory_properties values(?, ?)");
		// Each call generates a different value, so repeated initialization never reuses an
		// identifier.
		String uuid = UUID.randomUUID().toString();
		debug("Inserting property ''{0}'' with value ''{1}''.",
				PROPERTY_NAME_UUID, uuid);
		// Parameter indexes are 1-based: 1 binds the property name, 2 binds its value.
		ps.setString(1, PROPERTY_NAME_UUID);
		ps.setString(2, uuid);
		ps.execute();
		ps.close();
	}

}
