/*
 * Contract for preparing a schema over a JDBC connection, given host, server and attribute
 * strings.
 */
package com.ibm.nex.informix.control;

import java.sql.Connection;
import java.sql.SQLException;

public interface SchemaInitializer {

	void initialize(String host, String server, String attributes, Connection conn) throws SQLException, DatabaseInitializerException;
	
}
