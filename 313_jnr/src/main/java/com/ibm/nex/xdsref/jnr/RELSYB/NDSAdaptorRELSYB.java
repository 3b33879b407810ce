package com.ibm.nex.xdsref.jnr.RELSYB;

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
 * This sub-class provides an interface for the locally defined native methods required to access the local DBMS implementation.
 */
public final class NDSAdaptorRELSYB extends NDSAdaptor {

	// Public (i.e. default) constructor.
	public NDSAdaptorRELSYB() {
	    	 // The constructor only clears refHdl to 0 and binds nothing; an attachment exists
	    	 // only after abind returns an id, and that id is what every other native method takes
	    	 // as attachId.
	    	 refHdl = 0;
 	}

	// Constants used to mark/identify software assets
	/**
	 * This constant is used to mark or identify the copyright statement
	 */
	public static final String COPYRIGHT = "© Copyright Sample Vendor 2008, 2009";

	/**
	 * This constant is used to mark or identify the source asset identifier
	 */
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
		// The name is read from row 1, column 0 of XDSUdi.xdsFBA_CTFrag, matching the category
		// code 1 returned by getXdsCat; if either changes, the other must change with it.
		return XDSUdi.xdsFBA_CTFrag[1][0];
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.xdsref.jnr.NDSAdaptor#getXdsType()
	 */
	@Override
	public short getXdsType() {
		// The type code 4 pairs with column 4 of row 1 in getXdsTypeName, so the code and the name
		// must be changed together.
		return 4; 
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.xdsref.jnr.NDSAdaptor#getXdsTypeName()
	 */
	@Override
	public String getXdsTypeName() {
		// Reads row 1, column 4, the same indexes as the codes returned by getXdsCat and
		// getXdsType.
		return XDSUdi.xdsFBA_CTFrag[1][4];
	}
		
	// Load the native library
	static {
		// Make sure the FBA native library is loaded
		System.loadLibrary("nexr1400");
	}

	// Define local/protected native methods for DB access
	// ---------------------------------------------------
	
	/**
	 * Create an attachment to a DBMS implementation via the facilities provided locally.
	 * @param ndsAttach DTO containing information required to establish an attachment to the local DBMS.
	 * @param options Implementation specific flags/bit options.
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws NDSException
	 */
	protected synchronized final native int abind(NDSAttachment ndsAttach, int options) throws IllegalArgumentException, IllegalStateException, NDSException;

	/**
	 * Shutdown the communications session with the DBMS implementation.
	 * @param attachId
	 * @param options
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws NDSException
	 */
	protected synchronized final native void aunbind(int attachId, int options) throws IllegalArgumentException, IllegalStateException, NDSException;	

	/**
	 * ancopy, anreturn and antransfer all take the same attachment id, source id, destination id
	 * and count; what each one does with them is decided in the native library.
	 */
	protected final native void ancopy(int attachId, int srcId, int dstId, int count, int options) throws IllegalArgumentException, IllegalStateException, NDSException;	

	protected final native void anreturn(int attachId, int srcId, int dstId, int count, int options) throws IllegalArgumentException, IllegalStateException, NDSException;	

	protected final native void antransfer(int attachId, int srcId, int dstId, int count, int options) throws IllegalArgumentException, IllegalStateException, NDSException;	

	/**
	 * Create a connection object to an instance of a DBMS image
	 * @param attachId
	 * @param conObj
	 * @param loginId
	 * @param password
	 * @param server
	 * @param dbName
	 * @param options
	 * @return int
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws NDSException
	 */
	protected final native int cconnect(int attachId, NDSConnection conObj, String loginId, String password, String server, String dbName, int options) throws IllegalArgumentException, IllegalStateException, NDSException;
		
	/**
	 * Remove a connection object to an instance of a DBMS image
	 * @param attachId
	 * @param connID
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws NDSException
	 */
	protected final native void cdisconnect(int attachId, int connID) throws IllegalArgumentException, IllegalStateException, NDSException;
		
	/**
	 * Commit a transaction for the database
	 * @param attachId
	 * @param connId
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws NDSException
	 */
	protected final native void ctxncommit(int attachId, int connId) throws IllegalArgumentException, IllegalStateException, NDSException;
		
	/**
	 * Roll back a transaction for the database
	 * @param attachId
	 * @param connId
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws NDSException
	 */
	protected final native void ctxnabort(int attachId, int connId) throws IllegalArgumentException, IllegalStateException, NDSException;
		
	/**
	 * Get the array of EDSDiagnostic for the last internal error.
	 * @param attachId
	 * @param connId
	 * @param options
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws NDSException
	 */
	protected final native EDSDiagnostic[] cgetedsdiag(int attachId, int connId, int options) throws IllegalArgumentException, IllegalStateException, NDSException;
		
	/**
	 * This method executes an SQL command
	 * @param attachId
	 * @param cmdObj
	 * @param sqlStmt
	 * @param options
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws NDSException
	 */
	protected final native int icexecute(int attachId, NDSCommand cmdObj, String sqlStmt, int options) throws IllegalArgumentException, IllegalStateException, NDSException;
	
	/**
	 * Frees the command whose id icexecute returned; the id should not be used again after this
	 * call.
	 */
	protected final native void icfree(int attachId, int cmdId) throws IllegalArgumentException, IllegalStateException, NDSException;
	
	/**
	 * Returns a procedure id that spcall and spfree take; the id comes from this attachment and
	 * from the connection id returned by cconnect.
	 */
	protected final native int spprepare(int attachId, NDSProcedure procObj, int connId, String sqlText, int options) throws IllegalArgumentException, IllegalStateException, NDSException;
	
	protected final native void spcall(int attachId, int procId) throws IllegalArgumentException, IllegalStateException, NDSException;
	
	protected final native void spfree(int attachId, int procId) throws IllegalArgumentException, IllegalStateException, NDSException;
	
	/**
	 * Returns a query id for qropen, qrfetch, qrupdate, qrdelete, qrclose and qrfree, all of which
	 * must use the same attachment.
	 */
	protected final native int qrprepare(int attachId, NDSQuery qryObj, int connId, int options) throws IllegalArgumentException, IllegalStateException, NDSException;
	
	protected final native void qropen(int attachId, int qryId) throws IllegalArgumentException, IllegalStateException, NDSException;

	protected final native void qrclose(int attachId, int qryId) throws IllegalArgumentException, IllegalStateException, NDSException;
	
	protected final native void qrupdate(int attachId, int qryId) throws IllegalArgumentException, IllegalStateException, NDSException;
	
	protected final native void qrdelete(int attachId, int qryId) throws IllegalArgumentException, IllegalStateException, NDSException;
	
	/**
	 * Returns one MDSRTbl for each call on a query that has been opened with qropen.
	 */
	protected final native MDSRTbl qrfetch(int attachId, int qryId) throws IllegalArgumentException, IllegalStateException, NDSException;
	
	protected final native void qrfree(int attachId, int qryId) throws IllegalArgumentException, IllegalStateException, NDSException;
	
	/**
	 * Returns a statement id for stexecute and stfree; stfree names its parameter qryId, but it
	 * takes that statement id.
	 */
	protected final native int stprepare(int attachId, NDSStatement stmtObj, int connId, int options) throws IllegalArgumentException, IllegalStateException, NDSException;
	
	protected final native void stexecute(int attachId, int stmtId) throws IllegalArgumentException, IllegalStateException, NDSException;
	
	protected final native void stfree(int attachId, int qryId) throws IllegalArgumentException, IllegalStateException, NDSException;
}
