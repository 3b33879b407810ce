/*
 * Records each query on a parameter definition in a shared Log, while the answer still comes from
 * ParamDef's own implementation. The spy is built from an existing ParamDef through the superclass
 * constructor. Every override follows one sequence under a lock on the Log: start an entry with
 * logCall, append any arguments with logParam, call preCallFlush, delegate to super, then finish
 * the entry with logReturn. The lock is the Log object itself, so all spies sharing that Log run
 * their calls one at a time and their entries cannot interleave.
 */
package com.melvatra.navapi.spy;

import com.melvatra.comm.DynFile;
import com.melvatra.log.Log;
import com.melvatra.navapi.ParamDef;
import com.melvatra.navapi.Variant;

import java.sql.SQLException;

/**
 * Logs every call made on a ParamDef before handing it to the wrapped definition.
 */
public class SpyParamDef extends ParamDef {
	
	/**
	 * Shared log sink and lock for every logged call. It is set only in the constructor and must
	 * not be null, because each method synchronizes on it and synchronizing on null throws
	 * NullPointerException.
	 */
	Log m_log;
	/**
	 * Package-private, so spies are created inside this package, for example by SpyRecDef.getParam
	 * and addParam. Those pass their own Log, so the whole tree of wrapped objects logs to and
	 * locks on the same instance. Unlike SpyQSpec, this constructor makes no logConstructor call.
	 */
	SpyParamDef(ParamDef paramDef, Log log) {
		super(paramDef);
		m_log=log;
	}
	
		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#getName()
		 */
		public String getName() {
			// Holding the Log monitor across the delegated call keeps the call entry, the call and
			// the return entry together. Java monitors are reentrant, so if ParamDef's code calls
			// another method overridden here on the same thread, that nested call also logs
			// without deadlocking.
			synchronized (m_log) {
			// logCall returns the buffer for this entry, and the same buffer goes to preCallFlush
			// and logReturn, so the three steps describe one call.
			StringBuffer b=m_log.logCall(this,"getName");
			// preCallFlush runs before super is called, so whatever it records is already in place
			// if the delegated code never returns.
			m_log.preCallFlush(b);
			// The value comes from ParamDef unchanged, so callers get exactly what the unwrapped
			// definition would give.
			String ret= super.getName();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#getVariant()
		 */
		public Variant getVariant() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getVariant");
			m_log.preCallFlush(b);
			// The Variant is returned as is and not wrapped here, so calls made on it afterwards
			// do not pass through this spy.
			Variant ret= super.getVariant();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#isVirtual()
		 */
		public boolean isVirtual() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isVirtual");
			m_log.preCallFlush(b);
			// Each flag getter below repeats this exact sequence; only the name string given to
			// logCall and the super method differ. A new getter must pass a string matching its
			// own name for the log to name the right call.
			boolean ret= super.isVirtual();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#isNullSuppression()
		 */
		public boolean isNullSuppression() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isNullSuppression");
			m_log.preCallFlush(b);
			boolean ret= super.isNullSuppression();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#isNullable()
		 */
		public boolean isNullable() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isNullable");
			m_log.preCallFlush(b);
			boolean ret= super.isNullable();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#isNonUpdateable()
		 */
		public boolean isNonUpdateable() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isNonUpdateable");
			m_log.preCallFlush(b);
			boolean ret= super.isNonUpdateable();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#isPartOfBookmark()
		 */
		public boolean isPartOfBookmark() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isPartOfBookmark");
			m_log.preCallFlush(b);
			boolean ret= super.isPartOfBookmark();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#isPseudoBookmark()
		 */
		public boolean isPseudoBookmark() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isPseudoBookmark");
			m_log.preCallFlush(b);
			boolean ret= super.isPseudoBookmark();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#isBlob()
		 */
		public boolean isBlob() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isBlob");
			m_log.preCallFlush(b);
			boolean ret= super.isBlob();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#isChapter()
		 */
		public boolean isChapter() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isChapter");
			m_log.preCallFlush(b);
			boolean ret= super.isChapter();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#isQPChapter()
		 */
		public boolean isQPChapter() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isQPChapter");
			m_log.preCallFlush(b);
			boolean ret= super.isQPChapter();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#isExcludeSelectStar()
		 */
		public boolean isExcludeSelectStar() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isExcludeSelectStar");
			m_log.preCallFlush(b);
			boolean ret= super.isExcludeSelectStar();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#isAutoIncrement()
		 */
		public boolean isAutoIncrement() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isAutoIncrement");
			m_log.preCallFlush(b);
			boolean ret= super.isAutoIncrement();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#isRowID()
		 */
		public boolean isRowID() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isRowID");
			m_log.preCallFlush(b);
			boolean ret= super.isRowID();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#isCaseSensitive()
		 */
		public boolean isCaseSensitive() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isCaseSensitive");
			m_log.preCallFlush(b);
			boolean ret= super.isCaseSensitive();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#isSearchable()
		 */
		public boolean isSearchable() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isSearchable");
			m_log.preCallFlush(b);
			boolean ret= super.isSearchable();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#isCurrency()
		 */
		public boolean isCurrency() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isCurrency");
			m_log.preCallFlush(b);
			boolean ret= super.isCurrency();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#isSigned()
		 */
		public boolean isSigned() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isSigned");
			m_log.preCallFlush(b);
			boolean ret= super.isSigned();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#getPrecision()
		 */
		public int getPrecision() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getPrecision");
			m_log.preCallFlush(b);
			// Precision, scale, type id, display size and flags are logged as the raw ints
			// ParamDef returns, with no range check or translation. For example, a scale of 0 or a
			// negative value is logged and returned unchanged.
			int ret= super.getPrecision();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#getScale()
		 */
		public int getScale() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getScale");
			m_log.preCallFlush(b);
			int ret= super.getScale();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#getTypeId()
		 */
		public int getTypeId() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getTypeId");
			m_log.preCallFlush(b);
			int ret= super.getTypeId();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#getDisplaySize()
		 */
		public int getDisplaySize() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getDisplaySize");
			m_log.preCallFlush(b);
			int ret= super.getDisplaySize();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#getTypeName()
		 */
		public String getTypeName() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getTypeName");
			m_log.preCallFlush(b);
			String ret= super.getTypeName();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#getFlags()
		 */
		public int getFlags() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"getFlags");
			m_log.preCallFlush(b);
			int ret= super.getFlags();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.RawData#read(com.melvatra.comm.DynFile)
		 */
		public void read(DynFile dynFile) throws SQLException {
			// read is the only method here that declares SQLException, so it is the only one with
			// a try block; the lock stays held while the exception is logged and rethrown.
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"read");
			try {
			// The DynFile argument is logged before preCallFlush, so the flushed entry already
			// names its input.
			m_log.logParam(b, "dynFile", dynFile);
			m_log.preCallFlush(b);
			// If super.read throws an SQLException, logReturn is skipped and the catch closes the
			// entry through logReturnSQLExp, throwing the exception that call returns. Any other
			// exception type leaves the try with no return entry.
			super.read(dynFile);
			m_log.logReturn(b);}
			catch (SQLException e) {throw m_log.logReturnSQLExp(b,e);}
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.ParamDef#isField()
		 */
		public boolean isField() {
			// The parameter-direction getters from here down take no arguments and are logged like
			// the flag getters above: name, flush, delegate, result.
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isField");
			m_log.preCallFlush(b);
			boolean ret= super.isField();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.ParamDef#isIn()
		 */
		public boolean isIn() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isIn");
			m_log.preCallFlush(b);
			boolean ret= super.isIn();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.ParamDef#isInOut()
		 */
		public boolean isInOut() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isInOut");
			m_log.preCallFlush(b);
			boolean ret= super.isInOut();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.ParamDef#isOut()
		 */
		public boolean isOut() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isOut");
			m_log.preCallFlush(b);
			boolean ret= super.isOut();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.ParamDef#isReturnVal()
		 */
		public boolean isReturnVal() {
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isReturnVal");
			m_log.preCallFlush(b);
			boolean ret= super.isReturnVal();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

		/* (non-Javadoc)
		 * @see com.melvatra.navapi.ParamDef#isDefaultValue()
		 */
		public boolean isDefaultValue() {
			// This is the last override. Any ParamDef method not overridden in this class runs
			// without logging, so a new ParamDef method needs a matching override here to show up
			// in the log.
			synchronized (m_log) {
			StringBuffer b=m_log.logCall(this,"isDefaultValue");
			m_log.preCallFlush(b);
			boolean ret= super.isDefaultValue();
			m_log.logReturn(b,ret);
			return ret;
			}
		}

	

}
