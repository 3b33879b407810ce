/*
 * Binds Java to the native library nexr1100, which the static initializer loads once when the
 * class is first initialized; if the library can't be found, the JVM throws UnsatisfiedLinkError
 * and no instance can be made. The four getters report fixed category and type codes, plus names
 * read from XDSUdi.xdsFBA_CTFrag. Every other member is a native method that takes an attachment
 * id first. The methods that create something return an int (abind, cconnect, icexecute,
 * spprepare, qrprepare, stprepare), and the matching calls that act on it or free it take an int
 * handle after the attachment id.
 */
package com.ibm.nex.xdsref.jnr.RELUDB;

import com.ibm.nex.xdsref.jmr.MDSRTbl;
import com.ibm.nex.xdsref.jmr.XDSUdi;
import com.ibm.nex.xdsref.jnr.EDSDiagnostic;
import com.ibm.nex.xdsref.jnr.NDSAdaptor;
import com.ibm.nex.xdsref.jnr.NDSAttachment;
import com.ibm.nex.xdsref.jnr.NDSCommand;
import com.ibm.nex.xdsref.jnr.NDSConnection;
import com.ibm.nex.xdsref.jnr.NDSException;
import com.ibm.nex.xdsref.jnr.NDSProcedure;
import com.ibm.nex.xdsref.jnr.NDSQuery;
import com.ibm.nex.xdsref.jnr.NDSStatement;

/**
 * Declared final, so no subclass can override its native bindings or its fixed codes.
 */
public final class NDSAdaptorRELUDB extends NDSAdaptor { 

    public NDSAdaptorRELUDB() {
    	// refHdl is inherited from NDSAdaptor, and each new adaptor starts it at zero.
    	refHdl = 0;
    }
    
    /**
     *  The following constants are used to mark or identify 
     *  the individual software elements.
     */
    public static final String COPYRIGHT = "© Copyright Sample Vendor 2008, 2009";
    public static final String HEADER = "$Header: $";

	/* (non-Javadoc)
	 * @see com.ibm.nex.xdsref.jnr.NDSAdaptor#getXdsCat()
	 */
	@Override
	public short getXdsCat() {
		return 1;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.xdsref.jnr.NDSAdaptor#getXdsCatName()
	 */
	@Override
	public String getXdsCatName() {
		// Row 1 matches the category code returned by getXdsCat, and column 0 is what gets
		// reported as the category name, so the row and the code must change together.
		return XDSUdi.xdsFBA_CTFrag[1][0];
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.xdsref.jnr.NDSAdaptor#getXdsType()
	 */
	@Override
	public short getXdsType() {
		// The type code matches the column that getXdsTypeName reads: type 1 reads column 1 here,
		// just as the RELSYB adaptor's type 4 reads column 4, so keep the two values in step.
		return 1;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.xdsref.jnr.NDSAdaptor#getXdsTypeName()
	 */
	@Override
	public String getXdsTypeName() {
		return XDSUdi.xdsFBA_CTFrag[1][1];
	}
		
    static {
        /*
         * Make sure the FBA native library is loaded
         */
        System.loadLibrary("nexr1100");
    }

    /*
     * Methods wrapping DBMS implemented methods
     */
	protected synchronized final native int abind(NDSAttachment ndsAttach, int options) throws IllegalArgumentException, IllegalStateException, NDSException;

	/**
	 * Only abind and aunbind are synchronized, so binding and unbinding on one adaptor instance
	 * are serialized while all other native calls may run concurrently.
	 */
	protected synchronized final native void aunbind(int attachId, int options) throws IllegalArgumentException, IllegalStateException, NDSException;	
	/**
	 * ancopy, anreturn and antransfer share one signature: attachment id, source and destination
	 * ids, a count and option bits.
	 */
	protected final native void ancopy(int attachId, int srcId, int dstId, int count, int options) throws IllegalArgumentException, IllegalStateException, NDSException;	
	protected final native void anreturn(int attachId, int srcId, int dstId, int count, int options) throws IllegalArgumentException, IllegalStateException, NDSException;	
	protected final native void antransfer(int attachId, int srcId, int dstId, int count, int options) throws IllegalArgumentException, IllegalStateException, NDSException;	
	
	protected final native int cconnect(int attachId, NDSConnection conObj, String loginId, String password, String server, String dbName, int options) throws IllegalArgumentException, IllegalStateException, NDSException;
	protected final native void cdisconnect(int attachId, int connID) throws IllegalArgumentException, IllegalStateException, NDSException;
	
	protected final native void ctxncommit(int attachId, int connId) throws IllegalArgumentException, IllegalStateException, NDSException;
	protected final native void ctxnabort(int attachId, int connId) throws IllegalArgumentException, IllegalStateException, NDSException;
	/**
	 * Takes the same attachment and connection ids as the commit and abort calls above, plus
	 * option bits, and hands back EDSDiagnostic entries for that connection.
	 */
	protected final native EDSDiagnostic[] cgetedsdiag(int attachId, int connId, int options) throws IllegalArgumentException, IllegalStateException, NDSException;
		
	protected final native int icexecute(int attachId, NDSCommand cmdObj, String sqlStmt, int options) throws IllegalArgumentException, IllegalStateException, NDSException;
	protected final native void icfree(int attachId, int cmdId) throws IllegalArgumentException, IllegalStateException, NDSException;
	
	protected final native int spprepare(int attachId, NDSProcedure procObj, int connId, String sqlText, int options) throws IllegalArgumentException, IllegalStateException, NDSException;
	protected final native void spcall(int attachId, int procId) throws IllegalArgumentException, IllegalStateException, NDSException;
	protected final native void spfree(int attachId, int procId) throws IllegalArgumentException, IllegalStateException, NDSException;
	
	/**
	 * Unlike spprepare, qrprepare and stprepare take no SQL text; besides the connection id and
	 * options, their only input is the query or statement object passed in.
	 */
	protected final native int qrprepare(int attachId, NDSQuery qryObj, int connId, int options) throws IllegalArgumentException, IllegalStateException, NDSException;
	protected final native void qropen(int attachId, int qryId) throws IllegalArgumentException, IllegalStateException, NDSException;
	protected final native void qrclose(int attachId, int qryId) throws IllegalArgumentException, IllegalStateException, NDSException;
	protected final native void qrupdate(int attachId, int qryId) throws IllegalArgumentException, IllegalStateException, NDSException;
	protected final native void qrdelete(int attachId, int qryId) throws IllegalArgumentException, IllegalStateException, NDSException;
	/**
	 * The only method here that returns row data, as an MDSRTbl, for a query handle.
	 */
	protected final native MDSRTbl qrfetch(int attachId, int qryId) throws IllegalArgumentException, IllegalStateException, NDSException;
	protected final native void qrfree(int attachId, int qryId) throws IllegalArgumentException, IllegalStateException, NDSException;
	
	protected final native int stprepare(int attachId, NDSStatement stmtObj, int connId, int options) throws IllegalArgumentException, IllegalStateException, NDSException;
	protected final native void stexecute(int attachId, int stmtId) throws IllegalArgumentException, IllegalStateException, NDSException;
	/**
	 * Frees a statement by attachment id and int handle, the same shape as icfree, spfree and
	 * qrfree.
	 */
	protected final native void stfree(int attachId, int qryId) throws IllegalArgumentException, IllegalStateException, NDSException;
}
