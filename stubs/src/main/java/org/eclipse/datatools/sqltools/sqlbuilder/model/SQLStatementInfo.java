/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.model.SQLStatementInfo
 * (an SQL statement text with its dialect), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.model;

public class SQLStatementInfo implements ISQLStatementInfo {

	private String sql;

	private Object dialectInfo;

	public SQLStatementInfo(String sql) {
		this.sql = sql;
	}

	public String getSQL() {
		return sql;
	}

	public void setSQL(String sql) {
		this.sql = sql;
	}

	public Object getSQLDialectInfo() {
		return dialectInfo;
	}

	public void setSQLDialectInfo(Object dialectInfo) {
		this.dialectInfo = dialectInfo;
	}
}
