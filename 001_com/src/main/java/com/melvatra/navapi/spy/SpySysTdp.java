/*
 * Logs calls made through a SysTdp, which it is built on via the superclass constructor. Each of
 * the six overridden methods does the same steps: it records the call and its parameters in the
 * shared Log, delegates to the superclass, then records the return value or the SQLException.
 * Every method holds the Log's monitor for the whole call, so entries from threads sharing one Log
 * cannot interleave. Non-null QSpec results are wrapped in SpySQSpec objects on the same Log, so
 * calls on them are logged as well.
 */
package com.melvatra.navapi.spy;

import com.melvatra.log.Log;
import com.melvatra.navapi.QSpec;
import com.melvatra.navapi.SysTdp;

import java.sql.SQLException;

/**
 * Logs the session calls made on a SysTdp and wraps the query specifications it creates in their
 * spy counterparts.
 */
public class SpySysTdp extends SysTdp {

	/**
	 * Shared with the SpyQSpec wrappers this class creates, and also used as the lock for every
	 * logged call.
	 */
	Log m_log;

	SpySysTdp(SysTdp sysTdp, Log log) {
		super(sysTdp);
		m_log = log;
		m_log.logConstructor(this);
	}

	public QSpec createQSpec() throws SQLException {
		synchronized (m_log) {
			StringBuffer b = m_log.logCall(this, "createQSpec");
			try {
				m_log.preCallFlush(b);
				QSpec ret = super.createQSpec();
				// A null result is returned as null, not wrapped.
				if (ret != null) ret = new SpyQSpec(ret, m_log);
				m_log.logReturn(b, ret);
				return ret;
			} catch (SQLException e) {throw m_log.logReturnSQLExp(b, e);}
		}
	}

	public QSpec compileSql(String sql, boolean bWithCallSyntax, boolean bOldSyntax, int flags) throws SQLException {
		synchronized (m_log) {
			StringBuffer b = m_log.logCall(this, "compileSql");
			try {
				m_log.logParam(b, "sql", sql);
				// Only sql and flags are logged; the two boolean arguments are passed through
				// unrecorded.
				m_log.logParam(b, "flags", flags);
				m_log.preCallFlush(b);
				QSpec ret = super.compileSql(sql, bWithCallSyntax, bOldSyntax, flags);
				if (ret != null) ret = new SpyQSpec(ret, m_log);
				m_log.logReturn(b, ret);
				return ret;
			} catch (SQLException e) {throw m_log.logReturnSQLExp(b, e);}
		}
	}

	public int beginT() throws SQLException {
		synchronized (m_log) {
			StringBuffer b = m_log.logCall(this, "beginT");
			try {
				m_log.preCallFlush(b);
				int ret = super.beginT();
				m_log.logReturn(b, ret);
				return ret;
			} catch (SQLException e) {throw m_log.logReturnSQLExp(b, e);}
		}
	}

	public void commit(int hSession) throws SQLException {
		synchronized (m_log) {
			StringBuffer b = m_log.logCall(this, "commit");
			try {
				// The session handle is logged so that it can be matched with the value an earlier
				// beginT returned.
				m_log.logParam(b, "hSession", hSession);
				m_log.preCallFlush(b);
				super.commit(hSession);
				m_log.logReturn(b);
			} catch (SQLException e) {throw m_log.logReturnSQLExp(b, e);}
		}
	}

	public void rollback(int hSession) throws SQLException {
		synchronized (m_log) {
			StringBuffer b = m_log.logCall(this, "rollback");
			try {
				m_log.logParam(b, "hSession", hSession);
				m_log.preCallFlush(b);
				super.rollback(hSession);
				m_log.logReturn(b);
			} catch (SQLException e) {throw m_log.logReturnSQLExp(b, e);}
		}
	}

	public void destroy() throws SQLException {
		synchronized (m_log) {
			StringBuffer b = m_log.logCall(this, "destroy");
			try {
				m_log.preCallFlush(b);
				super.destroy();
				m_log.logReturn(b);
			} catch (SQLException e) {throw m_log.logReturnSQLExp(b, e);}
		}
	}
}
