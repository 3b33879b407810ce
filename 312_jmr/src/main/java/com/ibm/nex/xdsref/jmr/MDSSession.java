package com.ibm.nex.xdsref.jmr;

/**
 * Used to connect to and manage access to an MDS container.
 * It provides methods to acquire or release MDSQuery and MDSStatement contexts,
 * limited to the maximum number of simultaneous active statements and queries
 * defined by MDSInstance. It provides methods to start, commit or rollback
 * transactions and supports defining the container name used to build the
 * session URI.
 */
public class MDSSession {

    public static final String COPYRIGHT     = "© Copyright IBM Corp. 2008, 2009";
    public static final String HEADER        = "$Header: $";
    
	/*
	 * Following are used for the transaction methods
	 */
	public final static int MTXN_LVL2            = 0x1;  // Transaction Isolation level 2 (conservative)
	public final static int MTXN_CPL             = 0x2;  // Partially Complete rows on Error         
	
	/*
	 * Fields
	 */
    private MDSInstance              owner;
	private MDSDiagnostic            mdsDiag;
	private String                   ctnName;            // MDS container name
	private short                    sesOrd;             // this session's ordinal within the owner
	private int                      sesHdl;             // MDS assigned handle for this session
	private String                   uri;                // URI assigned for XDS Database Access
	private short                    cntUsedStm;         // count applied statement handles
	private MDSStatement[]           stmSet;             // MDS Statement Handles managed by this context
	private short                    cntUsedQry;         // count applied query handles
	private MDSQuery[]               qrySet;             // MDS Query Handles managed by this context

	/**
	 * Creates a session that still needs to connect
	 * 
	 * @param owner for this instance
	 * @param sesOrd assigned this instance
	 */
	protected MDSSession(MDSInstance owner, short sesOrd) {
	  this.owner     = owner;
	  this.ctnName   = null;
	  this.sesOrd    = sesOrd;
	  this.cntUsedStm = 0;
	  // Both arrays are sized once from MDSInstance limits, so the per-session caps on statements
	  // and queries are fixed for the life of this object.
	  this.stmSet    = new MDSStatement[MDSInstance.mdsMaxStmtSes];
	  this.cntUsedQry = 0;
	  this.qrySet    = new MDSQuery[MDSInstance.mdsMaxQuerySes];
	}
	
	/**
	 * This method is used to connect to the database identified by the containerName
	 * property. It is assumed user has access to the referencePoint and the repository
	 * and the container already exists.
	 */
	public synchronized void connect() throws IllegalArgumentException,
	                                          IllegalStateException,
	                                          MDSException {
	  // verify container property is set properly
	  chkCtnName(this.ctnName);
	  // can only connect when not already open
	  checkOpen();
	  // format the session URI using the ctnName
	  this.uri = "pstmds:" + this.ctnName + ";";
	  // Use MDS to open the session
	  this.sesHdl = open(owner.getRefHdl(), this.uri);
	  return;
	}
	
	/**
     * This method is used to explicitly close the connection to the database of
     * the current session. All statements and queries must have been released.
     * The session is returned to its owner.
	 */
	public synchronized void disconnect() throws IllegalArgumentException,
	                                             IllegalStateException,
	                                             MDSException {
	  // validate the owner is attached
	  checkNotOpen(false);
	  // statements must have been released
	  if (this.cntUsedStm > 0) {
	    // Disconnect refuses while handles are active; use force() to release them and disconnect
	    // in one step.
	    throw new IllegalStateException("At least one Statement still active");
	  }
	  // queries must have been released
	  if (this.cntUsedQry > 0) {
	    throw new IllegalStateException("At least one Query still active");
	  }
	  // clear the uri
	  uri = null;
	  // terminate the MDS session
	  if (sesHdl > 0) {
	    // A handle of 0 means no open MDS session, so terminate is skipped when connect never
	    // succeeded.
	    terminate(sesHdl);
	  }
	  // nullify the MDS Session Handle
	  sesHdl = 0;
	  // return ourself back to the owner
	  owner.relSession(this, sesOrd);
	  // allow ourself to be reacquired
	  sesOrd = 0;
	  return;
	}
	
	/**
	 * Releases all active statements and queries and then disconnects
	 *   the session.
	 */
	public synchronized void force() throws IllegalArgumentException,
	                                        IllegalStateException,
	                                        MDSException {
      // validate the owner is attached
      checkNotOpen(false);
	  // release any active statements
      if (this.cntUsedStm > 0) {
        for (short curIdx = 0; curIdx < MDSInstance.mdsMaxStmtSes; curIdx++) {
          // if specified statement instance then release it
          if (stmSet[curIdx] != null) {
        	// release() calls back into relStmt, which clears this slot and decrements cntUsedStm;
        	// the null assignment and the reset below repeat that work so the loop finishes even
        	// if the callback left the slot set.
        	stmSet[curIdx].release();
            stmSet[curIdx] = null;
          }
        }
        cntUsedStm = 0;
      }
      // release any active queries
      if (this.cntUsedQry > 0) {
        for (short curIdx = 0; curIdx < MDSInstance.mdsMaxQuerySes; curIdx++) {
          // if specified query instance then release it
          if (qrySet[curIdx] != null) {
        	// release() on a query is expected to call relQry, which nulls the slot and lowers the
        	// count; both are repeated here so the array ends empty whatever the callback did.
        	qrySet[curIdx].release();
            qrySet[curIdx] = null;
          }
        }
        cntUsedQry = 0;
      }
	  // perform the disconnect now
	  // clear the uri
	  uri = null;
	  // terminate the MDS session
	  if (sesHdl > 0) {
	    terminate(sesHdl);
	  }
	  // nullify the MDS Session Handle
	  sesHdl = 0;
	  // return ourself back to the owner
	  owner.relSession(this, sesOrd);
	  // allow ourself to be reacquired
	  sesOrd = 0;
	  // From here on the teardown matches disconnect(), once the counters are back at 0.
	  return;
	}
	
	/**
	 * Start transaction by minimally identifying the isolation options to apply.
	 *   At this time the MTXN_LVL2 option is the only usable option
	 * 
	 * @param options
	 * @throws IllegalArgumentException, MDSException
	 */
	public synchronized void txnStart(int options) throws IllegalArgumentException,
	                                                      IllegalStateException,
	                                                      MDSException {
	  // validate we are open for processing
	  checkNotOpen(true);
	  // verify transaction options
	  if ((options > 0) && 
		  (options != MTXN_LVL2)) {
		throw new IllegalArgumentException("option invalid; only MTXN_LVL2 supported");  
	  }
	  // Using MDS invoke begin transaction message
	  beginTxn(sesHdl, options);
	return;
	}
	
	/**
	 * Commit Transaction.
	 * 
	 * @param options - MTXN_LVL2 and/or MTXN_CPL
	 * @throws IllegalArgumentException, MDSException
	 */
	public synchronized void txnCommit(int options) throws IllegalArgumentException,
														 IllegalStateException,
														 MDSException {
	  // validate we are open for processing
	  checkNotOpen(true);
		// verify options are all defined
		if ((options > 0) && ((options & ~(MTXN_CPL | MTXN_LVL2)) !=0)) {
	      throw new IllegalArgumentException("Invalid option specified");	
		}
	  // commit the transaction
	  commitTxn(sesHdl, options);
	  return;
	}
	
	/**
	 * Rollback Transaction.
	 * 
	 * @param options - MTXN_LVL2 and/or MTXN_CPL
	 * @throws IllegalArgumentException, MDSException
	 */
	public synchronized void txnRollback(int options) throws IllegalArgumentException,
	                                                         IllegalStateException,
	                                                         MDSException {
	  // validate we are open for processing
	  checkNotOpen(true);
		// verify options are all defined
		if ((options > 0) && ((options & ~(MTXN_CPL | MTXN_LVL2)) !=0)) {
	      throw new IllegalArgumentException("Invalid option specified");	
		}
	  // rollback the transaction
	  abortTxn(sesHdl, options);
	  return;
	}
	
	/**
	 * Acquires a query instance and increments the cntUsedQry when successful
	 * 
	 * @return instance with ordinal assigned
	 * @throws IllegalArgumentException, IllegalStateException
	 */
	public synchronized MDSQuery acqQuery() throws IllegalArgumentException,
	                                               IllegalStateException {
	  // validate we are open for processing
	  checkNotOpen(true);
	  // must determine next available reusable query number
	  if (this.cntUsedQry == MDSInstance.mdsMaxQuerySes) {
	    throw new IllegalStateException("Maximum allowed queries already active");
	  }
	  // locate available reusable ordinal into qrySet entry array
	  short curIdx = 0;
	  // Ordinals are 1-based and track the index plus one, so slot 0 gets ordinal 1; relQry
	  // subtracts 1 to find the slot again.
	  short curOrd = 1;
	  // The null test comes before the bounds test, so a full array would index past its end; the
	  // cntUsedQry check above is what keeps a free slot in reach, and it holds only while that
	  // counter matches the non-null entries.
	  while ((qrySet[curIdx] != null) &&
	         (curIdx < MDSInstance.mdsMaxQuerySes)) {
	    // advance both ordinal and index for next test
		curIdx += 1;
		curOrd += 1;
	  }
      // increment the query counter
	  MDSQuery aQuery = new MDSQuery(this, curOrd);
	  qrySet[curIdx] = aQuery;
	  this.cntUsedQry += 1;
	  return(aQuery);
	}
	
	/**
	 * allocate a statement wrapper element from aggregate
	 * if none are available then throw an IllegalStateException
	 * 
	 * @return MDSStatement - element acquired
	 */
	public synchronized MDSStatement acqStatement() throws IllegalArgumentException,
	                                                       IllegalStateException {
	  // validate we are open for processing
	  checkNotOpen(true);
	  // must determine next available reusable statement number
	  if (this.cntUsedStm == MDSInstance.mdsMaxStmtSes) {
	    throw new IllegalStateException("Maximum allowed statements already active");
	  }
	  // locate available reusable ordinal into stmSet entry array
	  short curIdx = 0;
	  // The statement ordinal is index plus one, so ordinal 0 never names a live statement;
	  // MDSStatement uses stmOrd == 0 to mean "not acquired".
	  short curOrd = 1;
	  // As in acqQuery, the null test runs before the bounds test, so this loop relies on the
	  // cntUsedStm check above to guarantee an empty slot exists.
	  while ((stmSet[curIdx] != null) &&
	         (curIdx < MDSInstance.mdsMaxStmtSes)) {
	    // advance both ordinal and index for next test
		curIdx += 1;
		curOrd += 1;
	  }
	  // return the acquired statement to the caller
	  MDSStatement aStmt = new MDSStatement(this, curOrd);
	  stmSet[curIdx] = aStmt;
	  this.cntUsedStm += 1;
	  return(aStmt);
	}
	
	// getters and setters
	public MDSInstance getOwner() {
	  return(this.owner);
	}
	public int getSesHdl() {
	  return(sesHdl);
	}
	public short getCntUsedStm() {
	  return(cntUsedStm);
	}	
	public short getCntUsedQry() {
	  return(cntUsedQry);
	}	
	public short getSesOrd() {
	  return(sesOrd);
	}
	public String getCtnName() {
	  return(ctnName);
	}
	public void setCtnName(String ctnName) throws IllegalArgumentException {
	  // The name is checked when set and again in connect(), because connect can run before any
	  // setter.
	  chkCtnName(ctnName); // ensures valid name
      this.ctnName = ctnName;
	}
    public MDSDiagnostic getMdsDiag() {
      return(mdsDiag);
    }
    
    // support methods
    
    /**
     * Validate that the owner is attached and optionally that the session is open
     * 
     * @param chkhdl also require an open session handle
     * @throws IllegalStateException
     */
    protected void checkNotOpen(Boolean chkhdl) throws IllegalStateException {
      owner.checkAttached();
      // Passing false checks only that the owner is attached, which lets disconnect and force run
      // on a session that never opened.
      if (chkhdl &&
    	  (sesHdl == 0)) {
        throw new IllegalStateException("MDS Session for Container=" + ctnName + " not open");            	
      }
      return;
    }
    
    /**
     * Validate that the session has not been open
     */
    protected void checkOpen() throws IllegalStateException {
      owner.checkAttached();
      if (sesHdl != 0) {
        throw new IllegalStateException("MDS Session for Container=" + ctnName + " already open");
      }
      return;
    }
	
	/**
	 * release a Query Object back to the Query Queue
	 * 
	 * @param aQry object recycled
	 * @param qryOrd position recycled
	 * @throws IllegalArgumentException
	 */
	protected synchronized void relQry(MDSQuery aQry,
  								       short    qryOrd) throws IllegalArgumentException {
  	  // Ordinals run from 1 to mdsMaxQuerySes, matching the values acqQuery gives out.
  	  if ((qryOrd < 1) ||
  		  (qryOrd > MDSInstance.mdsMaxQuerySes)) {
  		throw new IllegalArgumentException("Query Ordinal=" + qryOrd + " is invalid " +
  				                           " must be between 1 and " + 
  				                           MDSInstance.mdsMaxQuerySes);
  	  }
  	  // get targeted qrySet index corresponding to the ordinal
  	  short qryIdx = qryOrd;
   	  qryIdx -= 1;
   	  // verify instance is as expected
   	  if (qrySet[qryIdx] != aQry) {
       	throw new IllegalArgumentException("Query instance element mismatch ");
   	  }
   	  // now release the qrySet element
   	  qrySet[qryIdx] = null;
   	  this.cntUsedQry -= 1;
   	  // A guard that keeps the count from going negative if releases and the counter fall out of
   	  // step.
   	  if (cntUsedQry < 0) {
   		cntUsedQry = 0;
   	  }
   	  return;
	}

	
	/**
	 * release a Statement Object back to the StatementQueue
	 * 
	 * @param aStm object recycled
	 * @param stmOrd position recycled
	 * @throws IllegalArgumentException
	 */
	protected synchronized void relStmt(MDSStatement aStm,
			                              short        stmOrd) throws IllegalArgumentException {
	    if ((stmOrd < 1) ||
	        (stmOrd > MDSInstance.mdsMaxStmtSes)) {
		  throw new IllegalArgumentException("Statement Ordinal=" + stmOrd + " is invalid " +
		                                     " must be between 1 and " + 
		                                     MDSInstance.mdsMaxStmtSes);
	    }
	    // get targeted stmSet index corresponding to the ordinal
	    short stmIdx = stmOrd;
   	    stmIdx -= 1;
   	    // verify instance is as expected
   	    if (stmSet[stmIdx] != aStm) {
           	throw new IllegalArgumentException("Statement instance element mismatch ");
   	    }
   	    // now release the stmSet element
   	    stmSet[stmIdx] = null;
   	    this.cntUsedStm -= 1;
   	    // Keeps the count at 0 or more so the "maximum active" test in acqStatement stays
   	    // meaningful.
   	    if (cntUsedStm < 0) {
   		  cntUsedStm = 0;
   	    }
	    return;
	}
	
	/**
	 * Validate the containerName property value conforms to MDS requirements
	 * 
	 * @throws IllegalArgumentException
	 */
	protected static void chkCtnName(String ctnName) throws IllegalArgumentException {
	  if (ctnName == null) {
        throw new IllegalArgumentException("Container Name is required");
      }
      else {
    	int checkLen = ctnName.length();
    	// Both bounds are inclusive: a length equal to mdsMinCtnName or mdsMaxCtnName is accepted.
    	if ((checkLen < MDSInstance.mdsMinCtnName) ||
    		(checkLen > MDSInstance.mdsMaxCtnName)) {
          throw new IllegalArgumentException("Container name length=" + checkLen + " is invalid. " +
          	                                  "Must be in range " + MDSInstance.mdsMinCtnName + " to " +
          	                                  MDSInstance.mdsMaxCtnName);
    	}
      }
	  return;
	}
	
	/*
	 * Native Methods - Database Context Control
	 *  Used by MDSSession
	 */
	private native int  open(int refHdl, String uri)
	throws IllegalArgumentException, IllegalStateException, MDSException;
	
	private native void terminate(int sesHdl)
	throws IllegalArgumentException, IllegalStateException, MDSException;
	
	/**
	 * Begin an 'explicit' database transaction
	 * param1 - sesHdl     this Sessions transaction handle
	 * param2 - options    type of transaction options
	 */
	private native void beginTxn(int sesHdl, int options)
	throws IllegalArgumentException, IllegalStateException, MDSException;

	/**
	 * commit all resources and 'finish' an explicit transaction
	 * param1 - sesHdl     this Sessions transaction handle
	 * param2 - options    type of transaction options
	 */
	private native void commitTxn(int sesHdl,
		           int options)
	throws IllegalArgumentException, IllegalStateException, MDSException;
	
	/**
     * Release all resources and finish an explicit transaction
	 * param1 - sesHdl         for this instance
	 * param2 - options        type of transaction options
	 */
	private native void abortTxn(int sesHdl,
		           int options)
	throws IllegalArgumentException, IllegalStateException, MDSException;

}
