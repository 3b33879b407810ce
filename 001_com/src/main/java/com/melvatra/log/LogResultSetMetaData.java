/*
 * Adds ResultSetMetaData methods on top of the base metadata wrapper and declares that interface,
 * forwarding each call to m_internal through the same logCall, preCallFlush, logReturn and
 * logReturnSQLExp sequence used for result sets.
 */
package com.melvatra.log;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class LogResultSetMetaData extends LogResultSetMetaDataBase implements java.sql.ResultSetMetaData {

	public LogResultSetMetaData(ResultSetMetaData rsmd, Log log) {
		super(rsmd, log);
	}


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

    /**
     * The class argument is not logged and logReturn gets no value, so the entry shows only that
     * unwrap ran.
     */
    public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "unwrap");
        try {
            m_log.preCallFlush(b);
            T r = m_internal.unwrap(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Likewise records neither the class argument nor the boolean result.
     */
    public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "isWrapperFor");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.isWrapperFor(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }
}
