package com.ibm.nex.model.oim.distributed.load.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.load.CopyType;
import com.ibm.nex.model.oim.distributed.load.DB2CSDBAlias;
import com.ibm.nex.model.oim.distributed.load.FileType;
import com.ibm.nex.model.oim.distributed.load.LoadPackage;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.StatisticsOption;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2CSDB Alias</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getLoadType <em>Load Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getPerformLoad <em>Perform Load</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getDeleteFilesIfSuccessful <em>Delete Files If Successful</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getDeleteFilesIfFailure <em>Delete Files If Failure</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getLoadWhenSourceIsEmpty <em>Load When Source Is Empty</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getUseNamedPipe <em>Use Named Pipe</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getUseInLineLobs <em>Use In Line Lobs</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getScanLobsForDelimiters <em>Scan Lobs For Delimiters</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getUseMultiLoadImportWithDeleteTask <em>Use Multi Load Import With Delete Task</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getUseIdentityOverride <em>Use Identity Override</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getLoadFromRemoteClient <em>Load From Remote Client</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getMarkAsNonRecoverable <em>Mark As Non Recoverable</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getStorePrimaryKeyExceptions <em>Store Primary Key Exceptions</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getStoreReferentialIntegrityExceptions <em>Store Referential Integrity Exceptions</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getExceptionTableCreatorID <em>Exception Table Creator ID</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getWorkstationPathForTemporaryFiles <em>Workstation Path For Temporary Files</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getServerPathForTemporaryFiles <em>Server Path For Temporary Files</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getServerPathForDb2TemporaryFiles <em>Server Path For Db2 Temporary Files</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getFileType <em>File Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getDelimiter <em>Delimiter</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getAdditionalParameters <em>Additional Parameters</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getCopyType <em>Copy Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getImageCopyPath <em>Image Copy Path</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getAdsmSessionCount <em>Adsm Session Count</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#isSelectStatisticsTableAndDistribution <em>Select Statistics Table And Distribution</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#isSelectStatisticsIndexesOnly <em>Select Statistics Indexes Only</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#isSelectStatisticsTableAndIndexes <em>Select Statistics Table And Indexes</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#isSelectStatisticsExtendedIndexStats <em>Select Statistics Extended Index Stats</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getCommitFrequency <em>Commit Frequency</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getDiscardRowLimit <em>Discard Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getStatisticsOption <em>Statistics Option</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getMaximumTeradataSessions <em>Maximum Teradata Sessions</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl#getOverrideBufferSize <em>Override Buffer Size</em>}</li>
 * </ul>
 */
public class DB2CSDBAliasImpl extends AbstractLoadDBAliasImpl implements DB2CSDBAlias {
	/**
	 * The default value of the '{@link #getLoadType() <em>Load Type</em>}' attribute.
	 * @see #getLoadType()
	 */
	protected static final LoadType LOAD_TYPE_EDEFAULT = LoadType.NULL;

	/**
	 * The cached value of the '{@link #getLoadType() <em>Load Type</em>}' attribute.
	 * @see #getLoadType()
	 */
	protected LoadType loadType = LOAD_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPerformLoad() <em>Perform Load</em>}' attribute.
	 * @see #getPerformLoad()
	 */
	protected static final YesNoChoice PERFORM_LOAD_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getPerformLoad() <em>Perform Load</em>}' attribute.
	 * @see #getPerformLoad()
	 */
	protected YesNoChoice performLoad = PERFORM_LOAD_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteFilesIfSuccessful() <em>Delete Files If Successful</em>}' attribute.
	 * @see #getDeleteFilesIfSuccessful()
	 */
	protected static final YesNoChoice DELETE_FILES_IF_SUCCESSFUL_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDeleteFilesIfSuccessful() <em>Delete Files If Successful</em>}' attribute.
	 * @see #getDeleteFilesIfSuccessful()
	 */
	protected YesNoChoice deleteFilesIfSuccessful = DELETE_FILES_IF_SUCCESSFUL_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteFilesIfFailure() <em>Delete Files If Failure</em>}' attribute.
	 * @see #getDeleteFilesIfFailure()
	 */
	protected static final YesNoChoice DELETE_FILES_IF_FAILURE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDeleteFilesIfFailure() <em>Delete Files If Failure</em>}' attribute.
	 * @see #getDeleteFilesIfFailure()
	 */
	protected YesNoChoice deleteFilesIfFailure = DELETE_FILES_IF_FAILURE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLoadWhenSourceIsEmpty() <em>Load When Source Is Empty</em>}' attribute.
	 * @see #getLoadWhenSourceIsEmpty()
	 */
	protected static final YesNoChoice LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getLoadWhenSourceIsEmpty() <em>Load When Source Is Empty</em>}' attribute.
	 * @see #getLoadWhenSourceIsEmpty()
	 */
	protected YesNoChoice loadWhenSourceIsEmpty = LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseNamedPipe() <em>Use Named Pipe</em>}' attribute.
	 * @see #getUseNamedPipe()
	 */
	protected static final YesNoChoice USE_NAMED_PIPE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseNamedPipe() <em>Use Named Pipe</em>}' attribute.
	 * @see #getUseNamedPipe()
	 */
	protected YesNoChoice useNamedPipe = USE_NAMED_PIPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseInLineLobs() <em>Use In Line Lobs</em>}' attribute.
	 * @see #getUseInLineLobs()
	 */
	protected static final YesNoChoice USE_IN_LINE_LOBS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseInLineLobs() <em>Use In Line Lobs</em>}' attribute.
	 * @see #getUseInLineLobs()
	 */
	protected YesNoChoice useInLineLobs = USE_IN_LINE_LOBS_EDEFAULT;

	/**
	 * The default value of the '{@link #getScanLobsForDelimiters() <em>Scan Lobs For Delimiters</em>}' attribute.
	 * @see #getScanLobsForDelimiters()
	 */
	protected static final YesNoChoice SCAN_LOBS_FOR_DELIMITERS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getScanLobsForDelimiters() <em>Scan Lobs For Delimiters</em>}' attribute.
	 * @see #getScanLobsForDelimiters()
	 */
	protected YesNoChoice scanLobsForDelimiters = SCAN_LOBS_FOR_DELIMITERS_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseMultiLoadImportWithDeleteTask() <em>Use Multi Load Import With Delete Task</em>}' attribute.
	 * @see #getUseMultiLoadImportWithDeleteTask()
	 */
	protected static final YesNoChoice USE_MULTI_LOAD_IMPORT_WITH_DELETE_TASK_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseMultiLoadImportWithDeleteTask() <em>Use Multi Load Import With Delete Task</em>}' attribute.
	 * @see #getUseMultiLoadImportWithDeleteTask()
	 */
	protected YesNoChoice useMultiLoadImportWithDeleteTask = USE_MULTI_LOAD_IMPORT_WITH_DELETE_TASK_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseIdentityOverride() <em>Use Identity Override</em>}' attribute.
	 * @see #getUseIdentityOverride()
	 */
	protected static final YesNoChoice USE_IDENTITY_OVERRIDE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseIdentityOverride() <em>Use Identity Override</em>}' attribute.
	 * @see #getUseIdentityOverride()
	 */
	protected YesNoChoice useIdentityOverride = USE_IDENTITY_OVERRIDE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLoadFromRemoteClient() <em>Load From Remote Client</em>}' attribute.
	 * @see #getLoadFromRemoteClient()
	 */
	protected static final YesNoChoice LOAD_FROM_REMOTE_CLIENT_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getLoadFromRemoteClient() <em>Load From Remote Client</em>}' attribute.
	 * @see #getLoadFromRemoteClient()
	 */
	protected YesNoChoice loadFromRemoteClient = LOAD_FROM_REMOTE_CLIENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getMarkAsNonRecoverable() <em>Mark As Non Recoverable</em>}' attribute.
	 * @see #getMarkAsNonRecoverable()
	 */
	protected static final YesNoChoice MARK_AS_NON_RECOVERABLE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getMarkAsNonRecoverable() <em>Mark As Non Recoverable</em>}' attribute.
	 * @see #getMarkAsNonRecoverable()
	 */
	protected YesNoChoice markAsNonRecoverable = MARK_AS_NON_RECOVERABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getStorePrimaryKeyExceptions() <em>Store Primary Key Exceptions</em>}' attribute.
	 * @see #getStorePrimaryKeyExceptions()
	 */
	protected static final YesNoChoice STORE_PRIMARY_KEY_EXCEPTIONS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getStorePrimaryKeyExceptions() <em>Store Primary Key Exceptions</em>}' attribute.
	 * @see #getStorePrimaryKeyExceptions()
	 */
	protected YesNoChoice storePrimaryKeyExceptions = STORE_PRIMARY_KEY_EXCEPTIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getStoreReferentialIntegrityExceptions() <em>Store Referential Integrity Exceptions</em>}' attribute.
	 * @see #getStoreReferentialIntegrityExceptions()
	 */
	protected static final YesNoChoice STORE_REFERENTIAL_INTEGRITY_EXCEPTIONS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getStoreReferentialIntegrityExceptions() <em>Store Referential Integrity Exceptions</em>}' attribute.
	 * @see #getStoreReferentialIntegrityExceptions()
	 */
	protected YesNoChoice storeReferentialIntegrityExceptions = STORE_REFERENTIAL_INTEGRITY_EXCEPTIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getExceptionTableCreatorID() <em>Exception Table Creator ID</em>}' attribute.
	 * @see #getExceptionTableCreatorID()
	 */
	protected static final String EXCEPTION_TABLE_CREATOR_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExceptionTableCreatorID() <em>Exception Table Creator ID</em>}' attribute.
	 * @see #getExceptionTableCreatorID()
	 */
	protected String exceptionTableCreatorID = EXCEPTION_TABLE_CREATOR_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getWorkstationPathForTemporaryFiles() <em>Workstation Path For Temporary Files</em>}' attribute.
	 * @see #getWorkstationPathForTemporaryFiles()
	 */
	protected static final String WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWorkstationPathForTemporaryFiles() <em>Workstation Path For Temporary Files</em>}' attribute.
	 * @see #getWorkstationPathForTemporaryFiles()
	 */
	protected String workstationPathForTemporaryFiles = WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT;

	/**
	 * The default value of the '{@link #getServerPathForTemporaryFiles() <em>Server Path For Temporary Files</em>}' attribute.
	 * @see #getServerPathForTemporaryFiles()
	 */
	protected static final String SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getServerPathForTemporaryFiles() <em>Server Path For Temporary Files</em>}' attribute.
	 * @see #getServerPathForTemporaryFiles()
	 */
	protected String serverPathForTemporaryFiles = SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT;

	/**
	 * The default value of the '{@link #getServerPathForDb2TemporaryFiles() <em>Server Path For Db2 Temporary Files</em>}' attribute.
	 * @see #getServerPathForDb2TemporaryFiles()
	 */
	protected static final String SERVER_PATH_FOR_DB2_TEMPORARY_FILES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getServerPathForDb2TemporaryFiles() <em>Server Path For Db2 Temporary Files</em>}' attribute.
	 * @see #getServerPathForDb2TemporaryFiles()
	 */
	protected String serverPathForDb2TemporaryFiles = SERVER_PATH_FOR_DB2_TEMPORARY_FILES_EDEFAULT;

	/**
	 * The default value of the '{@link #getFileType() <em>File Type</em>}' attribute.
	 * @see #getFileType()
	 */
	protected static final FileType FILE_TYPE_EDEFAULT = FileType.NULL;

	/**
	 * The cached value of the '{@link #getFileType() <em>File Type</em>}' attribute.
	 * @see #getFileType()
	 */
	protected FileType fileType = FILE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDelimiter() <em>Delimiter</em>}' attribute.
	 * @see #getDelimiter()
	 */
	protected static final String DELIMITER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDelimiter() <em>Delimiter</em>}' attribute.
	 * @see #getDelimiter()
	 */
	protected String delimiter = DELIMITER_EDEFAULT;

	/**
	 * The default value of the '{@link #getAdditionalParameters() <em>Additional Parameters</em>}' attribute.
	 * @see #getAdditionalParameters()
	 */
	protected static final String ADDITIONAL_PARAMETERS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAdditionalParameters() <em>Additional Parameters</em>}' attribute.
	 * @see #getAdditionalParameters()
	 */
	protected String additionalParameters = ADDITIONAL_PARAMETERS_EDEFAULT;

	/**
	 * The default value of the '{@link #getCopyType() <em>Copy Type</em>}' attribute.
	 * @see #getCopyType()
	 */
	protected static final CopyType COPY_TYPE_EDEFAULT = CopyType.NULL;

	/**
	 * The cached value of the '{@link #getCopyType() <em>Copy Type</em>}' attribute.
	 * @see #getCopyType()
	 */
	protected CopyType copyType = COPY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getImageCopyPath() <em>Image Copy Path</em>}' attribute.
	 * @see #getImageCopyPath()
	 */
	protected static final String IMAGE_COPY_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getImageCopyPath() <em>Image Copy Path</em>}' attribute.
	 * @see #getImageCopyPath()
	 */
	protected String imageCopyPath = IMAGE_COPY_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getAdsmSessionCount() <em>Adsm Session Count</em>}' attribute.
	 * @see #getAdsmSessionCount()
	 */
	protected static final int ADSM_SESSION_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getAdsmSessionCount() <em>Adsm Session Count</em>}' attribute.
	 * @see #getAdsmSessionCount()
	 */
	protected int adsmSessionCount = ADSM_SESSION_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #isSelectStatisticsTableAndDistribution() <em>Select Statistics Table And Distribution</em>}' attribute.
	 * @see #isSelectStatisticsTableAndDistribution()
	 */
	protected static final boolean SELECT_STATISTICS_TABLE_AND_DISTRIBUTION_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSelectStatisticsTableAndDistribution() <em>Select Statistics Table And Distribution</em>}' attribute.
	 * @see #isSelectStatisticsTableAndDistribution()
	 */
	protected boolean selectStatisticsTableAndDistribution = SELECT_STATISTICS_TABLE_AND_DISTRIBUTION_EDEFAULT;

	/**
	 * The default value of the '{@link #isSelectStatisticsIndexesOnly() <em>Select Statistics Indexes Only</em>}' attribute.
	 * @see #isSelectStatisticsIndexesOnly()
	 */
	protected static final boolean SELECT_STATISTICS_INDEXES_ONLY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSelectStatisticsIndexesOnly() <em>Select Statistics Indexes Only</em>}' attribute.
	 * @see #isSelectStatisticsIndexesOnly()
	 */
	protected boolean selectStatisticsIndexesOnly = SELECT_STATISTICS_INDEXES_ONLY_EDEFAULT;

	/**
	 * The default value of the '{@link #isSelectStatisticsTableAndIndexes() <em>Select Statistics Table And Indexes</em>}' attribute.
	 * @see #isSelectStatisticsTableAndIndexes()
	 */
	protected static final boolean SELECT_STATISTICS_TABLE_AND_INDEXES_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSelectStatisticsTableAndIndexes() <em>Select Statistics Table And Indexes</em>}' attribute.
	 * @see #isSelectStatisticsTableAndIndexes()
	 */
	protected boolean selectStatisticsTableAndIndexes = SELECT_STATISTICS_TABLE_AND_INDEXES_EDEFAULT;

	/**
	 * The default value of the '{@link #isSelectStatisticsExtendedIndexStats() <em>Select Statistics Extended Index Stats</em>}' attribute.
	 * @see #isSelectStatisticsExtendedIndexStats()
	 */
	protected static final boolean SELECT_STATISTICS_EXTENDED_INDEX_STATS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSelectStatisticsExtendedIndexStats() <em>Select Statistics Extended Index Stats</em>}' attribute.
	 * @see #isSelectStatisticsExtendedIndexStats()
	 */
	protected boolean selectStatisticsExtendedIndexStats = SELECT_STATISTICS_EXTENDED_INDEX_STATS_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommitFrequency() <em>Commit Frequency</em>}' attribute.
	 * @see #getCommitFrequency()
	 */
	protected static final int COMMIT_FREQUENCY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCommitFrequency() <em>Commit Frequency</em>}' attribute.
	 * @see #getCommitFrequency()
	 */
	protected int commitFrequency = COMMIT_FREQUENCY_EDEFAULT;

	/**
	 * The default value of the '{@link #getDiscardRowLimit() <em>Discard Row Limit</em>}' attribute.
	 * @see #getDiscardRowLimit()
	 */
	protected static final int DISCARD_ROW_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDiscardRowLimit() <em>Discard Row Limit</em>}' attribute.
	 * @see #getDiscardRowLimit()
	 */
	protected int discardRowLimit = DISCARD_ROW_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getStatisticsOption() <em>Statistics Option</em>}' attribute.
	 * @see #getStatisticsOption()
	 */
	protected static final StatisticsOption STATISTICS_OPTION_EDEFAULT = StatisticsOption.NULL;

	/**
	 * The cached value of the '{@link #getStatisticsOption() <em>Statistics Option</em>}' attribute.
	 * @see #getStatisticsOption()
	 */
	protected StatisticsOption statisticsOption = STATISTICS_OPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaximumTeradataSessions() <em>Maximum Teradata Sessions</em>}' attribute.
	 * @see #getMaximumTeradataSessions()
	 */
	protected static final int MAXIMUM_TERADATA_SESSIONS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaximumTeradataSessions() <em>Maximum Teradata Sessions</em>}' attribute.
	 * @see #getMaximumTeradataSessions()
	 */
	protected int maximumTeradataSessions = MAXIMUM_TERADATA_SESSIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getOverrideBufferSize() <em>Override Buffer Size</em>}' attribute.
	 * @see #getOverrideBufferSize()
	 */
	protected static final int OVERRIDE_BUFFER_SIZE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getOverrideBufferSize() <em>Override Buffer Size</em>}' attribute.
	 * @see #getOverrideBufferSize()
	 */
	protected int overrideBufferSize = OVERRIDE_BUFFER_SIZE_EDEFAULT;

	/**
	 * Protected so that instances come from the package's factory rather than direct construction;
	 * every field starts at its declared default, so eIsSet reports nothing as set until a setter
	 * stores a different value.
	 */
	protected DB2CSDBAliasImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The EClass returned here fixes the feature IDs used below; this class's own attributes
		// occupy IDs 9 through 41, and any lower ID falls through to AbstractLoadDBAliasImpl in
		// every reflective method.
		return LoadPackage.Literals.DB2CSDB_ALIAS;
	}

	@Override
	public LoadType getLoadType() {
		return loadType;
	}

	@Override
	public void setLoadType(LoadType newLoadType) {
		LoadType oldLoadType = loadType;
		// A null argument is replaced by the enum's NULL literal, so the field is never null; as a
		// result, setting null and calling eUnset leave the same state, and eIsSet reports false
		// for both.
		loadType = newLoadType == null ? LOAD_TYPE_EDEFAULT : newLoadType;
		// The old value is captured before assignment so listeners receive the true previous
		// value; the notification is built only when an adapter is attached, which keeps plain
		// sets cheap.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__LOAD_TYPE, oldLoadType, loadType));
	}

	@Override
	public YesNoChoice getPerformLoad() {
		return performLoad;
	}

	@Override
	public void setPerformLoad(YesNoChoice newPerformLoad) {
		YesNoChoice oldPerformLoad = performLoad;
		// Same null-to-NULL rule as loadType: performLoad can never hold null, so a caller that
		// passes null gets YesNoChoice.NULL back from the getter.
		performLoad = newPerformLoad == null ? PERFORM_LOAD_EDEFAULT : newPerformLoad;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__PERFORM_LOAD, oldPerformLoad, performLoad));
	}

	@Override
	public YesNoChoice getDeleteFilesIfSuccessful() {
		return deleteFilesIfSuccessful;
	}

	@Override
	public void setDeleteFilesIfSuccessful(YesNoChoice newDeleteFilesIfSuccessful) {
		YesNoChoice oldDeleteFilesIfSuccessful = deleteFilesIfSuccessful;
		deleteFilesIfSuccessful = newDeleteFilesIfSuccessful == null ? DELETE_FILES_IF_SUCCESSFUL_EDEFAULT : newDeleteFilesIfSuccessful;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__DELETE_FILES_IF_SUCCESSFUL, oldDeleteFilesIfSuccessful, deleteFilesIfSuccessful));
	}

	@Override
	public YesNoChoice getDeleteFilesIfFailure() {
		return deleteFilesIfFailure;
	}

	@Override
	public void setDeleteFilesIfFailure(YesNoChoice newDeleteFilesIfFailure) {
		YesNoChoice oldDeleteFilesIfFailure = deleteFilesIfFailure;
		deleteFilesIfFailure = newDeleteFilesIfFailure == null ? DELETE_FILES_IF_FAILURE_EDEFAULT : newDeleteFilesIfFailure;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__DELETE_FILES_IF_FAILURE, oldDeleteFilesIfFailure, deleteFilesIfFailure));
	}

	@Override
	public YesNoChoice getLoadWhenSourceIsEmpty() {
		return loadWhenSourceIsEmpty;
	}

	@Override
	public void setLoadWhenSourceIsEmpty(YesNoChoice newLoadWhenSourceIsEmpty) {
		YesNoChoice oldLoadWhenSourceIsEmpty = loadWhenSourceIsEmpty;
		loadWhenSourceIsEmpty = newLoadWhenSourceIsEmpty == null ? LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT : newLoadWhenSourceIsEmpty;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY, oldLoadWhenSourceIsEmpty, loadWhenSourceIsEmpty));
	}

	@Override
	public YesNoChoice getUseNamedPipe() {
		return useNamedPipe;
	}

	@Override
	public void setUseNamedPipe(YesNoChoice newUseNamedPipe) {
		YesNoChoice oldUseNamedPipe = useNamedPipe;
		useNamedPipe = newUseNamedPipe == null ? USE_NAMED_PIPE_EDEFAULT : newUseNamedPipe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__USE_NAMED_PIPE, oldUseNamedPipe, useNamedPipe));
	}

	@Override
	public YesNoChoice getUseInLineLobs() {
		return useInLineLobs;
	}

	@Override
	public void setUseInLineLobs(YesNoChoice newUseInLineLobs) {
		YesNoChoice oldUseInLineLobs = useInLineLobs;
		useInLineLobs = newUseInLineLobs == null ? USE_IN_LINE_LOBS_EDEFAULT : newUseInLineLobs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__USE_IN_LINE_LOBS, oldUseInLineLobs, useInLineLobs));
	}

	@Override
	public YesNoChoice getScanLobsForDelimiters() {
		return scanLobsForDelimiters;
	}

	@Override
	public void setScanLobsForDelimiters(YesNoChoice newScanLobsForDelimiters) {
		YesNoChoice oldScanLobsForDelimiters = scanLobsForDelimiters;
		scanLobsForDelimiters = newScanLobsForDelimiters == null ? SCAN_LOBS_FOR_DELIMITERS_EDEFAULT : newScanLobsForDelimiters;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__SCAN_LOBS_FOR_DELIMITERS, oldScanLobsForDelimiters, scanLobsForDelimiters));
	}

	@Override
	public YesNoChoice getUseMultiLoadImportWithDeleteTask() {
		return useMultiLoadImportWithDeleteTask;
	}

	@Override
	public void setUseMultiLoadImportWithDeleteTask(YesNoChoice newUseMultiLoadImportWithDeleteTask) {
		YesNoChoice oldUseMultiLoadImportWithDeleteTask = useMultiLoadImportWithDeleteTask;
		useMultiLoadImportWithDeleteTask = newUseMultiLoadImportWithDeleteTask == null ? USE_MULTI_LOAD_IMPORT_WITH_DELETE_TASK_EDEFAULT : newUseMultiLoadImportWithDeleteTask;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__USE_MULTI_LOAD_IMPORT_WITH_DELETE_TASK, oldUseMultiLoadImportWithDeleteTask, useMultiLoadImportWithDeleteTask));
	}

	@Override
	public YesNoChoice getUseIdentityOverride() {
		return useIdentityOverride;
	}

	@Override
	public void setUseIdentityOverride(YesNoChoice newUseIdentityOverride) {
		YesNoChoice oldUseIdentityOverride = useIdentityOverride;
		useIdentityOverride = newUseIdentityOverride == null ? USE_IDENTITY_OVERRIDE_EDEFAULT : newUseIdentityOverride;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__USE_IDENTITY_OVERRIDE, oldUseIdentityOverride, useIdentityOverride));
	}

	@Override
	public YesNoChoice getLoadFromRemoteClient() {
		return loadFromRemoteClient;
	}

	@Override
	public void setLoadFromRemoteClient(YesNoChoice newLoadFromRemoteClient) {
		YesNoChoice oldLoadFromRemoteClient = loadFromRemoteClient;
		loadFromRemoteClient = newLoadFromRemoteClient == null ? LOAD_FROM_REMOTE_CLIENT_EDEFAULT : newLoadFromRemoteClient;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__LOAD_FROM_REMOTE_CLIENT, oldLoadFromRemoteClient, loadFromRemoteClient));
	}

	@Override
	public YesNoChoice getMarkAsNonRecoverable() {
		return markAsNonRecoverable;
	}

	@Override
	public void setMarkAsNonRecoverable(YesNoChoice newMarkAsNonRecoverable) {
		YesNoChoice oldMarkAsNonRecoverable = markAsNonRecoverable;
		markAsNonRecoverable = newMarkAsNonRecoverable == null ? MARK_AS_NON_RECOVERABLE_EDEFAULT : newMarkAsNonRecoverable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__MARK_AS_NON_RECOVERABLE, oldMarkAsNonRecoverable, markAsNonRecoverable));
	}

	@Override
	public YesNoChoice getStorePrimaryKeyExceptions() {
		return storePrimaryKeyExceptions;
	}

	@Override
	public void setStorePrimaryKeyExceptions(YesNoChoice newStorePrimaryKeyExceptions) {
		YesNoChoice oldStorePrimaryKeyExceptions = storePrimaryKeyExceptions;
		storePrimaryKeyExceptions = newStorePrimaryKeyExceptions == null ? STORE_PRIMARY_KEY_EXCEPTIONS_EDEFAULT : newStorePrimaryKeyExceptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__STORE_PRIMARY_KEY_EXCEPTIONS, oldStorePrimaryKeyExceptions, storePrimaryKeyExceptions));
	}

	@Override
	public YesNoChoice getStoreReferentialIntegrityExceptions() {
		return storeReferentialIntegrityExceptions;
	}

	@Override
	public void setStoreReferentialIntegrityExceptions(YesNoChoice newStoreReferentialIntegrityExceptions) {
		YesNoChoice oldStoreReferentialIntegrityExceptions = storeReferentialIntegrityExceptions;
		storeReferentialIntegrityExceptions = newStoreReferentialIntegrityExceptions == null ? STORE_REFERENTIAL_INTEGRITY_EXCEPTIONS_EDEFAULT : newStoreReferentialIntegrityExceptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__STORE_REFERENTIAL_INTEGRITY_EXCEPTIONS, oldStoreReferentialIntegrityExceptions, storeReferentialIntegrityExceptions));
	}

	@Override
	public String getExceptionTableCreatorID() {
		return exceptionTableCreatorID;
	}

	@Override
	public void setExceptionTableCreatorID(String newExceptionTableCreatorID) {
		String oldExceptionTableCreatorID = exceptionTableCreatorID;
		// String attributes take null as is, unlike the enum attributes; null is also their
		// default, so storing null makes eIsSet report the feature as unset.
		exceptionTableCreatorID = newExceptionTableCreatorID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__EXCEPTION_TABLE_CREATOR_ID, oldExceptionTableCreatorID, exceptionTableCreatorID));
	}

	@Override
	public String getWorkstationPathForTemporaryFiles() {
		return workstationPathForTemporaryFiles;
	}

	@Override
	public void setWorkstationPathForTemporaryFiles(String newWorkstationPathForTemporaryFiles) {
		String oldWorkstationPathForTemporaryFiles = workstationPathForTemporaryFiles;
		workstationPathForTemporaryFiles = newWorkstationPathForTemporaryFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES, oldWorkstationPathForTemporaryFiles, workstationPathForTemporaryFiles));
	}

	@Override
	public String getServerPathForTemporaryFiles() {
		return serverPathForTemporaryFiles;
	}

	@Override
	public void setServerPathForTemporaryFiles(String newServerPathForTemporaryFiles) {
		String oldServerPathForTemporaryFiles = serverPathForTemporaryFiles;
		serverPathForTemporaryFiles = newServerPathForTemporaryFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES, oldServerPathForTemporaryFiles, serverPathForTemporaryFiles));
	}

	@Override
	public String getServerPathForDb2TemporaryFiles() {
		return serverPathForDb2TemporaryFiles;
	}

	@Override
	public void setServerPathForDb2TemporaryFiles(String newServerPathForDb2TemporaryFiles) {
		String oldServerPathForDb2TemporaryFiles = serverPathForDb2TemporaryFiles;
		serverPathForDb2TemporaryFiles = newServerPathForDb2TemporaryFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__SERVER_PATH_FOR_DB2_TEMPORARY_FILES, oldServerPathForDb2TemporaryFiles, serverPathForDb2TemporaryFiles));
	}

	@Override
	public FileType getFileType() {
		return fileType;
	}

	@Override
	public void setFileType(FileType newFileType) {
		FileType oldFileType = fileType;
		// FileType follows the enum rule: null is turned into FileType.NULL before being stored.
		fileType = newFileType == null ? FILE_TYPE_EDEFAULT : newFileType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__FILE_TYPE, oldFileType, fileType));
	}

	@Override
	public String getDelimiter() {
		return delimiter;
	}

	@Override
	public void setDelimiter(String newDelimiter) {
		String oldDelimiter = delimiter;
		delimiter = newDelimiter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__DELIMITER, oldDelimiter, delimiter));
	}

	@Override
	public String getAdditionalParameters() {
		return additionalParameters;
	}

	@Override
	public void setAdditionalParameters(String newAdditionalParameters) {
		String oldAdditionalParameters = additionalParameters;
		additionalParameters = newAdditionalParameters;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__ADDITIONAL_PARAMETERS, oldAdditionalParameters, additionalParameters));
	}

	@Override
	public CopyType getCopyType() {
		return copyType;
	}

	@Override
	public void setCopyType(CopyType newCopyType) {
		CopyType oldCopyType = copyType;
		// CopyType follows the enum rule: null is turned into CopyType.NULL before being stored.
		copyType = newCopyType == null ? COPY_TYPE_EDEFAULT : newCopyType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__COPY_TYPE, oldCopyType, copyType));
	}

	@Override
	public String getImageCopyPath() {
		return imageCopyPath;
	}

	@Override
	public void setImageCopyPath(String newImageCopyPath) {
		String oldImageCopyPath = imageCopyPath;
		imageCopyPath = newImageCopyPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__IMAGE_COPY_PATH, oldImageCopyPath, imageCopyPath));
	}

	@Override
	public int getAdsmSessionCount() {
		return adsmSessionCount;
	}

	@Override
	public void setAdsmSessionCount(int newAdsmSessionCount) {
		int oldAdsmSessionCount = adsmSessionCount;
		// No range check is made; zero equals the default, so storing zero makes eIsSet return
		// false even though the caller set it explicitly, and negative values are kept as given.
		adsmSessionCount = newAdsmSessionCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__ADSM_SESSION_COUNT, oldAdsmSessionCount, adsmSessionCount));
	}

	@Override
	public boolean isSelectStatisticsTableAndDistribution() {
		return selectStatisticsTableAndDistribution;
	}

	@Override
	public void setSelectStatisticsTableAndDistribution(boolean newSelectStatisticsTableAndDistribution) {
		boolean oldSelectStatisticsTableAndDistribution = selectStatisticsTableAndDistribution;
		// A primitive boolean whose default is false, so setting false cannot be told apart from
		// never setting it.
		selectStatisticsTableAndDistribution = newSelectStatisticsTableAndDistribution;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_TABLE_AND_DISTRIBUTION, oldSelectStatisticsTableAndDistribution, selectStatisticsTableAndDistribution));
	}

	@Override
	public boolean isSelectStatisticsIndexesOnly() {
		return selectStatisticsIndexesOnly;
	}

	@Override
	public void setSelectStatisticsIndexesOnly(boolean newSelectStatisticsIndexesOnly) {
		boolean oldSelectStatisticsIndexesOnly = selectStatisticsIndexesOnly;
		selectStatisticsIndexesOnly = newSelectStatisticsIndexesOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_INDEXES_ONLY, oldSelectStatisticsIndexesOnly, selectStatisticsIndexesOnly));
	}

	@Override
	public boolean isSelectStatisticsTableAndIndexes() {
		return selectStatisticsTableAndIndexes;
	}

	@Override
	public void setSelectStatisticsTableAndIndexes(boolean newSelectStatisticsTableAndIndexes) {
		boolean oldSelectStatisticsTableAndIndexes = selectStatisticsTableAndIndexes;
		selectStatisticsTableAndIndexes = newSelectStatisticsTableAndIndexes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_TABLE_AND_INDEXES, oldSelectStatisticsTableAndIndexes, selectStatisticsTableAndIndexes));
	}

	@Override
	public boolean isSelectStatisticsExtendedIndexStats() {
		return selectStatisticsExtendedIndexStats;
	}

	@Override
	public void setSelectStatisticsExtendedIndexStats(boolean newSelectStatisticsExtendedIndexStats) {
		boolean oldSelectStatisticsExtendedIndexStats = selectStatisticsExtendedIndexStats;
		selectStatisticsExtendedIndexStats = newSelectStatisticsExtendedIndexStats;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_EXTENDED_INDEX_STATS, oldSelectStatisticsExtendedIndexStats, selectStatisticsExtendedIndexStats));
	}

	@Override
	public int getCommitFrequency() {
		return commitFrequency;
	}

	@Override
	public void setCommitFrequency(int newCommitFrequency) {
		int oldCommitFrequency = commitFrequency;
		// Zero is both the default and a storable value; eIsSet cannot distinguish an explicit
		// zero from no value.
		commitFrequency = newCommitFrequency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__COMMIT_FREQUENCY, oldCommitFrequency, commitFrequency));
	}

	@Override
	public int getDiscardRowLimit() {
		return discardRowLimit;
	}

	@Override
	public void setDiscardRowLimit(int newDiscardRowLimit) {
		int oldDiscardRowLimit = discardRowLimit;
		discardRowLimit = newDiscardRowLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__DISCARD_ROW_LIMIT, oldDiscardRowLimit, discardRowLimit));
	}

	@Override
	public StatisticsOption getStatisticsOption() {
		return statisticsOption;
	}

	@Override
	public void setStatisticsOption(StatisticsOption newStatisticsOption) {
		StatisticsOption oldStatisticsOption = statisticsOption;
		// StatisticsOption follows the enum rule: null becomes StatisticsOption.NULL.
		statisticsOption = newStatisticsOption == null ? STATISTICS_OPTION_EDEFAULT : newStatisticsOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__STATISTICS_OPTION, oldStatisticsOption, statisticsOption));
	}

	@Override
	public int getMaximumTeradataSessions() {
		return maximumTeradataSessions;
	}

	@Override
	public void setMaximumTeradataSessions(int newMaximumTeradataSessions) {
		int oldMaximumTeradataSessions = maximumTeradataSessions;
		maximumTeradataSessions = newMaximumTeradataSessions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__MAXIMUM_TERADATA_SESSIONS, oldMaximumTeradataSessions, maximumTeradataSessions));
	}

	@Override
	public int getOverrideBufferSize() {
		return overrideBufferSize;
	}

	@Override
	public void setOverrideBufferSize(int newOverrideBufferSize) {
		int oldOverrideBufferSize = overrideBufferSize;
		overrideBufferSize = newOverrideBufferSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.DB2CSDB_ALIAS__OVERRIDE_BUFFER_SIZE, oldOverrideBufferSize, overrideBufferSize));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Boxing happens implicitly for the int and boolean cases; resolve and coreType are
		// ignored here because every attribute is a plain value with nothing to resolve.
		switch (featureID) {
			case LoadPackage.DB2CSDB_ALIAS__LOAD_TYPE:
				return getLoadType();
			case LoadPackage.DB2CSDB_ALIAS__PERFORM_LOAD:
				return getPerformLoad();
			case LoadPackage.DB2CSDB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				return getDeleteFilesIfSuccessful();
			case LoadPackage.DB2CSDB_ALIAS__DELETE_FILES_IF_FAILURE:
				return getDeleteFilesIfFailure();
			case LoadPackage.DB2CSDB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				return getLoadWhenSourceIsEmpty();
			case LoadPackage.DB2CSDB_ALIAS__USE_NAMED_PIPE:
				return getUseNamedPipe();
			case LoadPackage.DB2CSDB_ALIAS__USE_IN_LINE_LOBS:
				return getUseInLineLobs();
			case LoadPackage.DB2CSDB_ALIAS__SCAN_LOBS_FOR_DELIMITERS:
				return getScanLobsForDelimiters();
			case LoadPackage.DB2CSDB_ALIAS__USE_MULTI_LOAD_IMPORT_WITH_DELETE_TASK:
				return getUseMultiLoadImportWithDeleteTask();
			case LoadPackage.DB2CSDB_ALIAS__USE_IDENTITY_OVERRIDE:
				return getUseIdentityOverride();
			case LoadPackage.DB2CSDB_ALIAS__LOAD_FROM_REMOTE_CLIENT:
				return getLoadFromRemoteClient();
			case LoadPackage.DB2CSDB_ALIAS__MARK_AS_NON_RECOVERABLE:
				return getMarkAsNonRecoverable();
			case LoadPackage.DB2CSDB_ALIAS__STORE_PRIMARY_KEY_EXCEPTIONS:
				return getStorePrimaryKeyExceptions();
			case LoadPackage.DB2CSDB_ALIAS__STORE_REFERENTIAL_INTEGRITY_EXCEPTIONS:
				return getStoreReferentialIntegrityExceptions();
			case LoadPackage.DB2CSDB_ALIAS__EXCEPTION_TABLE_CREATOR_ID:
				return getExceptionTableCreatorID();
			case LoadPackage.DB2CSDB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				return getWorkstationPathForTemporaryFiles();
			case LoadPackage.DB2CSDB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES:
				return getServerPathForTemporaryFiles();
			case LoadPackage.DB2CSDB_ALIAS__SERVER_PATH_FOR_DB2_TEMPORARY_FILES:
				return getServerPathForDb2TemporaryFiles();
			case LoadPackage.DB2CSDB_ALIAS__FILE_TYPE:
				return getFileType();
			case LoadPackage.DB2CSDB_ALIAS__DELIMITER:
				return getDelimiter();
			case LoadPackage.DB2CSDB_ALIAS__ADDITIONAL_PARAMETERS:
				return getAdditionalParameters();
			case LoadPackage.DB2CSDB_ALIAS__COPY_TYPE:
				return getCopyType();
			case LoadPackage.DB2CSDB_ALIAS__IMAGE_COPY_PATH:
				return getImageCopyPath();
			case LoadPackage.DB2CSDB_ALIAS__ADSM_SESSION_COUNT:
				return getAdsmSessionCount();
			case LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_TABLE_AND_DISTRIBUTION:
				return isSelectStatisticsTableAndDistribution();
			case LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_INDEXES_ONLY:
				return isSelectStatisticsIndexesOnly();
			case LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_TABLE_AND_INDEXES:
				return isSelectStatisticsTableAndIndexes();
			case LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_EXTENDED_INDEX_STATS:
				return isSelectStatisticsExtendedIndexStats();
			case LoadPackage.DB2CSDB_ALIAS__COMMIT_FREQUENCY:
				return getCommitFrequency();
			case LoadPackage.DB2CSDB_ALIAS__DISCARD_ROW_LIMIT:
				return getDiscardRowLimit();
			case LoadPackage.DB2CSDB_ALIAS__STATISTICS_OPTION:
				return getStatisticsOption();
			case LoadPackage.DB2CSDB_ALIAS__MAXIMUM_TERADATA_SESSIONS:
				return getMaximumTeradataSessions();
			case LoadPackage.DB2CSDB_ALIAS__OVERRIDE_BUFFER_SIZE:
				return getOverrideBufferSize();
		}
		// IDs outside 9 to 41 are delegated so that inherited features still answer reflectively.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// The casts assume the caller passes the feature's declared type; a wrong type throws
		// ClassCastException, and a null for an int or boolean feature throws NullPointerException
		// on unboxing, while null for an enum feature is turned into its NULL literal by the
		// setter.
		switch (featureID) {
			case LoadPackage.DB2CSDB_ALIAS__LOAD_TYPE:
				setLoadType((LoadType)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__PERFORM_LOAD:
				setPerformLoad((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				setDeleteFilesIfSuccessful((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__DELETE_FILES_IF_FAILURE:
				setDeleteFilesIfFailure((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				setLoadWhenSourceIsEmpty((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__USE_NAMED_PIPE:
				setUseNamedPipe((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__USE_IN_LINE_LOBS:
				setUseInLineLobs((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__SCAN_LOBS_FOR_DELIMITERS:
				setScanLobsForDelimiters((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__USE_MULTI_LOAD_IMPORT_WITH_DELETE_TASK:
				setUseMultiLoadImportWithDeleteTask((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__USE_IDENTITY_OVERRIDE:
				setUseIdentityOverride((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__LOAD_FROM_REMOTE_CLIENT:
				setLoadFromRemoteClient((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__MARK_AS_NON_RECOVERABLE:
				setMarkAsNonRecoverable((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__STORE_PRIMARY_KEY_EXCEPTIONS:
				setStorePrimaryKeyExceptions((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__STORE_REFERENTIAL_INTEGRITY_EXCEPTIONS:
				setStoreReferentialIntegrityExceptions((YesNoChoice)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__EXCEPTION_TABLE_CREATOR_ID:
				setExceptionTableCreatorID((String)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				setWorkstationPathForTemporaryFiles((String)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES:
				setServerPathForTemporaryFiles((String)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__SERVER_PATH_FOR_DB2_TEMPORARY_FILES:
				setServerPathForDb2TemporaryFiles((String)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__FILE_TYPE:
				setFileType((FileType)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__DELIMITER:
				setDelimiter((String)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__ADDITIONAL_PARAMETERS:
				setAdditionalParameters((String)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__COPY_TYPE:
				setCopyType((CopyType)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__IMAGE_COPY_PATH:
				setImageCopyPath((String)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__ADSM_SESSION_COUNT:
				setAdsmSessionCount((Integer)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_TABLE_AND_DISTRIBUTION:
				setSelectStatisticsTableAndDistribution((Boolean)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_INDEXES_ONLY:
				setSelectStatisticsIndexesOnly((Boolean)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_TABLE_AND_INDEXES:
				setSelectStatisticsTableAndIndexes((Boolean)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_EXTENDED_INDEX_STATS:
				setSelectStatisticsExtendedIndexStats((Boolean)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__COMMIT_FREQUENCY:
				setCommitFrequency((Integer)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__DISCARD_ROW_LIMIT:
				setDiscardRowLimit((Integer)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__STATISTICS_OPTION:
				setStatisticsOption((StatisticsOption)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__MAXIMUM_TERADATA_SESSIONS:
				setMaximumTeradataSessions((Integer)newValue);
				return;
			case LoadPackage.DB2CSDB_ALIAS__OVERRIDE_BUFFER_SIZE:
				setOverrideBufferSize((Integer)newValue);
				return;
		}
		// Unknown IDs go to the superclass, which handles inherited features and rejects the rest.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each case goes through the public setter, so unsetting fires a SET notification rather
		// than an UNSET notification.
		switch (featureID) {
			case LoadPackage.DB2CSDB_ALIAS__LOAD_TYPE:
				setLoadType(LOAD_TYPE_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__PERFORM_LOAD:
				setPerformLoad(PERFORM_LOAD_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				setDeleteFilesIfSuccessful(DELETE_FILES_IF_SUCCESSFUL_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__DELETE_FILES_IF_FAILURE:
				setDeleteFilesIfFailure(DELETE_FILES_IF_FAILURE_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				setLoadWhenSourceIsEmpty(LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__USE_NAMED_PIPE:
				setUseNamedPipe(USE_NAMED_PIPE_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__USE_IN_LINE_LOBS:
				setUseInLineLobs(USE_IN_LINE_LOBS_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__SCAN_LOBS_FOR_DELIMITERS:
				setScanLobsForDelimiters(SCAN_LOBS_FOR_DELIMITERS_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__USE_MULTI_LOAD_IMPORT_WITH_DELETE_TASK:
				setUseMultiLoadImportWithDeleteTask(USE_MULTI_LOAD_IMPORT_WITH_DELETE_TASK_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__USE_IDENTITY_OVERRIDE:
				setUseIdentityOverride(USE_IDENTITY_OVERRIDE_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__LOAD_FROM_REMOTE_CLIENT:
				setLoadFromRemoteClient(LOAD_FROM_REMOTE_CLIENT_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__MARK_AS_NON_RECOVERABLE:
				setMarkAsNonRecoverable(MARK_AS_NON_RECOVERABLE_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__STORE_PRIMARY_KEY_EXCEPTIONS:
				setStorePrimaryKeyExceptions(STORE_PRIMARY_KEY_EXCEPTIONS_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__STORE_REFERENTIAL_INTEGRITY_EXCEPTIONS:
				setStoreReferentialIntegrityExceptions(STORE_REFERENTIAL_INTEGRITY_EXCEPTIONS_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__EXCEPTION_TABLE_CREATOR_ID:
				setExceptionTableCreatorID(EXCEPTION_TABLE_CREATOR_ID_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				setWorkstationPathForTemporaryFiles(WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES:
				setServerPathForTemporaryFiles(SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__SERVER_PATH_FOR_DB2_TEMPORARY_FILES:
				setServerPathForDb2TemporaryFiles(SERVER_PATH_FOR_DB2_TEMPORARY_FILES_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__FILE_TYPE:
				setFileType(FILE_TYPE_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__DELIMITER:
				setDelimiter(DELIMITER_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__ADDITIONAL_PARAMETERS:
				setAdditionalParameters(ADDITIONAL_PARAMETERS_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__COPY_TYPE:
				setCopyType(COPY_TYPE_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__IMAGE_COPY_PATH:
				setImageCopyPath(IMAGE_COPY_PATH_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__ADSM_SESSION_COUNT:
				setAdsmSessionCount(ADSM_SESSION_COUNT_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_TABLE_AND_DISTRIBUTION:
				setSelectStatisticsTableAndDistribution(SELECT_STATISTICS_TABLE_AND_DISTRIBUTION_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_INDEXES_ONLY:
				setSelectStatisticsIndexesOnly(SELECT_STATISTICS_INDEXES_ONLY_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_TABLE_AND_INDEXES:
				setSelectStatisticsTableAndIndexes(SELECT_STATISTICS_TABLE_AND_INDEXES_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_EXTENDED_INDEX_STATS:
				setSelectStatisticsExtendedIndexStats(SELECT_STATISTICS_EXTENDED_INDEX_STATS_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__COMMIT_FREQUENCY:
				setCommitFrequency(COMMIT_FREQUENCY_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__DISCARD_ROW_LIMIT:
				setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__STATISTICS_OPTION:
				setStatisticsOption(STATISTICS_OPTION_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__MAXIMUM_TERADATA_SESSIONS:
				setMaximumTeradataSessions(MAXIMUM_TERADATA_SESSIONS_EDEFAULT);
				return;
			case LoadPackage.DB2CSDB_ALIAS__OVERRIDE_BUFFER_SIZE:
				setOverrideBufferSize(OVERRIDE_BUFFER_SIZE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Enum literals are singletons, so identity comparison with the default is exact; an
		// attribute counts as set only when its value differs from the default, which also decides
		// whether it is serialized.
		switch (featureID) {
			case LoadPackage.DB2CSDB_ALIAS__LOAD_TYPE:
				return loadType != LOAD_TYPE_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__PERFORM_LOAD:
				return performLoad != PERFORM_LOAD_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				return deleteFilesIfSuccessful != DELETE_FILES_IF_SUCCESSFUL_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__DELETE_FILES_IF_FAILURE:
				return deleteFilesIfFailure != DELETE_FILES_IF_FAILURE_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				return loadWhenSourceIsEmpty != LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__USE_NAMED_PIPE:
				return useNamedPipe != USE_NAMED_PIPE_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__USE_IN_LINE_LOBS:
				return useInLineLobs != USE_IN_LINE_LOBS_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__SCAN_LOBS_FOR_DELIMITERS:
				return scanLobsForDelimiters != SCAN_LOBS_FOR_DELIMITERS_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__USE_MULTI_LOAD_IMPORT_WITH_DELETE_TASK:
				return useMultiLoadImportWithDeleteTask != USE_MULTI_LOAD_IMPORT_WITH_DELETE_TASK_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__USE_IDENTITY_OVERRIDE:
				return useIdentityOverride != USE_IDENTITY_OVERRIDE_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__LOAD_FROM_REMOTE_CLIENT:
				return loadFromRemoteClient != LOAD_FROM_REMOTE_CLIENT_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__MARK_AS_NON_RECOVERABLE:
				return markAsNonRecoverable != MARK_AS_NON_RECOVERABLE_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__STORE_PRIMARY_KEY_EXCEPTIONS:
				return storePrimaryKeyExceptions != STORE_PRIMARY_KEY_EXCEPTIONS_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__STORE_REFERENTIAL_INTEGRITY_EXCEPTIONS:
				return storeReferentialIntegrityExceptions != STORE_REFERENTIAL_INTEGRITY_EXCEPTIONS_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__EXCEPTION_TABLE_CREATOR_ID:
				// Written as a null-safe comparison; with a null default this reduces to a
				// non-null check, so an empty string counts as set.
				return EXCEPTION_TABLE_CREATOR_ID_EDEFAULT == null ? exceptionTableCreatorID != null : !EXCEPTION_TABLE_CREATOR_ID_EDEFAULT.equals(exceptionTableCreatorID);
			case LoadPackage.DB2CSDB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				return WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT == null ? workstationPathForTemporaryFiles != null : !WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT.equals(workstationPathForTemporaryFiles);
			case LoadPackage.DB2CSDB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES:
				return SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT == null ? serverPathForTemporaryFiles != null : !SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT.equals(serverPathForTemporaryFiles);
			case LoadPackage.DB2CSDB_ALIAS__SERVER_PATH_FOR_DB2_TEMPORARY_FILES:
				return SERVER_PATH_FOR_DB2_TEMPORARY_FILES_EDEFAULT == null ? serverPathForDb2TemporaryFiles != null : !SERVER_PATH_FOR_DB2_TEMPORARY_FILES_EDEFAULT.equals(serverPathForDb2TemporaryFiles);
			case LoadPackage.DB2CSDB_ALIAS__FILE_TYPE:
				return fileType != FILE_TYPE_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__DELIMITER:
				return DELIMITER_EDEFAULT == null ? delimiter != null : !DELIMITER_EDEFAULT.equals(delimiter);
			case LoadPackage.DB2CSDB_ALIAS__ADDITIONAL_PARAMETERS:
				return ADDITIONAL_PARAMETERS_EDEFAULT == null ? additionalParameters != null : !ADDITIONAL_PARAMETERS_EDEFAULT.equals(additionalParameters);
			case LoadPackage.DB2CSDB_ALIAS__COPY_TYPE:
				return copyType != COPY_TYPE_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__IMAGE_COPY_PATH:
				return IMAGE_COPY_PATH_EDEFAULT == null ? imageCopyPath != null : !IMAGE_COPY_PATH_EDEFAULT.equals(imageCopyPath);
			case LoadPackage.DB2CSDB_ALIAS__ADSM_SESSION_COUNT:
				return adsmSessionCount != ADSM_SESSION_COUNT_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_TABLE_AND_DISTRIBUTION:
				return selectStatisticsTableAndDistribution != SELECT_STATISTICS_TABLE_AND_DISTRIBUTION_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_INDEXES_ONLY:
				return selectStatisticsIndexesOnly != SELECT_STATISTICS_INDEXES_ONLY_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_TABLE_AND_INDEXES:
				return selectStatisticsTableAndIndexes != SELECT_STATISTICS_TABLE_AND_INDEXES_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__SELECT_STATISTICS_EXTENDED_INDEX_STATS:
				return selectStatisticsExtendedIndexStats != SELECT_STATISTICS_EXTENDED_INDEX_STATS_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__COMMIT_FREQUENCY:
				return commitFrequency != COMMIT_FREQUENCY_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__DISCARD_ROW_LIMIT:
				return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__STATISTICS_OPTION:
				return statisticsOption != STATISTICS_OPTION_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__MAXIMUM_TERADATA_SESSIONS:
				return maximumTeradataSessions != MAXIMUM_TERADATA_SESSIONS_EDEFAULT;
			case LoadPackage.DB2CSDB_ALIAS__OVERRIDE_BUFFER_SIZE:
				return overrideBufferSize != OVERRIDE_BUFFER_SIZE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has not been resolved, so its fields hold only defaults; the superclass output,
		// which carries the proxy URI, is more useful than a list of defaults.
		if (eIsProxy()) return super.toString();

		// Field names and order here follow the field declarations; null strings print as "null"
		// and enum values print through their own toString.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (loadType: ");
		result.append(loadType);
		result.append(", performLoad: ");
		result.append(performLoad);
		result.append(", deleteFilesIfSuccessful: ");
		result.append(deleteFilesIfSuccessful);
		result.append(", deleteFilesIfFailure: ");
		result.append(deleteFilesIfFailure);
		result.append(", loadWhenSourceIsEmpty: ");
		result.append(loadWhenSourceIsEmpty);
		result.append(", useNamedPipe: ");
		result.append(useNamedPipe);
		result.append(", useInLineLobs: ");
		result.append(useInLineLobs);
		result.append(", scanLobsForDelimiters: ");
		result.append(scanLobsForDelimiters);
		result.append(", useMultiLoadImportWithDeleteTask: ");
		result.append(useMultiLoadImportWithDeleteTask);
		result.append(", useIdentityOverride: ");
		result.append(useIdentityOverride);
		result.append(", loadFromRemoteClient: ");
		result.append(loadFromRemoteClient);
		result.append(", markAsNonRecoverable: ");
		result.append(markAsNonRecoverable);
		result.append(", storePrimaryKeyExceptions: ");
		result.append(storePrimaryKeyExceptions);
		result.append(", storeReferentialIntegrityExceptions: ");
		result.append(storeReferentialIntegrityExceptions);
		result.append(", exceptionTableCreatorID: ");
		result.append(exceptionTableCreatorID);
		result.append(", workstationPathForTemporaryFiles: ");
		result.append(workstationPathForTemporaryFiles);
		result.append(", serverPathForTemporaryFiles: ");
		result.append(serverPathForTemporaryFiles);
		result.append(", serverPathForDb2TemporaryFiles: ");
		result.append(serverPathForDb2TemporaryFiles);
		result.append(", fileType: ");
		result.append(fileType);
		result.append(", delimiter: ");
		result.append(delimiter);
		result.append(", additionalParameters: ");
		result.append(additionalParameters);
		result.append(", copyType: ");
		result.append(copyType);
		result.append(", imageCopyPath: ");
		result.append(imageCopyPath);
		result.append(", adsmSessionCount: ");
		result.append(adsmSessionCount);
		result.append(", selectStatisticsTableAndDistribution: ");
		result.append(selectStatisticsTableAndDistribution);
		result.append(", selectStatisticsIndexesOnly: ");
		result.append(selectStatisticsIndexesOnly);
		result.append(", selectStatisticsTableAndIndexes: ");
		result.append(selectStatisticsTableAndIndexes);
		result.append(", selectStatisticsExtendedIndexStats: ");
		result.append(selectStatisticsExtendedIndexStats);
		result.append(", commitFrequency: ");
		result.append(commitFrequency);
		result.append(", discardRowLimit: ");
		result.append(discardRowLimit);
		result.append(", statisticsOption: ");
		result.append(statisticsOption);
		result.append(", maximumTeradataSessions: ");
		result.append(maximumTeradataSessions);
		result.append(", overrideBufferSize: ");
		result.append(overrideBufferSize);
		result.append(')');
		return result.toString();
	}

} //DB2CSDBAliasImpl
