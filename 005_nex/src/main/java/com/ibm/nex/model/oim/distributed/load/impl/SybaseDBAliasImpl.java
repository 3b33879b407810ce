package com.ibm.nex.model.oim.distributed.load.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.load.LoadPackage;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.SybaseDBAlias;
import com.ibm.nex.model.oim.distributed.load.SybaseDBAliasPartitionMapping;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Sybase DB Alias</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SybaseDBAliasImpl#getPerformLoad <em>Perform Load</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SybaseDBAliasImpl#getLoadType <em>Load Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SybaseDBAliasImpl#getDeleteFilesIfSuccessful <em>Delete Files If Successful</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SybaseDBAliasImpl#getDeleteFilesIfFailure <em>Delete Files If Failure</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SybaseDBAliasImpl#getLoadWhenSourceIsEmpty <em>Load When Source Is Empty</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SybaseDBAliasImpl#getUseNamedPipe <em>Use Named Pipe</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SybaseDBAliasImpl#getUseDiscardFile <em>Use Discard File</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SybaseDBAliasImpl#getDiscardRowLimit <em>Discard Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SybaseDBAliasImpl#getWorkstationPathForTemporaryFiles <em>Workstation Path For Temporary Files</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SybaseDBAliasImpl#getServerPathForTemporaryFiles <em>Server Path For Temporary Files</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SybaseDBAliasImpl#getAdditionalParameters <em>Additional Parameters</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SybaseDBAliasImpl#getDisableTriggers <em>Disable Triggers</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SybaseDBAliasImpl#getDisableConstraints <em>Disable Constraints</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SybaseDBAliasImpl#getPartitionMappings <em>Partition Mappings</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SybaseDBAliasImpl extends AbstractLoadDBAliasImpl implements SybaseDBAlias {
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
	 * The cached value of the '{@link #getPartitionMappings() <em>Partition Mappings</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPartitionMappings()
	 * @generated
	 * @ordered
	 */
	protected EList<SybaseDBAliasPartitionMapping> partitionMappings;

	protected SybaseDBAliasImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LoadPackage.Literals.SYBASE_DB_ALIAS;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldPerformLoad, performLoad));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldLoadType, loadType));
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
	public YesNoChoice getUseDiscardFile() {
		return useDiscardFile;
	}

	@Override
	public void setUseDiscardFile(YesNoChoice newUseDiscardFile) {
		YesNoChoice oldUseDiscardFile = useDiscardFile;
		useDiscardFile = newUseDiscardFile == null ? USE_DISCARD_FILE_EDEFAULT : newUseDiscardFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldUseDiscardFile, useDiscardFile));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldDiscardRowLimit, discardRowLimit));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldWorkstationPathForTemporaryFiles, workstationPathForTemporaryFiles));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldServerPathForTemporaryFiles, serverPathForTemporaryFiles));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldAdditionalParameters, additionalParameters));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldDisableTriggers, disableTriggers));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldDisableConstraints, disableConstraints));
	}

	@Override
	public EList<SybaseDBAliasPartitionMapping> getPartitionMappings() {
		if (partitionMappings == null) {
			partitionMappings = new EObjectContainmentEList<SybaseDBAliasPartitionMapping>(SybaseDBAliasPartitionMapping.class, this, 22);
		}
		return partitionMappings;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 22:
				return ((InternalEList<?>)getPartitionMappings()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getPerformLoad();
			case 10:
				return getLoadType();
			case 11:
				return getDeleteFilesIfSuccessful();
			case 12:
				return getDeleteFilesIfFailure();
			case 13:
				return getLoadWhenSourceIsEmpty();
			case 14:
				return getUseNamedPipe();
			case 15:
				return getUseDiscardFile();
			case 16:
				return getDiscardRowLimit();
			case 17:
				return getWorkstationPathForTemporaryFiles();
			case 18:
				return getServerPathForTemporaryFiles();
			case 19:
				return getAdditionalParameters();
			case 20:
				return getDisableTriggers();
			case 21:
				return getDisableConstraints();
			case 22:
				return getPartitionMappings();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setPerformLoad((YesNoChoice)newValue);
				return;
			case 10:
				setLoadType((LoadType)newValue);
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
				setUseDiscardFile((YesNoChoice)newValue);
				return;
			case 16:
				setDiscardRowLimit((Integer)newValue);
				return;
			case 17:
				setWorkstationPathForTemporaryFiles((String)newValue);
				return;
			case 18:
				setServerPathForTemporaryFiles((String)newValue);
				return;
			case 19:
				setAdditionalParameters((String)newValue);
				return;
			case 20:
				setDisableTriggers((AlwaysNeverPromptChoice)newValue);
				return;
			case 21:
				setDisableConstraints((AlwaysNeverPromptChoice)newValue);
				return;
			case 22:
				getPartitionMappings().clear();
				getPartitionMappings().addAll((Collection<? extends SybaseDBAliasPartitionMapping>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setPerformLoad(PERFORM_LOAD_EDEFAULT);
				return;
			case 10:
				setLoadType(LOAD_TYPE_EDEFAULT);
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
				setUseDiscardFile(USE_DISCARD_FILE_EDEFAULT);
				return;
			case 16:
				setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
				return;
			case 17:
				setWorkstationPathForTemporaryFiles(WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT);
				return;
			case 18:
				setServerPathForTemporaryFiles(SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT);
				return;
			case 19:
				setAdditionalParameters(ADDITIONAL_PARAMETERS_EDEFAULT);
				return;
			case 20:
				setDisableTriggers(DISABLE_TRIGGERS_EDEFAULT);
				return;
			case 21:
				setDisableConstraints(DISABLE_CONSTRAINTS_EDEFAULT);
				return;
			case 22:
				getPartitionMappings().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return performLoad != PERFORM_LOAD_EDEFAULT;
			case 10:
				return loadType != LOAD_TYPE_EDEFAULT;
			case 11:
				return deleteFilesIfSuccessful != DELETE_FILES_IF_SUCCESSFUL_EDEFAULT;
			case 12:
				return deleteFilesIfFailure != DELETE_FILES_IF_FAILURE_EDEFAULT;
			case 13:
				return loadWhenSourceIsEmpty != LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT;
			case 14:
				return useNamedPipe != USE_NAMED_PIPE_EDEFAULT;
			case 15:
				return useDiscardFile != USE_DISCARD_FILE_EDEFAULT;
			case 16:
				return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
			case 17:
				return WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT == null ? workstationPathForTemporaryFiles != null : !WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT.equals(workstationPathForTemporaryFiles);
			case 18:
				return SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT == null ? serverPathForTemporaryFiles != null : !SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT.equals(serverPathForTemporaryFiles);
			case 19:
				return ADDITIONAL_PARAMETERS_EDEFAULT == null ? additionalParameters != null : !ADDITIONAL_PARAMETERS_EDEFAULT.equals(additionalParameters);
			case 20:
				return disableTriggers != DISABLE_TRIGGERS_EDEFAULT;
			case 21:
				return disableConstraints != DISABLE_CONSTRAINTS_EDEFAULT;
			case 22:
				return partitionMappings != null && !partitionMappings.isEmpty();
		}
		return super.eIsSet(featureID);
	}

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
		result.append(", useDiscardFile: ");
		result.append(useDiscardFile);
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
		result.append(')');
		return result.toString();
	}

} //SybaseDBAliasImpl
