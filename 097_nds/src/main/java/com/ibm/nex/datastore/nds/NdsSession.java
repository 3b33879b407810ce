/*
 * Opens a connection to a native datastore and acts as either the source or the target of a copy
 * between datastores. The constructor connects. resolve must run next to bind this session to the
 * other side, which is either an MdsSession (pair) or a second NdsSession (twin), and to pick the
 * shared MDS instance. describe depends on that binding. Record-level insert and update execute
 * one prepared statement per record. Set-level insert and update hand the whole transfer to the
 * attachment through returnFromMds or transferToNds. Each set-level call resets the counters
 * curCFreq, curRowsRead, curRowsProc and curStats, and the helper methods then write to them.
 * doClose deletes a temporary MDS instance if this session created one, then forces the
 * connection.
 */
package com.ibm.nex.datastore.nds;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.datastore.component.AbstractSession;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.RecordSetStatistics;
import com.ibm.nex.datastore.component.SessionRequestInfo;
import com.ibm.nex.datastore.component.mds.MdsMetadata;
import com.ibm.nex.datastore.component.mds.MdsRecordSet;
import com.ibm.nex.datastore.component.mds.MdsSession;
import com.ibm.nex.datastore.mapping.MappedRecord;
import com.ibm.nex.datastore.mapping.MappedRecordSet;
import com.ibm.nex.datastore.nat.NativeRecordSet;
import com.ibm.nex.datastore.nat.NativeSession;
import com.ibm.nex.mds.jmr.common.MdsOmdsUtil;
import com.ibm.nex.mds.jmr.common.MdsUtil;
import com.ibm.nex.mds.model.common.MdsModelConversionHelper;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.nds.jnr.common.NdsAttachmentCache;
import com.ibm.nex.xdsref.jmr.MDSException;
import com.ibm.nex.xdsref.jmr.MDSInstance;
import com.ibm.nex.xdsref.jmr.MDSQuery;
import com.ibm.nex.xdsref.jmr.MDSRTbl;
import com.ibm.nex.xdsref.jmr.MDSRTblAlias;
import com.ibm.nex.xdsref.jmr.MDSRTblUsage;
import com.ibm.nex.xdsref.jmr.MDSTableRef;
import com.ibm.nex.xdsref.jmr.XDSCategory;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;
import com.ibm.nex.xdsref.jnr.NDSAttachment;
import com.ibm.nex.xdsref.jnr.NDSCommand;
import com.ibm.nex.xdsref.jnr.NDSConnection;
import com.ibm.nex.xdsref.jnr.NDSException;
import com.ibm.nex.xdsref.jnr.NDSQuery;
import com.ibm.nex.xdsref.jnr.NDSStatement;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Random;

/**
 * When two NdsSessions are combined, the source side owns the temporary MDS instance and the
 * target side reads it through twin. When combined with an MdsSession, both sides reuse the pair's
 * owner instance.
 */
public class NdsSession extends AbstractSession<NdsDatastoreProvider> implements NativeSession {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2010";

	// The NDS Attachment for the Integration
	protected NDSAttachment ndsAttachment;
	/**
	 * Acquired and connected in the constructor and set to null by doClose, so it holds a live
	 * connection only between construction and close.
	 */
	protected NDSConnection ndsConnection;
	// Creation Parameters
	private String ctnName;
	// Parameter determining whether Mds Record Set (Source/Target)
	// or NDS Record Set (Target) used
	//   Only if "NDS Source" and "NDSTarget" and Transformation needed
	//   Opr Override required 
	protected NdsSession twin;
	/**
	 * Set only when resolve receives an MdsSession; twin is null in that case.
	 */
	protected MdsSession pair;
	/**
	 * Copied from the myKind argument of resolve; false until resolve runs.
	 */
	private boolean amSource;
	/**
	 * True only for the source session of an NdsSession-to-NdsSession pairing with transform
	 * requested; select then marks each record set for an update cursor.
	 */
	private boolean modUseCursor;
	/**
	 * True only for the target session of an NdsSession-to-NdsSession pairing with transform
	 * requested; update(Record) then calls NdsRecordSet.update directly.
	 */
	private boolean oprRedirect;
	/**
	 * Set by initSharedMDSInstance after the instance is loaded. It is read through
	 * initializedTempMds, so describe initializes the shared instance once.
	 */
	private boolean tempMdsInitialized;
	/**
	 * True only when this session, as source, created the temporary instance itself, which makes
	 * doClose responsible for deleting it.
	 */
	private boolean removeTempMds;
	/**
	 * Taken from the pair's owner, from the twin source, or created as a temporary instance in
	 * resolve.
	 */
	protected MDSInstance sharedMDSInstance;
	protected MdsInstance omdsModel;
	/**
	 * The first MdsMetadata built by describe. Later describe calls derive new metadata from this
	 * one instead of from omdsModel.
	 */
	private MdsMetadata sessionMetadata;
	protected XDSTypeInCategory ndsType;
	/**
	 * Seeded in the static block at the end of the class and used only to build temporary
	 * directory names in resolve.
	 */
	private static Random RAND;
	// Processing statistics
	private int curCFreq;
	private long curRowsRead;
	private long curRowsProc;
	private RecordSetStatistics curStats;
	protected boolean debugState;
	public static final String DATABASE_VENDOR_NAME = "ibm.optim.VendorName";

	/**
	 * Derives the datastore type from the request URL and takes the attachment for that type from
	 * the shared cache. It then configures charset, connection string and credentials before
	 * connect. Any NDSException is logged with its native text and rethrown as DatastoreException.
	 */
	public NdsSession(NdsDatastoreProvider provider, SessionRequestInfo requestInfo) throws DatastoreException {
		super(provider);
		// Debug State 
		debugState = provider.debugState;
		// Get the NDS Datastore Information
		final String localUrl = requestInfo.getURL();
		ndsType = XDSCategory.locateNdsTypeForSoaAlias(provider.getDatastoreType(localUrl));
		try {
			ndsAttachment = NdsAttachmentCache.INSTANCE.getNDSAttachment(ndsType);
			ndsConnection = ndsAttachment.acqConnection();
			ndsConnection.setCharSet(provider.getCharset(localUrl));
			ndsConnection.setNdsFormCstr(provider.getConnectionString(localUrl));
			ndsConnection.setUserId(requestInfo.getCredentials().getUser());
			ndsConnection.setPassword(requestInfo.getCredentials().getPassword());
			ndsConnection.connect();
		} catch (NDSException ndsException) {
			error("Failed to create NDS Connection NdsTxt=%s", ndsException.getNdsTxt());
			throw new DatastoreException(ndsException.getMessage());
		}
	}

	/*
	 * Pairs this session with the session on the other side of a
	 * cross-datastore operation.
	 */
	public void resolve(NativeSession otherSession, boolean myKind, boolean transform) throws DatastoreException {
		// Only native sessions can be paired here, so a null other side is rejected with
		// IllegalArgumentException.
		if (otherSession == null) {
			error("Cannot combine NDS and JDBC Sessions");
			throw new IllegalArgumentException("Cannot combine NDS and JDBC Sessions");
		}

		amSource = myKind;
		// Pair NDS Sources / Create OMDS for SRC (SRC,TAR(PairSrc)) or TAR (PairTar)
		// Opr can be redirected / Map dispatch to TAR dataset (PairSrc)
		if (otherSession instanceof MdsSession) {
			pair = (MdsSession) otherSession;
			twin = null;
			removeTempMds = false;
			// The pair's owner instance is reused. removeTempMds is false, so doClose never
			// deletes an instance this session did not create.
			sharedMDSInstance = pair.getOwner();
		} else {
			twin = (NdsSession) otherSession;
			if (!amSource) {
				// The target reads the instance from its twin. The twin must already have run
				// resolve as source, or this field stays null.
				sharedMDSInstance = twin.getSharedMDSInstance();
			} else {
				// Builds a unique path under the JVM temp directory. For example, with
				// java.io.tmpdir of /tmp and nextInt returning 42, the path is /tmp/tempomds42.
				String tmpName = new File(System.getProperty("java.io.tmpdir"), "tempomds" + RAND.nextInt()).getAbsolutePath();
				try {
					sharedMDSInstance = MdsUtil.createDefaultMDSInstance(tmpName, true);
				} catch (MDSException mdsException) {
					error("Failed to initialize Shared OMDS " + mdsException.getMessage());
					throw new DatastoreException(mdsException.getMessage());
				}
				removeTempMds = true;
			}
			// Transform affects only NdsSession pairings. The source reads through an update
			// cursor, and the target sends record updates back through the record set.
			if (transform) {
				if (amSource) {
					modUseCursor = true;
				} else {
					oprRedirect = true;
				}
			}
		}
	}

	public boolean isSource() {
		return amSource;
	}

	// DatastoreSession overrides
	protected void doClose() throws DatastoreException {
		// Only a source that created the temporary instance deletes it. A deletion failure is
		// logged, not thrown, so the connection below is still forced.
		if (amSource && removeTempMds) {
			try {
				MdsUtil.deleteTempMds(sharedMDSInstance);
			} catch (MDSException mdsException) {
				error("Temporary MDS instance failed removal");
			}
		}
		if (ndsConnection != null) {
			try {
				ndsConnection.force();
			} catch (NDSException ndsException) {
				error("NDS Connection failed to disconnect:" + ndsException.getMessage());
			}
			ndsConnection = null;
		}
	}

	// Implement the Source/Target side - Required Interface Implementation
	// Always uses the local connection for the Session
	public void beginTransaction() throws DatastoreException {
		// Commits any outstanding work on the connection so the new unit of work starts from a
		// committed point.
		commit();
	}

	public void commit() throws DatastoreException {
		try {
			ndsConnection.txnCommit();
		} catch (NDSException ndsException) {
			error("NDS Txn Commit failed NdsTxt=%s", ndsException.getNdsTxt());
			throw new DatastoreException(ndsException.getMessage());
		}
	}

	public void rollback() throws DatastoreException {
		try {
			ndsConnection.txnRollback();
		} catch (NDSException ndsException) {
			error("NDS Txn Rollback failed NdsTxt=%s", ndsException.getNdsTxt());
			throw new DatastoreException(ndsException.getMessage());
		}
	}

	public Metadata describe(Package ldm) throws DatastoreException {
		// The OMDS model and container name are resolved once, on the first describe, and come
		// from one of three places.
		if (omdsModel == null) {
			if (usingTempMds()) {
				if (isSource()) {
					// The source of an NdsSession pairing builds the temporary instance from the
					// single given package. This happens only if that has not been done yet.
					if (!initializedTempMds()) {
						Package [] ldmSet = new Package[1];
						ldmSet[0] = ldm;
						initSharedMDSInstance(ldmSet);
					}
				} else {
					// The target copies from its twin, so the twin's describe must run first;
					// otherwise both values remain null.
					omdsModel = twin.omdsModel;
					ctnName = twin.ctnName;
				}
			} else {
				// With an MdsSession on the other side, the pair supplies the model and container
				// name.
				omdsModel = pair.getOmdsModel();
				ctnName = pair.getCtnName();
			}
		}

		MdsMetadata metadata = sessionMetadata;
		// The first call records its metadata, and each later call builds new metadata from that
		// stored instance.
		if (metadata == null) {
			metadata = new MdsMetadata(this, ldm, omdsModel, ctnName);
			sessionMetadata = metadata;
		} else {
			metadata = new MdsMetadata(this, ldm, metadata);
		}
		return metadata;
	}

	public Record createRecord(Metadata metadata) throws DatastoreException {
		// The metadata must be an MdsMetadata, as produced by describe; any other type fails the
		// cast.
		return new NdsRecord(this, (MdsMetadata) metadata);
	}

	@Override
	public NdsRecordSet select(String selectionCriteria, Metadata metadata) throws DatastoreException {
		// Each call acquires a fresh native query from the connection, so every returned record
		// set has its own query.
		NdsRecordSet recordSet = new NdsRecordSet(this, (MdsMetadata) metadata, ndsConnection.acqQuery());
		recordSet.setSelectQuery(selectionCriteria);
		if (modUseCursor) {
			recordSet.setUpdateCursor(true);
		}
		return recordSet;
	}

	@Deprecated
	public void insert(RecordSet recordSet) throws DatastoreException {
		// no implementation needed 
	}

	public void insert(Record record) throws DatastoreException {
		Record localRecord = record;
		// A mapped record is unwrapped to find the native record set behind it. The outer record
		// is still passed on so its target metadata is used.
		if (record instanceof MappedRecord) {
			localRecord = ((MappedRecord) record).getOriginalRecord();
		}
		if (localRecord instanceof NativeRecordSet) {
			// Insert passes operator 1 with modifier 0 to the per-record path.
			processXdsRecord((NativeRecordSet) localRecord, record, 1, 0);
		} else {
			final String msg = String.format("Unrecognized Insert record type:%s", localRecord.getClass().getName());
			error(msg);
			throw new DatastoreException(msg);
		}
	}

	public long insert(RecordSet recordSet, RecordSetStatistics recordSetStatistics, long commitFrequency) throws DatastoreException {
		RecordSet localRecordSet = recordSet;
		// Commit frequency is narrowed to int and stored for the helpers, and the counters and
		// statistics are reset for this call.
		curCFreq = (int) commitFrequency;
		curRowsRead = 0L;
		curRowsProc = 0L;
		curStats = recordSetStatistics;

		if (recordSet instanceof MappedRecordSet) {
			localRecordSet = ((MappedRecordSet) recordSet).getOriginalRecordSet();
		}
		if (localRecordSet instanceof NativeRecordSet) {
			MdsMetadata metadataSRC = (MdsMetadata) localRecordSet.getMetadata();
			// Source metadata comes from the unwrapped set and target metadata from the outer set.
			// For a mapped set these can describe different tables.
			MdsMetadata metadataTAR = (MdsMetadata) recordSet.getMetadata();

			// An MdsRecordSet source is returned from MDS into this datastore. Any other native
			// set is cast to NdsRecordSet and transferred directly.
			if (localRecordSet instanceof MdsRecordSet) {
				processReturn((MdsRecordSet) localRecordSet, metadataTAR, 1);
			} else {
				// The datastore types are compared by reference. The source set must use the same
				// type this session connected to.
				if (ndsType != metadataSRC.getXdsTiC()) {
					final String msg = String.format("Insert record set NDS Datastore mismatch Xds.Src=%s.%s Xds.Tar=%s.%s", metadataSRC.getXdsTiC()
							.getCategory().getAliasName(), metadataSRC.getXdsTiC().getAliasName(), ndsType.getCategory().getAliasName(), ndsType
							.getAliasName());
					error(msg);
					throw new DatastoreException(msg);
				}
				processTransfer((NdsRecordSet) localRecordSet, metadataTAR, 1);
			}
		} else {
			error("NDS only supports Native Record Set insertion");
			throw new DatastoreException("NDS only supports Native Record Set insertion");
		}
		// The count set by processReturn or processTransfer.
		return curRowsProc;
	}

	@Deprecated
	public void update(RecordSet recordSet) throws DatastoreException {
		// no implementation needed 
	}

	public void update(Record record) throws DatastoreException {
		Record localRecord = record;
		if (record instanceof MappedRecord) {
			localRecord = ((MappedRecord) record).getOriginalRecord();
		}
		// In redirect mode the update goes straight to the source record set. Otherwise it runs as
		// operator 2 with modifier 262144 through the per-record path.
		if ((localRecord instanceof NdsRecordSet) && oprRedirect) {
			((NdsRecordSet) localRecord).update();
		} else if (localRecord instanceof NativeRecordSet) {
			processXdsRecord((NativeRecordSet) localRecord, record, 2, 262144);
		} else {
			final String msg = String.format("Unrecognized Update record type:%s", localRecord.getClass().getName());
			error(msg);
			throw new DatastoreException(msg);
		}
	}

	public long update(RecordSet recordSet, RecordSetStatistics recordSetStatistics, long commitFrequency) throws DatastoreException {
		RecordSet localRecordSet = recordSet;
		// Resets the same shared counters as the set-level insert before dispatching.
		curCFreq = (int) commitFrequency;
		curRowsRead = 0;
		curRowsProc = 0;
		curStats = recordSetStatistics;

		if (recordSet instanceof MappedRecordSet) {
			localRecordSet = ((MappedRecordSet) recordSet).getOriginalRecordSet();
		}
		if (localRecordSet instanceof NativeRecordSet) {
			MdsMetadata metadataSRC = (MdsMetadata) localRecordSet.getMetadata();
			MdsMetadata metadataTAR = (MdsMetadata) recordSet.getMetadata();

			if (localRecordSet instanceof MdsRecordSet) {
				processReturn((MdsRecordSet) localRecordSet, metadataTAR, 2);
			} else {
				// Unlike insert, this compares the source and target metadata types with each
				// other rather than with this session's type.
				if (metadataSRC.getXdsTiC() != metadataTAR.getXdsTiC()) {
					final String msg = String.format("Update record set NDS Datastore mismatch Xds.Src=%s.%s Xds.Tar=%s.%s", metadataSRC.getXdsTiC()
							.getCategory().getAliasName(), metadataSRC.getXdsTiC().getAliasName(), ndsType.getCategory().getAliasName(), ndsType
							.getAliasName());
					error(msg);
					throw new DatastoreException(msg);
				}
				processTransfer((NdsRecordSet) localRecordSet, metadataTAR, 2);
			}
		} else {
			error("NDS only supports Native Record Set Update");
			throw new DatastoreException("Only native record set can be updated by NDS");
		}
		return curRowsProc;
	}

	/*
	 * Deleting individual records is not supported by NDS.
	 */
	public void delete(Record record) throws DatastoreException {
		error("Delete not supported by NDS");
		throw new UnsupportedOperationException("Delete not supported by NDS");
	}
	
	@Deprecated
	public void delete(RecordSet recordSet) throws DatastoreException {
		// no implementation needed 
	}

	/**
	 * The set-level delete is rejected just like the record-level one.
	 */
	public long delete(RecordSet recordSet, RecordSetStatistics recordSetStatistics, long commitFrequency) throws DatastoreException {
		error("Delete not supported by NDS");
		throw new UnsupportedOperationException("Delete not supported by NDS");
	}

	/*
	 * Generates and executes a delete statement for the table, restricted
	 * by the selection criteria when one is given, then commits.
	 */
	public void delete(String selectionCriteria, Metadata metadata) throws DatastoreException {
		MdsMetadata mdsMetadata = (MdsMetadata) metadata;
		// Builds a table reference in the shared instance from the metadata's container and OMDS
		// table.
		MDSTableRef foo = MdsUtil.createMDSTableRef(sharedMDSInstance, mdsMetadata.getCidName(), mdsMetadata.getOmdsTable());
		MDSRTbl rtbl;
		try {
			// The runtime table is acquired with the connection's charset, so character data
			// matches the connection.
			rtbl = sharedMDSInstance.acqRelTbl(foo, Charset.forName(ndsConnection.getCharSet()));
		} catch (MDSException mdsException) {
			error("Failed to acquired MDSRTbl for %s.%s", mdsMetadata.getCidName(), mdsMetadata.getTblName());
			throw new DatastoreException(mdsException.getMessage());
		}
		final MDSRTblUsage usage = rtbl.getUsage();
		// A null or empty criteria deletes without a selection, using operator 3 with modifier 0.
		// Otherwise modifier 524288 is set and the criteria is attached as the target selection.
		if (selectionCriteria != null && selectionCriteria.length() > 0) {
			usage.setEdsTarOpr(3, 524288);
			usage.setEdsTarSel(selectionCriteria);
		} else {
			usage.setEdsTarOpr(3, 0);
		}
		// when the prepare fails, release the runtime table and report the prepare error
		try {
			rtbl.prepareTarget();
		} catch (MDSException mdsException) {
			try {
				error("MDS Failed to prepare the delete requests MdsTxt=%s", mdsException.getMdsTxt());
				rtbl.release();
			} catch (Exception e) {
				error("Failed to release MDS runtime table instance %s", e.getMessage());
			}
			throw new DatastoreException(mdsException.getMessage());
		}
		// The command text is taken from the prepared usage. The row count is logged, and the
		// delete is committed before the finally block releases the command and then the runtime
		// table.
		NDSCommand ndsCmd = ndsConnection.acqCommand();
		try {
			ndsCmd.setCmdText(usage.getOprText(6));
			ndsCmd.execute();
			info("NDS %d rows were deleted from %s.%s", ndsCmd.getRowResult(), mdsMetadata.getCidName(), mdsMetadata.getTblName());
			ndsConnection.txnCommit();
		} catch (MDSException mdsException) {
			error("MDS failure during Delete MdsTxt=%s", mdsException.getMdsTxt());
			throw new DatastoreException(mdsException.getMessage());
		} catch (NDSException ndsException) {
			error("NDS failure during Delete NdsTxt=%s", ndsException.getNdsTxt());
			throw new DatastoreException(ndsException.getMessage());
		} finally {
			try {
				ndsCmd.release();
			} catch (NDSException ndsException) {
				error("NDS command release failed NdsTxt=%s", ndsException.getNdsTxt());
			}
			try {
				rtbl.release();
			} catch (MDSException mdsException) {
				error("MDS runtime table release failed NdsTxt=%s", mdsException.getMdsTxt());
			}
		}
	}

	/**
	 * Public wrappers that expose the inherited logging methods to other objects.
	 */
	public void setError(String message, Object... parms) {
		error(message, parms);
	}

	public void setInfo(String message, Object... parms) {
		info(message, parms);
	}

	public void setDebug(String message, Object... parms) {
		debug(message, parms);
	}

	public MDSInstance getSharedMDSInstance() {
		return sharedMDSInstance;
	}

	public String getConnectionCharset() {
		return ndsConnection.getCharSet();
	}

	public Metadata getSessionMetadata() {
		return sessionMetadata;
	}

	public NdsSession getTwin() {
		return twin;
	}

	public MdsSession getPair() {
		return pair;
	}

	/**
	 * A source answers from its own flag, and a target asks its twin. The result is false whenever
	 * the other side is an MdsSession, since removeTempMds is then false and twin is null.
	 */
	public boolean usingTempMds() {
		boolean result = false;
		if (amSource) {
			result = removeTempMds;
		} else if (twin != null) {
			result = twin.usingTempMds();
		}
		return result;
	}

	/**
	 * Follows the same delegation as usingTempMds: a source reads its own flag, and a target reads
	 * its twin's.
	 */
	public boolean initializedTempMds() {
		boolean result = false;
		if (amSource) {
			result = tempMdsInitialized;
		} else if (twin != null) {
			result = twin.initializedTempMds();
		}
		return result;

	}

	public boolean isModUseCursor() {
		return modUseCursor;
	}

	public boolean isOprRedirect() {
		return oprRedirect;
	}

	/**
	 * Uses the fixed container name "NdsToNdsCtn" and builds a matching MDS model from the
	 * packages with the connection's charset. It then loads that model into the shared instance.
	 * omdsModel is assigned before loading, and the initialized flag is set only if loading
	 * succeeds.
	 */
	protected void initSharedMDSInstance(Package [] ldm) throws DatastoreException {
		ctnName = "NdsToNdsCtn";
		omdsModel = MdsModelConversionHelper.createMatchingMdsInstance(ldm, ctnName, getConnectionCharset());
		try {
			MdsOmdsUtil.initializeMDSInstance(sharedMDSInstance, omdsModel);
			tempMdsInitialized = true;
		} catch (MDSException mdsException) {
			error("Failed to initialize Shared OMDS MdsTxt=%s", mdsException.getMdsTxt());
			throw new DatastoreException(mdsException.getMessage());
		}
	}

	private void processXdsRecord(NativeRecordSet localRecordSet, Record record, int operator, int operatorMod) throws DatastoreException {
		// The runtime table and statement come from whichever of the two record set types is
		// passed in.
		MDSRTbl mdsrTbl = (localRecordSet instanceof MdsRecordSet) ? ((MdsRecordSet) localRecordSet).getMdsRTbl() : ((NdsRecordSet) localRecordSet).getMdsRTbl();
		MdsMetadata tarMetadata = (MdsMetadata) record.getMetadata();
		NDSStatement ndsStmt = (localRecordSet instanceof MdsRecordSet) ? ((MdsRecordSet) localRecordSet).getNdsStmt() : ((NdsRecordSet) localRecordSet)
				.getNdsStmt();
		// The statement is acquired on first use and stored on the record set, so later records of
		// the same set reuse it.
		if (ndsStmt == null) {
			ndsStmt = ndsConnection.acqStatement();
			if (localRecordSet instanceof MdsRecordSet) {
				((MdsRecordSet) localRecordSet).setNdsStmt(ndsStmt);
			} else {
				((NdsRecordSet) localRecordSet).setNdsStmt(ndsStmt);
			}
		}
		// Insert/Update mdsrTbl via statement
		if (!mdsrTbl.isTargetPrepared()) {
			// Only the first record prepares the target, setting the operator, modifier and target
			// alias. Later records skip straight to execute.
			try {
				MDSRTblUsage usage = mdsrTbl.getUsage();
				usage.setEdsTarOpr(operator, operatorMod);
				final MDSRTblAlias alias = usage.acqEdsTarAlias();
				alias.setCidName(tarMetadata.getCidName());
				alias.setTblName(tarMetadata.getTblName());
				mdsrTbl.prepareTarget();
				ndsStmt.setStmRTbl(mdsrTbl);
				ndsStmt.prepare();
			} catch (MDSException mdsException) {
				error("MDS failure during prepare NDS Statement EdsOpr=%d EdsMod=%d MdsTxt=%s", operator, operatorMod, mdsException.getMdsTxt());
				throw new DatastoreException(mdsException.getMessage());
			} catch (NDSException ndsException) {
				error("NDS failure during prepare NDS Statement EdsOpr=%d EdsMod=%d NdsTxt=%s", operator, operatorMod, ndsException.getNdsTxt());
				throw new DatastoreException(ndsException.getMessage());
			}
		}
		try {
			ndsStmt.execute();
			// Counts each executed record. The record-level paths do not reset this counter, so it
			// accumulates from the last set-level reset.
			curRowsProc++;
		} catch (NDSException ndsException) {
			error("NDS failure execute Native record EdsOpr=%d EdsMod=%d MdsTxt=%s", operator, operatorMod, ndsException.getNdsTxt());
			throw new DatastoreException(ndsException.getMessage());
		}
	}

	private void processReturn(MdsRecordSet srcSet, MdsMetadata tarMetadata, int operator) throws DatastoreException {
		int oprMod = 0;

		try {
			// A hold cursor is requested on the MDS query before its descriptor is configured for
			// the return.
			MDSQuery mdsQry = srcSet.getNativeQuery();
			mdsQry.setHoldCursor();

			MDSRTbl rtbl = mdsQry.acqDescriptor();
			MDSRTblUsage usage = rtbl.getUsage();
			String selectStmt = srcSet.getSelectQuery();
			// A select with a condition sets source operator 11 with modifier 524288 and passes
			// only its where clause. An unconditioned select uses operator 10 with modifier 0.
			if (MdsSession.isQueryConditioned(selectStmt)) {
				usage.setMdsSrcOpr(11, 524288);
				usage.setMdsSrcSel(MdsSession.getWhereClause(selectStmt));
			} else {
				usage.setMdsSrcOpr(10, 0);
			}
			// Update (operator 2) adds modifier 262144, and insert uses 0. The effective modifier
			// is read back so error messages report it.
			usage.setEdsTarOpr(operator, (operator == 2) ? 262144 : 0);
			oprMod = usage.getEdsTarMod();
			final MDSRTblAlias alias = usage.acqEdsTarAlias();
			alias.setCidName(tarMetadata.getCidName());
			alias.setTblName(tarMetadata.getTblName());
			mdsQry.prepareChannel();
			NDSStatement ndsStmt = ndsConnection.acqStatement();
			ndsStmt.setStmRTbl(rtbl);
			ndsStmt.prepare();
			// Invoke the MDS Instance through the NDS Attachment
			ndsAttachment.returnFromMds(ndsStmt, curCFreq, mdsQry, 0, 1);
			// After the return, rows read come from the MDS query and rows written come from the
			// NDS statement.
			curRowsRead = mdsQry.getRowCount();
			curRowsProc = ndsStmt.getRowCount();
			final String tFrag = (operator == 2) ? "updated" : "inserted";
			info("%d records fetched from OMDS %s.%s, %d records %s in EDS %s.%s", curRowsRead, rtbl.getTblRef().getCidName(), rtbl.getTblRef().getTblName(), curRowsProc, tFrag, tarMetadata.getCidName(), tarMetadata.getTblName());
			ndsStmt.release();
			mdsQry.release();
			curStats.readRecords(curRowsRead);
			// Reads are always recorded, but writes are added to the statistics only when a
			// positive commit frequency was given.
			if (curCFreq > 0) {
				curStats.wroteRecords(curRowsProc, true);
			}
		} catch (MDSException me) {
			error("MDS failure in RETURN micro-operation EdsOpr=%d EdsMod=%d MdsTxt=%s", operator, oprMod, me.getMdsTxt());
			throw new DatastoreException(me.getMessage());
		} catch (NDSException ne) {
			error("NDS failure in RETURN micro-operation EdsOpr=%d EdsMod=%d MdsTxt=%s", operator, oprMod, ne.getNdsTxt());
			throw new DatastoreException(ne.getMessage());
		}
	}

	private void processTransfer (NdsRecordSet ndsSet, MdsMetadata tarMetadata, int operator) throws DatastoreException {
		int oprMod = 0;

		try {
			NDSQuery ndsQry = ndsSet.getNativeQuery();
			MdsMetadata srcMetadata = ndsSet.getMetadata();
			// The source set's runtime table is configured once and then bound to both the source
			// query and the target statement, so reading and writing share it.
			MDSRTbl rtbl = ndsSet.getMdsRTbl();
			MDSRTblUsage usage = rtbl.getUsage();
			String selectStmt = ndsSet.getSelectQuery();
			// Same selection rules as processReturn, but set on the source EDS side of the usage.
			if (MdsSession.isQueryConditioned(selectStmt)) {
				usage.setEdsSrcOpr(11, 524288);
				usage.setEdsSrcSel(MdsSession.getWhereClause(selectStmt));
			} else {
				usage.setEdsSrcOpr(10, 0);
			}
			usage.setEdsTarOpr(operator, (operator == 2) ? 262144 : 0);
			oprMod = usage.getEdsTarMod();
			final MDSRTblAlias alias = usage.acqEdsTarAlias();
			alias.setCidName(tarMetadata.getCidName());
			alias.setTblName(tarMetadata.getTblName());
			rtbl.prepareChannel();
			ndsQry.setQryRTbl(rtbl);
			ndsQry.setHoldCursor();
			ndsQry.prepare();
			NDSStatement ndsStmt = ndsConnection.acqStatement();
			ndsStmt.setStmRTbl(rtbl);
			ndsStmt.prepare();
			// Invoke the MDS Instance through the NDS Attachment
			ndsAttachment.transferToNds(ndsQry, curCFreq, ndsStmt, curCFreq, 3);
			// After the transfer, the source query supplies rows read and the target statement
			// supplies rows written.
			curRowsRead = ndsQry.getRowCount();
			curRowsProc = ndsStmt.getRowCount();
			final String tFrag = (operator == 2) ? "updated" : "inserted";
			info("%d records fetched from Source EDS %s.%s, %d records %s in Target EDS %s.%s", curRowsRead, srcMetadata.getCidName(), srcMetadata.getTblName(), curRowsProc, tFrag, tarMetadata.getCidName(), tarMetadata.getTblName());
			// The query, the statement and then the runtime table are released before statistics
			// are updated.
			ndsQry.release();
			ndsStmt.release();
			rtbl.release();
			curStats.readRecords(curRowsRead);
			if (curCFreq > 0) {
				curStats.wroteRecords(curRowsProc, true);
			}
		} catch (MDSException me) {
			error("MDS failure in TRANSFER micro-operation EdsOpr=%d EdsMod=%d MdsTxt=%s", operator, oprMod, me.getMdsTxt());
			throw new DatastoreException(me.getMessage());
		} catch (NDSException ne) {
			error("NDS failure in TRANSER micro-operation EdsOpr=%d EdsMod=%d MdsTxt=%s", operator, oprMod, ne.getNdsTxt());
			throw new DatastoreException(ne.getMessage());
		}
	}

	static {
		// Seeds the generator with the current time once, when the class loads.
		RAND = new Random(System.currentTimeMillis());
	}
}
