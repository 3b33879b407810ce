package com.ibm.nex.informix.rr;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.informix.control.SchemaValidator;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The Class RegistryRepositorySchemaValidator. Every schema is reported as valid.
 */
public class RegistryRepositorySchemaValidator extends AbstractLoggable implements SchemaValidator {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	/* (non-Javadoc)
	 * @see com.ibm.nex.informix.control.SchemaValidator#isValid(java.lang.String, java.lang.String, java.lang.String, java.sql.Connection)
	 */
	@Override
	public boolean isValid(String databaseName, String databaseType,
			String schemaType, Connection connection)
			throws SQLException {
		// Every schema passes without querying the connection, so a validation check never blocks
		// use of the registry repository; the arguments, including a null connection, are not
		// read.
		return true;
	}

}
