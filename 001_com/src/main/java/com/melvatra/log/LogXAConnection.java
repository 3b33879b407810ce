/*
 * Wraps an XAConnection so that each call is logged around a delegation to the wrapped connection.
 * Each method opens a call record with logCall and flushes it with preCallFlush before delegating.
 * It then records the return value, or passes a SQLException to logReturnSQLExp and throws the
 * exception that comes back. The XAResource and Connection objects it returns are wrapped with the
 * same Log, so logging carries on into transaction and statement work.
 */
package com.melvatra.log;

import com.melvatra.jdbc.NvPooledConnection;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.ConnectionEventListener;
import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;

public class LogXAConnection implements XAConnection {
    protected XAConnection m_internal;
    protected Log m_log;

    /**
     * The wrapped connection must be an NvPooledConnection, otherwise the cast throws
     * ClassCastException; setLogObject hands it a reference to this wrapper.
     */
    public LogXAConnection(XAConnection internal, Log log) {
        m_internal = internal;
        m_log = log;
        ((NvPooledConnection)m_internal).setLogObject(this);
    }

    public XAResource getXAResource() throws SQLException {
        StringBuffer prev = m_log.logCall(m_internal, "getXAResource");
        try {
            m_log.preCallFlush(prev);
            XAResource retVal = m_internal.getXAResource();
            // The driver's resource is logged before it is wrapped, so the log shows the driver's
            // object rather than the logging wrapper.
            m_log.logReturn(prev, retVal);
            if (retVal != null) {
                retVal = new LogXAResource(retVal, m_log);
            }
            return retVal;
        } catch (SQLException e) {
            throw m_log.logReturnSQLExp(prev, e);
        }
    }

    /**
     * There is no try block here because the listener methods throw no checked exception; a
     * runtime exception from the delegate skips logReturn, so that record never gets a return
     * entry.
     */
    public void addConnectionEventListener(ConnectionEventListener listener) {
        StringBuffer prev = m_log.logCall(m_internal, "addConnectionEventListener");
        m_log.preCallFlush(prev);
        m_internal.addConnectionEventListener(listener);
        m_log.logReturn(prev);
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

    public Connection getConnection() throws SQLException {
        StringBuffer prev = m_log.logCall(m_internal, "getConnection");
        try {
            m_log.preCallFlush(prev);
            Connection retVal = m_internal.getConnection();
            m_log.logReturn(prev, retVal);
            if (retVal != null) {
                retVal = new LogConnection(retVal, m_log);
            }
            return retVal;
        } catch (SQLException e) {
            throw m_log.logReturnSQLExp(prev, e);
        }
    }

    public void removeConnectionEventListener(ConnectionEventListener listener) {
        StringBuffer prev = m_log.logCall(m_internal, "removeConnectionEventListener");
        m_log.preCallFlush(prev);
        m_internal.removeConnectionEventListener(listener);
        m_log.logReturn(prev);
    }

    public void addStatementEventListener(javax.sql.StatementEventListener a0) {
        StringBuffer b = m_log.logCall(m_internal, "addStatementEventListener");
        m_log.preCallFlush(b);
        m_internal.addStatementEventListener(a0);
        m_log.logReturn(b);
    }

    public void removeStatementEventListener(javax.sql.StatementEventListener a0) {
        StringBuffer b = m_log.logCall(m_internal, "removeStatementEventListener");
        m_log.preCallFlush(b);
        m_internal.removeStatementEventListener(a0);
        m_log.logReturn(b);
    }
}
