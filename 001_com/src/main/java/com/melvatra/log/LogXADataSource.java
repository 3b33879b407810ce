/*
 * Implements XADataSource on top of an NvXADataSource that it creates itself. When m_bLogAny is
 * set, it logs each getXAConnection call and wraps the result in a LogXAConnection. When logging
 * is off, the driver's connection is returned unwrapped and exceptions pass through untouched.
 */
package com.melvatra.log;

import com.melvatra.jdbc.NvXADataSource;

import java.sql.SQLException;

import javax.sql.XAConnection;
import javax.sql.XADataSource;

public class LogXADataSource
    extends LogDataSource 
	implements XADataSource
{
	private NvXADataSource m_internal;

	/**
	 * The same driver instance is given to the parent through setInternal and also kept here under
	 * its NvXADataSource type, which the XA calls need.
	 */
	public LogXADataSource() {
		super();
		m_internal = new NvXADataSource();
		super.setInternal(m_internal);
	}
    
	public XAConnection getXAConnection() throws SQLException {
        XAConnection retVal = null;
        StringBuffer prev = null;

        // prev stays null when logging is off; each later use of it is guarded by the same flag.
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
    
 }
