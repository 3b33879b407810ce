package com.melvatra.log;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Adds getColumnClassName to the base metadata wrapper, with the same log-then-delegate order as
 * the other wrapped calls.
 */
public class LogResultSetMetaData extends LogResultSetMetaDataBase implements java.sql.ResultSetMetaData {

	public LogResultSetMetaData(ResultSetMetaData rsmd, Log log) {
		super(rsmd, log);
	}


	/**
	 * Logs the column number before the call so a failure for a given column can be traced.
	 */
	public String getColumnClassName(int column) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getColumnClassName");
		try {
			m_log.logParam(sb, "column", column);
			m_log.preCallFlush(sb);
			String ret = m_internal.getColumnClassName(column);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}
}
