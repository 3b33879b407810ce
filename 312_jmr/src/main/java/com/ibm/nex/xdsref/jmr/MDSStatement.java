package com.ibm.nex.xdsref.jmr;

/**
 * Used to manage Data Store Rows through a statement descriptor acquired
 * within an MDSSession.
 */
public class MDSStatement {

    public static final String COPYRIGHT     = "© Copyright IBM Corp. 2008, 2009";
    public static final String HEADER        = "$Header: $";
    
	/*
	 * Option bits applied when acquiring the statement descriptor
	 */
	public final static int  MSTM_EMPTY          = 0x1;  // empty open against table
	
	/*
	 * Fields
	 */
    private MDSSession               owner;              // owning session
	private MDSDiagnostic            mdsDiag;
    private short                    stmOrd;             // this statement's ordinal within the session
	private int                      stmDsc;             // statement descriptor
	private MDSRTbl                  stmRTbl;            // STMT DSC preparation area (STMT_DSC)
	private short                    dsVer;              // application desired interface mode
	private int                      options;            // last applied options
	private MDSTableRef              tblRef;             // target table reference
	private short                    iId;                // Index ID
	private short                    tId;                // Table ID
	private int                      rowCount;           // number of rows returned from execute
	

	/**
	 * Statement objects are created using the acqStatement method within MDSSession
	 * 
	 * @param owner - Statement handle's owner session block
	 * @param stmOrd       - Statement's Ordinal within the session
	 */
	protected MDSStatement(MDSSession  owner,
				           short            stmOrd) {
	  // Fill in local properties
	  this.owner     = owner;
	  this.stmOrd    = stmOrd;
	  // nullify statement descriptor expecting acqDescriptor method
	  stmDsc      = 0;
	  tId         =  0;
	  iId         =  0;
	  options     =  0; // initialize session options to 0
	}

	/**
	 * Acquires the statement descriptor from MDS for the table reference
	 * 
	 * @return MDSRTbl - data area acquired and made ready
	 * 
	 * @throws IllegalArgumentException
	 */
	public synchronized MDSRTbl acqDescriptor() throws IllegalArgumentException,
			                                        IllegalStateException,
			                                        MDSException {
	  // validate we are open for processing
	  chkAcqOpen(false,  // descriptor not required
			     false,  // row data not required
			     true,   // must have no active descriptor
			     false); // does not need to be prepared
	  // ensure the dsVer value is valid
	  MDSInstance.chkDsVer(dsVer);
	  // ensure the table ref is defined
	  if (tblRef == null) {
		throw new IllegalArgumentException("Table reference is null");  
	  }
	  // force the table reference to validate itself
	  tblRef.validate();
	  // retrieve the acquired descriptor from MDS
	  stmDsc = acqStm(owner.getSesHdl(), dsVer, tblRef, options);
	  // allocate the table object value buffer/indicator fields
	  stmRTbl.prepareVBuf();
	  return(stmRTbl);
	}

	/*
	 * Prepare for execute by adapting the acquired MDSRTbl statement descriptor
	 *            and preparing the parameter buffers.
	 */
	public void prepare() throws IllegalArgumentException,
	                             IllegalStateException,
	                             MDSException {
	  // Checked before chkAcqOpen, so a missing table is reported as an argument error even on a
	  // released statement.
	  if (stmRTbl == null) {
		throw new IllegalArgumentException("MDSRTbl not active");
	  }
	  // validate we are open for processing
	  chkAcqOpen(false, false, false, false);
	  // validate the usage and adapt the descriptor to it
	  stmRTbl.getUsage().validateChannel();
	  // The table is adapted against the current descriptor and its own native descriptor and
	  // usage, which are validated just before.
	  stmRTbl.adapt(stmDsc, stmRTbl.getNtvDsc(), stmRTbl.getUsage(), MDSRTbl.VCOL_RLMM | MDSRTbl.VCOL_RLMV);
	  // prepare the parameter buffers if any exist
	  if (stmRTbl.iSParms != null ) {
	    stmRTbl.iSParms.preparePBuf();
	  }
	  if (stmRTbl.iTParms != null ) {
		stmRTbl.iTParms.preparePBuf();
	  }
	  return;
	}

	/*
	 * Prepare for execute as the S (Source) descriptor only.
	 */
	public void prepareSource() throws IllegalArgumentException, IllegalStateException, MDSException {
	  if (stmRTbl == null) {
		throw new IllegalArgumentException("MDSRTbl not active");
	  }
	  chkAcqOpen(false, false, false, false);
	  stmRTbl.getUsage().validateSource();
	  stmRTbl.adapt(stmDsc, stmRTbl.getNtvDsc(), stmRTbl.getUsage(), MDSRTbl.VCOL_RLMM);
	  if (stmRTbl.iSParms != null) {
		stmRTbl.iSParms.preparePBuf();
	  }
	}

	/*
	 * Prepare for execute as the T (Target) descriptor only.
	 */
	public void prepareTarget() throws IllegalArgumentException, IllegalStateException, MDSException {
	  if (stmRTbl == null) {
		throw new IllegalArgumentException("MDSRTbl not active");
	  }
	  chkAcqOpen(false, false, false, false);
	  stmRTbl.getUsage().validateTarget();
	  stmRTbl.adapt(stmDsc, stmRTbl.getNtvDsc(), stmRTbl.getUsage(), MDSRTbl.VCOL_RLMV);
	  if (stmRTbl.iTParms != null) {
		stmRTbl.iTParms.preparePBuf();
	  }
	}
	
	/**
	 * Release the active resources from a statement at all levels including the
	 *   removal of the statement from its containing statements array(owners)
	 *         
	 * @throws IllegalArgumentException
	 */
	public synchronized void release() throws IllegalArgumentException,
			                                IllegalStateException,
			                                MDSException {
	  // validate we are open for processing
	  chkAcqOpen(false, false, false, false);
	  // release any active descriptor
	  if (stmDsc != 0) {
	    relDescriptor();
      }
	  // notify the owner to release this statement
	  owner.relStmt(this, stmOrd);
	  // invalidate our stmOrd
	  stmOrd = 0;
	}

	/**
	 * Releases the statement descriptor and its buffers
	 * 
	 * @throws IllegalArgumentException
	 */
	public synchronized void relDescriptor() throws IllegalArgumentException,
			                                        IllegalStateException,
			                                        MDSException {
	  // validate we are open for processing
	  chkAcqOpen(false, false, false, false);
	  // now release the statement descriptor if it exists
	  if (stmDsc != 0) {
		// The options used at acquire are passed back, so they are cleared only after relStm
		// returns.
		relStm(stmDsc, options);
		stmDsc   = 0; 
		tId      = 0;
		iId      = 0;
        options  = 0; // reset options to 0
        // now release the value buffer areas
        if (stmRTbl.iSParms != null) {
        	stmRTbl.iSParms.discardPBuf();
        } 
        if (stmRTbl.iTParms != null) {
        	stmRTbl.iTParms.discardPBuf();
        } 
      	stmRTbl.discardVBuf();
	  }
      // since user has released the RTBL - user must re-acquire if access again desired
      stmRTbl = null;
	  return;
	}
	
	public void execute() throws IllegalArgumentException,
                                 IllegalStateException,
                                 MDSException {
	  // execute the acquired statement descriptor
	  execStm(stmDsc);
	}

	/*
	 * validate method ensures the statement descriptor is acquired and
	 *          its MDSRTbl has been prepared.
	 */
	public void validate() throws IllegalArgumentException,
			                      IllegalStateException {
	  // requires an acquired descriptor and a prepared statement
	  chkAcqOpen(true, false, false, true);
	  return;
	}

	// getters and setters
	public short getDsVer() {
	  return(dsVer);
	}
	public void setDsVer(short dsVer) throws IllegalArgumentException {
	  // verify after validating the object is not currently open
	  chkAcqOpen(false, false, true, false);
	  MDSInstance.chkDsVer(dsVer);
	  this.dsVer      = dsVer;
	}
	public MDSTableRef getTblRef() {
	  return(tblRef);
	}
	public void setTblRef(MDSTableRef tblRef) throws IllegalArgumentException {
	  // verify after validating the object is not currently open
	  chkAcqOpen(false, false, true, false);
	  // A null tblRef is accepted here and rejected later by acqDescriptor; a non-null one must
	  // share this session's MDSInstance.
	  if ((tblRef != null) &&
	      (this.owner.getOwner() != tblRef.getOwner())) {
		throw new IllegalArgumentException("Table Ref has different MDSInstance owner");  
	  }
	  this.tblRef = tblRef;
	  return;
	}
	public MDSSession getOwner() {
	  return(owner);
	}
	public short getStmOrd() {
	  return(stmOrd);
	}
	public int getStmDsc() {
	  return(stmDsc);
	}
	public MDSRTbl getStmRTbl() {
	  return(stmRTbl);
	}
	public short getIId() {
	  return(iId);
	}
	public short getTId() {
	  return(tId);
	}
	public int getOptions() {
	  return(options);
	}	
	public void setEmptyOnOpen() {
	  // verify after validating the object is not currently open
	  chkAcqOpen(false, false, true, false);
	  // Only allowed while no descriptor is active, because the bits take effect at acqStm.
	  this.options |= MSTM_EMPTY;
	  return;
	}
	public void resetEmptyOnOpen() {
	  // verify after validating the object is not currently open
	  chkAcqOpen(false, false, true, false);
	  this.options &= (~MSTM_EMPTY);
	  return;
	}
	public int getRowCount() {
	  return(rowCount);
	}
    public MDSDiagnostic getMdsDiag() {
      return(mdsDiag);
    }

    // support methods
    
    /**
     * Validate that the statement is acquired, its session is open and the
     *   requested state conditions hold
     * 
     * @param chkdsc - check that descriptor has been acq'd 
     * @param chkrtb - check that rtbl has row data
     * @param chkndsc - check that descriptor has NOT been acq'd 
     * @param chkprep - check that rtbl has been prepared
     * @throws IllegalArgumentException, IllegalStateException
     */
    private void chkAcqOpen(Boolean chkdsc,
    		                Boolean chkrtb,
    		                Boolean chkndsc,
    		                Boolean chkprep) throws IllegalArgumentException,
                                                    IllegalStateException {
      // stmOrd is 0 once release() has run, so every guarded method fails on a released statement
      // before it touches the session.
      if (stmOrd == 0) {
        throw new IllegalStateException("Statement not acquired");            	
      }
      // Every statement operation also requires the owning session to hold an open handle.
      owner.checkNotOpen(true);
      if (chkdsc && 
    	  (stmDsc == 0)) {
        throw new IllegalStateException("Statement Descriptor not acquired");            	
      }
      if (chkrtb &&
    	  !stmRTbl.hasRow) {
        throw new IllegalArgumentException("Statement MDSRTbl has no row data");            	
      }
      if (chkndsc && 
    	  (stmDsc != 0)) {
        throw new IllegalStateException("Statement Descriptor already acquired");            	
      }
      if (chkprep &&
    	  !stmRTbl.isChannelPrepared()) {
    	throw new IllegalStateException("RTBL has not been prepared");
      }
      return;
    }
    
	
	/*
	 * Native Methods - Database Context Control
	 *  Used by MDSStatement
	 */
	private native int acqStm(int         sesHdl,
			                  short       dsVer,
			                  MDSTableRef tblRef,
			                  int         stmOpt)
	throws IllegalArgumentException, IllegalStateException, MDSException;
	
	private native void relStm(int         stmDsc,
			                   int         options)
	throws IllegalArgumentException, IllegalStateException, MDSException;
	
	private native void execStm(int         stmDsc)
	throws IllegalArgumentException, IllegalStateException, MDSException;

}
