package com.ibm.nex.xdsref.jmr;

/**
 * Query Descriptor wrapper
 */
public class MDSQuery {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009";
	
	private MDSSession owner;
	private MDSDiagnostic mdsDiag;
	private short qryOrd;
	private int qryDsc;
	private short dsVer;
	private MDSTableRef tblRef;
	private int options;
	private MDSRTbl qryRTbl;
	private short iId;
	private short tId;
	private int rowCount;
	
	/*
	 * Public query option bits
	 */
	public static final int MQRY_HOLD = 1;
	public static final int MQRY_UPDATE = 2;
	/**
	 * This mask holds every option bit that setOptions and UnsetOptions accept.
	 */
	private static final int MQRY_VOPTS = MDSQuery.MQRY_HOLD | MDSQuery.MQRY_UPDATE;
	
	/*
	 * Constructor
	 */
	protected MDSQuery(MDSSession owner, short qryOrd) {
		this.owner    = owner;
		this.qryOrd   = qryOrd;
	}
	
	/**
	 * Acquires a query Descriptor
	 * @return MDSRTbl containing the MDSColumnDesc definitions
	 * @throws IllegalArgumentException
	 * @throws MDSException
	 * @throws IllegalStateException
	 */
	public synchronized MDSRTbl acqDescriptor() throws IllegalArgumentException, IllegalStateException, MDSException {

		/*
		 * Local checks: Must be ACQUIRED (not open, and no query descriptor)
		 */
		chkAcqOpen(false,false,false,true,false);
		// The descriptor version and the table reference must both be settled before the native
		// acquire. Both setters are allowed only while no descriptor is held.
		MDSInstance.chkDsVer(this.dsVer);
		if ( this.tblRef == null ) { throw new IllegalArgumentException("Table reference is null"); }

		// A nonzero qryDsc marks the descriptor as acquired. chkAcqOpen, release and relDescriptor
		// all test that value.
		this.qryDsc=this.acqQry(this.owner.getSesHdl(),this.dsVer,this.tblRef,this.options);
		// The value buffer is prepared only after the native acquire has returned a descriptor.
		this.qryRTbl.prepareVBuf();
	return this.qryRTbl;
	}
	
	/**
	 * Prepare the RTBL descriptor and (JNI) value buffer as the S (Source) descriptor
	 * @throws IllegalArgumentException
	 * @throws MDSException
	 * @throws IllegalStateException
	 */
	public void prepareSource() throws IllegalArgumentException, IllegalStateException, MDSException {
		if (this.qryRTbl == null) { throw new IllegalArgumentException("MDSRTbl not active"); }
		chkAcqOpen(false,false,false,false,false);
		// The usage is validated before adapt, so an unsuitable usage fails in Java before the
		// native descriptor is changed.
		this.qryRTbl.getUsage().validateSource();
		// source usage flag
		this.qryRTbl.adapt(this.qryDsc, this.qryRTbl.getNtvDsc(), this.qryRTbl.getUsage(), 16777216);
		// The parameter buffers exist only when parameters were defined, so each one is prepared
		// only if present.
		if (this.qryRTbl.iSParms != null) { this.qryRTbl.iSParms.preparePBuf(); }
		return;
	}

	/**
	 * Prepare the RTBL descriptor and (JNI) value buffer as the T (Target) descriptor
	 * @throws IllegalArgumentException
	 * @throws MDSException
	 * @throws IllegalStateException
	 */
	public void prepareTarget() throws IllegalArgumentException, IllegalStateException, MDSException {
		if (this.qryRTbl == null) { throw new IllegalArgumentException("MDSRTbl not active"); }
		chkAcqOpen(false,false,false,false,false);
		this.qryRTbl.getUsage().validateTarget();
		// target usage flag
		this.qryRTbl.adapt(this.qryDsc, this.qryRTbl.getNtvDsc(), this.qryRTbl.getUsage(), 33554432);
		if (this.qryRTbl.iTParms != null) { this.qryRTbl.iTParms.preparePBuf(); }
		return;
	}
	
	/**
	 * Prepare the RTBL descriptor and (JNI) value buffer as the Channel (Source and Target) descriptor
	 * @throws IllegalArgumentException
	 * @throws MDSException
	 * @throws IllegalStateException
	 */
	public void prepareChannel() throws IllegalArgumentException, IllegalStateException, MDSException {
		if (this.qryRTbl == null) { throw new IllegalArgumentException("MDSRTbl not active"); }
		chkAcqOpen(false,false,false,false,false);
		this.qryRTbl.getUsage().validateChannel();
		// source | target usage flags
		this.qryRTbl.adapt(this.qryDsc, this.qryRTbl.getNtvDsc(), this.qryRTbl.getUsage(), 50331648);
		if (this.qryRTbl.iSParms != null) { this.qryRTbl.iSParms.preparePBuf(); }
		if (this.qryRTbl.iTParms != null) { this.qryRTbl.iTParms.preparePBuf(); }
		return;
	}
	
	/**
	 * Releases the Query
	 * @throws IllegalArgumentException
	 * @throws MDSException
	 * @throws IllegalStateException
	 */
	public synchronized void release() throws IllegalArgumentException, IllegalStateException, MDSException {

		/*
		 * Local checks: Must be ACQUIRED (not open)
		 */
		chkAcqOpen(false,false,false,false,false);
		
		/*
		 * Call through to release the descriptor if one is acquired
		 * then call the query owners relQry to release the query.
		 */
		if (this.qryDsc != 0) { this.relDescriptor(); }
		// The descriptor has to be released before the owner releases the query. Once qryOrd is
		// zeroed, chkAcqOpen rejects every later call with "Query not acquired".
		this.owner.relQry(this, this.qryOrd);
		this.qryOrd = 0;
	return;
	}
	
	/**
	 * Release the Descriptor
	 * @throws IllegalArgumentException
	 * @throws MDSException
	 * @throws IllegalStateException
	 */
	public synchronized void relDescriptor() throws IllegalArgumentException, IllegalStateException, MDSException {
		
		/*
		 * Local checks: Must be ACQUIRED (not open), and may have Query Descriptor
		 */
		chkAcqOpen(false,false,false,false,false);
		if (this.qryDsc != 0) {
			// The native release gets the same options the descriptor was acquired with. Those
			// options are cleared only after the call returns.
			this.relQry(this.qryDsc, this.options);
			this.qryDsc = 0;
			this.tId   = 0;
			this.iId   = 0;
			this.options = 0;
			// The parameter buffers and value buffer are discarded along with the descriptor, so a
			// later acqDescriptor starts from fresh buffers.
			if (this.qryRTbl.iSParms != null) { this.qryRTbl.iSParms.discardPBuf(); }
			if (this.qryRTbl.iTParms != null) { this.qryRTbl.iTParms.discardPBuf(); }
			this.qryRTbl.discardVBuf();
		}
		// This clears the row table even when no descriptor was held, so prepare* calls fail
		// afterwards with "MDSRTbl not active".
		this.qryRTbl = null;
	return;
	}
	
	/**
	 * Opens the Query.
	 * @throws IllegalArgumentException
	 * @throws MDSException
	 * @throws IllegalStateException
	 */
	public synchronized void open() throws IllegalArgumentException, IllegalStateException, MDSException {

		/*
		 * Local checks: Must be ACQUIRED (not open), and have Query Descriptor
		 */
		chkAcqOpen(true,false,false, false,true);
		// Opening requires both an acquired descriptor and a prepared channel.
		this.openQry(this.qryDsc);
		// A freshly opened cursor has no current row until the first fetch.
		this.qryRTbl.hasRow = false;
	return;
	}
	
	/**
	 * Closes the Query.
	 * @throws IllegalArgumentException
	 * @throws MDSException
	 * @throws IllegalStateException
	 */
	public synchronized void close() throws IllegalArgumentException, IllegalStateException, MDSException {

		/*
		 * Local checks: Must be ACQUIRED and OPEN, and have Query Descriptor
		 */
		chkAcqOpen(true,false,false, false, true);
		// The row flag is cleared before the native close, so if the close throws, the table still
		// reports no row.
		this.qryRTbl.hasRow = false;
		this.closeQry(this.qryDsc);
	return;
	}
	
	/**
	 * Fetches the Query.
	 * @return MDSRTbl containing the next row
	 * @throws IllegalArgumentException
	 * @throws MDSException
	 * @throws IllegalStateException
	 */
	public MDSRTbl fetch() throws IllegalArgumentException, IllegalStateException, MDSException {
		 // fetch, update and delete pass straight to native code with no Java state check. Any
		 // validation happens in the native layer.
		 return this.fetchQry(this.qryDsc);
	}

	/**
	 * Updates the current row of the Query.
	 * @throws IllegalArgumentException
	 * @throws MDSException
	 * @throws IllegalStateException
	 */
	public void update() throws IllegalArgumentException, IllegalStateException, MDSException {
		this.updateQry(this.qryDsc);
	}
	
	/**
	 * Deletes the current row of the Query.
	 * @throws IllegalArgumentException
	 * @throws MDSException
	 * @throws IllegalStateException
	 */
	public void delete() throws IllegalArgumentException, IllegalStateException, MDSException {
		this.deleteQry(this.qryDsc);
	}

	/*
	 * Validation
	 */
	public void validate() throws IllegalArgumentException, IllegalStateException {
		chkAcqOpen(true, false, false, false, true);
	}

	/*
	 * Attribute Access and Methods
	 */
	public short getDsVer() { return this.dsVer; }
	public void setDsVer(short dsVer) throws IllegalArgumentException, IllegalStateException {
		this.chkAcqOpen(false,false,false,true,false);
		MDSInstance.chkDsVer(dsVer);
		this.dsVer = dsVer;
	}
	
	/**
	 * The result is boxed as Boolean. Comparing it with == against another Boolean tests identity
	 * rather than value.
	 */
	public Boolean isUpdateCursor() { return ((this.options & MQRY_UPDATE) != 0)?true:false; }
	public void setUpdateCursor() throws IllegalArgumentException, IllegalStateException {
		this.chkAcqOpen(false,false,false,true,false);
		this.options |= MQRY_UPDATE;
	}
	
	public Boolean isHoldCursor() { return ((this.options & MQRY_HOLD) != 0)?true:false; }
	public void setHoldCursor() throws IllegalArgumentException, IllegalStateException {
		this.chkAcqOpen(false,false,false,true,false);
		this.options |= MQRY_HOLD;
	}
	
	public int getOptions() { return this.options; }
	public void setOptions(int options) throws IllegalArgumentException, IllegalStateException {
		this.chkAcqOpen(false,false,false,true,false);
		// The input must name at least one known bit and no unknown ones. For example, 3 is
		// accepted, while 4 and 5 are rejected.
		int usedOpts = options & MDSQuery.MQRY_VOPTS;
		if (usedOpts == 0)   { throw new IllegalArgumentException("Input does not specify valid options"); }
		int unusedOpts = options & ~MDSQuery.MQRY_VOPTS;
		if (unusedOpts > 0)  { throw new IllegalArgumentException("Input references unused option bit values"); }
		// These bits are ORed into the existing options, so bits that are already set stay set.
		this.options |= options;
	}
	public void UnsetOptions(int options) throws IllegalArgumentException, IllegalStateException {
		this.chkAcqOpen(false,false,false,true,false);
		int usedOpts = options & MDSQuery.MQRY_VOPTS;
		if (usedOpts == 0)   { throw new IllegalArgumentException("Input does not specify valid options"); }
		int unusedOpts = options & ~MDSQuery.MQRY_VOPTS;
		if (unusedOpts > 0)  { throw new IllegalArgumentException("Input references unused option bit values"); }
		// Only the named bits are cleared; the other option bits are kept.
		this.options &= (~ options);
	}

	public MDSTableRef getTblRef() { return this.tblRef; }
	public void setTblRef(MDSTableRef tblRef) throws IllegalArgumentException, IllegalStateException {
		this.chkAcqOpen(false,false,false,true,false);
		// A null reference is allowed and clears the table. acqDescriptor later rejects a null
		// reference.
		if (tblRef != null) {
			tblRef.validate();
			// The table reference must belong to the same MDSInstance as this query's session.
			if (this.owner.getOwner() != tblRef.getOwner())
				{ throw new IllegalArgumentException("Table Ref has different MDSInstance owner"); }
		}
		this.tblRef = tblRef;
	}

	public MDSSession getOwner()     { return this.owner; }
	public short getQryOrd()         { return this.qryOrd; }
	public int getQryDsc()           { return this.qryDsc; }
	public MDSRTbl getQryRTbl()      { return this.qryRTbl; }
	public short getIId()            { return this.iId; }
	public short getTId()            { return this.tId; }
	public int getRowCount()         { return this.rowCount; }
	public MDSDiagnostic getMdsDiag(){ return this.mdsDiag; }
	
	/*
	 * Check Query State - DO NOT DOCUMENT
	 */
	private void chkAcqOpen(Boolean chkdsc,Boolean chkupd,Boolean chkrtb,Boolean chkndsc,Boolean chkprep) throws IllegalArgumentException, IllegalStateException {
		/*
		 * Query Acquired?
		 */
		if (this.qryOrd==0)  { throw new IllegalStateException("Query not acquired"); }

		/*
		 * Owner state check
		 */
		this.owner.checkNotOpen(true);
		
		/*
		 * Query Descriptor acquired?
		 */
		if (chkdsc && this.qryDsc==0) { throw new IllegalStateException("Query Descriptor not acquired"); }
		
		/*
		 * Update Cursor?
		 */
		if (chkupd && (this.options & MQRY_UPDATE)==0) { throw new IllegalStateException("Query does not support update operations"); }
		
		/*
		 * MDSRTBL has row data
		 */
		if (chkrtb && !this.qryRTbl.hasRow) { throw new IllegalArgumentException("Query MDSRTbl has no row data"); }
		
		/*
		 * No query Descriptor acquired?
		 */
		if (chkndsc && this.qryDsc!=0) { throw new IllegalStateException("Query Descriptor already acquired"); }
		
		/*
		 * Channel Usage prepared
		 */
		if (chkprep && ! this.qryRTbl.isChannelPrepared()) { throw new IllegalStateException("RTBL has not been prepared"); }

		return;
	}

	/*
	 * Native Methods - DO NOT DOCUMENT
	 */
	private native int acqQry(int sesHdl,short dsVer, MDSTableRef tblRef,int options) throws IllegalArgumentException, IllegalStateException, MDSException;
	private native void relQry(int qryDsc,int options) throws IllegalArgumentException, IllegalStateException, MDSException;
	private native void openQry(int qryDsc) throws IllegalArgumentException, IllegalStateException, MDSException;
	private native void closeQry(int qryDsc) throws IllegalArgumentException, IllegalStateException, MDSException;

	private native MDSRTbl fetchQry(int qryDsc) throws IllegalArgumentException, IllegalStateException, MDSException;
	private native void updateQry(int qryDsc) throws IllegalArgumentException, IllegalStateException, MDSException;
	private native void deleteQry(int qryDsc) throws IllegalArgumentException, IllegalStateException, MDSException;

}
