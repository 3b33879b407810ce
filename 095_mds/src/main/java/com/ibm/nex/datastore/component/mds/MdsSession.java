package com.ibm.nex.datastore.component.mds;

import com.ibm.nex.datastore.component.AbstractSession;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.RecordSetStatistics;
import com.ibm.nex.datastore.component.jdbc.JdbcRecordSet;
import com.ibm.nex.datastore.component.util.DatastoreHelper;
import com.ibm.nex.datastore.mapping.MappedRecord;
import com.ibm.nex.datastore.mapping.MappedRecordSet;
import com.ibm.nex.datastore.nat.NativeRecordSet;
import com.ibm.nex.datastore.nat.NativeSession;
import com.ibm.nex.mds.jmr.common.MdsUtil;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.xdsref.jmr.MDSBlob;
import com.ibm.nex.xdsref.jmr.MDSClob;
import com.ibm.nex.xdsref.jmr.MDSException;
import com.ibm.nex.xdsref.jmr.MDSInstance;
import com.ibm.nex.xdsref.jmr.MDSIntervalDDTM;
import com.ibm.nex.xdsref.jmr.MDSIntervalYYMM;
import com.ibm.nex.xdsref.jmr.MDSQuery;
import com.ibm.nex.xdsref.jmr.MDSRTbl;
import com.ibm.nex.xdsref.jmr.MDSRTblUsage;
import com.ibm.nex.xdsref.jmr.MDSSession;
import com.ibm.nex.xdsref.jmr.MDSStatement;
import com.ibm.nex.xdsref.jmr.MDSTableRef;
import com.ibm.nex.xdsref.jmr.XDSAdt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MdsSession extends
		AbstractSession<MdsDatastoreProvider> implements NativeSession {
	
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2008, 2010";
	
	private MDSInstance owner; // The MDS instance owning this session
	private MDSSession mdsSession; // The MDS Session
	private String ctnName; // The name of the current OMDS archive
	protected MdsSession twin; // Pairing Session if XDS/XDS
	protected NativeSession pair; // Pairing Session
	private MdsInstance omdsModel;
	private MdsMetadata sessionMetadata;
	private boolean amSource; // Session is source
	private boolean modUseCursor; // Modify requires source cursor
	private boolean oprRedirect; // Modify redirected for pairing session
	private int curCFreq; // Current commit frequency
	private long curRowsRead; // Current rows read
	private long curRowsProc; // Current rows processed
	private RecordSetStatistics curStats; //Current Statistics recorder
	protected boolean debugState;
	private HashMap<Object,MDSStatement> statementCache = new HashMap<Object, MDSStatement>();

	public static final String DATABASE_VENDOR_NAME = "ibm.optim.VendorName";

	/**
	 * Construct the required component. Resolution occurs later
	 * @param instance The MDS Instance to be used
	 * @param container The OMDS archive to be updated
	 * @throws DatastoreException
	 */
	public MdsSession(MdsDatastoreProvider provider,
			MDSInstance instance, String container)
			throws DatastoreException {
		
		super(provider);
		
		// Initial setup
		this.ctnName = container;
		this.mdsSession = instance.acqSession();
		this.mdsSession.setCtnName(container);
		this.debugState = provider.debugState;
		
		// Activate the Session
		try {
			this.mdsSession.connect();
		} catch (MDSException m) {
			error("Failed to acquire MDS Session due to MDS error. mdsICode = %d, mdsRCode = %d, mdsWCode = %d, message = %s",
					m.getMdsICode(),
					m.getMdsRCode(),
					m.getMdsWCode(),
					m.getMessage());
			throw new DatastoreException(m.getMessage());
		} catch (Exception e) {
			error("Failed to acquire MDS Session [%s] %s", e.getClass().getName(), e.getMessage());
			throw new DatastoreException(e.getMessage());
			
		}
		
		// Initial setup - owner and model
		this.owner = instance;
		this.omdsModel = provider.getCurrentURL().getOmdsModel();
		
	}

	/**
	 * Pairing resolution of the Session. Called after all sessions have been construction
	 * @param pair Pairing Session if source or target redirection
	 * @param amSource Session is a source (vs. target)
	 * @param isTransform Session is part of Source/Target setup
	 */
	public void resolve(NativeSession pair, boolean amSource, boolean isTransform) {
		
		// The source flag is set before the null-pair return, so an unpaired session still knows
		// its role.
		this.amSource = amSource;
		
		if (pair == null) return;
		
		// Determine pairing and mod processing
		if (!(pair instanceof MdsSession)) {
			this.modUseCursor = false;
			this.oprRedirect = false;
			this.pair = pair;
		} else {
			this.twin = (MdsSession)pair;
			if (isTransform) {
				if (this.amSource)
					this.modUseCursor = true;
				else 
					this.oprRedirect = true;
			}
		}
		
	}

	/**
	 * Resolve if session is a source
	 * @return true if this session builds a source
	 */
	@Override
	public boolean isSource() {
		return amSource;
	}
	/**
	 * Closes this session, releasing cached statements and the MDS session.
	 * 
	 * @throws DatastoreException
	 */
	@Override
	protected void doClose() throws DatastoreException {
		// Release any cached statements first
		if (statementCache.size() > 0) {
			// Release failures are logged and the loop goes on, so one bad statement does not keep
			// the others from being released.
			Iterator<MDSStatement> stmts = statementCache.values().iterator();
			while (stmts.hasNext()) {
				MDSStatement stmt = stmts.next();
				try {
					stmt.release();
				} catch (MDSException me) {
					error("MDS Statement cache release error MdsTxt=%s", me.getMdsTxt());
				}
			}
			statementCache.clear();
		}
		// Release the session
		if (this.mdsSession != null) {
			// A failure here is only logged; the session reference is still cleared, so a later
			// close does nothing.
			try {
				this.mdsSession.force();
			} catch (MDSException s) {
				error("MDS Session failed to disconnect MdsTxt=%s", s.getMdsTxt());
			}
			this.mdsSession = null;
		}

	}

	/**
	 * Begins a transaction.
	 */
	public void beginTransaction()
			throws DatastoreException {
		try {
			// Start transaction
			this.mdsSession.txnStart(1);

		} catch (Exception e) {
			error(
					"Failed to begin transaction"
							+ e.getMessage());
			throw new DatastoreException(e.getMessage());
		}
	}

	/**
	 * Commits the current transaction.
	 */
	public void commit() throws DatastoreException {
		
		try {
			this.mdsSession.txnCommit(1);
		} catch (Exception e) {
			error("Failed to commit transaction %s", e.getMessage());
			throw new DatastoreException(e.getMessage());
		}
	}

	/**
	 * Rollback any updates
	 * @throws DatastoreException If the rollback fails
	 */
	public void rollback() throws DatastoreException {
		
		try {
			this.mdsSession.txnRollback(1);
		} catch (MDSException s) {
			error("Failed to rollback transaction MdsTxt=%s", s.getMdsTxt());
			throw new DatastoreException(s.getMessage());
		}
		return;
	
	}

	/**
	 * Describe the table from a given package
	 * 
	 * @param ldm
	 *            the package that will be used to get column information
	 * @throws DatastoreException
	 *             if an error occurs describing the package.
	 * @return the described metadata
	 */
	public Metadata describe(com.ibm.db.models.logical.Package ldm)
			throws DatastoreException {
		
		// Create metadata using caching if possible
		MdsMetadata mdlMds = this.sessionMetadata;
		// The first describe builds the metadata from the model and archive name and caches it;
		// later calls build on the cached metadata instead.
		if (mdlMds == null) {
			mdlMds = new MdsMetadata(this, ldm, omdsModel, this.ctnName);
			this.sessionMetadata = mdlMds;
		} else {
			mdlMds = new MdsMetadata(this, ldm, mdlMds);
		}
		
		return mdlMds;

	}

	/**
	 * Creates a record for the given metadata.
	 * 
	 * @return a new record
	 */
	public Record createRecord(Metadata metadata)
			throws DatastoreException {

		return new MdsRecord(this, (MdsMetadata)metadata);

	}

	/**
	 * Deprecated record set operations; these do nothing.
	 */
	@Deprecated
	public void delete(RecordSet recordSet) throws DatastoreException {
	}

	@Deprecated
	public void insert(RecordSet recordSet) throws DatastoreException {
	}

	@Deprecated
	public void update(RecordSet recordSet) throws DatastoreException {
	}

	/**
	 * Selects records of the table identified by the metadata.
	 * 
	 * @param selectionCriteria The selection criteria provided by the caller.
	 * @param metadata
	 *            The metadata that will identify the catalog object (for example,
	 *            the table) for which to select records.
	 * @return the resulting record set.
	 */
	@Override
	public MdsRecordSet select(String selectionCriteria, Metadata metadata)
			throws DatastoreException {

		// Access the package column descriptors
		MdsMetadata mdsMeta = (MdsMetadata) metadata;

		// Setup a MDS Native record for the query
		MDSQuery query = this.mdsSession.acqQuery();
		MDSTableRef tref =
		    MdsUtil.createMDSTableRef(
		    		this.owner,
		    		mdsMeta.getCidName(),
		    		mdsMeta.getOmdsTable());
		
		query.setTblRef(tref);
		query.setDsVer((short) 1);

		MdsRecordSet recordSet = new MdsRecordSet(this, mdsMeta, query);
		
		// Only a source paired with an MDS twin in a transform opens its cursor for update.
		if (this.modUseCursor) recordSet.setUpdateCursor(true);
		
		return recordSet;

	}

	/**
	 * Update a single record
	 * 
	 * @param record the record
	 */
	public void update(Record record) throws DatastoreException {
		
		Record sourceRecord = record;
		MdsMetadata mdsMeta = (MdsMetadata) record.getMetadata();

		if (record instanceof MappedRecord) {
			sourceRecord = ((MappedRecord) record).getOriginalRecord();
		}

		// A redirected target applies the update through the MDS record set itself and not through
		// a separate target statement.
		if (sourceRecord instanceof MdsRecordSet && this.oprRedirect) {
			((MdsRecordSet)sourceRecord).update();
		} else if (sourceRecord instanceof JdbcRecordSet) {
			  processJdbcRecord(	
				(JdbcRecordSet)sourceRecord,
				mdsMeta,
				2,
				262144);
		} else if (sourceRecord instanceof NativeRecordSet) {
			  processXdsRecord(	
				(NativeRecordSet)sourceRecord,
				mdsMeta,
				2,
				262144);
		} else {
			String msg = String.format(
				"Unsupported record type:%s",
				sourceRecord.getClass().getName());
			error(msg);
			throw new DatastoreException(msg);
		}
		
	}

	/**
	 * Inserts a single record.
	 * 
	 * @param record the record
	 */
	public void insert(Record record) throws DatastoreException {

		Record sourceRecord = record;
		MdsMetadata mdsMeta = (MdsMetadata) record.getMetadata();

		if (record instanceof MappedRecord) {
			sourceRecord = ((MappedRecord) record).getOriginalRecord();
		}

		if (sourceRecord instanceof NativeRecordSet) {
			  processXdsRecord(	
					(NativeRecordSet)sourceRecord,
					mdsMeta,
					1,
					0);
		} else if (sourceRecord instanceof JdbcRecordSet) {
			processJdbcRecord(	
				(JdbcRecordSet)sourceRecord,
				mdsMeta,
				1,
				0);
		} else {
			error(
				"Unrecognized record: " + sourceRecord.getClass().getName());
			throw new DatastoreException(
				"Unrecognized record: " + sourceRecord.getClass().getName());
		}
		
	}

	/**
	 * Inserts records from the original record set into the target record set.
	 * @param recordSet the original record set.
	 * @param statistics monitors record set read and write statistics
	 * @param commitFrequency is the frequency to use when committing written records
	 * @throws DatastoreException
	 * @return the number of records inserted
	 */
	public long insert(RecordSet recordSet, RecordSetStatistics statistics, long commitFrequency)
			throws DatastoreException {

		// Initialize general information before processing
		RecordSet sourceRecordSet = recordSet;
		// The commit frequency is cast to int, so values above Integer.MAX_VALUE do not keep their
		// value.
		this.curCFreq = (int)commitFrequency;
		this.curRowsRead = 0;
		this.curRowsProc = 0;
		this.curStats = statistics;
		MdsMetadata mdsMeta = (MdsMetadata) recordSet.getMetadata();
		
		if (recordSet instanceof MappedRecordSet) {
			sourceRecordSet = ((MappedRecordSet)recordSet).getOriginalRecordSet();
		}

		// Process based on source data type
		if (sourceRecordSet instanceof NativeRecordSet) {
			processXdsRecordSet((NativeRecordSet)sourceRecordSet, mdsMeta, 1, 0);
		} else if (sourceRecordSet instanceof JdbcRecordSet) {
			processJdbcRecordSet((JdbcRecordSet)sourceRecordSet, mdsMeta, 1, 0);
		} else {
			String msg = String.format(
					"Unsupported record set type:%s", recordSet.getClass().getName()); 
			error(msg);
			throw new DatastoreException(msg);
		}
		
		// Reset commit frequency
		if (this.curCFreq > 0) this.curCFreq = 0;
	
		// Log number of records inserted and return
		info(
			"%d records inserted into OMDS %s.%s.", 
			this.curRowsProc,
			mdsMeta.getCidName(),
			mdsMeta.getTblName());
		return this.curRowsProc;  
	}

	/**
	 * Delete is not supported by OMDS.
	 * @param record
	 */
	public void delete(Record record) throws DatastoreException {
		
		error("Delete not supported by OMDS");
		throw new UnsupportedOperationException("Delete not supported by OMDS");

	}

	/**
	 * Delete is not supported by OMDS.
	 * 
	 * @param recordSet
	 */
	public long delete(RecordSet recordSet, RecordSetStatistics statistics, long commitFrequency)
			throws DatastoreException {
		
		error("Delete not supported by OMDS");
		throw new UnsupportedOperationException("Delete not supported by OMDS");

	}
	/**
	 * Updates the target record set.
	 * 
	 * @param recordSet
	 * @return the number of records updated.
	 */
	public long update(RecordSet recordSet, RecordSetStatistics statistics, long commitFrequency)
			throws DatastoreException {

		// Initialize general information before processing
		RecordSet sourceRecordSet = recordSet;
		this.curCFreq = (int)commitFrequency;
		this.curRowsRead = 0;
		this.curRowsProc = 0;
		this.curStats = statistics;
		MdsMetadata mdsMeta = (MdsMetadata) recordSet.getMetadata();
		
		if (recordSet instanceof MappedRecordSet) {
			sourceRecordSet = ((MappedRecordSet)recordSet).getOriginalRecordSet();
		}

		// Process based on source data type
		if (sourceRecordSet instanceof NativeRecordSet) {
			processXdsRecordSet(
				(NativeRecordSet)sourceRecordSet,
				mdsMeta,
				2,
				262144);
		} else if (sourceRecordSet instanceof JdbcRecordSet) {
			processJdbcRecordSet(
				(JdbcRecordSet)sourceRecordSet,
				mdsMeta,
				2,
				262144);
						
		} else {
			String msg = String.format(
					"Unsupported record set for Update type:%s",  
					sourceRecordSet.getClass().getName());
			error(msg);
			throw new DatastoreException(msg);
		}
		
		// Reset commit frequency
		if (this.curCFreq > 0) this.curCFreq = 0;
	
		// Log number of records updated and return
		info(
			"%d records updated in OMDS %s.%s.", 
			this.curRowsProc,
			mdsMeta.getCidName(),
			mdsMeta.getTblName());
		return this.curRowsProc;
	}

	/**
	 * Delete is not supported by OMDS.
	 * 
	 * @param deleteCriteria
	 * @param metadata
	 */
	public void delete(String deleteCriteria, Metadata metadata)
			throws DatastoreException {
		
		error("Delete not supported by OMDS");
		throw new UnsupportedOperationException("Delete not supported by OMDS");

	}

	/**
	 * @see NativeSession#setError(String, Object[])
	 */
	@Override
	public void setError(String msg, Object... args) {
		error(msg, args);    
	}

	/**
	 * @see NativeSession#setInfo(String, Object[])
	 */
	public void setInfo(String msg, Object... args) {
		info(msg, args);      
	}

	/**
	 * @see NativeSession#setDebug(String, Object[])
	 */
	public void setDebug(String msg, Object... args) {
		debug(msg, args);
	}
	
	/**
	 * @return owner
	 */
	public MDSInstance getOwner() {
		return this.owner;
	}

	/**
	 * @return MDS connection session
	 */
	public MDSSession getMdsSession() {
		return this.mdsSession;
	}

	/**
	 * @return twin
	 */
	public MdsSession getTwin() {
		return this.twin;
	}

	/**
	 * @return ctnName
	 */
	public String getCtnName() {
		return this.ctnName;
	}

	public Metadata getSessionMetadata() {
		return sessionMetadata;
	}

	/**
	 * @return omdsModel
	 */
	public MdsInstance getOmdsModel() {
		return this.omdsModel;
	}

	/**
	 * @return modUseCursor
	 */
	public boolean isModUseCursor() {
		return this.modUseCursor;
	}

	/**
	 * @return oprRedirect
	 */
	public boolean isOprRedirect() {
		return this.oprRedirect;
	}

	/**
	 * Check Query for a conditional where
	 * @param query
	 * @return true if the query has a where clause
	 */
	public static boolean isQueryConditioned(String query) {
		
		// If query has s where clause it's conditioned
		if (query != null && query.toLowerCase().contains(" where ")) return true;
		
		return false;
		
	}
	
	/**
	 * @param query
	 * @return selection criteria from beginning of where clause
	 */
	public static String getWhereClause(String query) {
		
		// If query is conditioned, index of where starts selection
		int index = query.toLowerCase().indexOf(" where ");
		if (index != -1) return query.substring(index + 1);
		return null;
		
	}

	/**
	 * Process a Jdbc Record for targeting
	 * @param originalRecord
	 * @param mdsMeta
	 * @param operator
	 * @param modifier
	 * @throws DatastoreException
	 */
	private void processJdbcRecord(
			JdbcRecordSet originalRecord,
			MdsMetadata mdsMeta,
			int operator,
			int modifier) throws DatastoreException {
		
		MDSRTbl rtbl = null;
		String entityName = getEntity(originalRecord.getMetadata());
		
		// Is there a statement setup for this record?
		MDSStatement mdsStmt = statementCache.get(originalRecord);
		if (mdsStmt == null) {
			// Build a statement and descriptor - init usage

			// Setup statement for this target
			MDSTableRef tableRef =
			    MdsUtil.createMDSTableRef(
		    		this.owner,
		    		mdsMeta.getCidName(),
		    		mdsMeta.getOmdsTable());
			mdsStmt = MdsUtil.createMDSStatement(this.mdsSession, tableRef, (short) 1);
			
			// Setup descriptor for processing
			try {

				// Setup empty flag on open
				if (operator == 1) mdsStmt.setEmptyOnOpen();
				rtbl = mdsStmt.acqDescriptor();
				MDSRTblUsage usage = rtbl.getUsage();
				usage.setMdsTarOpr(operator, modifier);
				mdsStmt.prepareTarget();
			
				// Perform validation checks
				verifyJdbcCols(originalRecord, entityName, rtbl);

			} catch (MDSException me) {
				error("MDS failure prepare JDBC MDS statement MdsOpr=%d MdsMod=%d MdsTxt=%s",
						operator,
						modifier,
						me.getMdsTxt());
				throw new DatastoreException(me.getMessage());
			}
			
			// Cache statement
			statementCache.put(originalRecord, mdsStmt);
		} else {
			// Clear previous row
			rtbl = mdsStmt.getStmRTbl();
			rtbl.clear();
		}

		// Now process the records
		try {
			
			setRecordData(originalRecord, rtbl.getVcolCnt(), rtbl);
			
			// Log and process the row
			this.curRowsRead++;
			mdsStmt.execute();
			this.curRowsProc++;
			
			
		} catch (MDSException me) {
			error("MDS failure execute JDBC record MdsOpr=%d MdsMod=%d MdsTxt=%s",
					operator,
					modifier,
					me.getMdsTxt());
			throw new DatastoreException(me.getMessage());
		}

	}

	/**
	 * Writes the records of a JDBC record set to the MDS target.
	 * 
	 * @param originalRecordSet
	 * @throws DatastoreException
	 */
	private void processJdbcRecordSet(
			JdbcRecordSet originalRecordSet,
			MdsMetadata mdsMeta,
			int operator,
			int modifier) throws DatastoreException {

		String entityName = getEntity(originalRecordSet.getMetadata());
	
		// Setup the MDS target cursor
		MDSTableRef tableRef =
		    MdsUtil.createMDSTableRef(
	    		this.owner,
	    		mdsMeta.getCidName(),
	    		mdsMeta.getOmdsTable());
		MDSStatement mdsStmt = MdsUtil.createMDSStatement(this.mdsSession, tableRef, (short) 1);

		try {
			// Setup empty flag on open
			if (operator == 1) mdsStmt.setEmptyOnOpen();

			// Acquire and use the MDS Descriptor.
			MDSRTbl rtbl = mdsStmt.acqDescriptor();
			MDSRTblUsage usage = rtbl.getUsage();
			usage.setMdsTarOpr(operator, modifier);
			mdsStmt.prepareTarget();
			verifyJdbcCols(originalRecordSet, entityName, rtbl);
			
			// Iterate through the record set.
			while (originalRecordSet.next()) {
				
				setRecordData(originalRecordSet, rtbl.getVcolCnt(), rtbl);
							
				// Log and target the row
				this.curRowsRead++;
				mdsStmt.execute();
				rtbl.clear();
				this.curRowsProc++;
			}
			
			// Update statistics
			this.curStats.readRecords(curRowsRead);
			// Written records are reported only when a positive commit frequency was given, while
			// read records are always reported.
			if (this.curCFreq > 0)
				this.curStats.wroteRecords(curRowsProc, true);
		
		} catch (DatastoreException p) {
			throw p;
		} catch (Exception e) {
			// Error during SQL processing
			error("General failure during insert JDBC record set %s", e.getMessage());
			throw new DatastoreException(e.getMessage());
		} finally {
			try {
				mdsStmt.release();
			} catch (MDSException me) {
				error ("MDS failure during release statement MdsTxt=%s", me.getMdsTxt());
			}
		}
		
	}

	/**
	 * Record is XDS to XDS processing.
	 * @param originalRecord Native Record to copyTo
	 * @param mdsMeta MDS Metadata
	 * @param operator MDS operator
	 * @param modifier MDS mod/sub operator
	 * @throws DatastoreException
	 */
	private void processXdsRecord(NativeRecordSet originalRecord, MdsMetadata mdsMeta, int operator, int modifier)
	throws DatastoreException {
		
		MDSRTbl rtbl = null;
		MDSStatement mdsStmt = originalRecord.getMdsStmt();
		rtbl = mdsStmt.getStmRTbl();
		MDSRTblUsage usage = rtbl.getUsage();
		// The target is prepared only once for each source statement; later rows reuse it and only
		// clear the previous row.
		if (!usage.isTargetPrepared()) { 
			try {
				// Prepare the target operation
				usage.setMdsTarOpr(operator, modifier);
				mdsStmt.prepareTarget();
			} catch (MDSException me) {
				error("MDS failure during prepare Native MDS statement MdsOpr=%d MdsMod=%d MdsTxt=%s",
						operator,
						modifier,
						me.getMdsTxt());
				throw new DatastoreException(me.getMessage());
			}
		} else {
			// Clear previous row
			rtbl.clear();
		}
		
		try {

			// Log and target the row
			this.curRowsRead++;
			mdsStmt.execute();
			this.curRowsProc++;
		} catch (MDSException me) {
			error("MDS failure execute Native record MdsOpr=%d MdsMod=%d MdsTxt=%s",
					operator,
					modifier,
					me.getMdsTxt());
			throw new DatastoreException(me.getMessage());
		}
		
	}
	
	/**
	 * RecordSet is XDS to XDS processing.
	 * @param recordSet
	 * @param mdsMeta
	 * @param operator
	 * @param modifier
	 */
	private void processXdsRecordSet(
			NativeRecordSet recordSet,
			MdsMetadata mdsMeta,
			int operator,
			int modifier) throws DatastoreException {

		MDSStatement mdsStmt = recordSet.getMdsStmt();
		try {
			
			// Setup the MDS Target Usage
			MDSRTbl rtbl = mdsStmt.getStmRTbl();
			MDSRTblUsage usage = rtbl.getUsage();
			usage.setMdsTarOpr(operator, modifier);
			
			// Setup a Source selection
			if (!(recordSet instanceof MdsRecordSet)){
				String selectStmt = recordSet.getSelectQuery();
				if (isQueryConditioned(selectStmt)) {
					usage.setEdsSrcOpr(11, 524288);
					usage.setEdsSrcSel(getWhereClause(selectStmt));
				} else {
					usage.setEdsSrcOpr(10, 0);
				}
			}
			
			// Prepare the channel for processing
			mdsStmt.prepare();
			
		} catch (MDSException me) {
			error("MDS failure during prepare Source RecordSet copyTo statement MdsTxt=%s", me.getMdsTxt());
			throw new DatastoreException(me.getMessage());
		}

		// Redirect the XDS CopyTo processing from source to target
		this.curRowsProc = recordSet.copyTo(mdsStmt, this.curStats, this.curCFreq);
		
	}

	/**
	 * Set the MDS column values directly from the JDBC record columns
	 * @param record A JDBC record set
	 * @param setCnt Number of MDS columns to set
	 * @param desc The MDS row descriptor
	 * @throws DatastoreException 
	 */
	private void setRecordData(JdbcRecordSet record, short setCnt, MDSRTbl desc)
		throws DatastoreException {
		
		String efrag = null;
		String etxt = null;
		String emsg = null;
		
		// Process all columns
		String[] itemNames = record.getItemNames();
		int rtblJadt = 0;
		short itemOrd = 0;
		short jdbcOrd = 0;
		Object opaqueData = null;
		
		try {
			// MDS column ordinals are one based, JDBC item names zero based
			for (itemOrd = 1; itemOrd <= setCnt; itemOrd++) {

				jdbcOrd = (short) (itemOrd - 1);

				// What is the JDBC data type for the column
				String itemName = itemNames[jdbcOrd];
				Class<?> jdbcClass = record.getJavaType(itemName);

				// Return the data based on JDBC data type
				XDSAdt.returnXdsJAdt(jdbcClass);
				opaqueData = record.getItem(itemName, jdbcClass);

				// Handle NULL
				if (opaqueData == null) {
					desc.setNull(itemOrd);
					continue;
				}

				// Only columns known to JDBC spec
				rtblJadt = desc.getColJavaAdt(itemOrd);
				switch (rtblJadt) {

				// Boolean
				case 1:
					boolean bool = 
						(Boolean)record.getItem(itemName, boolean.class);
					desc.putBoolean(itemOrd, bool);
					break;
					
				// Byte
				case 2:
					byte byteValue =
						(Byte)record.getItem(itemName, byte.class);
					desc.putByte(itemOrd,byteValue);
					break;

				// Short
				case 4:
					short shortValue =
						(Short)record.getItem(itemName, short.class);
					desc.putShort(itemOrd,shortValue);
					break;

				// Integer
				case 8:
					int integer = 
						(Integer)record.getItem(itemName, int.class);
					desc.putInt(itemOrd, integer);
					break;

				// Long
				case 16:
					long longValue =
						(Long)record.getItem(itemName, long.class);
					desc.putLong(itemOrd, longValue);
					break;

				// float
				case 32:
					 float floatValue =
						(Float)record.getItem(itemName, float.class);
					desc.putFloat(itemOrd, floatValue);
					break;

				// double
				case 64:
					Double doubleValue =
						(Double)record.getItem(itemName, double.class);
					desc.putDouble(itemOrd, doubleValue);
					break;
					
				// byte array
				case 16384:
					 byte[] byteArray =
						record.getItem(itemName, byte[].class);
					desc.putBytes(itemOrd, byteArray);
					break;

				// String
				case 32768:
					String s = 
						record.getItem(itemName, String.class);
					desc.putString(itemOrd, s);
					break;

				// BigDecimal
				case 65536:
					
					BigDecimal bd =
						record.getItem(itemName, BigDecimal.class);
					desc.putBigDecimal(itemOrd, bd);
					break;
				// Date
				case 262144:
					Date date =
						record.getItem(itemName, Date.class);
					desc.putDate(itemOrd, date, MDSRTbl.DEFAULT_CALENDAR);
					break;

				// Time
				case 524288:
					Time time =
						record.getItem(itemName, Time.class);
					desc.putTime(itemOrd, time, MDSRTbl.DEFAULT_CALENDAR);
					break;
      	
				// Timestamp
				case 1048576:
					Timestamp ts =
						record.getItem(itemName, Timestamp.class);
					desc.putTimestamp(itemOrd, ts, MDSRTbl.DEFAULT_CALENDAR);
					break;

				// Clob
				case 33554432:
					Clob clob =
						record.getItem(itemName, Clob.class);
					MDSClob mdsClob = desc.acqClob(itemOrd);
					mdsClob.createMDS(clob);
					break;

				// Blob
				case 67108864:
					Blob blob =
						 record.getItem(itemName, Blob.class);
					MDSBlob mdsBlob = desc.acqBlob(itemOrd);
					mdsBlob.createMDS(blob);
					break;

				// Illegal datatype
				default:
					efrag = "Illegal datatype";
					etxt = "Unknown";
					break;

				} // End switch
			} // End for all columns
			
		} catch (MDSException me) {
			efrag = "MDS Failure";
			etxt = me.getMdsTxt();
		} catch (IOException ie) {
			efrag = "IO Error";
			etxt = ie.getMessage();
		} catch (SQLException es) {
			efrag = "SQL Error";
			etxt = es.getMessage();
		} catch (Exception ee) {
			efrag = "Exception";
			etxt = ee.getMessage();
		} finally {
			// efrag is set only on a failure path, so a null efrag means every column was set.
			if (efrag != null) {
				emsg = String.format(
					"SetColVal %s R.ord=%d R.Jadt=%0#10x J.ord=%d J.cls=%s ErrTxt=%s",
					efrag, itemOrd, rtblJadt, jdbcOrd, 
					(opaqueData != null) ? opaqueData.getClass().getName() : "<unk>",
					etxt);
				error(emsg);
				throw new DatastoreException(emsg);
			}
		} // End try - catch

	}

	/**
	 * Process the prepared JDBC record set names to MDS Rtbl names. Assure correct data
	 * types and check for name matches
	 * @param record JDBC record set
	 * @param entityName from metadata
	 * @param rtbl MDS Descriptor
	 * @throws DatastoreException
	 */
	protected void verifyJdbcCols(
			JdbcRecordSet record,
			String entityName,
			MDSRTbl rtbl) throws DatastoreException {
		Map<String, Integer> ordinalMap = record.getOrdinalMap();

		// Setup processing controls
		short j = rtbl.getVcolCnt();
		short[] jdbcColSet = new short[j];
		if (this.debugState) {
			debug("Processing JDBC Table=%s", entityName);
		} // Start of debug
		
		// i walks the zero-based jdbcColSet array while k walks the one-based MDS column ordinals,
		// so k is always i + 1. For example, the third descriptor column is read with k = 3 and
		// stored at jdbcColSet[2].
		for (short i = 0, k = 1; i < j; i++, k++) {

			boolean badJdbcClass = false;
			boolean tapJdbcClass = false;
			
			// Column name
			String rtblCol = rtbl.getColName(k);
			String itemName =
					DatastoreHelper.createQualifiedName(entityName, rtblCol).
					toLowerCase();

			// JDBC column name should be found
			Integer jdbcOrd;
			// Column names are matched in lower case and qualified by the entity name, so the
			// ordinal map keys must have the same form. Any descriptor column that is missing from
			// the JDBC record set fails the whole statement before a row is written.
			if ((jdbcOrd = ordinalMap.get(itemName)) == null) {
				String msg = String.format("RTbl column not found in JDBC Ordinal Map for %s", itemName);
				error(msg);
				throw new DatastoreException(msg);
			}

			// Determine JDBC Class object
			Class<?> jdbcClass;
			// A null Java type does not stop processing. The column is checked as Object and
			// flagged as a mismatch, and Object passes every isAssignableFrom case.
			if ((jdbcClass = record.getJavaType(itemName)) == null) {
				String msg = String.format(
						"Null Java class returned by JDBC getJavaType RTbl column=%s JdbcOrd=%d",
						itemName,
						jdbcOrd);
				debug(msg);
				jdbcClass = Object.class;
				tapJdbcClass = true;
			}
			int jdbcJadt = XDSAdt.returnXdsJAdt(jdbcClass); // JDBC Class

			// Column desc info
			int rtblJadt = rtbl.getColJavaAdt(k);
			short rtblOrd = k;

			// Determine MDS Java Class object
			Class<?> rtblClass = XDSAdt.returnXdsJClass(rtblJadt);

			// If data types differ, check the JDBC class against the MDS one
			if (jdbcJadt != rtblJadt) {
				switch (rtblJadt) {
				// Each case compares the JDBC class with the class MDS expects for that type code;
				// a mismatch only sets the "Mismatch" debug flag and does not stop processing.
				// Only a type code with no case here sets badJdbcClass and throws.
				case -2147483648:
					tapJdbcClass = jdbcClass.isAssignableFrom(Calendar.class)
						? false : true;
					break;
	
				// Boolean
				case 1:
					tapJdbcClass = (jdbcClass == boolean.class) ? false : true;
					break;
				case 128:
					tapJdbcClass = (jdbcClass == Boolean.class) ? false : true;
					break;
				case 2:
					tapJdbcClass = (jdbcClass == byte.class) ? false : true;
					break;
				case 256:
					tapJdbcClass = (jdbcClass == Byte.class) ? false : true;
					break;
				case 4:
					tapJdbcClass = (jdbcClass == short.class) ? false : true;
					break;
				case 512:
					tapJdbcClass = (jdbcClass == Short.class) ? false : true;
					break;
				case 8:
					tapJdbcClass = (jdbcClass == int.class) ? false : true;
					break;
				case 1024:
					tapJdbcClass = (jdbcClass == Integer.class) ? false : true;
					break;
				case 16:
					tapJdbcClass = (jdbcClass == long.class) ? false : true;
					break;
				case 2048:
					tapJdbcClass = (jdbcClass == Long.class) ? false : true;
					break;
				case 32:
					tapJdbcClass = (jdbcClass == float.class) ? false : true;
					break;
				case 4096:
					tapJdbcClass = (jdbcClass == Float.class) ? false : true;
					break;
				case 64:
					tapJdbcClass = (jdbcClass == double.class) ? false : true;
					break;
				case 8192:
					tapJdbcClass = (jdbcClass == Double.class) ? false : true;
					break;
				case 16384:
					tapJdbcClass = (jdbcClass == byte[].class) ? false : true;
					break;
					
				case 32768:
					tapJdbcClass = jdbcClass.isAssignableFrom(String.class)
						? false : true;
					break;
					
				case 65536:
					tapJdbcClass = jdbcClass == BigDecimal.class? false : true;
					break;
				case 131072:
					tapJdbcClass = jdbcClass == BigInteger.class 
						? false : true;
					break;
					
				case 262144:
					tapJdbcClass = jdbcClass.isAssignableFrom(Date.class) 
						? false : true;
					break;
		      	
				case 524288:
					tapJdbcClass = jdbcClass.isAssignableFrom(Time.class) 
						? false : true;
					break;
		      	
				case 1048576:
					tapJdbcClass = jdbcClass.isAssignableFrom(Timestamp.class) 
						? false : true;
					break;
					
				// MDS types
				case 2097152:
					tapJdbcClass = jdbcClass.isAssignableFrom(MDSClob.class) 
						? false : true;
					break;
				case 4194304:
					tapJdbcClass = jdbcClass.isAssignableFrom(MDSBlob.class) 
						? false : true;
					break;
				case 8388608:
					tapJdbcClass = jdbcClass.isAssignableFrom(MDSIntervalYYMM.class) 
						? false : true;
					break;
				case 16777216:
					tapJdbcClass = jdbcClass.isAssignableFrom(MDSIntervalDDTM.class) 
						? false : true;
					break;
					
				// JDBC and stream types
				case 33554432:
					tapJdbcClass = jdbcClass.isAssignableFrom(java.sql.Clob.class) 
						? false : true; 
					break;
				case 67108864:
					tapJdbcClass = jdbcClass.isAssignableFrom(java.sql.Blob.class)
						? false : true;
					break;
				case 134217728:
					tapJdbcClass = jdbcClass.isAssignableFrom(java.io.InputStream.class)
						? false : true;
					break;
				case 268435456:
					tapJdbcClass = jdbcClass.isAssignableFrom(java.io.OutputStream.class)
						? false : true;
					break;
				case 536870912:
					tapJdbcClass = jdbcClass.isAssignableFrom(java.io.Reader.class)
						? false : true;
					break;
				case 1073741824:
					tapJdbcClass = jdbcClass.isAssignableFrom(java.io.Writer.class)
						? false : true;
					break;
					
				// Illegal data types
				default:
					
					badJdbcClass = true; 
				}
			}

			// Start of debug
			if (this.debugState) {
				debug(
					"Col=%s R.ord=%d R.jdt=%0#10x R.cls=%s J.ord=%d J.cls=%s %s",
					rtblCol, // Column name
					rtblOrd, // Column ordinal
					rtblJadt, // Column JDBC data type
					rtblClass.getName(), // Column Java class name
					jdbcOrd, // JDBC ordinal
					jdbcClass.getName(), // JDBC Java class name
					(tapJdbcClass ? "Mismatch" : "OK") // Data type mismatch
				);
				
			} // End of debug
			
			if (badJdbcClass) {
				
				// This message reports the zero-based index i, while the debug line above reports
				// the one-based rtblOrd for the same column.
				String msg = String.format(
					"Col=%s R.ord=%d R.jdt=%0#10x R.cls=%s J.ord=%d J.cls=%s invalid data type",
					rtblCol, // Column name
					i, // Column ordinal
					rtblJadt, // Column JDBC data type
					rtblClass.getName(), // Column Java class name
					jdbcOrd, // JDBC ordinal
					jdbcClass.getName() // JDBC Java class name
				);
				
				error(msg);
				throw new DatastoreException(msg);
			}
			
			// Col mapping okay
			jdbcColSet[i] = jdbcOrd.shortValue();
		}
	}

	/**
	 * Helper to get single entity from Metadata. Used for JDBC
	 * @param metadata
	 * @return entity name
	 * @throws DatastoreException
	 */
	private String getEntity (Metadata metadata)
	throws DatastoreException {
		
		// Single Entity for JDBC is required
		Iterator<String> entities = metadata.getEntityNames();
		if (!entities.hasNext())
		{
			error("metadata has no entity");
			throw new DatastoreException("metadata has no entity");
		}

		String entityName = entities.next();
		if (entities.hasNext())
		{
			error("Multiple entities not supported.");
			throw new DatastoreException("Multiple entities not supported.");
		}
		
		// Name of Entity
		return entityName;
	}
		

}
