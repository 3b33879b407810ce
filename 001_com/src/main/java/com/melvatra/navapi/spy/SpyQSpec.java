/*
 * Wraps a query specification so each call, its arguments, and its result or SQLException are
 * written to a Log, while QSpec's own implementation does the work. Objects passing into or out of
 * the query are wrapped as well. A non-null RowCur from execute becomes a SpyRowCur, a non-null
 * RecDef from describe becomes a SpyRecDef, and the BufDef given to setParams becomes a SpyBufDef,
 * all sharing this spy's Log. Each method holds the Log's lock for its whole call.
 */
package com.melvatra.navapi.spy;

import com.melvatra.log.Log;
import com.melvatra.navapi.BufDef;
import com.melvatra.navapi.QSpec;
import com.melvatra.navapi.RecDef;
import com.melvatra.navapi.RowCur;

import java.sql.SQLException;

/**
 * Logs every call made on a QSpec and wraps returned objects in their spy counterparts.
 */
public class SpyQSpec extends QSpec {
	
	/**
	 * An instance built this way has no Log. m_log must be assigned before any override runs,
	 * because each one synchronizes on it.
	 */
	protected SpyQSpec() {}
	Log m_log;
	SpyQSpec(QSpec qSpec, Log log) {
		super(qSpec);
		m_log=log;
		// logConstructor records the new spy once, after super(qSpec) has finished and before any
		// of its calls are logged.
		m_log.logConstructor(this);
	}
	
		/* (non-Javadoc)
		 * @see com.melvatra.navapi.CKHandle#destroy()
		 */
		public void destroy() throws SQLException {
			// destroy has no try block, so an SQLException from super.destroy propagates without
			// either logReturn or logReturnSQLExp being called.
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"destroy");
			m_log.preCallFlush(b);
			super.destroy();
			m_log.logReturn(b);
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.QSpec#prepare()
		 */
		public int prepare() throws SQLException {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"prepare");
			try {
			m_log.preCallFlush(b);
			int ret= super.prepare();
			m_log.logReturn(b,ret);
			return ret;}
			catch (SQLException e) {throw m_log.logReturnSQLExp(b,e);}
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.QSpec#prepare(int)
		 */
		public int prepare(int dwFlags) throws SQLException {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"prepare");
			try {
			m_log.logParam(b, "dwFlags", dwFlags);
			m_log.preCallFlush(b);
			int ret= super.prepare(dwFlags);
			m_log.logReturn(b,ret);
			return ret;}
			catch (SQLException e) {throw m_log.logReturnSQLExp(b,e);}
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.QSpec#execute()
		 */
		public RowCur execute() throws SQLException {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"execute");
			try {
			m_log.preCallFlush(b);
			RowCur ret= super.execute();
			// Wrapping happens before logReturn, so the logged result is the SpyRowCur and the
			// caller's later cursor calls go to the same Log. A null result is returned as null
			// without wrapping.
			if (ret!=null) ret=new SpyRowCur(ret,m_log);
			m_log.logReturn(b,ret);
			return ret;}
			catch (SQLException e) {throw m_log.logReturnSQLExp(b,e);}
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.QSpec#execute(int)
		 */
		public RowCur execute(int dwFlags) throws SQLException {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"execute");
			try {
			m_log.logParam(b, "dwFlags", dwFlags);
			m_log.preCallFlush(b);
			RowCur ret= super.execute(dwFlags);
			if (ret!=null) ret=new SpyRowCur(ret,m_log);
			m_log.logReturn(b,ret);
			return ret;}
			catch (SQLException e) {throw m_log.logReturnSQLExp(b,e);}
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.QSpec#executeBatch()
		 */
		public int executeBatch() throws SQLException {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"executeBatch");
			try {
			m_log.preCallFlush(b);
			int ret= super.executeBatch();
			m_log.logReturn(b,ret);
			return ret;}
			catch (SQLException e) {throw m_log.logReturnSQLExp(b,e);}
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.QSpec#setQuery(java.lang.String, boolean, boolean)
		 */
		public void setQuery(String sql, boolean bPassThrou, boolean bBatch)
				throws SQLException {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"setQuery");
			try {
			// All three arguments are logged in declaration order before preCallFlush, so the
			// entry shows the query text and both switches before the delegated call runs.
			m_log.logParam(b, "sql", sql);
			m_log.logParam(b, "bPassThrou", bPassThrou);
			m_log.logParam(b, "bBatch", bBatch);
			m_log.preCallFlush(b);
			super.setQuery(sql, bPassThrou, bBatch);
			m_log.logReturn(b);}
			catch (SQLException e) {throw m_log.logReturnSQLExp(b,e);}
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.QSpec#setQuery(java.lang.String)
		 */
		public void setQuery(String query) throws SQLException {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"setQuery");
			try {
			m_log.logParam(b, "query", query);
			m_log.preCallFlush(b);
			super.setQuery(query);
			m_log.logReturn(b);}
			catch (SQLException e) {throw m_log.logReturnSQLExp(b,e);}
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.QSpec#setParams(com.melvatra.navapi.BufDef)
		 */
		public void setParams(BufDef bufDef) throws SQLException {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"setParams");
			try {
			// The spy is both logged and passed to QSpec, so QSpec receives the spy instead of the
			// caller's object, and any calls QSpec makes on it are logged.
			SpyBufDef newBufDef=new SpyBufDef(bufDef,m_log);
			m_log.logParam(b, "bufDef", newBufDef);
			m_log.preCallFlush(b);
			super.setParams(newBufDef);
			m_log.logReturn(b);}
			catch (SQLException e) {throw m_log.logReturnSQLExp(b,e);}
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.QSpec#describe()
		 */
		public RecDef describe() throws SQLException {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"describe");
			try {
			m_log.preCallFlush(b);
			RecDef ret= super.describe();
			// As in execute, only a non-null RecDef is wrapped, so field lookups on the returned
			// description are logged too.
			if (ret!=null) ret=new SpyRecDef(ret,m_log);
			m_log.logReturn(b,ret);
			return ret;}
			catch (SQLException e) {throw m_log.logReturnSQLExp(b,e);}
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.QSpec#setMaxRows(int)
		 */
		public void setMaxRows(int maxRows) throws SQLException {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"setMaxRows");
			try {
			// maxRows is logged and passed on unchanged; for example, setMaxRows(0) logs 0, and
			// what zero means is left to QSpec.
			m_log.logParam(b, "maxRows", maxRows);
			m_log.preCallFlush(b);
			super.setMaxRows(maxRows);
			m_log.logReturn(b);}
			catch (SQLException e) {throw m_log.logReturnSQLExp(b,e);}
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.QSpec#getMaxRows()
		 */
		public int getMaxRows() throws SQLException {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getMaxRows");
			try {
			m_log.preCallFlush(b);
			int ret= super.getMaxRows();
			m_log.logReturn(b,ret);
			return ret;}
			catch (SQLException e) {throw m_log.logReturnSQLExp(b,e);}
			}
		}

	

}
