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
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldLoadType, loadType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldPerformLoad, performLoad));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDeleteFilesIfSuccessful, deleteFilesIfSuccessful));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDeleteFilesIfFailure, deleteFilesIfFailure));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldLoadWhenSourceIsEmpty, loadWhenSourceIsEmpty));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldUseNamedPipe, useNamedPipe));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldUseInLineLobs, useInLineLobs));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldScanLobsForDelimiters, scanLobsForDelimiters));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldUseMultiLoadImportWithDeleteTask, useMultiLoadImportWithDeleteTask));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldUseIdentityOverride, useIdentityOverride));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldLoadFromRemoteClient, loadFromRemoteClient));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldMarkAsNonRecoverable, markAsNonRecoverable));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldStorePrimaryKeyExceptions, storePrimaryKeyExceptions));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldStoreReferentialIntegrityExceptions, storeReferentialIntegrityExceptions));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldExceptionTableCreatorID, exceptionTableCreatorID));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldWorkstationPathForTemporaryFiles, workstationPathForTemporaryFiles));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldServerPathForTemporaryFiles, serverPathForTemporaryFiles));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldServerPathForDb2TemporaryFiles, serverPathForDb2TemporaryFiles));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldFileType, fileType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldDelimiter, delimiter));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldAdditionalParameters, additionalParameters));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldCopyType, copyType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldImageCopyPath, imageCopyPath));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldAdsmSessionCount, adsmSessionCount));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldSelectStatisticsTableAndDistribution, selectStatisticsTableAndDistribution));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldSelectStatisticsIndexesOnly, selectStatisticsIndexesOnly));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 35, oldSelectStatisticsTableAndIndexes, selectStatisticsTableAndIndexes));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 36, oldSelectStatisticsExtendedIndexStats, selectStatisticsExtendedIndexStats));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 37, oldCommitFrequency, commitFrequency));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 38, oldDiscardRowLimit, discardRowLimit));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 39, oldStatisticsOption, statisticsOption));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 40, oldMaximumTeradataSessions, maximumTeradataSessions));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 41, oldOverrideBufferSize, overrideBufferSize));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Boxing happens implicitly for the int and boolean cases; resolve and coreType are
		// ignored here because every attribute is a plain value with nothing to resolve.
		switch (featureID) {
			case 9:
				return getLoadType();
			case 10:
				return getPerformLoad();
			case 11:
				return getDeleteFilesIfSuccessful();
			case 12:
				return getDeleteFilesIfFailure();
			case 13:
				return getLoadWhenSourceIsEmpty();
			case 14:
				return getUseNamedPipe();
			case 15:
				return getUseInLineLobs();
			case 16:
				return getScanLobsForDelimiters();
			case 17:
				return getUseMultiLoadImportWithDeleteTask();
			case 18:
				return getUseIdentityOverride();
			case 19:
				return getLoadFromRemoteClient();
			case 20:
				return getMarkAsNonRecoverable();
			case 21:
				return getStorePrimaryKeyExceptions();
			case 22:
				return getStoreReferentialIntegrityExceptions();
			case 23:
				return getExceptionTableCreatorID();
			case 24:
				return getWorkstationPathForTemporaryFiles();
			case 25:
				return getServerPathForTemporaryFiles();
			case 26:
				return getServerPathForDb2TemporaryFiles();
			case 27:
				return getFileType();
			case 28:
				return getDelimiter();
			case 29:
				return getAdditionalParameters();
			case 30:
				return getCopyType();
			case 31:
				return getImageCopyPath();
			case 32:
				return getAdsmSessionCount();
			case 33:
				return isSelectStatisticsTableAndDistribution();
			case 34:
				return isSelectStatisticsIndexesOnly();
			case 35:
				return isSelectStatisticsTableAndIndexes();
			case 36:
				return isSelectStatisticsExtendedIndexStats();
			case 37:
				return getCommitFrequency();
			case 38:
				return getDiscardRowLimit();
			case 39:
				return getStatisticsOption();
			case 40:
				return getMaximumTeradataSessions();
			case 41:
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
			case 9:
				setLoadType((LoadType)newValue);
				return;
			case 10:
				setPerformLoad((YesNoChoice)newValue);
				return;
			case 11:
				setDeleteFilesIfSuccessful((YesNoChoice)newValue);
				return;
			case 12:
				setDeleteFilesIfFailure((YesNoChoice)newValue);
				return;
			case 13:
				setLoadWhenSourceIsEmpty((YesNoChoice)newValue);
				return;
			case 14:
				setUseNamedPipe((YesNoChoice)newValue);
				return;
			case 15:
				setUseInLineLobs((YesNoChoice)newValue);
				return;
			case 16:
				setScanLobsForDelimiters((YesNoChoice)newValue);
				return;
			case 17:
				setUseMultiLoadImportWithDeleteTask((YesNoChoice)newValue);
				return;
			case 18:
				setUseIdentityOverride((YesNoChoice)newValue);
				return;
			case 19:
				setLoadFromRemoteClient((YesNoChoice)newValue);
				return;
			case 20:
				setMarkAsNonRecoverable((YesNoChoice)newValue);
				return;
			case 21:
				setStorePrimaryKeyExceptions((YesNoChoice)newValue);
				return;
			case 22:
				setStoreReferentialIntegrityExceptions((YesNoChoice)newValue);
				return;
			case 23:
				setExceptionTableCreatorID((String)newValue);
				return;
			case 24:
				setWorkstationPathForTemporaryFiles((String)newValue);
				return;
			case 25:
				setServerPathForTemporaryFiles((String)newValue);
				return;
			case 26:
				setServerPathForDb2TemporaryFiles((String)newValue);
				return;
			case 27:
				setFileType((FileType)newValue);
				return;
			case 28:
				setDelimiter((String)newValue);
				return;
			case 29:
				setAdditionalParameters((String)newValue);
				return;
			case 30:
				setCopyType((CopyType)newValue);
				return;
			case 31:
				setImageCopyPath((String)newValue);
				return;
			case 32:
				setAdsmSessionCount((Integer)newValue);
				return;
			case 33:
				setSelectStatisticsTableAndDistribution((Boolean)newValue);
				return;
			case 34:
				setSelectStatisticsIndexesOnly((Boolean)newValue);
				return;
			case 35:
				setSelectStatisticsTableAndIndexes((Boolean)newValue);
				return;
			case 36:
				setSelectStatisticsExtendedIndexStats((Boolean)newValue);
				return;
			case 37:
				setCommitFrequency((Integer)newValue);
				return;
			case 38:
				setDiscardRowLimit((Integer)newValue);
				return;
			case 39:
				setStatisticsOption((StatisticsOption)newValue);
				return;
			case 40:
				setMaximumTeradataSessions((Integer)newValue);
				return;
			case 41:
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
			case 9:
				setLoadType(LOAD_TYPE_EDEFAULT);
				return;
			case 10:
				setPerformLoad(PERFORM_LOAD_EDEFAULT);
				return;
			case 11:
				setDeleteFilesIfSuccessful(DELETE_FILES_IF_SUCCESSFUL_EDEFAULT);
				return;
			case 12:
				setDeleteFilesIfFailure(DELETE_FILES_IF_FAILURE_EDEFAULT);
				return;
			case 13:
				setLoadWhenSourceIsEmpty(LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT);
				return;
			case 14:
				setUseNamedPipe(USE_NAMED_PIPE_EDEFAULT);
				return;
			case 15:
				setUseInLineLobs(USE_IN_LINE_LOBS_EDEFAULT);
				return;
			case 16:
				setScanLobsForDelimiters(SCAN_LOBS_FOR_DELIMITERS_EDEFAULT);
				return;
			case 17:
				setUseMultiLoadImportWithDeleteTask(USE_MULTI_LOAD_IMPORT_WITH_DELETE_TASK_EDEFAULT);
				return;
			case 18:
				setUseIdentityOverride(USE_IDENTITY_OVERRIDE_EDEFAULT);
				return;
			case 19:
				setLoadFromRemoteClient(LOAD_FROM_REMOTE_CLIENT_EDEFAULT);
				return;
			case 20:
				setMarkAsNonRecoverable(MARK_AS_NON_RECOVERABLE_EDEFAULT);
				return;
			case 21:
				setStorePrimaryKeyExceptions(STORE_PRIMARY_KEY_EXCEPTIONS_EDEFAULT);
				return;
			case 22:
				setStoreReferentialIntegrityExceptions(STORE_REFERENTIAL_INTEGRITY_EXCEPTIONS_EDEFAULT);
				return;
			case 23:
				setExceptionTableCreatorID(EXCEPTION_TABLE_CREATOR_ID_EDEFAULT);
				return;
			case 24:
				setWorkstationPathForTemporaryFiles(WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT);
				return;
			case 25:
				setServerPathForTemporaryFiles(SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT);
				return;
			case 26:
				setServerPathForDb2TemporaryFiles(SERVER_PATH_FOR_DB2_TEMPORARY_FILES_EDEFAULT);
				return;
			case 27:
				setFileType(FILE_TYPE_EDEFAULT);
				return;
			case 28:
				setDelimiter(DELIMITER_EDEFAULT);
				return;
			case 29:
				setAdditionalParameters(ADDITIONAL_PARAMETERS_EDEFAULT);
				return;
			case 30:
				setCopyType(COPY_TYPE_EDEFAULT);
				return;
			case 31:
				setImageCopyPath(IMAGE_COPY_PATH_EDEFAULT);
				return;
			case 32:
				setAdsmSessionCount(ADSM_SESSION_COUNT_EDEFAULT);
				return;
			case 33:
				setSelectStatisticsTableAndDistribution(SELECT_STATISTICS_TABLE_AND_DISTRIBUTION_EDEFAULT);
				return;
			case 34:
				setSelectStatisticsIndexesOnly(SELECT_STATISTICS_INDEXES_ONLY_EDEFAULT);
				return;
			case 35:
				setSelectStatisticsTableAndIndexes(SELECT_STATISTICS_TABLE_AND_INDEXES_EDEFAULT);
				return;
			case 36:
				setSelectStatisticsExtendedIndexStats(SELECT_STATISTICS_EXTENDED_INDEX_STATS_EDEFAULT);
				return;
			case 37:
				setCommitFrequency(COMMIT_FREQUENCY_EDEFAULT);
				return;
			case 38:
				setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
				return;
			case 39:
				setStatisticsOption(STATISTICS_OPTION_EDEFAULT);
				return;
			case 40:
				setMaximumTeradataSessions(MAXIMUM_TERADATA_SESSIONS_EDEFAULT);
				return;
			case 41:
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
			case 9:
				return loadType != LOAD_TYPE_EDEFAULT;
			case 10:
				return performLoad != PERFORM_LOAD_EDEFAULT;
			case 11:
				return deleteFilesIfSuccessful != DELETE_FILES_IF_SUCCESSFUL_EDEFAULT;
			case 12:
				return deleteFilesIfFailure != DELETE_FILES_IF_FAILURE_EDEFAULT;
			case 13:
				return loadWhenSourceIsEmpty != LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT;
			case 14:
				return useNamedPipe != USE_NAMED_PIPE_EDEFAULT;
			case 15:
				return useInLineLobs != USE_IN_LINE_LOBS_EDEFAULT;
			case 16:
				return scanLobsForDelimiters != SCAN_LOBS_FOR_DELIMITERS_EDEFAULT;
			case 17:
				return useMultiLoadImportWithDeleteTask != USE_MULTI_LOAD_IMPORT_WITH_DELETE_TASK_EDEFAULT;
			case 18:
				return useIdentityOverride != USE_IDENTITY_OVERRIDE_EDEFAULT;
			case 19:
				return loadFromRemoteClient != LOAD_FROM_REMOTE_CLIENT_EDEFAULT;
			case 20:
				return markAsNonRecoverable != MARK_AS_NON_RECOVERABLE_EDEFAULT;
			case 21:
				return storePrimaryKeyExceptions != STORE_PRIMARY_KEY_EXCEPTIONS_EDEFAULT;
			case 22:
				return storeReferentialIntegrityExceptions != STORE_REFERENTIAL_INTEGRITY_EXCEPTIONS_EDEFAULT;
			case 23:
				// Written as a null-safe comparison; with a null default this reduces to a
				// non-null check, so an empty string counts as set.
				return EXCEPTION_TABLE_CREATOR_ID_EDEFAULT == null ? exceptionTableCreatorID != null : !EXCEPTION_TABLE_CREATOR_ID_EDEFAULT.equals(exceptionTableCreatorID);
			case 24:
				return WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT == null ? workstationPathForTemporaryFiles != null : !WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT.equals(workstationPathForTemporaryFiles);
			case 25:
				return SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT == null ? serverPathForTemporaryFiles != null : !SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT.equals(serverPathForTemporaryFiles);
			case 26:
				return SERVER_PATH_FOR_DB2_TEMPORARY_FILES_EDEFAULT == null ? serverPathForDb2TemporaryFiles != null : !SERVER_PATH_FOR_DB2_TEMPORARY_FILES_EDEFAULT.equals(serverPathForDb2TemporaryFiles);
			case 27:
				return fileType != FILE_TYPE_EDEFAULT;
			case 28:
				return DELIMITER_EDEFAULT == null ? delimiter != null : !DELIMITER_EDEFAULT.equals(delimiter);
			case 29:
				return ADDITIONAL_PARAMETERS_EDEFAULT == null ? additionalParameters != null : !ADDITIONAL_PARAMETERS_EDEFAULT.equals(additionalParameters);
			case 30:
				return copyType != COPY_TYPE_EDEFAULT;
			case 31:
				return IMAGE_COPY_PATH_EDEFAULT == null ? imageCopyPath != null : !IMAGE_COPY_PATH_EDEFAULT.equals(imageCopyPath);
			case 32:
				return adsmSessionCount != ADSM_SESSION_COUNT_EDEFAULT;
			case 33:
				return selectStatisticsTableAndDistribution != SELECT_STATISTICS_TABLE_AND_DISTRIBUTION_EDEFAULT;
			case 34:
				return selectStatisticsIndexesOnly != SELECT_STATISTICS_INDEXES_ONLY_EDEFAULT;
			case 35:
				return selectStatisticsTableAndIndexes != SELECT_STATISTICS_TABLE_AND_INDEXES_EDEFAULT;
			case 36:
				return selectStatisticsExtendedIndexStats != SELECT_STATISTICS_EXTENDED_INDEX_STATS_EDEFAULT;
			case 37:
				return commitFrequency != COMMIT_FREQUENCY_EDEFAULT;
			case 38:
				return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
			case 39:
				return statisticsOption != STATISTICS_OPTION_EDEFAULT;
			case 40:
				return maximumTeradataSessions != MAXIMUM_TERADATA_SESSIONS_EDEFAULT;
			case 41:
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
