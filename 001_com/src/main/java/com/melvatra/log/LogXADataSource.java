package com.melvatra.log;

import com.melvatra.jdbc.NvXADataSource;

import java.sql.SQLException;

import javax.sql.XAConnection;
import javax.sql.XADataSource;

/**
 * Creates its own NvXADataSource and hands it to the base class. Calls are logged only while
 * m_bLogAny is set.
 */
public class LogXADataSource
    extends LogDataSource 
	implements XADataSource
{
	private NvXADataSource m_internal;

	public LogXADataSource() {
		super();
		m_internal = new NvXADataSource();
		super.setInternal(m_internal);
	}
    
	public XAConnection getXAConnection() throws SQLException {
        XAConnection retVal = null;
        StringBuffer prev = null;

        // prev stays null when logging is off, so every use of it sits under the same check.
        if (m_bLogAny) {
            prev = m_log.logCall(m_internal, "getXAConnection");
            m_log.preCallFlush(prev);
        }
        try {
            retVal = m_internal.getXAConnection();
        } 
        catch (SQLException e) {
            if (m_bLogAny) {
                throw m_log.logReturnSQLExp(prev, e);
            }
            throw e;
        }
        // With logging off, the raw XAConnection is returned. It is wrapped in a LogXAConnection
        // only when m_bLogAny is true, and a null result is never wrapped.
        if (m_bLogAny) {
            m_log.logReturn(prev, retVal);
            if ( retVal != null ){
                retVal = new LogXAConnection(retVal, m_log);
            }
        }
        return retVal;
    }

    public XAConnection getXAConnection(String user, String password) throws SQLException {
        XAConnection retVal = null;
        StringBuffer prev = null;

        if (m_bLogAny) {
            prev = m_log.logCall(m_internal, "getXAConnection");
            m_log.logParam(prev, "user", user);
            // the password itself is never written to the log
            m_log.logParam(prev, "password", password == null ? null : "********");
            m_log.preCallFlush(prev);
        }
        try {
            retVal = m_internal.getXAConnection(user, password);
        } catch (SQLException e) {
            if (m_bLogAny) {
                throw m_log.logReturnSQLExp(prev, e);
            }
            throw e;
        }
        if (m_bLogAny) {
            m_log.logReturn(prev, retVal);
            if( retVal != null) {
                retVal = new LogXAConnection(retVal, m_log);
            }
        }
        return retVal;
    }
    
 

    public java.io.PrintWriter getLogWriter() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getLogWriter");
        try {
            m_log.preCallFlush(b);
            java.io.PrintWriter r = ((javax.sql.XADataSource) m_internal).getLogWriter();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void setLogWriter(java.io.PrintWriter a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setLogWriter");
        try {
            m_log.preCallFlush(b);
            ((javax.sql.XADataSource) m_internal).setLogWriter(a0);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void setLoginTimeout(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "setLoginTimeout");
        try {
            m_log.preCallFlush(b);
            ((javax.sql.XADataSource) m_internal).setLoginTimeout(a0);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public int getLoginTimeout() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getLoginTimeout");
        try {
            m_log.preCallFlush(b);
            int r = ((javax.sql.XADataSource) m_internal).getLoginTimeout();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
        throw new java.sql.SQLFeatureNotSupportedException(com.melvatra.jdbc.ErrorMessage.getErrorMessage("NOT_SUPPORTED", "getParentLogger()"), "S1C00");
    }
}
