package com.ibm.nex.core.entity.persistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * 
 * This is the interface used to get a JDBC PreparedStatement for a given
 * JDBC statement source.
 *
 */
public interface StatementManager<T extends StatementSource> {

	/**
	 * Returns a JDBC PreparedStatement for a given JDBC statement source.
	 * 
	 * @return the JDBC PreparedStatement
	 */
	PreparedStatement getStatement(T statementDescriptor) throws SQLException;

	Class<T> getType();

	void setType(Class<T> type);

	Connection getConnection();

	void setConnection(Connection connection);
}
