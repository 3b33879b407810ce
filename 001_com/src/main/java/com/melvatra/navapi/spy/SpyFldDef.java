/*
 * Wraps a FldDef so that each field-metadata query it overrides, and reading from a DynFile, is
 * logged around a call to the FldDef implementation. Every override holds the m_log monitor across
 * logCall, preCallFlush, the super call and logReturn, so one call's entry stays together even
 * when several threads query fields sharing a log. The getters log no parameters and return
 * whatever FldDef gives. Only read logs an argument and has a path for SQLException.
 */
package com.melvatra.navapi.spy;

import com.melvatra.comm.DynFile;
import com.melvatra.log.Log;
import com.melvatra.navapi.FldDef;
import com.melvatra.navapi.Variant;

import java.sql.SQLException;

public class SpyFldDef extends FldDef {
    /**
     * Log written to by every override and also their shared lock. It must be non-null, because
     * synchronizing on null throws NullPointerException.
     */
    Log m_log;

	/**
	 * Only the real definition goes to the FldDef constructor. Unlike SpyBufDef, the log stays
	 * only in this class.
	 */
	SpyFldDef(FldDef realFldDef, Log log) {
		super(realFldDef);
		m_log = log;
	}
	
	/**
	 * The name is read from FldDef while the lock is held, logged, and then returned as the same
	 * String.
	 */
	public String getName() {
        StringBuffer sb;
        String str;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"getName");        
            m_log.preCallFlush(sb);
            str = super.getName();
            m_log.logReturn(sb,str);
        }	
        return str;
	}

	/**
	 * The Variant logged is the same reference the caller receives.
	 */
	public Variant getVariant() {		
        StringBuffer sb;
        Variant var;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"getVariant");        
            m_log.preCallFlush(sb);
            var = super.getVariant();
            m_log.logReturn(sb,var);
        }	
		return var;
	}

	/**
	 * Each boolean query from here on has one shape: open the entry, flush, ask FldDef, log the
	 * answer, and return it after the lock is released.
	 */
	public boolean isVirtual() {
        StringBuffer sb;
        boolean bRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"isVirtual");        
            m_log.preCallFlush(sb);
            bRet = super.isVirtual();
            m_log.logReturn(sb,bRet);
        }	
		return bRet;
	}

	/**
	 * Reports FldDef's flag unchanged; an unchecked exception from super skips logReturn and
	 * releases the monitor.
	 */
	public boolean isNullSuppression() {
        StringBuffer sb;
        boolean bRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"isNullSuppression");        
            m_log.preCallFlush(sb);
            bRet = super.isNullSuppression();
            m_log.logReturn(sb,bRet);
        }	
		return bRet;
	}

	/**
	 * Same shape as isNullSuppression.
	 */
	public boolean isNullable() {

        StringBuffer sb;
        boolean bRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"isNullable");        
            m_log.preCallFlush(sb);
            bRet = super.isNullable();
            m_log.logReturn(sb,bRet);
        }	
		return bRet;
	}

	/**
	 * Same shape as isNullSuppression.
	 */
	public boolean isNonUpdateable() {
        StringBuffer sb;
        boolean bRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"isNonUpdateable");        
            m_log.preCallFlush(sb);
            bRet = super.isNonUpdateable();
            m_log.logReturn(sb,bRet);
        }	
		return bRet;
	}

	/**
	 * Same shape as isNullSuppression.
	 */
	public boolean isPartOfBookmark() {
		StringBuffer sb;
        boolean bRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"isPartOfBookmark");        
            m_log.preCallFlush(sb);
            bRet = super.isPartOfBookmark();
            m_log.logReturn(sb,bRet);
        }	
		return bRet;
	}

	/**
	 * Same shape as isNullSuppression.
	 */
	public boolean isPseudoBookmark() {
        StringBuffer sb;
        boolean bRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"isPseudoBookmark");        
            m_log.preCallFlush(sb);
            bRet = super.isPseudoBookmark();
            m_log.logReturn(sb,bRet);
        }	
		return bRet;
	}

	/**
	 * Same shape as isNullSuppression.
	 */
	public boolean isBlob() {
        StringBuffer sb;
        boolean bRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"isBlob");        
            m_log.preCallFlush(sb);
            bRet = super.isBlob();
            m_log.logReturn(sb,bRet);
        }	
		return bRet;
	}

	/**
	 * Same shape as isNullSuppression.
	 */
	public boolean isChapter() {
        StringBuffer sb;
        boolean bRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"isChapter");        
            m_log.preCallFlush(sb);
            bRet = super.isChapter();
            m_log.logReturn(sb,bRet);
        }	
		return bRet;
	}

	/**
	 * Same shape as isNullSuppression.
	 */
	public boolean isQPChapter() {
        StringBuffer sb;
        boolean bRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"isQPChapter");        
            m_log.preCallFlush(sb);
            bRet = super.isQPChapter();
            m_log.logReturn(sb,bRet);
        }	
		return bRet;
	}

	/**
	 * Same shape as isNullSuppression.
	 */
	public boolean isExcludeSelectStar() {
        StringBuffer sb;
        boolean bRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"isExcludeSelectStar");        
            m_log.preCallFlush(sb);
            bRet = super.isExcludeSelectStar();
            m_log.logReturn(sb,bRet);
        }	
		return bRet;
	}

	/**
	 * Same shape as isNullSuppression.
	 */
	public boolean isAutoIncrement() {
        StringBuffer sb;
        boolean bRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"isAutoIncrement");        
            m_log.preCallFlush(sb);
            bRet = super.isAutoIncrement();
            m_log.logReturn(sb,bRet);
        }	
		return bRet;
	}

	/**
	 * Same shape as isNullSuppression.
	 */
	public boolean isRowID() {
		
        StringBuffer sb;
        boolean bRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"isRowID");        
            m_log.preCallFlush(sb);
            bRet = super.isRowID();
            m_log.logReturn(sb,bRet);
        }	
		return bRet;
	}

	/**
	 * Same shape as isNullSuppression.
	 */
	public boolean isCaseSensitive() {
        StringBuffer sb;
        boolean bRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"isCaseSensitive");        
            m_log.preCallFlush(sb);
            bRet = super.isCaseSensitive();
            m_log.logReturn(sb,bRet);
        }	
		return bRet;
	}

	/**
	 * Same shape as isNullSuppression.
	 */
	public boolean isSearchable() {
        StringBuffer sb;
        boolean bRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"isSearchable");        
            m_log.preCallFlush(sb);
            bRet = super.isSearchable();
            m_log.logReturn(sb,bRet);
        }	
		return bRet;
	}

	/**
	 * Same shape as isNullSuppression.
	 */
	public boolean isCurrency() {
        StringBuffer sb;
        boolean bRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"isCurrency");        
            m_log.preCallFlush(sb);
            bRet = super.isCurrency();
            m_log.logReturn(sb,bRet);
        }	
		return bRet;
	}

	/**
	 * Same shape as isNullSuppression.
	 */
	public boolean isSigned() {
        StringBuffer sb;
        boolean bRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"isSigned");        
            m_log.preCallFlush(sb);
            bRet = super.isSigned();
            m_log.logReturn(sb,bRet);
        }	
		return bRet;
	}

	/**
	 * The int queries that follow use the boolean shape with an int result, logged and returned
	 * without conversion.
	 */
	public int getPrecision() {
        StringBuffer sb;
        int iRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"getPrecision");        
            m_log.preCallFlush(sb);
            iRet = super.getPrecision();
            m_log.logReturn(sb,iRet);
        }	
		return iRet;
	}

	/**
	 * Same shape as getPrecision.
	 */
	public int getScale() {
        StringBuffer sb;
        int iRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"getScale");        
            m_log.preCallFlush(sb);
            iRet = super.getScale();
            m_log.logReturn(sb,iRet);
        }	
		return iRet;
	}

	/**
	 * Same shape as getPrecision; the id is logged as a plain number.
	 */
	public int getTypeId() {
        StringBuffer sb;
        int iRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"getTypeId");        
            m_log.preCallFlush(sb);
            iRet = super.getTypeId();
            m_log.logReturn(sb,iRet);
        }	
		return iRet;
	}

	/**
	 * Same shape as getPrecision.
	 */
	public int getDisplaySize() {
        StringBuffer sb;
        int iRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"getDisplaySize");        
            m_log.preCallFlush(sb);
            iRet = super.getDisplaySize();
            m_log.logReturn(sb,iRet);
        }	
		return iRet;
	}

	/**
	 * Same shape as getName: the String from FldDef is logged and returned as one reference.
	 */
	public String getTypeName() {
        StringBuffer sb;
        String str;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"getTypeName");        
            m_log.preCallFlush(sb);
            str = super.getTypeName();
            m_log.logReturn(sb,str);
        }	
        return str;
	}

	/**
	 * Same shape as getPrecision; the flags are logged as one int.
	 */
	public int getFlags() {
        StringBuffer sb;
        int iRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"getFlags");        
            m_log.preCallFlush(sb);
            iRet = super.getFlags();
            m_log.logReturn(sb,iRet);
        }	
		return iRet;
	}
	
	/**
	 * The file is logged, then FldDef reads from it while the lock is held. On success the entry
	 * is closed with no value.
	 */
	public void read(DynFile f) throws SQLException{
        StringBuffer sb;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"read");
            try{        
            m_log.logParam(sb, "dynFile",f);
            m_log.preCallFlush(sb);
            super.read(f);
        
        
            m_log.logReturn(sb);
            }
        catch (SQLException exp)
        {
            // The exception returned by logReturnSQLExp is what reaches the caller, after the
            // failure has been recorded in the entry.
            throw m_log.logReturnSQLExp(sb,exp);
        }
        }
	}
}
