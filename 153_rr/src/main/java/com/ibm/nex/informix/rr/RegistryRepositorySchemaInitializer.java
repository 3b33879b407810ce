package com.ibm.nex.informix.rr;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.informix.control.SchemaInitializer;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The Class RegistryRepositorySchemaInitializer. The registry repository
 * schema needs no initialization, so this class does nothing.
 */
public class RegistryRepositorySchemaInitializer extends AbstractLoggable implements SchemaInitializer {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	/* (non-Javadoc)
	 * @see com.ibm.nex.informix.control.SchemaInitializer#initialize(java.lang.String, java.lang.String, java.lang.String, java.sql.Connection)
	 */
	public void initialize(String databaseName, String databaseType,
			String schemaType, Connection connection)
			throws SQLException {
		// Nothing to initialize.
	}

}
