/*
 * Every method follows one pattern: logCall starts a StringBuffer entry against the wrapped
 * connection, preCallFlush runs before the wrapped call, then logReturn completes that same
 * buffer. If the call throws SQLException, the buffer goes to logReturnSQLExp and what it returns
 * is thrown. getConnection is where logging spreads: the Connection it hands back is wrapped in a
 * LogConnection that shares this Log.
 */
package com.melvatra.log;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEventListener;

/**
 * Logging wrapper around a PooledConnection. Each call is logged and flushed before it is passed
 * to the wrapped connection, and its return value or SQLException is logged after.
 */
public class LogPooledConnection implements PooledConnection {
    /**
     * Target of every call, and also the object each log entry is recorded against.
     */
    protected PooledConnection m_internal;
    /**
     * Log shared with each LogConnection this wrapper creates, so their calls write to the same
     * output.
     */
    protected Log m_log;

    public LogPooledConnection(PooledConnection internal, Log log) {
        m_internal = internal;
        m_log = log;
    }

    public Connection getConnection() throws SQLException {
        StringBuffer prev = m_log.logCall(m_internal, "getConnection");
        try {
            m_log.preCallFlush(prev);
            Connection retVal = m_internal.getConnection();
            // The return is logged with the unwrapped connection, before the LogConnection around
            // it exists.
            m_log.logReturn(prev, retVal);
            // A null from the pool is passed back as is rather than wrapped.
            if (retVal != null) {
                retVal = new LogConnection(retVal, m_log);
            }
            return retVal;
        } catch (SQLException e) {
            // The caller sees whatever logReturnSQLExp returns, not necessarily e itself.
            throw m_log.logReturnSQLExp(prev, e);
        }
    }

    public void close() throws SQLException {
        StringBuffer prev = m_log.logCall(m_internal, "close");
        try {
            m_log.preCallFlush(prev);
            m_internal.close();
            m_log.logReturn(prev);
        } catch (SQLException e) {
            throw m_log.logReturnSQLExp(prev, e);
        }
    }

    public void addConnectionEventListener(ConnectionEventListener listener) {
        StringBuffer prev = m_log.logCall(m_internal, "addConnectionEventListener");
        // Listener methods declare no SQLException, so there is no catch here, and a runtime
        // exception from the wrapped call skips logReturn.
        m_log.preCallFlush(prev);
        m_internal.addConnectionEventListener(listener);
        m_log.logReturn(prev);
    }

    public void removeConnectionEventListener(ConnectionEventListener listener) {
        StringBuffer prev = m_log.logCall(m_internal, "removeConnectionEventListener");
        m_log.preCallFlush(prev);
        m_internal.removeConnectionEventListener(listener);
        m_log.logReturn(prev);
    }

    public void addStatementEventListener(StatementEventListener listener) {
        StringBuffer prev = m_log.logCall(m_internal, "addStatementEventListener");
        m_log.preCallFlush(prev);
        m_internal.addStatementEventListener(listener);
        m_log.logReturn(prev);
    }

    public void removeStatementEventListener(StatementEventListener listener) {
        StringBuffer prev = m_log.logCall(m_internal, "removeStatementEventListener");
        m_log.preCallFlush(prev);
        m_internal.removeStatementEventListener(listener);
        m_log.logReturn(prev);
    }
}
