/*
 * Wraps a BufDef so that each operation it overrides is written to a Log, with the real work
 * delegated to the BufDef implementation through super. Each override holds the Log's monitor for
 * the whole call. Inside it, logCall opens a StringBuffer entry, logParam appends arguments,
 * preCallFlush runs before the delegate, and logReturn or logReturnSQLExp finishes the entry with
 * the result or the failure. All overrides lock on m_log, so calls from several threads on
 * wrappers sharing one Log run one at a time, and each call's entry is built without interruption.
 */
package com.melvatra.navapi.spy;

import com.melvatra.comm.DynFile;
import com.melvatra.log.Log;
import com.melvatra.navapi.BufDef;
import com.melvatra.navapi.RecDef;
import com.melvatra.navapi.RowCur;
import com.melvatra.navapi.Variant;

import java.sql.SQLException;

public class SpyBufDef extends BufDef {
	
    /**
     * Log that receives the entries and also serves as the lock for every wrapped call. It must be
     * non-null, because synchronizing on null throws NullPointerException before anything is
     * logged.
     */
    Log m_log;
    
    /**
     * Builds a definition from an id alone. The log is kept only in this class and is not passed
     * to BufDef.
     */
    SpyBufDef(int id,Log log){
    	super(id);
    	m_log = log;
    }
    /**
     * Like the id constructor but also forwards insertFormat to BufDef. It is the only public
     * constructor here, so it is the one code outside this package can call.
     */
    public SpyBufDef(int id,boolean insertFormat,Log log){
    	super(id,insertFormat);
    	m_log = log;
    }
    /**
     * Constructor used by SpyFactory.createBufDef. Both the real definition and the log go to the
     * BufDef constructor, and the log is also stored here for the overrides.
     */
    SpyBufDef(BufDef realBufDef, Log log) {
    	super(realBufDef,log);
    	m_log = log;
    }
    
	/**
	 * Logs the three arguments under the names variant, ordinal and index, then adds through
	 * BufDef. A void call is closed by logReturn with no value. If super throws an unchecked
	 * exception, logReturn is skipped and the monitor is released as the exception leaves the
	 * block.
	 */
	public void addVariantAt(Variant var, int iOrdinal, int iColPos) {
        StringBuffer sb;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"addVariantAt");        
            m_log.logParam(sb, "variant",var);
            m_log.logParam(sb, "ordinal",iOrdinal);
            m_log.logParam(sb, "index",iColPos);
            // preCallFlush runs before the delegate, so the call's entry is handled before any
            // work or failure inside BufDef.
            m_log.preCallFlush(sb);
            super.addVariantAt(var, iOrdinal, iColPos);
            m_log.logReturn(sb);
        }		

	}

	/**
	 * The result is captured in var while the lock is held and returned after it is released, so
	 * the value logged is the same reference the caller receives.
	 */
	public Variant getVariantByOrdinal(int iOrdinal) {
		
        StringBuffer sb;
        Variant var;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"getVariantByOrdinal");        
            m_log.logParam(sb, "ordinal",iOrdinal);
            m_log.preCallFlush(sb);
            var = super.getVariantByOrdinal(iOrdinal);
            m_log.logReturn(sb,var);
        }		
		return var;
	}

	/**
	 * Same shape as getVariantByOrdinal, but the argument is logged under the name index because
	 * it is a column position.
	 */
	public Variant getVariantByIndex(int iColPos) {
		
        StringBuffer sb;
        Variant var;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"getVariantByIndex");        
            m_log.logParam(sb, "index",iColPos);
            m_log.preCallFlush(sb);
            var = super.getVariantByIndex(iColPos);
            m_log.logReturn(sb,var);
        }		
		return var;
	}

	/**
	 * Logs its argument as iOrdinal, while the other ordinal-taking methods log ordinal, so a
	 * search of the log must use that name here.
	 */
	public int getIndexByOrdinal(int iOrdinal) {
        StringBuffer sb;
        int iRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"getIndexByOrdinal");        
            m_log.logParam(sb, "iOrdinal",iOrdinal);
            m_log.preCallFlush(sb);
            iRet = super.getIndexByOrdinal(iOrdinal);
            m_log.logReturn(sb,iRet);
        }		
		return iRet;

	}

	/**
	 * Maps a Variant to a column index through BufDef and logs the returned int unchanged.
	 */
	public int getIndexByVariant(Variant var) {
        StringBuffer sb;
        int iRet;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"getIndexByVariant");        
            m_log.logParam(sb, "var",var);
            m_log.preCallFlush(sb);
            iRet = super.getIndexByVariant(var);
            m_log.logReturn(sb,iRet);
        }		
		return iRet;

	}

	/**
	 * Returns BufDef's entry for a column position; the entry is logged and then returned as the
	 * same reference.
	 */
	public BufDefEntry getEntryByIndex(int iColPos) {
        StringBuffer sb;
        BufDefEntry e;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"getEntryByIndex");        
            m_log.logParam(sb, "index",iColPos);
            m_log.preCallFlush(sb);
            e = super.getEntryByIndex(iColPos);
            m_log.logReturn(sb,e);
        }		
		return e;

	}

	/**
	 * Deletes through BufDef while the lock is held, so no other logged call on this Log runs
	 * between the entry and the deletion.
	 */
	public void delEntryByIndex(int iColPos) {
        StringBuffer sb;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"delEntryByIndex");        
            m_log.logParam(sb, "index",iColPos);
            m_log.preCallFlush(sb);
            super.delEntryByIndex(iColPos);
            m_log.logReturn(sb);
        }		
	}
	/**
	 * The array from BufDef is logged and returned as one reference; nothing here copies it.
	 */
	public BufDefEntry[] getEntries() {

		StringBuffer sb;
        BufDefEntry[] aEntries;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"getEntries");        
            m_log.preCallFlush(sb);
            aEntries = super.getEntries();
            m_log.logReturn(sb,aEntries);
        }	
		
        return aEntries;
	}
	
	/**
	 * A checked failure goes through logReturnSQLExp, whose return value is what gets thrown. The
	 * caller therefore receives the exception that method hands back, and the entry records the
	 * failure.
	 */
	public void reset() throws SQLException{
		StringBuffer sb;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"reset");        
            try{
        	m_log.preCallFlush(sb);
            super.reset();
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(sb,exp);
        }
	// Java monitors are reentrant, so this block on the m_log already held by the outer block
	// enters without waiting. It is reached only when super.reset() returned normally.
	synchronized (m_log)
        {
            m_log.logReturn(sb);
        }	
        }
	}
	/**
	 * Same shape as reset: success is logged in the nested block, and an SQLException is logged
	 * and rethrown through logReturnSQLExp.
	 */
	public void close() throws SQLException{
		StringBuffer sb;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"close");        
            try{
        	m_log.preCallFlush(sb);
            super.close();
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(sb,exp);
        }
	synchronized (m_log)
        {
            m_log.logReturn(sb);
        }	
        }
	}
	/**
	 * Same shape as reset and close, delegating to BufDef.destroy.
	 */
	public void destroy() throws SQLException {	
		StringBuffer sb;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"destroy");        
            try{
        	m_log.preCallFlush(sb);
            super.destroy();
        } catch (SQLException exp) {
            throw m_log.logReturnSQLExp(sb,exp);
        }
	synchronized (m_log)
        {
            m_log.logReturn(sb);
        }	
        }
	}

	/**
	 * Logs the file, record definition and row cursor, then returns BufDef's boolean from inside
	 * the try after logReturn records it. An SQLException skips that step and is rethrown through
	 * logReturnSQLExp.
	 */
	public boolean readMetadata(DynFile f, RecDef def, RowCur rowCur) throws SQLException{
		
		StringBuffer sb;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"readMetadata");
            try{        
        	m_log.logParam(sb, "dynFile",f);
        	m_log.logParam(sb,"recdef",def);
        	m_log.logParam(sb,"rowCur",rowCur);		
        	m_log.preCallFlush(sb);
            boolean bRet = super.readMetadata(f,def,rowCur);
        
        
        	m_log.logReturn(sb,bRet);
        	return bRet;
        }
        catch (SQLException exp) {
            throw m_log.logReturnSQLExp(sb,exp);
        }
        }
	}

	/**
	 * The try covers both the parameter logging and the delegate, so success and failure both end
	 * the entry opened by logCall.
	 */
	public void readData(DynFile f) throws SQLException{
		
		StringBuffer sb;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"readData");
            try{        
        	m_log.logParam(sb, "dynFile",f);
        	m_log.preCallFlush(sb);
        	super.readData(f);
        

        
        	m_log.logReturn(sb);
        }
        catch (SQLException exp) {
            throw m_log.logReturnSQLExp(sb,exp);
        }
        }
	}
	/**
	 * Same shape as readData, delegating to BufDef.readAll.
	 */
	public void readAll(DynFile f) throws SQLException{
		StringBuffer sb;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"readAll");
            try{        
        	m_log.logParam(sb, "dynFile",f);
        	m_log.preCallFlush(sb);
        	super.readAll(f);
        

        
        	m_log.logReturn(sb);
        }
        catch (SQLException exp) {
            throw m_log.logReturnSQLExp(sb,exp);
        }
        }
	}

	/**
	 * Same shape as readData: the file is logged, then BufDef.writeMetaData runs under the lock.
	 */
	public void writeMetaData(DynFile f) throws SQLException{
		StringBuffer sb;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"writeMetaData");
            try{        
        	m_log.logParam(sb, "dynFile",f);
        	m_log.preCallFlush(sb);
        	super.writeMetaData(f);
        

        
        	m_log.logReturn(sb);
        }
        catch (SQLException exp) {
            throw m_log.logReturnSQLExp(sb,exp);
        }
        }
	}
	/**
	 * Same shape as writeMetaData, delegating to BufDef.writeData.
	 */
	public void writeData(DynFile f) throws SQLException{
		StringBuffer sb;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"writeData");
            try{        
        	m_log.logParam(sb, "dynFile",f);
        	m_log.preCallFlush(sb);
        	super.writeData(f);
        

        
        	m_log.logReturn(sb);
        }
        catch (SQLException exp) {
            throw m_log.logReturnSQLExp(sb,exp);
        }
        }
	}
	/**
	 * Same shape as writeData, delegating to BufDef.writeAll.
	 */
	public void writeAll(DynFile f) throws SQLException{
		StringBuffer sb;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"writeAll");
            try{        
        	m_log.logParam(sb, "dynFile",f);
        	m_log.preCallFlush(sb);
        	super.writeAll(f);
        

        
        	m_log.logReturn(sb);
        }
        catch (SQLException exp) {
            throw m_log.logReturnSQLExp(sb,exp);
        }
        }
	}

	/**
	 * Logs no parameters; the count from BufDef is logged and returned as is.
	 */
	public int getNumEntries() {
		StringBuffer sb;
        int iNum;
        synchronized (m_log)
        {
            sb = m_log.logCall(this,"getNumEntries");        
            m_log.preCallFlush(sb);
            iNum = super.getNumEntries();
            m_log.logReturn(sb,iNum);
        }	
		
		return iNum;
	}
	
	/**
	 * Replaces the log. Later calls write to and lock on the new object, so they no longer wait
	 * for callers still holding the old one.
	 */
	public void setLog(Log log)
    {
        m_log = log;
               
    }

}
