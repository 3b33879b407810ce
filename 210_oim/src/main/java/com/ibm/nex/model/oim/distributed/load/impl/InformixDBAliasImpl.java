package com.ibm.nex.model.oim.distributed.load.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.load.InformixDBAlias;
import com.ibm.nex.model.oim.distributed.load.LoadPackage;
import com.ibm.nex.model.oim.distributed.load.LoadType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Informix DB Alias</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.InformixDBAliasImpl#getPerformLoad <em>Perform Load</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.InformixDBAliasImpl#getLoadType <em>Load Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.InformixDBAliasImpl#getDeleteFilesIfSuccessful <em>Delete Files If Successful</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.InformixDBAliasImpl#getDeleteFilesIfFailure <em>Delete Files If Failure</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.InformixDBAliasImpl#getLoadWhenSourceIsEmpty <em>Load When Source Is Empty</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.InformixDBAliasImpl#getUseNamedPipe <em>Use Named Pipe</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.InformixDBAliasImpl#getCommitFrequency <em>Commit Frequency</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.InformixDBAliasImpl#getDiscardRowLimit <em>Discard Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.InformixDBAliasImpl#getCreateExceptionTables <em>Create Exception Tables</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.InformixDBAliasImpl#getDeleteRowsFromExistingExceptionTables <em>Delete Rows From Existing Exception Tables</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.InformixDBAliasImpl#getWorkstationPathForTemporaryFiles <em>Workstation Path For Temporary Files</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.InformixDBAliasImpl#getAdditionalParameters <em>Additional Parameters</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.InformixDBAliasImpl#getDisableTriggers <em>Disable Triggers</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.InformixDBAliasImpl#getDisableConstraints <em>Disable Constraints</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class InformixDBAliasImpl extends AbstractLoadDBAliasImpl implements InformixDBAlias {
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
	 * The default value of the '{@link #getDeleteRowsFromExistingExceptionTables() <em>Delete Rows From Existing Exception Tables</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeleteRowsFromExistingExceptionTables()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice DELETE_ROWS_FROM_EXISTING_EXCEPTION_TABLES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDeleteRowsFromExistingExceptionTables() <em>Delete Rows From Existing Exception Tables</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeleteRowsFromExistingExceptionTables()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice deleteRowsFromExistingExceptionTables = DELETE_ROWS_FROM_EXISTING_EXCEPTION_TABLES_EDEFAULT;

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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected InformixDBAliasImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LoadPackage.Literals.INFORMIX_DB_ALIAS;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getPerformLoad() {
		return performLoad;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPerformLoad(YesNoChoice newPerformLoad) {
		YesNoChoice oldPerformLoad = performLoad;
		performLoad = newPerformLoad == null ? PERFORM_LOAD_EDEFAULT : newPerformLoad;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.INFORMIX_DB_ALIAS__PERFORM_LOAD, oldPerformLoad, performLoad));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public LoadType getLoadType() {
		return loadType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLoadType(LoadType newLoadType) {
		LoadType oldLoadType = loadType;
		loadType = newLoadType == null ? LOAD_TYPE_EDEFAULT : newLoadType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.INFORMIX_DB_ALIAS__LOAD_TYPE, oldLoadType, loadType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getDeleteFilesIfSuccessful() {
		return deleteFilesIfSuccessful;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDeleteFilesIfSuccessful(YesNoChoice newDeleteFilesIfSuccessful) {
		YesNoChoice oldDeleteFilesIfSuccessful = deleteFilesIfSuccessful;
		deleteFilesIfSuccessful = newDeleteFilesIfSuccessful == null ? DELETE_FILES_IF_SUCCESSFUL_EDEFAULT : newDeleteFilesIfSuccessful;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.INFORMIX_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL, oldDeleteFilesIfSuccessful, deleteFilesIfSuccessful));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getDeleteFilesIfFailure() {
		return deleteFilesIfFailure;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDeleteFilesIfFailure(YesNoChoice newDeleteFilesIfFailure) {
		YesNoChoice oldDeleteFilesIfFailure = deleteFilesIfFailure;
		deleteFilesIfFailure = newDeleteFilesIfFailure == null ? DELETE_FILES_IF_FAILURE_EDEFAULT : newDeleteFilesIfFailure;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.INFORMIX_DB_ALIAS__DELETE_FILES_IF_FAILURE, oldDeleteFilesIfFailure, deleteFilesIfFailure));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getLoadWhenSourceIsEmpty() {
		return loadWhenSourceIsEmpty;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLoadWhenSourceIsEmpty(YesNoChoice newLoadWhenSourceIsEmpty) {
		YesNoChoice oldLoadWhenSourceIsEmpty = loadWhenSourceIsEmpty;
		loadWhenSourceIsEmpty = newLoadWhenSourceIsEmpty == null ? LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT : newLoadWhenSourceIsEmpty;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.INFORMIX_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY, oldLoadWhenSourceIsEmpty, loadWhenSourceIsEmpty));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getUseNamedPipe() {
		return useNamedPipe;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUseNamedPipe(YesNoChoice newUseNamedPipe) {
		YesNoChoice oldUseNamedPipe = useNamedPipe;
		useNamedPipe = newUseNamedPipe == null ? USE_NAMED_PIPE_EDEFAULT : newUseNamedPipe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.INFORMIX_DB_ALIAS__USE_NAMED_PIPE, oldUseNamedPipe, useNamedPipe));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getCommitFrequency() {
		return commitFrequency;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCommitFrequency(int newCommitFrequency) {
		int oldCommitFrequency = commitFrequency;
		commitFrequency = newCommitFrequency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.INFORMIX_DB_ALIAS__COMMIT_FREQUENCY, oldCommitFrequency, commitFrequency));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getDiscardRowLimit() {
		return discardRowLimit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDiscardRowLimit(int newDiscardRowLimit) {
		int oldDiscardRowLimit = discardRowLimit;
		discardRowLimit = newDiscardRowLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.INFORMIX_DB_ALIAS__DISCARD_ROW_LIMIT, oldDiscardRowLimit, discardRowLimit));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getCreateExceptionTables() {
		return createExceptionTables;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCreateExceptionTables(YesNoChoice newCreateExceptionTables) {
		YesNoChoice oldCreateExceptionTables = createExceptionTables;
		createExceptionTables = newCreateExceptionTables == null ? CREATE_EXCEPTION_TABLES_EDEFAULT : newCreateExceptionTables;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.INFORMIX_DB_ALIAS__CREATE_EXCEPTION_TABLES, oldCreateExceptionTables, createExceptionTables));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getDeleteRowsFromExistingExceptionTables() {
		return deleteRowsFromExistingExceptionTables;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDeleteRowsFromExistingExceptionTables(YesNoChoice newDeleteRowsFromExistingExceptionTables) {
		YesNoChoice oldDeleteRowsFromExistingExceptionTables = deleteRowsFromExistingExceptionTables;
		deleteRowsFromExistingExceptionTables = newDeleteRowsFromExistingExceptionTables == null ? DELETE_ROWS_FROM_EXISTING_EXCEPTION_TABLES_EDEFAULT : newDeleteRowsFromExistingExceptionTables;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.INFORMIX_DB_ALIAS__DELETE_ROWS_FROM_EXISTING_EXCEPTION_TABLES, oldDeleteRowsFromExistingExceptionTables, deleteRowsFromExistingExceptionTables));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getWorkstationPathForTemporaryFiles() {
		return workstationPathForTemporaryFiles;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setWorkstationPathForTemporaryFiles(String newWorkstationPathForTemporaryFiles) {
		String oldWorkstationPathForTemporaryFiles = workstationPathForTemporaryFiles;
		workstationPathForTemporaryFiles = newWorkstationPathForTemporaryFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.INFORMIX_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES, oldWorkstationPathForTemporaryFiles, workstationPathForTemporaryFiles));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getAdditionalParameters() {
		return additionalParameters;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAdditionalParameters(String newAdditionalParameters) {
		String oldAdditionalParameters = additionalParameters;
		additionalParameters = newAdditionalParameters;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.INFORMIX_DB_ALIAS__ADDITIONAL_PARAMETERS, oldAdditionalParameters, additionalParameters));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AlwaysNeverPromptChoice getDisableTriggers() {
		return disableTriggers;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDisableTriggers(AlwaysNeverPromptChoice newDisableTriggers) {
		AlwaysNeverPromptChoice oldDisableTriggers = disableTriggers;
		disableTriggers = newDisableTriggers == null ? DISABLE_TRIGGERS_EDEFAULT : newDisableTriggers;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.INFORMIX_DB_ALIAS__DISABLE_TRIGGERS, oldDisableTriggers, disableTriggers));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AlwaysNeverPromptChoice getDisableConstraints() {
		return disableConstraints;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDisableConstraints(AlwaysNeverPromptChoice newDisableConstraints) {
		AlwaysNeverPromptChoice oldDisableConstraints = disableConstraints;
		disableConstraints = newDisableConstraints == null ? DISABLE_CONSTRAINTS_EDEFAULT : newDisableConstraints;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.INFORMIX_DB_ALIAS__DISABLE_CONSTRAINTS, oldDisableConstraints, disableConstraints));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LoadPackage.INFORMIX_DB_ALIAS__PERFORM_LOAD:
				return getPerformLoad();
			case LoadPackage.INFORMIX_DB_ALIAS__LOAD_TYPE:
				return getLoadType();
			case LoadPackage.INFORMIX_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				return getDeleteFilesIfSuccessful();
			case LoadPackage.INFORMIX_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				return getDeleteFilesIfFailure();
			case LoadPackage.INFORMIX_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				return getLoadWhenSourceIsEmpty();
			case LoadPackage.INFORMIX_DB_ALIAS__USE_NAMED_PIPE:
				return getUseNamedPipe();
			case LoadPackage.INFORMIX_DB_ALIAS__COMMIT_FREQUENCY:
				return getCommitFrequency();
			case LoadPackage.INFORMIX_DB_ALIAS__DISCARD_ROW_LIMIT:
				return getDiscardRowLimit();
			case LoadPackage.INFORMIX_DB_ALIAS__CREATE_EXCEPTION_TABLES:
				return getCreateExceptionTables();
			case LoadPackage.INFORMIX_DB_ALIAS__DELETE_ROWS_FROM_EXISTING_EXCEPTION_TABLES:
				return getDeleteRowsFromExistingExceptionTables();
			case LoadPackage.INFORMIX_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				return getWorkstationPathForTemporaryFiles();
			case LoadPackage.INFORMIX_DB_ALIAS__ADDITIONAL_PARAMETERS:
				return getAdditionalParameters();
			case LoadPackage.INFORMIX_DB_ALIAS__DISABLE_TRIGGERS:
				return getDisableTriggers();
			case LoadPackage.INFORMIX_DB_ALIAS__DISABLE_CONSTRAINTS:
				return getDisableConstraints();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LoadPackage.INFORMIX_DB_ALIAS__PERFORM_LOAD:
				setPerformLoad((YesNoChoice)newValue);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__LOAD_TYPE:
				setLoadType((LoadType)newValue);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				setDeleteFilesIfSuccessful((YesNoChoice)newValue);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				setDeleteFilesIfFailure((YesNoChoice)newValue);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				setLoadWhenSourceIsEmpty((YesNoChoice)newValue);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__USE_NAMED_PIPE:
				setUseNamedPipe((YesNoChoice)newValue);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__COMMIT_FREQUENCY:
				setCommitFrequency((Integer)newValue);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__DISCARD_ROW_LIMIT:
				setDiscardRowLimit((Integer)newValue);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__CREATE_EXCEPTION_TABLES:
				setCreateExceptionTables((YesNoChoice)newValue);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__DELETE_ROWS_FROM_EXISTING_EXCEPTION_TABLES:
				setDeleteRowsFromExistingExceptionTables((YesNoChoice)newValue);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				setWorkstationPathForTemporaryFiles((String)newValue);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__ADDITIONAL_PARAMETERS:
				setAdditionalParameters((String)newValue);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__DISABLE_TRIGGERS:
				setDisableTriggers((AlwaysNeverPromptChoice)newValue);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__DISABLE_CONSTRAINTS:
				setDisableConstraints((AlwaysNeverPromptChoice)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LoadPackage.INFORMIX_DB_ALIAS__PERFORM_LOAD:
				setPerformLoad(PERFORM_LOAD_EDEFAULT);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__LOAD_TYPE:
				setLoadType(LOAD_TYPE_EDEFAULT);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				setDeleteFilesIfSuccessful(DELETE_FILES_IF_SUCCESSFUL_EDEFAULT);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				setDeleteFilesIfFailure(DELETE_FILES_IF_FAILURE_EDEFAULT);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				setLoadWhenSourceIsEmpty(LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__USE_NAMED_PIPE:
				setUseNamedPipe(USE_NAMED_PIPE_EDEFAULT);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__COMMIT_FREQUENCY:
				setCommitFrequency(COMMIT_FREQUENCY_EDEFAULT);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__DISCARD_ROW_LIMIT:
				setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__CREATE_EXCEPTION_TABLES:
				setCreateExceptionTables(CREATE_EXCEPTION_TABLES_EDEFAULT);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__DELETE_ROWS_FROM_EXISTING_EXCEPTION_TABLES:
				setDeleteRowsFromExistingExceptionTables(DELETE_ROWS_FROM_EXISTING_EXCEPTION_TABLES_EDEFAULT);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				setWorkstationPathForTemporaryFiles(WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__ADDITIONAL_PARAMETERS:
				setAdditionalParameters(ADDITIONAL_PARAMETERS_EDEFAULT);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__DISABLE_TRIGGERS:
				setDisableTriggers(DISABLE_TRIGGERS_EDEFAULT);
				return;
			case LoadPackage.INFORMIX_DB_ALIAS__DISABLE_CONSTRAINTS:
				setDisableConstraints(DISABLE_CONSTRAINTS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LoadPackage.INFORMIX_DB_ALIAS__PERFORM_LOAD:
				return performLoad != PERFORM_LOAD_EDEFAULT;
			case LoadPackage.INFORMIX_DB_ALIAS__LOAD_TYPE:
				return loadType != LOAD_TYPE_EDEFAULT;
			case LoadPackage.INFORMIX_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				return deleteFilesIfSuccessful != DELETE_FILES_IF_SUCCESSFUL_EDEFAULT;
			case LoadPackage.INFORMIX_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				return deleteFilesIfFailure != DELETE_FILES_IF_FAILURE_EDEFAULT;
			case LoadPackage.INFORMIX_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				return loadWhenSourceIsEmpty != LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT;
			case LoadPackage.INFORMIX_DB_ALIAS__USE_NAMED_PIPE:
				return useNamedPipe != USE_NAMED_PIPE_EDEFAULT;
			case LoadPackage.INFORMIX_DB_ALIAS__COMMIT_FREQUENCY:
				return commitFrequency != COMMIT_FREQUENCY_EDEFAULT;
			case LoadPackage.INFORMIX_DB_ALIAS__DISCARD_ROW_LIMIT:
				return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
			case LoadPackage.INFORMIX_DB_ALIAS__CREATE_EXCEPTION_TABLES:
				return createExceptionTables != CREATE_EXCEPTION_TABLES_EDEFAULT;
			case LoadPackage.INFORMIX_DB_ALIAS__DELETE_ROWS_FROM_EXISTING_EXCEPTION_TABLES:
				return deleteRowsFromExistingExceptionTables != DELETE_ROWS_FROM_EXISTING_EXCEPTION_TABLES_EDEFAULT;
			case LoadPackage.INFORMIX_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				return WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT == null ? workstationPathForTemporaryFiles != null : !WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT.equals(workstationPathForTemporaryFiles);
			case LoadPackage.INFORMIX_DB_ALIAS__ADDITIONAL_PARAMETERS:
				return ADDITIONAL_PARAMETERS_EDEFAULT == null ? additionalParameters != null : !ADDITIONAL_PARAMETERS_EDEFAULT.equals(additionalParameters);
			case LoadPackage.INFORMIX_DB_ALIAS__DISABLE_TRIGGERS:
				return disableTriggers != DISABLE_TRIGGERS_EDEFAULT;
			case LoadPackage.INFORMIX_DB_ALIAS__DISABLE_CONSTRAINTS:
				return disableConstraints != DISABLE_CONSTRAINTS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (performLoad: ");
		result.append(performLoad);
		result.append(", loadType: ");
		result.append(loadType);
		result.append(", deleteFilesIfSuccessful: ");
		result.append(deleteFilesIfSuccessful);
		result.append(", deleteFilesIfFailure: ");
		result.append(deleteFilesIfFailure);
		result.append(", loadWhenSourceIsEmpty: ");
		result.append(loadWhenSourceIsEmpty);
		result.append(", useNamedPipe: ");
		result.append(useNamedPipe);
		result.append(", commitFrequency: ");
		result.append(commitFrequency);
		result.append(", discardRowLimit: ");
		result.append(discardRowLimit);
		result.append(", createExceptionTables: ");
		result.append(createExceptionTables);
		result.append(", deleteRowsFromExistingExceptionTables: ");
		result.append(deleteRowsFromExistingExceptionTables);
		result.append(", workstationPathForTemporaryFiles: ");
		result.append(workstationPathForTemporaryFiles);
		result.append(", additionalParameters: ");
		result.append(additionalParameters);
		result.append(", disableTriggers: ");
		result.append(disableTriggers);
		result.append(", disableConstraints: ");
		result.append(disableConstraints);
		result.append(')');
		return result.toString();
	}

} // InformixDBAliasImpl
