package com.ibm.nex.model.oim.distributed.load.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.load.LoadPackage;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.SQLServerDBAlias;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SQL Server DB Alias</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SQLServerDBAliasImpl#getPerformLoad <em>Perform Load</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SQLServerDBAliasImpl#getLoadType <em>Load Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SQLServerDBAliasImpl#getDeleteFilesIfSuccessful <em>Delete Files If Successful</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SQLServerDBAliasImpl#getDeleteFilesIfFailure <em>Delete Files If Failure</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SQLServerDBAliasImpl#getLoadWhenSourceIsEmpty <em>Load When Source Is Empty</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SQLServerDBAliasImpl#getUseNamedPipe <em>Use Named Pipe</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SQLServerDBAliasImpl#getUseDiscardFile <em>Use Discard File</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SQLServerDBAliasImpl#getDiscardRowLimit <em>Discard Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SQLServerDBAliasImpl#getWorkstationPathForTemporaryFiles <em>Workstation Path For Temporary Files</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SQLServerDBAliasImpl#getServerPathForTemporaryFiles <em>Server Path For Temporary Files</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SQLServerDBAliasImpl#getAdditionalParameters <em>Additional Parameters</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SQLServerDBAliasImpl#getDisableTriggers <em>Disable Triggers</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SQLServerDBAliasImpl#getDisableConstraints <em>Disable Constraints</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.SQLServerDBAliasImpl#getUseNTAuthentication <em>Use NT Authentication</em>}</li>
 * </ul>
 * </p>
 */
public class SQLServerDBAliasImpl extends AbstractLoadDBAliasImpl implements SQLServerDBAlias {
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
	 * The default value of the '{@link #getUseDiscardFile() <em>Use Discard File</em>}' attribute.
	 * @see #getUseDiscardFile()
	 */
	protected static final YesNoChoice USE_DISCARD_FILE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseDiscardFile() <em>Use Discard File</em>}' attribute.
	 * @see #getUseDiscardFile()
	 */
	protected YesNoChoice useDiscardFile = USE_DISCARD_FILE_EDEFAULT;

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
	 * The default value of the '{@link #getDisableTriggers() <em>Disable Triggers</em>}' attribute.
	 * @see #getDisableTriggers()
	 */
	protected static final AlwaysNeverPromptChoice DISABLE_TRIGGERS_EDEFAULT = AlwaysNeverPromptChoice.NULL;

	/**
	 * The cached value of the '{@link #getDisableTriggers() <em>Disable Triggers</em>}' attribute.
	 * @see #getDisableTriggers()
	 */
	protected AlwaysNeverPromptChoice disableTriggers = DISABLE_TRIGGERS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisableConstraints() <em>Disable Constraints</em>}' attribute.
	 * @see #getDisableConstraints()
	 */
	protected static final AlwaysNeverPromptChoice DISABLE_CONSTRAINTS_EDEFAULT = AlwaysNeverPromptChoice.NULL;

	/**
	 * The cached value of the '{@link #getDisableConstraints() <em>Disable Constraints</em>}' attribute.
	 * @see #getDisableConstraints()
	 */
	protected AlwaysNeverPromptChoice disableConstraints = DISABLE_CONSTRAINTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseNTAuthentication() <em>Use NT Authentication</em>}' attribute.
	 * @see #getUseNTAuthentication()
	 */
	protected static final YesNoChoice USE_NT_AUTHENTICATION_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseNTAuthentication() <em>Use NT Authentication</em>}' attribute.
	 * @see #getUseNTAuthentication()
	 */
	protected YesNoChoice useNTAuthentication = USE_NT_AUTHENTICATION_EDEFAULT;

	/**
	 * The constructor is protected, so instances are normally made through the package's factory,
	 * not with new.
	 */
	protected SQLServerDBAliasImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// This ties the object to its EClass in LoadPackage. The feature IDs used in the switch
		// statements below are positions within that EClass.
		return LoadPackage.Literals.SQL_SERVER_DB_ALIAS;
	}

	@Override
	public YesNoChoice getPerformLoad() {
		return performLoad;
	}

	@Override
	public void setPerformLoad(YesNoChoice newPerformLoad) {
		YesNoChoice oldPerformLoad = performLoad;
		// A null argument is stored as the NULL literal, not as null. This keeps the field
		// non-null, so eIsSet can compare it by identity and toString never prints "null" for it.
		performLoad = newPerformLoad == null ? PERFORM_LOAD_EDEFAULT : newPerformLoad;
		// The notification is built only when an adapter is listening. The field is updated either
		// way.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.SQL_SERVER_DB_ALIAS__PERFORM_LOAD, oldPerformLoad, performLoad));
	}

	@Override
	public LoadType getLoadType() {
		return loadType;
	}

	@Override
	public void setLoadType(LoadType newLoadType) {
		LoadType oldLoadType = loadType;
		// The same null-to-default rule as the other enum setters applies, so a loadType is never
		// null.
		loadType = newLoadType == null ? LOAD_TYPE_EDEFAULT : newLoadType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.SQL_SERVER_DB_ALIAS__LOAD_TYPE, oldLoadType, loadType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.SQL_SERVER_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL, oldDeleteFilesIfSuccessful, deleteFilesIfSuccessful));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.SQL_SERVER_DB_ALIAS__DELETE_FILES_IF_FAILURE, oldDeleteFilesIfFailure, deleteFilesIfFailure));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.SQL_SERVER_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY, oldLoadWhenSourceIsEmpty, loadWhenSourceIsEmpty));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.SQL_SERVER_DB_ALIAS__USE_NAMED_PIPE, oldUseNamedPipe, useNamedPipe));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.SQL_SERVER_DB_ALIAS__USE_DISCARD_FILE, oldUseDiscardFile, useDiscardFile));
	}

	@Override
	public int getDiscardRowLimit() {
		return discardRowLimit;
	}

	@Override
	public void setDiscardRowLimit(int newDiscardRowLimit) {
		int oldDiscardRowLimit = discardRowLimit;
		// There is no range check, so any int is stored. Only the value 0 makes eIsSet report the
		// feature as unset.
		discardRowLimit = newDiscardRowLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.SQL_SERVER_DB_ALIAS__DISCARD_ROW_LIMIT, oldDiscardRowLimit, discardRowLimit));
	}

	@Override
	public String getWorkstationPathForTemporaryFiles() {
		return workstationPathForTemporaryFiles;
	}

	@Override
	public void setWorkstationPathForTemporaryFiles(
			String newWorkstationPathForTemporaryFiles) {
		String oldWorkstationPathForTemporaryFiles = workstationPathForTemporaryFiles;
		// Unlike the enum-typed setters, the String setters store null as given. Null is also the
		// default, so passing null makes the feature read as unset.
		workstationPathForTemporaryFiles = newWorkstationPathForTemporaryFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.SQL_SERVER_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES, oldWorkstationPathForTemporaryFiles, workstationPathForTemporaryFiles));
	}

	@Override
	public String getServerPathForTemporaryFiles() {
		return serverPathForTemporaryFiles;
	}

	@Override
	public void setServerPathForTemporaryFiles(String newServerPathForTemporaryFiles) {
		String oldServerPathForTemporaryFiles = serverPathForTemporaryFiles;
		serverPathForTemporaryFiles = newServerPathForTemporaryFiles;
		// Null is stored as given and is also the unset state.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.SQL_SERVER_DB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES, oldServerPathForTemporaryFiles, serverPathForTemporaryFiles));
	}

	@Override
	public String getAdditionalParameters() {
		return additionalParameters;
	}

	@Override
	public void setAdditionalParameters(String newAdditionalParameters) {
		String oldAdditionalParameters = additionalParameters;
		// Null is stored as given and is also the unset state.
		additionalParameters = newAdditionalParameters;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.SQL_SERVER_DB_ALIAS__ADDITIONAL_PARAMETERS, oldAdditionalParameters, additionalParameters));
	}

	@Override
	public AlwaysNeverPromptChoice getDisableTriggers() {
		return disableTriggers;
	}

	@Override
	public void setDisableTriggers(AlwaysNeverPromptChoice newDisableTriggers) {
		AlwaysNeverPromptChoice oldDisableTriggers = disableTriggers;
		// A null argument becomes the NULL literal of AlwaysNeverPromptChoice, which is also the
		// default.
		disableTriggers = newDisableTriggers == null ? DISABLE_TRIGGERS_EDEFAULT : newDisableTriggers;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.SQL_SERVER_DB_ALIAS__DISABLE_TRIGGERS, oldDisableTriggers, disableTriggers));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.SQL_SERVER_DB_ALIAS__DISABLE_CONSTRAINTS, oldDisableConstraints, disableConstraints));
	}

	@Override
	public YesNoChoice getUseNTAuthentication() {
		return useNTAuthentication;
	}

	@Override
	public void setUseNTAuthentication(YesNoChoice newUseNTAuthentication) {
		YesNoChoice oldUseNTAuthentication = useNTAuthentication;
		// A null argument becomes YesNoChoice.NULL, the unset state for this feature.
		useNTAuthentication = newUseNTAuthentication == null ? USE_NT_AUTHENTICATION_EDEFAULT : newUseNTAuthentication;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.SQL_SERVER_DB_ALIAS__USE_NT_AUTHENTICATION, oldUseNTAuthentication, useNTAuthentication));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// IDs 9 to 22 are the features this class declares. Any other ID goes to the superclass,
		// which owns the lower IDs.
		switch (featureID) {
			case LoadPackage.SQL_SERVER_DB_ALIAS__PERFORM_LOAD:
				return getPerformLoad();
			case LoadPackage.SQL_SERVER_DB_ALIAS__LOAD_TYPE:
				return getLoadType();
			case LoadPackage.SQL_SERVER_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				return getDeleteFilesIfSuccessful();
			case LoadPackage.SQL_SERVER_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				return getDeleteFilesIfFailure();
			case LoadPackage.SQL_SERVER_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				return getLoadWhenSourceIsEmpty();
			case LoadPackage.SQL_SERVER_DB_ALIAS__USE_NAMED_PIPE:
				return getUseNamedPipe();
			case LoadPackage.SQL_SERVER_DB_ALIAS__USE_DISCARD_FILE:
				return getUseDiscardFile();
			case LoadPackage.SQL_SERVER_DB_ALIAS__DISCARD_ROW_LIMIT:
				return getDiscardRowLimit();
			case LoadPackage.SQL_SERVER_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				return getWorkstationPathForTemporaryFiles();
			case LoadPackage.SQL_SERVER_DB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES:
				return getServerPathForTemporaryFiles();
			case LoadPackage.SQL_SERVER_DB_ALIAS__ADDITIONAL_PARAMETERS:
				return getAdditionalParameters();
			case LoadPackage.SQL_SERVER_DB_ALIAS__DISABLE_TRIGGERS:
				return getDisableTriggers();
			case LoadPackage.SQL_SERVER_DB_ALIAS__DISABLE_CONSTRAINTS:
				return getDisableConstraints();
			case LoadPackage.SQL_SERVER_DB_ALIAS__USE_NT_AUTHENTICATION:
				return getUseNTAuthentication();
		}
		// Feature 16 comes back boxed as an Integer. Enum features are never null here, because
		// their setters replace null with the NULL literal.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Each case returns after setting, so a known ID never reaches the superclass. Casting the
		// wrong type for an ID throws ClassCastException.
		switch (featureID) {
			case LoadPackage.SQL_SERVER_DB_ALIAS__PERFORM_LOAD:
				setPerformLoad((YesNoChoice)newValue);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__LOAD_TYPE:
				setLoadType((LoadType)newValue);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				setDeleteFilesIfSuccessful((YesNoChoice)newValue);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				setDeleteFilesIfFailure((YesNoChoice)newValue);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				setLoadWhenSourceIsEmpty((YesNoChoice)newValue);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__USE_NAMED_PIPE:
				setUseNamedPipe((YesNoChoice)newValue);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__USE_DISCARD_FILE:
				setUseDiscardFile((YesNoChoice)newValue);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__DISCARD_ROW_LIMIT:
				// The value is unboxed from Integer, so a null here throws NullPointerException
				// instead of resetting the limit. Use eUnset to restore the default of 0.
				setDiscardRowLimit((Integer)newValue);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				setWorkstationPathForTemporaryFiles((String)newValue);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES:
				setServerPathForTemporaryFiles((String)newValue);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__ADDITIONAL_PARAMETERS:
				setAdditionalParameters((String)newValue);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__DISABLE_TRIGGERS:
				setDisableTriggers((AlwaysNeverPromptChoice)newValue);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__DISABLE_CONSTRAINTS:
				setDisableConstraints((AlwaysNeverPromptChoice)newValue);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__USE_NT_AUTHENTICATION:
				setUseNTAuthentication((YesNoChoice)newValue);
				return;
		}
		// IDs this class does not know are passed up to the superclass.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unset is carried out as a set to the default, so listeners get an ordinary SET
		// notification with the old value and the default.
		switch (featureID) {
			case LoadPackage.SQL_SERVER_DB_ALIAS__PERFORM_LOAD:
				setPerformLoad(PERFORM_LOAD_EDEFAULT);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__LOAD_TYPE:
				setLoadType(LOAD_TYPE_EDEFAULT);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				setDeleteFilesIfSuccessful(DELETE_FILES_IF_SUCCESSFUL_EDEFAULT);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				setDeleteFilesIfFailure(DELETE_FILES_IF_FAILURE_EDEFAULT);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				setLoadWhenSourceIsEmpty(LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__USE_NAMED_PIPE:
				setUseNamedPipe(USE_NAMED_PIPE_EDEFAULT);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__USE_DISCARD_FILE:
				setUseDiscardFile(USE_DISCARD_FILE_EDEFAULT);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__DISCARD_ROW_LIMIT:
				setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				setWorkstationPathForTemporaryFiles(WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES:
				setServerPathForTemporaryFiles(SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__ADDITIONAL_PARAMETERS:
				setAdditionalParameters(ADDITIONAL_PARAMETERS_EDEFAULT);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__DISABLE_TRIGGERS:
				setDisableTriggers(DISABLE_TRIGGERS_EDEFAULT);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__DISABLE_CONSTRAINTS:
				setDisableConstraints(DISABLE_CONSTRAINTS_EDEFAULT);
				return;
			case LoadPackage.SQL_SERVER_DB_ALIAS__USE_NT_AUTHENTICATION:
				setUseNTAuthentication(USE_NT_AUTHENTICATION_EDEFAULT);
				return;
		}
		// IDs outside 9 to 22 are reset by the superclass.
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LoadPackage.SQL_SERVER_DB_ALIAS__PERFORM_LOAD:
				// Enum literals are singletons, so an identity comparison is enough here. Setting
				// a field back to its NULL literal makes the feature read as unset, just as eUnset
				// does.
				return performLoad != PERFORM_LOAD_EDEFAULT;
			case LoadPackage.SQL_SERVER_DB_ALIAS__LOAD_TYPE:
				return loadType != LOAD_TYPE_EDEFAULT;
			case LoadPackage.SQL_SERVER_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				return deleteFilesIfSuccessful != DELETE_FILES_IF_SUCCESSFUL_EDEFAULT;
			case LoadPackage.SQL_SERVER_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				return deleteFilesIfFailure != DELETE_FILES_IF_FAILURE_EDEFAULT;
			case LoadPackage.SQL_SERVER_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				return loadWhenSourceIsEmpty != LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT;
			case LoadPackage.SQL_SERVER_DB_ALIAS__USE_NAMED_PIPE:
				return useNamedPipe != USE_NAMED_PIPE_EDEFAULT;
			case LoadPackage.SQL_SERVER_DB_ALIAS__USE_DISCARD_FILE:
				return useDiscardFile != USE_DISCARD_FILE_EDEFAULT;
			case LoadPackage.SQL_SERVER_DB_ALIAS__DISCARD_ROW_LIMIT:
				return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
			case LoadPackage.SQL_SERVER_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				// The default is null, so this reduces to a null check. Any non-null path, even an
				// empty string, counts as set.
				return WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT == null ? workstationPathForTemporaryFiles != null : !WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT.equals(workstationPathForTemporaryFiles);
			case LoadPackage.SQL_SERVER_DB_ALIAS__SERVER_PATH_FOR_TEMPORARY_FILES:
				// Like the workstation path, any non-null value counts as set.
				return SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT == null ? serverPathForTemporaryFiles != null : !SERVER_PATH_FOR_TEMPORARY_FILES_EDEFAULT.equals(serverPathForTemporaryFiles);
			case LoadPackage.SQL_SERVER_DB_ALIAS__ADDITIONAL_PARAMETERS:
				// Any non-null parameter string counts as set, including an empty one.
				return ADDITIONAL_PARAMETERS_EDEFAULT == null ? additionalParameters != null : !ADDITIONAL_PARAMETERS_EDEFAULT.equals(additionalParameters);
			case LoadPackage.SQL_SERVER_DB_ALIAS__DISABLE_TRIGGERS:
				return disableTriggers != DISABLE_TRIGGERS_EDEFAULT;
			case LoadPackage.SQL_SERVER_DB_ALIAS__DISABLE_CONSTRAINTS:
				return disableConstraints != DISABLE_CONSTRAINTS_EDEFAULT;
			case LoadPackage.SQL_SERVER_DB_ALIAS__USE_NT_AUTHENTICATION:
				return useNTAuthentication != USE_NT_AUTHENTICATION_EDEFAULT;
		}
		// Features with lower IDs are checked by the superclass.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy's attributes have not been resolved yet, so only the superclass description is
		// printed for it.
		if (eIsProxy()) return super.toString();

		// The output lists the fields in feature-ID order, 9 through 22, after the superclass
		// text.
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
		result.append(", useNTAuthentication: ");
		result.append(useNTAuthentication);
		result.append(')');
		return result.toString();
	}

} //SQLServerDBAliasImpl
