/*
 * Contract reporting whether the schema reached through a JDBC connection is valid.
 */
package com.ibm.nex.informix.control;

import java.sql.Connection;
import java.sql.SQLException;

public interface SchemaValidator {

	boolean isValid(String host, String server, String attributes, Connection conn) throws SQLException;
	
}
