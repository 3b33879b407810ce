package com.ibm.nex.model.oim.distributed.load.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.load.LoadPackage;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.OracleDBAlias;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Oracle DB Alias</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getLoadType <em>Load Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getPerformLoad <em>Perform Load</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getDeleteFilesIfSuccessful <em>Delete Files If Successful</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getDeleteFilesIfFailure <em>Delete Files If Failure</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getLoadWhenSourceIsEmpty <em>Load When Source Is Empty</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getUseNamedPipe <em>Use Named Pipe</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getCompressedFiles <em>Compressed Files</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getInlineLOBs <em>Inline LO Bs</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getUseDiscardFile <em>Use Discard File</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getUseDirectPath <em>Use Direct Path</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getUseParallelLoads <em>Use Parallel Loads</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getUseUnrecoverableLoads <em>Use Unrecoverable Loads</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getCreateExceptionTables <em>Create Exception Tables</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getDiscardRowLimit <em>Discard Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getWorkstationPathForTemporaryFiles <em>Workstation Path For Temporary Files</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getServerPathForTemporaryFiles <em>Server Path For Temporary Files</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getAdditionalParameters <em>Additional Parameters</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getDisableTriggers <em>Disable Triggers</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getDisableConstraints <em>Disable Constraints</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getCommitFrequency <em>Commit Frequency</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl#getDelimiter <em>Delimiter</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class OracleDBAliasImpl extends AbstractLoadDBAliasImpl implements OracleDBAlias {
	/**
	 * The default value of the '{@link #getLoadType() <em>Load Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLoadType()
	 * @generated
	 * @ordered
	 */
	protected static final LoadType LOAD_TYPE_EDEFAULT = LoadType.NULL;

	/**
	 * The cached value of the '{@link #getLoadType() <em>Load Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLoadType()
	 * @generated
	 * @ordered
	 */
	protected LoadType loadType = LOAD_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPerformLoad() <em>Perform Load</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPerformLoad()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice PERFORM_LOAD_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getPerformLoad() <em>Perform Load</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPerformLoad()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice performLoad = PERFORM_LOAD_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteFilesIfSuccessful() <em>Delete Files If Successful</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeleteFilesIfSuccessful()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice DELETE_FILES_IF_SUCCESSFUL_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDeleteFilesIfSuccessful() <em>Delete Files If Successful</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeleteFilesIfSuccessful()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice deleteFilesIfSuccessful = DELETE_FILES_IF_SUCCESSFUL_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteFilesIfFailure() <em>Delete Files If Failure</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeleteFilesIfFailure()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice DELETE_FILES_IF_FAILURE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDeleteFilesIfFailure() <em>Delete Files If Failure</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeleteFilesIfFailure()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice deleteFilesIfFailure = DELETE_FILES_IF_FAILURE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLoadWhenSourceIsEmpty() <em>Load When Source Is Empty</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLoadWhenSourceIsEmpty()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getLoadWhenSourceIsEmpty() <em>Load When Source Is Empty</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLoadWhenSourceIsEmpty()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice loadWhenSourceIsEmpty = LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseNamedPipe() <em>Use Named Pipe</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUseNamedPipe()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice USE_NAMED_PIPE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseNamedPipe() <em>Use Named Pipe</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUseNamedPipe()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice useNamedPipe = USE_NAMED_PIPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCompressedFiles() <em>Compressed Files</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompressedFiles()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice COMPRESSED_FILES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getCompressedFiles() <em>Compressed Files</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompressedFiles()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice compressedFiles = COMPRESSED_FILES_EDEFAULT;

	/**
	 * The default value of the '{@link #getInlineLOBs() <em>Inline LO Bs</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInlineLOBs()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INLINE_LO_BS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getInlineLOBs() <em>Inline LO Bs</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInlineLOBs()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice inlineLOBs = INLINE_LO_BS_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseDiscardFile() <em>Use Discard File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUseDiscardFile()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice USE_DISCARD_FILE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseDiscardFile() <em>Use Discard File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUseDiscardFile()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice useDiscardFile = USE_DISCARD_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseDirectPath() <em>Use Direct Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUseDirectPath()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice USE_DIRECT_PATH_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseDirectPath() <em>Use Direct Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUseDirectPath()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice useDirectPath = USE_DIRECT_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseParallelLoads() <em>Use Parallel Loads</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUseParallelLoads()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice USE_PARALLEL_LOADS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseParallelLoads() <em>Use Parallel Loads</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUseParallelLoads()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice useParallelLoads = USE_PARALLEL_LOADS_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseUnrecoverableLoads() <em>Use Unrecoverable Loads</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUseUnrecoverableLoads()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice USE_UNRECOVERABLE_LOADS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseUnrecoverableLoads() <em>Use Unrecoverable Loads</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUseUnrecoverableLoads()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice useUnrecoverableLoads = USE_UNRECOVERABLE_LOADS_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreateExceptionTables() <em>Create Exception Tables</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreateExceptionTables()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice CREATE_EXCEPTION_TABLES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getCreateExceptionTables() <em>Create Exception Tables</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreateExceptionTables()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice createExceptionTables = CREATE_EXCEPTION_TABLES_EDEFAULT;

	/**
	 * The default value of the '{@link #getDiscardRowLimit() <em>Discard Row Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDiscardRowLimit()
	 * @generated
	 * @ordered
	 */
	protected static final int DISCARD_ROW_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDiscardRowLimit() <em>Discard Row Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDiscardRowLimit()
	 * @generated
	 * @ordered
	 */
	protected int discardRowLimit = DISCARD_ROW_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getWorkstationPathForTemporaryFiles() <em>Workstation Path For Temporary Files</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWorkstationPathForTemporaryFiles()
	 * @generated
	 * @ordered
	 */
	protected static final String WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWorkstationPathForTemporaryFiles() <em>Workstation Path For Temporary Files</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWorkstationPathForTemporaryFiles()
	 * @generated
	 * @ordered
	 */
	protected String workstationPathForTemporaryFiles = WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT;

	/**
	 * The default value of the '{@link #getServerPathForTemporaryFiles() <em>Server Path For Temporary Files</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServerPathForTemporaryFiles()
	 * @generated
	 * @ordered
	 */
	protected static final String SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getServerPathForTemporaryFiles() <em>Server Path For Temporary Files</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServerPathForTemporaryFiles()
	 * @generated
	 * @ordered
	 */
	protected String serverPathForTemporaryFiles = SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT;

	/**
	 * The default value of the '{@link #getAdditionalParameters() <em>Additional Parameters</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAdditionalParameters()
	 * @generated
	 * @ordered
	 */
	protected static final String ADDITIONAL_PARAMETERS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAdditionalParameters() <em>Additional Parameters</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAdditionalParameters()
	 * @generated
	 * @ordered
	 */
	protected String additionalParameters = ADDITIONAL_PARAMETERS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisableTriggers() <em>Disable Triggers</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisableTriggers()
	 * @generated
	 * @ordered
	 */
	protected static final AlwaysNeverPromptChoice DISABLE_TRIGGERS_EDEFAULT = AlwaysNeverPromptChoice.NULL;

	/**
	 * The cached value of the '{@link #getDisableTriggers() <em>Disable Triggers</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisableTriggers()
	 * @generated
	 * @ordered
	 */
	protected AlwaysNeverPromptChoice disableTriggers = DISABLE_TRIGGERS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisableConstraints() <em>Disable Constraints</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisableConstraints()
	 * @generated
	 * @ordered
	 */
	protected static final AlwaysNeverPromptChoice DISABLE_CONSTRAINTS_EDEFAULT = AlwaysNeverPromptChoice.NULL;

	/**
	 * The cached value of the '{@link #getDisableConstraints() <em>Disable Constraints</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisableConstraints()
	 * @generated
	 * @ordered
	 */
	protected AlwaysNeverPromptChoice disableConstraints = DISABLE_CONSTRAINTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommitFrequency() <em>Commit Frequency</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCommitFrequency()
	 * @generated
	 * @ordered
	 */
	protected static final int COMMIT_FREQUENCY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCommitFrequency() <em>Commit Frequency</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCommitFrequency()
	 * @generated
	 * @ordered
	 */
	protected int commitFrequency = COMMIT_FREQUENCY_EDEFAULT;

	/**
	 * The default value of the '{@link #getDelimiter() <em>Delimiter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDelimiter()
	 * @generated
	 * @ordered
	 */
	protected static final String DELIMITER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDelimiter() <em>Delimiter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDelimiter()
	 * @generated
	 * @ordered
	 */
	protected String delimiter = DELIMITER_EDEFAULT;

	protected OracleDBAliasImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LoadPackage.Literals.ORACLE_DB_ALIAS;
	}

	@Override
	public LoadType getLoadType() {
		return loadType;
	}

	@Override
	public void setLoadType(LoadType newLoadType) {
		LoadType oldLoadType = loadType;
		loadType = newLoadType == null ? LOAD_TYPE_EDEFAULT : newLoadType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__LOAD_TYPE, oldLoadType, loadType));
	}

	@Override
	public YesNoChoice getPerformLoad() {
		return performLoad;
	}

	@Override
	public void setPerformLoad(YesNoChoice newPerformLoad) {
		YesNoChoice oldPerformLoad = performLoad;
		performLoad = newPerformLoad == null ? PERFORM_LOAD_EDEFAULT : newPerformLoad;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__PERFORM_LOAD, oldPerformLoad, performLoad));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL, oldDeleteFilesIfSuccessful, deleteFilesIfSuccessful));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__DELETE_FILES_IF_FAILURE, oldDeleteFilesIfFailure, deleteFilesIfFailure));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY, oldLoadWhenSourceIsEmpty, loadWhenSourceIsEmpty));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__USE_NAMED_PIPE, oldUseNamedPipe, useNamedPipe));
	}

	@Override
	public YesNoChoice getCompressedFiles() {
		return compressedFiles;
	}

	@Override
	public void setCompressedFiles(YesNoChoice newCompressedFiles) {
		YesNoChoice oldCompressedFiles = compressedFiles;
		compressedFiles = newCompressedFiles == null ? COMPRESSED_FILES_EDEFAULT : newCompressedFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__COMPRESSED_FILES, oldCompressedFiles, compressedFiles));
	}

	@Override
	public YesNoChoice getInlineLOBs() {
		return inlineLOBs;
	}

	@Override
	public void setInlineLOBs(YesNoChoice newInlineLOBs) {
		YesNoChoice oldInlineLOBs = inlineLOBs;
		inlineLOBs = newInlineLOBs == null ? INLINE_LO_BS_EDEFAULT : newInlineLOBs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__INLINE_LO_BS, oldInlineLOBs, inlineLOBs));
	}

	@Override
	public YesNoChoice getUseDiscardFile() {
		return useDiscardFile;
	}

	@Override
	public void setUseDiscardFile(YesNoChoice newUseDiscardFile) {
		YesNoChoice oldUseDiscardFile = useDiscardFile;
		useDiscardFile = newUseDiscardFile == null ? USE_DISCARD_FILE_EDEFAULT : newUseDiscardFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__USE_DISCARD_FILE, oldUseDiscardFile, useDiscardFile));
	}

	@Override
	public YesNoChoice getUseDirectPath() {
		return useDirectPath;
	}

	@Override
	public void setUseDirectPath(YesNoChoice newUseDirectPath) {
		YesNoChoice oldUseDirectPath = useDirectPath;
		useDirectPath = newUseDirectPath == null ? USE_DIRECT_PATH_EDEFAULT : newUseDirectPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__USE_DIRECT_PATH, oldUseDirectPath, useDirectPath));
	}

	@Override
	public YesNoChoice getUseParallelLoads() {
		return useParallelLoads;
	}

	@Override
	public void setUseParallelLoads(YesNoChoice newUseParallelLoads) {
		YesNoChoice oldUseParallelLoads = useParallelLoads;
		useParallelLoads = newUseParallelLoads == null ? USE_PARALLEL_LOADS_EDEFAULT : newUseParallelLoads;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__USE_PARALLEL_LOADS, oldUseParallelLoads, useParallelLoads));
	}

	@Override
	public YesNoChoice getUseUnrecoverableLoads() {
		return useUnrecoverableLoads;
	}

	@Override
	public void setUseUnrecoverableLoads(YesNoChoice newUseUnrecoverableLoads) {
		YesNoChoice oldUseUnrecoverableLoads = useUnrecoverableLoads;
		useUnrecoverableLoads = newUseUnrecoverableLoads == null ? USE_UNRECOVERABLE_LOADS_EDEFAULT : newUseUnrecoverableLoads;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__USE_UNRECOVERABLE_LOADS, oldUseUnrecoverableLoads, useUnrecoverableLoads));
	}

	@Override
	public YesNoChoice getCreateExceptionTables() {
		return createExceptionTables;
	}

	@Override
	public void setCreateExceptionTables(YesNoChoice newCreateExceptionTables) {
		YesNoChoice oldCreateExceptionTables = createExceptionTables;
		createExceptionTables = newCreateExceptionTables == null ? CREATE_EXCEPTION_TABLES_EDEFAULT : newCreateExceptionTables;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__CREATE_EXCEPTION_TABLES, oldCreateExceptionTables, createExceptionTables));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__DISCARD_ROW_LIMIT, oldDiscardRowLimit, discardRowLimit));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES, oldWorkstationPathForTemporaryFiles, workstationPathForTemporaryFiles));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES, oldServerPathForTemporaryFiles, serverPathForTemporaryFiles));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__ADDITIONAL_PARAMETERS, oldAdditionalParameters, additionalParameters));
	}

	@Override
	public AlwaysNeverPromptChoice getDisableTriggers() {
		return disableTriggers;
	}

	@Override
	public void setDisableTriggers(AlwaysNeverPromptChoice newDisableTriggers) {
		AlwaysNeverPromptChoice oldDisableTriggers = disableTriggers;
		disableTriggers = newDisableTriggers == null ? DISABLE_TRIGGERS_EDEFAULT : newDisableTriggers;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__DISABLE_TRIGGERS, oldDisableTriggers, disableTriggers));
	}

	@Override
	public AlwaysNeverPromptChoice getDisableConstraints() {
		return disableConstraints;
	}

	@Override
	public void setDisableConstraints(AlwaysNeverPromptChoice newDisableConstraints) {
		AlwaysNeverPromptChoice oldDisableConstraints = disableConstraints;
		disableConstraints = newDisableConstraints == null ? DISABLE_CONSTRAINTS_EDEFAULT : newDisableConstraints;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__DISABLE_CONSTRAINTS, oldDisableConstraints, disableConstraints));
	}

	@Override
	public int getCommitFrequency() {
		return commitFrequency;
	}

	@Override
	public void setCommitFrequency(int newCommitFrequency) {
		int oldCommitFrequency = commitFrequency;
		commitFrequency = newCommitFrequency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__COMMIT_FREQUENCY, oldCommitFrequency, commitFrequency));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.ORACLE_DB_ALIAS__DELIMITER, oldDelimiter, delimiter));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LoadPackage.ORACLE_DB_ALIAS__LOAD_TYPE:
				return getLoadType();
			case LoadPackage.ORACLE_DB_ALIAS__PERFORM_LOAD:
				return getPerformLoad();
			case LoadPackage.ORACLE_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				return getDeleteFilesIfSuccessful();
			case LoadPackage.ORACLE_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				return getDeleteFilesIfFailure();
			case LoadPackage.ORACLE_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				return getLoadWhenSourceIsEmpty();
			case LoadPackage.ORACLE_DB_ALIAS__USE_NAMED_PIPE:
				return getUseNamedPipe();
			case LoadPackage.ORACLE_DB_ALIAS__COMPRESSED_FILES:
				return getCompressedFiles();
			case LoadPackage.ORACLE_DB_ALIAS__INLINE_LO_BS:
				return getInlineLOBs();
			case LoadPackage.ORACLE_DB_ALIAS__USE_DISCARD_FILE:
				return getUseDiscardFile();
			case LoadPackage.ORACLE_DB_ALIAS__USE_DIRECT_PATH:
				return getUseDirectPath();
			case LoadPackage.ORACLE_DB_ALIAS__USE_PARALLEL_LOADS:
				return getUseParallelLoads();
			case LoadPackage.ORACLE_DB_ALIAS__USE_UNRECOVERABLE_LOADS:
				return getUseUnrecoverableLoads();
			case LoadPackage.ORACLE_DB_ALIAS__CREATE_EXCEPTION_TABLES:
				return getCreateExceptionTables();
			case LoadPackage.ORACLE_DB_ALIAS__DISCARD_ROW_LIMIT:
				return getDiscardRowLimit();
			case LoadPackage.ORACLE_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				return getWorkstationPathForTemporaryFiles();
			case LoadPackage.ORACLE_DB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES:
				return getServerPathForTemporaryFiles();
			case LoadPackage.ORACLE_DB_ALIAS__ADDITIONAL_PARAMETERS:
				return getAdditionalParameters();
			case LoadPackage.ORACLE_DB_ALIAS__DISABLE_TRIGGERS:
				return getDisableTriggers();
			case LoadPackage.ORACLE_DB_ALIAS__DISABLE_CONSTRAINTS:
				return getDisableConstraints();
			case LoadPackage.ORACLE_DB_ALIAS__COMMIT_FREQUENCY:
				return getCommitFrequency();
			case LoadPackage.ORACLE_DB_ALIAS__DELIMITER:
				return getDelimiter();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LoadPackage.ORACLE_DB_ALIAS__LOAD_TYPE:
				setLoadType((LoadType)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__PERFORM_LOAD:
				setPerformLoad((YesNoChoice)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				setDeleteFilesIfSuccessful((YesNoChoice)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				setDeleteFilesIfFailure((YesNoChoice)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				setLoadWhenSourceIsEmpty((YesNoChoice)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__USE_NAMED_PIPE:
				setUseNamedPipe((YesNoChoice)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__COMPRESSED_FILES:
				setCompressedFiles((YesNoChoice)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__INLINE_LO_BS:
				setInlineLOBs((YesNoChoice)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__USE_DISCARD_FILE:
				setUseDiscardFile((YesNoChoice)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__USE_DIRECT_PATH:
				setUseDirectPath((YesNoChoice)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__USE_PARALLEL_LOADS:
				setUseParallelLoads((YesNoChoice)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__USE_UNRECOVERABLE_LOADS:
				setUseUnrecoverableLoads((YesNoChoice)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__CREATE_EXCEPTION_TABLES:
				setCreateExceptionTables((YesNoChoice)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__DISCARD_ROW_LIMIT:
				setDiscardRowLimit((Integer)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				setWorkstationPathForTemporaryFiles((String)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES:
				setServerPathForTemporaryFiles((String)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__ADDITIONAL_PARAMETERS:
				setAdditionalParameters((String)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__DISABLE_TRIGGERS:
				setDisableTriggers((AlwaysNeverPromptChoice)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__DISABLE_CONSTRAINTS:
				setDisableConstraints((AlwaysNeverPromptChoice)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__COMMIT_FREQUENCY:
				setCommitFrequency((Integer)newValue);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__DELIMITER:
				setDelimiter((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LoadPackage.ORACLE_DB_ALIAS__LOAD_TYPE:
				setLoadType(LOAD_TYPE_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__PERFORM_LOAD:
				setPerformLoad(PERFORM_LOAD_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				setDeleteFilesIfSuccessful(DELETE_FILES_IF_SUCCESSFUL_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				setDeleteFilesIfFailure(DELETE_FILES_IF_FAILURE_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				setLoadWhenSourceIsEmpty(LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__USE_NAMED_PIPE:
				setUseNamedPipe(USE_NAMED_PIPE_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__COMPRESSED_FILES:
				setCompressedFiles(COMPRESSED_FILES_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__INLINE_LO_BS:
				setInlineLOBs(INLINE_LO_BS_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__USE_DISCARD_FILE:
				setUseDiscardFile(USE_DISCARD_FILE_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__USE_DIRECT_PATH:
				setUseDirectPath(USE_DIRECT_PATH_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__USE_PARALLEL_LOADS:
				setUseParallelLoads(USE_PARALLEL_LOADS_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__USE_UNRECOVERABLE_LOADS:
				setUseUnrecoverableLoads(USE_UNRECOVERABLE_LOADS_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__CREATE_EXCEPTION_TABLES:
				setCreateExceptionTables(CREATE_EXCEPTION_TABLES_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__DISCARD_ROW_LIMIT:
				setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				setWorkstationPathForTemporaryFiles(WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES:
				setServerPathForTemporaryFiles(SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__ADDITIONAL_PARAMETERS:
				setAdditionalParameters(ADDITIONAL_PARAMETERS_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__DISABLE_TRIGGERS:
				setDisableTriggers(DISABLE_TRIGGERS_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__DISABLE_CONSTRAINTS:
				setDisableConstraints(DISABLE_CONSTRAINTS_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__COMMIT_FREQUENCY:
				setCommitFrequency(COMMIT_FREQUENCY_EDEFAULT);
				return;
			case LoadPackage.ORACLE_DB_ALIAS__DELIMITER:
				setDelimiter(DELIMITER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LoadPackage.ORACLE_DB_ALIAS__LOAD_TYPE:
				return loadType != LOAD_TYPE_EDEFAULT;
			case LoadPackage.ORACLE_DB_ALIAS__PERFORM_LOAD:
				return performLoad != PERFORM_LOAD_EDEFAULT;
			case LoadPackage.ORACLE_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				return deleteFilesIfSuccessful != DELETE_FILES_IF_SUCCESSFUL_EDEFAULT;
			case LoadPackage.ORACLE_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				return deleteFilesIfFailure != DELETE_FILES_IF_FAILURE_EDEFAULT;
			case LoadPackage.ORACLE_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				return loadWhenSourceIsEmpty != LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT;
			case LoadPackage.ORACLE_DB_ALIAS__USE_NAMED_PIPE:
				return useNamedPipe != USE_NAMED_PIPE_EDEFAULT;
			case LoadPackage.ORACLE_DB_ALIAS__COMPRESSED_FILES:
				return compressedFiles != COMPRESSED_FILES_EDEFAULT;
			case LoadPackage.ORACLE_DB_ALIAS__INLINE_LO_BS:
				return inlineLOBs != INLINE_LO_BS_EDEFAULT;
			case LoadPackage.ORACLE_DB_ALIAS__USE_DISCARD_FILE:
				return useDiscardFile != USE_DISCARD_FILE_EDEFAULT;
			case LoadPackage.ORACLE_DB_ALIAS__USE_DIRECT_PATH:
				return useDirectPath != USE_DIRECT_PATH_EDEFAULT;
			case LoadPackage.ORACLE_DB_ALIAS__USE_PARALLEL_LOADS:
				return useParallelLoads != USE_PARALLEL_LOADS_EDEFAULT;
			case LoadPackage.ORACLE_DB_ALIAS__USE_UNRECOVERABLE_LOADS:
				return useUnrecoverableLoads != USE_UNRECOVERABLE_LOADS_EDEFAULT;
			case LoadPackage.ORACLE_DB_ALIAS__CREATE_EXCEPTION_TABLES:
				return createExceptionTables != CREATE_EXCEPTION_TABLES_EDEFAULT;
			case LoadPackage.ORACLE_DB_ALIAS__DISCARD_ROW_LIMIT:
				return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
			case LoadPackage.ORACLE_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				return WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT == null ? workstationPathForTemporaryFiles != null : !WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT.equals(workstationPathForTemporaryFiles);
			case LoadPackage.ORACLE_DB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES:
				return SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT == null ? serverPathForTemporaryFiles != null : !SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT.equals(serverPathForTemporaryFiles);
			case LoadPackage.ORACLE_DB_ALIAS__ADDITIONAL_PARAMETERS:
				return ADDITIONAL_PARAMETERS_EDEFAULT == null ? additionalParameters != null : !ADDITIONAL_PARAMETERS_EDEFAULT.equals(additionalParameters);
			case LoadPackage.ORACLE_DB_ALIAS__DISABLE_TRIGGERS:
				return disableTriggers != DISABLE_TRIGGERS_EDEFAULT;
			case LoadPackage.ORACLE_DB_ALIAS__DISABLE_CONSTRAINTS:
				return disableConstraints != DISABLE_CONSTRAINTS_EDEFAULT;
			case LoadPackage.ORACLE_DB_ALIAS__COMMIT_FREQUENCY:
				return commitFrequency != COMMIT_FREQUENCY_EDEFAULT;
			case LoadPackage.ORACLE_DB_ALIAS__DELIMITER:
				return DELIMITER_EDEFAULT == null ? delimiter != null : !DELIMITER_EDEFAULT.equals(delimiter);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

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
		result.append(", compressedFiles: ");
		result.append(compressedFiles);
		result.append(", inlineLOBs: ");
		result.append(inlineLOBs);
		result.append(", useDiscardFile: ");
		result.append(useDiscardFile);
		result.append(", useDirectPath: ");
		result.append(useDirectPath);
		result.append(", useParallelLoads: ");
		result.append(useParallelLoads);
		result.append(", useUnrecoverableLoads: ");
		result.append(useUnrecoverableLoads);
		result.append(", createExceptionTables: ");
		result.append(createExceptionTables);
		result.append(", discardRowLimit: ");
		result.append(discardRowLimit);
		result.append(", workstationPathForTemporaryFiles: ");
		result.append(workstationPathForTemporaryFiles);
		result.append(", serverPathForTemporaryFiles: ");
		result.append(serverPathForTemporaryFiles);
		result.append(", additionalParameters: ");
		result.append(additionalParameters);
		result.append(", disableTriggers: ");
		result.append(disableTriggers);
		result.append(", disableConstraints: ");
		result.append(disableConstraints);
		result.append(", commitFrequency: ");
		result.append(commitFrequency);
		result.append(", delimiter: ");
		result.append(delimiter);
		result.append(')');
		return result.toString();
	}

} //OracleDBAliasImpl
