/*
 * Wraps a record definition so each call is written to a Log, while RecDef's own implementation
 * supplies the answers. Field and parameter definitions crossing this object in either direction
 * are wrapped too. getField, lookupField and lookupFieldByStripNames return SpyFldDef, getParam
 * returns SpyParamDef, and addField and addParam pass spies to super. All of these share this
 * object's Log, so one lock and one log cover the whole definition tree.
 */
package com.melvatra.navapi.spy;

import com.melvatra.comm.DynFile;
import com.melvatra.comm.Server;
import com.melvatra.log.Log;
import com.melvatra.navapi.FldDef;
import com.melvatra.navapi.ParamDef;
import com.melvatra.navapi.RecDef;

import java.sql.SQLException;

/**
 * Logs every call made on a RecDef and wraps field and parameter definitions in their spy counterparts.
 */
public class SpyRecDef extends RecDef {
	
	/**
	 * Leaves m_log unset, so it must be assigned before any override runs, since each one
	 * synchronizes on it.
	 */
	protected SpyRecDef() {}
	Log m_log;
	/**
	 * SpyQSpec.describe creates one of these for each non-null description it returns. Unlike
	 * SpyQSpec, this constructor makes no logConstructor call.
	 */
	SpyRecDef(RecDef recDef, Log log) {
		super(recDef);
		m_log=log;
	}
	
		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#setHandle(int)
		 */
		public void setHandle(int handle) {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"setHandle");
			m_log.logParam(b, "handle", handle);
			m_log.preCallFlush(b);
			super.setHandle(handle);
			m_log.logReturn(b);
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#setServer(com.melvatra.comm.Server)
		 */
		public void setServer(Server server) {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"setServer");
			m_log.logParam(b, "server", server);
			m_log.preCallFlush(b);
			super.setServer(server);
			m_log.logReturn(b);
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#getFieldCount()
		 */
		public int getFieldCount() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getFieldCount");
			m_log.preCallFlush(b);
			int ret= super.getFieldCount();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#getParamCount()
		 */
		public int getParamCount() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getParamCount");
			// Here super.getParamCount runs before preCallFlush, so the flush happens after the
			// count is taken instead of before the delegated call as in the other methods.
			int ret= super.getParamCount();
			m_log.preCallFlush(b);
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#getField(int)
		 */
		public FldDef getField(int index) {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getField");
			m_log.logParam(b, "index", index);
			m_log.preCallFlush(b);
			FldDef ret= super.getField(index);
			// A new SpyFldDef is made on every call, so two calls with the same index return two
			// distinct wrapper objects. For example, getField(3) logs index 3 and returns a spy,
			// or null unwrapped if super returns null.
			if (ret!=null) ret=new SpyFldDef(ret,m_log);
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#getParam(int)
		 */
		public ParamDef getParam(int index) {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getParam");
			m_log.logParam(b, "index", index);
			m_log.preCallFlush(b);
			ParamDef ret= super.getParam(index);
			// The returned parameter is wrapped in SpyParamDef, so flag and direction queries on
			// it are logged through the shared Log.
			if (ret!=null) ret=new SpyParamDef(ret,m_log);
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#getFieldFlags(int)
		 */
		public int getFieldFlags(int index) {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getFieldFlags");
			m_log.logParam(b, "index", index);
			m_log.preCallFlush(b);
			int ret= super.getFieldFlags(index);
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#getFieldId(int)
		 */
		public int getFieldId(int index) {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getFieldId");
			m_log.logParam(b, "index", index);
			m_log.preCallFlush(b);
			int ret= super.getFieldId(index);
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#addField(com.melvatra.navapi.FldDef)
		 */
		public void addField(FldDef fieldDef) {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"addField");
			// The argument is replaced by its spy before it is logged and passed to
			// super.addField, so both the log and RecDef see the spy. A null fieldDef is passed on
			// as null.
			if (fieldDef!=null) fieldDef=new SpyFldDef(fieldDef,m_log);
			m_log.logParam(b, "fieldDef", fieldDef);
			m_log.preCallFlush(b);
			super.addField(fieldDef);
			m_log.logReturn(b);
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#lookupField(java.lang.String)
		 */
		public FldDef lookupField(String name) {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"lookupField");
			m_log.logParam(b, "name", name);
			m_log.preCallFlush(b);
			// When super finds no field for the name, null is returned unwrapped, so callers can
			// still test the result for null.
			FldDef ret= super.lookupField(name);
			if (ret!=null) ret=new SpyFldDef(ret,m_log);
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#lookupFieldByStripNames(java.lang.String)
		 */
		public FldDef lookupFieldByStripNames(String name) {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"lookupFieldByStripNames");
			m_log.logParam(b, "name", name);
			m_log.preCallFlush(b);
			FldDef ret= super.lookupFieldByStripNames(name);
			if (ret!=null) ret=new SpyFldDef(ret,m_log);
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#lookupFieldOrdinal(java.lang.String)
		 */
		public int lookupFieldOrdinal(String name) {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"lookupFieldOrdinal");
			m_log.logParam(b, "name", name);
			m_log.preCallFlush(b);
			// Ordinal lookups return plain ints exactly as RecDef produced them, so whatever value
			// RecDef gives for an unknown name reaches the caller unchanged.
			int ret= super.lookupFieldOrdinal(name);
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#lookupFieldOrdinalByStripNames(java.lang.String)
		 */
		public int lookupFieldOrdinalByStripNames(String name) {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"lookupFieldOrdinalByStripNames");
			m_log.logParam(b, "name", name);
			m_log.preCallFlush(b);
			int ret= super.lookupFieldOrdinalByStripNames(name);
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#addParam(com.melvatra.navapi.ParamDef)
		 */
		public void addParam(ParamDef paramDef) {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"addParam");
			// As in addField, the parameter is wrapped first, so the definition handed to super
			// logs its own later calls.
			if (paramDef!=null) paramDef=new SpyParamDef(paramDef,m_log);
			m_log.logParam(b, "paramDef", paramDef);
			m_log.preCallFlush(b);
			super.addParam(paramDef);
			m_log.logReturn(b);
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#getName()
		 */
		public String getName() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getName");
			m_log.preCallFlush(b);
			String ret= super.getName();
			// From getName through getBookmarkOrdinal, logReturn is called without the value, so
			// the log records that the call returned but not what it returned.
			m_log.logReturn(b);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#getTDP()
		 */
		public String getTDP() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getTDP");
			m_log.preCallFlush(b);
			String ret= super.getTDP();
			m_log.logReturn(b);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#getTDPType()
		 */
		public int getTDPType() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getTDPType");
			m_log.preCallFlush(b);
			int ret= super.getTDPType();
			m_log.logReturn(b);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#getBookmarkOrdinal()
		 */
		public int getBookmarkOrdinal() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getBookmarkOrdinal");
			m_log.preCallFlush(b);
			int ret= super.getBookmarkOrdinal();
			m_log.logReturn(b);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#destroy()
		 */
		public void destroy() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"destroy");
			m_log.preCallFlush(b);
			super.destroy();
			m_log.logReturn(b);
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RecDef#read(com.melvatra.comm.DynFile)
		 */
		public void read(DynFile dynFile) throws SQLException {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"read");
			try {
			m_log.logParam(b, "dynFile", dynFile);
			m_log.preCallFlush(b);
			// As in SpyParamDef.read, an SQLException from super.read skips logReturn and is
			// rethrown as whatever logReturnSQLExp returns, with the Log lock still held.
			super.read(dynFile);
			m_log.logReturn(b);}
			catch (SQLException e) {throw m_log.logReturnSQLExp(b,e);}
			}
		}

	

}
