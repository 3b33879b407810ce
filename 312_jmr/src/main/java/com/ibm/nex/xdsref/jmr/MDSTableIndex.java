package com.ibm.nex.xdsref.jmr;

/**
 * <b>MDSTableIndex</b> class is used to stage a table index definition and provide
 *  methods enabling index creation, deletion and description within MDS.
 */

public class MDSTableIndex {

    public static final String COPYRIGHT     = "© Copyright IBM Corp. 2008, 2009";
    public static final String HEADER        = "$Header: $";
    
	/*
	 * Options constants
	 *
	 */
	public final static int  TIDX_UNQ           = 0x1;  // index prohibits duplicate values
	public final static int  TIDX_PHY           = 0X2;  // index has a physical organization
	public final static int  TIDX_VOPTS         = 0x3;  // all valid options
	
	/*
	 * Fields
	 */
	private MDSInstance         owner;              // for verification controls
    private MDSDiagnostic       mdsDiag;
	private MDSTableRef         tblRef;             // indexed table reference
	private String              name;               // index name
	private short               cntKey;             // key column count
	private short[]             keySeq;             // key column sequence
	private int                 options;            // index option bits
	private short               tId;                // table identifier
	private short               rowLen;             // the row's length
	private short               aId;                // index number
	private int                 pageSize;           // MDS page size
	private short               aigAioCnt;          // applicable extension AIOS
	private String              createTime;         // time index was created
	
	protected MDSTableIndex(MDSInstance owner,
			                short     keycnt) throws IllegalArgumentException {
      // The key count is fixed at construction, from 1 to mdsMaxTblIdxCol inclusive, and sizes
      // keySeq; it cannot change afterwards.
      if ((keycnt < 1) ||
		  (keycnt > MDSInstance.mdsMaxTblIdxCol)) {
		  throw new IllegalArgumentException("Index Constructor Key count=" + keycnt + 
		                                     " invalid. Value must be in range 1 to " + 
                                             MDSInstance.mdsMaxTblIdxCol);
      }
	  this.owner      = owner;
	  this.cntKey     = keycnt;
	  this.keySeq     = new short[keycnt];
	  // An aId of 0 means no index is defined in MDS; define() sets it and remove() resets it.
	  this.aId       = 0;
	}

	/**
	 * Create the table index using the table reference and key sequence set by caller.
	 *   The assigned index number is kept in aId.
	 */
	public void define() throws IllegalArgumentException,
			                    IllegalStateException,
			                    MDSException {
	  // validate we have required properties
	  validate(true);
	  // now create the index using our table reference
	  aId = create(owner.getRefHdl(), tblRef);
	  return;
	}
	
	/**
	 * Drop the index identified by the table reference and the index name.
	 *   After removal, the MDSTableIndex instance is retainable but its aId will be 0
	 */
	public void remove() throws IllegalArgumentException,
                                IllegalStateException,
                                MDSException {
	  // validate we have required properties
	  validate(false);
	  // drop index
	  drop(owner.getRefHdl(), tblRef, name);
	  // while we have the name, there is really no current definition mapped
	  //   to the name, so apply that fact here
	  aId = 0;
	  return;
	}
	
	/**
	 * Describe the named index of the referenced table
	 * 
	 * @return the index description provided by MDS
	 */
	public static MDSTableIndex access(MDSTableRef tblref,
			                           String      idxName) throws IllegalArgumentException,
                                                                  IllegalStateException,
                                                                  MDSException {
	  // validate we have required properties
	  if (tblref == null) {
	    throw new IllegalArgumentException("Table reference is required");
	  }
	  // The owner of the table reference supplies the reference handle, so no MDSTableIndex
	  // instance is needed to describe one.
	  tblref.validate();
	  // valid caller arguments now request the describe of the table index
	  return(describe(tblref.getOwner().getRefHdl(),
	                  tblref,
	                  idxName));
	}
	
	/*
	 * Status Information
	 */
	public MDSInstance getOwner() {
	  return(owner);
	}
	public MDSDiagnostic getMdsDiag() {
	  return(mdsDiag);
	}
	
	/*
	 * Getters and Setters
	 */
	public MDSTableRef getTblRef() {
	  return(tblRef);
	}
	public void setTblRef(MDSTableRef tblRef) throws IllegalArgumentException {
	  if ((tblRef != null) &&
		  (owner != tblRef.getOwner())) {
		throw new IllegalArgumentException("Table Ref has different MDSInstance owner");  
	  }
	  this.tblRef   = tblRef;
	  return;
	}
	public String getName() {
	  return(this.name);
	}
	public void setName(String name) throws IllegalArgumentException {
      if (name == null) {
        throw new IllegalArgumentException("Index Name is required");
      }
      else {
      	int checkLen = name.length();
      	if ((checkLen < 1) ||
      		(checkLen > MDSInstance.mdsMaxDsTblIdxName)) {
            throw new IllegalArgumentException("Index name length=" + checkLen + " is invalid. " +
            	                                "Must be in range 1 to " + MDSInstance.mdsMaxDsTblIdxName);
      	}
      }
	  this.name   = name;
	  return;
	}
	public short getCntKey() {
	  return(cntKey);
	}
	public short getKeySeq(short ord) throws IllegalArgumentException {
	  verifyOrd(ord);
	  // Key ordinals are 1-based; ordinal 1 maps to keySeq[0].
	  return(this.keySeq[ord-1]);
	}	
	public void setKeySeq(short ord,
			              short keySeq) {
	  verifyOrd(ord);
	  this.keySeq[ord-1] = keySeq;
	  return;
	}
	
	public short getTId() {
	  return(tId);
	}
	public short getRowLen() {
	  return(rowLen);
	}
	public short getAId() {
	  return(aId);
	}
	public int getPageSize() {
	  return(pageSize);
	}
	public short getAigAioCnt() {
	  return(aigAioCnt);
	}
	public int getOptions() {
	  return(options);
	}
	public String getCreateTime() { 
	  return(createTime);
	}
	public void setOptions(int options) throws IllegalArgumentException {
	  // verify the value for bad bits
	  int usedOpts = options & TIDX_VOPTS;
	  if (usedOpts == 0) {
        throw new IllegalArgumentException("Input does not specify valid options");
	  }
	  int unusedOpts = options & ~TIDX_VOPTS;
	  // A negative value has its sign bit in the unused set yet is not greater than 0, so this
	  // test does not catch it.
	  if (unusedOpts > 0) {
        throw new IllegalArgumentException("Input references unused option bit values");
	  }
	  // Bits are ORed in, not replaced, so earlier options stay set; use UnsetOptions or the reset
	  // methods to clear them.
	  this.options |= options;
	  return;
	}
	public boolean isUnique() {
	 return((options & TIDX_UNQ)!= 0);
	}
	public void setUnique() {
	  this.options |= TIDX_UNQ;
	  return;
	}
	public void resetUnique() {
	  this.options &= (~TIDX_UNQ);
	  return;
	}
	public boolean isPhysical() {
	 return((options & TIDX_PHY)!= 0);
	}
	public void setPhysical() {
	  this.options |= TIDX_PHY;
	  return;
	}
	public void resetPhysical() {
	  this.options &= (~TIDX_PHY);
	  return;
	}
	public void UnsetOptions(int options) throws IllegalArgumentException {
	  // verify the value for bad bits
	  int usedOpts = options & TIDX_VOPTS;
	  if (usedOpts == 0) {
        throw new IllegalArgumentException("Input does not specify valid options");
	  }
	  int unusedOpts = options & ~TIDX_VOPTS;
	  if (unusedOpts > 0) {
        throw new IllegalArgumentException("Input references unused option bit values");
	  }
	  // The same validation as setOptions, then only the given bits are cleared.
	  this.options &= (~options);
	  return;
	}
	
	/**
	 * verification code used by define and remove
	 * 
	 * @exception IllegalArgumentException
	 */
	protected void validate(boolean chkKeys) throws IllegalArgumentException {
	  short usedKeys = 0;	
	  if (tblRef == null) {
		 throw new IllegalArgumentException("Table reference is required");  
	  }
	  // determine that the table reference is still valid
	  tblRef.validate();
      if (chkKeys) {
    	for (short i=0; i < this.cntKey; i++) {
    	  // Only positive sequence values count as set; 0 or negative entries leave a key column
    	  // undescribed.
    	  if (this.keySeq[i] > 0) {
    		usedKeys += 1;  
    	  }
    	}
    	// every key column must have a sequence assigned
    	if (usedKeys != cntKey) {
          throw new IllegalArgumentException("Key Sequence columns not properly set. " +
 		                                     cntKey + " key columns specified, but only " +
 		                                     usedKeys + "actually described");  
    	}
      }
	  return;
	}
	
	/**
	 * verifies the key ordinal is within the key count
	 * 
	 * @exception IllegalArgumentException
	 */
	protected void verifyOrd(short ord) throws IllegalArgumentException {
	 if ((ord < 1) ||
	     (ord > this.cntKey)) {
	   throw new IllegalArgumentException("Key ordinal=" + ord +
			   " is invalid. Must be in range 1 to " + cntKey);
	 }
	 return;
	}
	
	/*
	 * Native Methods - Database Context Control
	 *  Used by MDSTableIndex
	 */
	
	/**
	 * Create index within the connected container and repository
	 * @param refHdl - reference handle of the owner
	 * @param tblRef - a MDSTableRef object prepared for use
	 * @return aId assigned to the index
	 * @throws IllegalArgumentException, IllegalStateException, MDSException
	 */
	private synchronized native short create(int      refHdl,
			                                 MDSTableRef tblRef)
	throws IllegalArgumentException, IllegalStateException, MDSException;
	
	/**
     * Drop index within the connected container and repository
	 * @param refHdl - reference handle of the owner
	 * @param tblRef - a MDSTableRef object prepared for use
	 * @param name - index name
	 * @throws IllegalArgumentException, IllegalStateException, MDSException
	 */
	private synchronized native void drop(int         refHdl,
			                              MDSTableRef tblRef,
                                          String      name)
	throws IllegalArgumentException, IllegalStateException, MDSException;
	
	/**
     * Describe the named index of the referenced table
	 * @param refHdl - reference handle of the owner
	 * @param tblRef - a MDSTableRef object prepared for use
	 * @param idxName - index name
	 * @throws IllegalArgumentException, IllegalStateException, MDSException
	 */
	private synchronized native static MDSTableIndex describe(int         refHdl,
			                                                 MDSTableRef tblRef,
                                                             String      idxName)
	throws IllegalArgumentException, IllegalStateException, MDSException;

}
