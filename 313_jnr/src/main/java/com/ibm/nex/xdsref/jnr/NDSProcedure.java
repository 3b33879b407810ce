package com.ibm.nex.xdsref.jnr;

import com.ibm.nex.xdsref.jmr.MDSRParm;

/**
 * The following class holds the NDSOpenAccess Procedure from Java layer
 * perspective.
 * <p>
 * This is a public class, intended for customization usage.
 * <p>
 * This class is NOT synchronized, but has synchronized methods that may be
 * related to a particular Procedure instance.
 * <p>
 */

public class NDSProcedure {

	/*
	 * Copyright block
	 */
	static public final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2008, 2009";

	/*
	 * Version identification
	 */
	static public final String HEADER = "$Header: $";

	// single owner - NDSConnection - provided by Connection
	private NDSConnection owner;

	// resource provided by eds [may be null]
	protected NDSAdaptor eds;

	// diagnostic resources
	private NDSDiagnostic ndsDiag;
	private int cntEDiag;

	// resources provided by creator on aquire
	private String prcText; // procedure text provided
	private MDSRParm prcParm; // procedure parameter list provided
	private short prcOrd; // ordinal for release

	// resources provided by driver (or prc) defaults
	private int refHdl; // handle from eds
	private int options; // option flags

	/**
	 * Constructor. Should never be callable from Application.
	 * @param owner
	 *            owning connection
	 * @param prcOrd
	 *            Procedure ordinal number
	 */
	protected NDSProcedure(NDSConnection owner, short prcOrd) {
		// cross link NDSConnection and NDSProcedure,
		this.owner = owner;
		this.eds = owner.eds;
		this.prcOrd = prcOrd;
		return;
	}

	/**
	 * Prepare for execution as a procedure.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * procedure text {@code is not null}
	 * </ul>
	 * <ul>
	 * procedure parameter list {@code is not null}
	 * </ul>
	 * <ul>
	 * not already prepared procedure {@code refHdl==0}
	 * </ul>
	 * <ul>
	 * valid Connection
	 * </ul>
	 * @throws NDSException is EDS reported failure
	 * @throws IllegalStateException 
	 *         if already prepared or invalid Connect
	 * @throws IllegalArgumentException
	 *         if missing prepareation data
	 */
	public void prepare() 
		throws IllegalArgumentException, IllegalStateException, NDSException {

		if (this.prcText == null) {
			throw(new IllegalArgumentException("No Procedure text available"));
		}
		if (this.prcParm == null) {
			throw(new IllegalArgumentException("No Procedure parms available"));
		}
		// A non-zero handle means a prior prepare is still held; free must be called first so that
		// handle is not lost.
		if (this.refHdl != 0) {
			throw (new IllegalStateException("Residual JNR-JNI refHdl active"));
		}
		
		this.owner.checkNotOpen(true);
		// The connection must be live, because its handle is passed to the adaptor as the parent
		// of the prepared procedure.
		this.refHdl = this.eds.spprepare(this.owner.getRefHdl(), this, 
				this.prcParm.getNtvDsc(), this.prcText, this.options);
		return;
	}

	/**
	 * Execute prepared procedure.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * procedure has been prepared : {@code refHdl!=0}  
	 * </ul>
	 * <ul>
	 * valid Connection
	 * </ul>
	 * @throws NDSException is EDS reported failure
	 * @throws IllegalStateException 
	 *         if procedure not prepared, or invalid Connect
	 */
	public void call()
		throws IllegalArgumentException, IllegalStateException, NDSException {

		if (this.refHdl == 0) {
			throw(new IllegalStateException("Instance has not been prepared"));
		}
		this.owner.checkNotOpen(true);
		
		this.eds.spcall(this.refHdl, this.options);
		return;
	}

	/**
	 * free a prepared procedure.<p>
	 * If prepared, the prepared element is freed; procedure text and
	 * parameters are cleared in any case.
	 * @throws NDSException is EDS reported failure
	 * @throws IllegalStateException 
	 *         if prepared and Connect invalid
	 */
	synchronized public void free()
		throws IllegalArgumentException, IllegalStateException, NDSException {

		// The connection check applies only when there is a handle to free; text and parameters
		// are cleared either way.
		if (this.refHdl != 0) {
			this.owner.checkNotOpen(true);
		
			this.eds.spfree(this.refHdl, this.options);
		}
		this.refHdl = 0;
		this.prcText = null;
		this.prcParm = null;
		
		return;
	}

	/**
	 * Release an allocated procedure instance. If prepared, free the prepared 
	 * element(s).
	 * <p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * Procedure has been allocated
	 * </ul>
	 * <ul>
	 * valid Connection
	 * </ul>
	 * @throws NDSException is EDS reported failure
	 * @throws IllegalStateException 
	 *         if procedure already released, or invalid Connect
	 * @throws IllegalArgumentException
	 *         if the Connection rejects the release
	 */
	synchronized public void release()
		throws IllegalArgumentException, IllegalStateException, NDSException {
		
		if (this.owner == null) {
			throw(new IllegalStateException("NDSCommand not acquired"));
		}
		this.owner.checkNotOpen(true);
		
		// Any prepared handle is freed with options 0, regardless of the options set on this
		// instance.
		if (this.refHdl != 0) {
			this.eds.spfree(this.refHdl, 0);
		}
		
		this.refHdl = 0;
		this.eds = null;
		this.prcText = null;
		this.prcParm = null;
		
		// The connection slot is freed by ordinal and identity before the owner link is cut, since
		// relPrc needs both.
		this.owner.relPrc(this, this.prcOrd);
		this.owner = null;
		this.prcOrd = 0;
		
		return;
	}

	/**
	 * Get List of EDS / DBMS or other EDS Diagnostic structures/records.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * has been allocated
	 * </ul>
	 * <ul>
	 * has been prepared
	 * </ul>
	 * 
	 * @return array of {@code EDSDiagnostic} elements which describe EDS
	 *         supplied error, warning, informational and/or text, or null
	 *         when there are none.
	 * @throws IllegalStateException
	 *             if Instance released or not prepared
	 * @throws NDSException
	 */

	public EDSDiagnostic[] getEdsDiag()
		throws IllegalArgumentException, IllegalStateException, NDSException {

		if (this.owner == null) {
			throw (new IllegalStateException("Procedure has been released"));
		}
		if (this.refHdl == 0) {
			throw (new IllegalStateException("Procedute not active"));
		}

		if (this.cntEDiag == 0) {
			return null;
		}
		// This passes the connection handle, the instance handle and a kind code of 2 for
		// procedures.
		EDSDiagnostic[] arrEDS = this.eds.cgetedsdiag(this.owner.getRefHdl(), 
				this.refHdl,// specific to this Instance
				2);// NDSProcedure oriented
		return arrEDS;

	}

	/**
	 * Get Procedure instance Diagnostic count of EDS Diagnostic structures.<p>
	 */
	public int getCntEDiag() {
		return (this.cntEDiag);
	}

    /**
     * Get the owner Connection.
     */
    public NDSConnection getOwner() {
    	return(this.owner);
    }
    
    /**
     * Get Procedure ordinal used for indexing prcSet of NDSConnection.
     */
    public short getPrcOrd() {
    	return (this.prcOrd);
    }
    
    /**
     * Get Procedure text.<p>
     */
    public String getPrcText() {
    	return(this.prcText);
    }
    
    /**
     * Set Procedure text.<p>
     * @throws IllegalStateException 
     *         if Procedure already prepared
     * @throws IllegalArgumentException 
     *         if text length < 1
     */
    public void setPrcText(String text)
    	throws IllegalArgumentException {
    	// Text cannot change while prepared; null is accepted here and clears it, but prepare then
    	// refuses.
    	if (this.refHdl != 0) {
    		throw(new IllegalStateException("Procedure already prepared"));
    	}
    	if (text != null) {
    		if (text.length() < 1) {
    			throw(new IllegalArgumentException("Procedure text is empty"));
    		}
    	}
    	this.prcText = text;
    	return;
    }
    
    /**
     * Get Procedure MDSRParm reference.<p>
     */
    public MDSRParm getPrcParm() {
    	return(this.prcParm);
    }
    
    /**
     * Set Procedure MDSRParm reference.<p>
     * @param parm target MDSRParm
     * @throws IllegalStateException 
     *         if Procedure already prepared
     * @throws IllegalArgumentException 
     *         if parm missing or not PROC type
     */
    public void setPrcParm(MDSRParm parm)
    	throws IllegalArgumentException {
    	if (this.refHdl != 0) {
    		throw(new IllegalStateException("Procedure already prepared"));
    	}
    	if (parm == null) {
    		throw(new IllegalArgumentException("MDSRParm instance not provided"));
    	}
    	// parm type must be the procedure type
    	if (parm.getType() != 3) {
    		throw(new IllegalArgumentException("Procedure parm not MDSRParm.RPRM_NPROC"));
    	}
    	this.prcParm = parm;
    	return;
    }
    
    /**
     * Get Procedure current options value.<p>
     */
    public int getOptions() {
    	return(this.options);
    }
    
    /**
     * Get Procedure eds reference handle.<p>
     */
    public int getRefHdl() {
        return(this.refHdl);
    }
    
	/**
     * Get NDSProcedure attach NDSDiagnostic reference instance.<p>
     */
    public NDSDiagnostic getNdsDiag() {
    	return(this.ndsDiag);
    }
}
