/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.model.ISQLStatementInfo
 * (an SQL statement text with its dialect), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.model;

public interface ISQLStatementInfo {

	String getSQL();

	void setSQL(String sql);

	/** Returns the dialect of the statement, or null when it is plain SQL. */
	Object getSQLDialectInfo();
}
