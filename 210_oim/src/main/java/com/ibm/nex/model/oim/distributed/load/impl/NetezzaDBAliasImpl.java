package com.ibm.nex.model.oim.distributed.load.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.load.FileType;
import com.ibm.nex.model.oim.distributed.load.LoadPackage;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.NetezzaDBAlias;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Netezza DB Alias</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.NetezzaDBAliasImpl#getPerformLoad <em>Perform Load</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.NetezzaDBAliasImpl#getLoadType <em>Load Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.NetezzaDBAliasImpl#getDeleteFilesIfSuccessful <em>Delete Files If Successful</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.NetezzaDBAliasImpl#getDeleteFilesIfFailure <em>Delete Files If Failure</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.NetezzaDBAliasImpl#getLoadWhenSourceIsEmpty <em>Load When Source Is Empty</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.NetezzaDBAliasImpl#getEnableDelimiterPreScan <em>Enable Delimiter Pre Scan</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.NetezzaDBAliasImpl#getUseNamedPipe <em>Use Named Pipe</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.NetezzaDBAliasImpl#getMaxErrors <em>Max Errors</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.NetezzaDBAliasImpl#getWorkstationPathForTemporaryFiles <em>Workstation Path For Temporary Files</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.NetezzaDBAliasImpl#getFileType <em>File Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.NetezzaDBAliasImpl#getDelimiter <em>Delimiter</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.NetezzaDBAliasImpl#getAdditionalParameters <em>Additional Parameters</em>}</li>
 * </ul>
 */
public class NetezzaDBAliasImpl extends AbstractLoadDBAliasImpl implements
		NetezzaDBAlias {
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
	 * The default value of the '{@link #getEnableDelimiterPreScan() <em>Enable Delimiter Pre Scan</em>}' attribute.
	 * @see #getEnableDelimiterPreScan()
	 */
	protected static final YesNoChoice ENABLE_DELIMITER_PRE_SCAN_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getEnableDelimiterPreScan() <em>Enable Delimiter Pre Scan</em>}' attribute.
	 * @see #getEnableDelimiterPreScan()
	 */
	protected YesNoChoice enableDelimiterPreScan = ENABLE_DELIMITER_PRE_SCAN_EDEFAULT;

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
	 * The default value of the '{@link #getMaxErrors() <em>Max Errors</em>}' attribute.
	 * @see #getMaxErrors()
	 */
	protected static final int MAX_ERRORS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaxErrors() <em>Max Errors</em>}' attribute.
	 * @see #getMaxErrors()
	 */
	protected int maxErrors = MAX_ERRORS_EDEFAULT;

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
	 * Instances are meant to come from the package's factory rather than from direct construction,
	 * which is why the constructor is protected.
	 */
	protected NetezzaDBAliasImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// This EClass supplies the metadata behind the numeric feature IDs used throughout this
		// class.
		return LoadPackage.Literals.NETEZZA_DB_ALIAS;
	}

	@Override
	public YesNoChoice getPerformLoad() {
		return performLoad;
	}

	@Override
	public void setPerformLoad(YesNoChoice newPerformLoad) {
		YesNoChoice oldPerformLoad = performLoad;
		// A null argument is stored as the NULL literal rather than as null, so getPerformLoad
		// never returns null and eIsSet can compare by identity.
		performLoad = newPerformLoad == null ? PERFORM_LOAD_EDEFAULT : newPerformLoad;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.NETEZZA_DB_ALIAS__PERFORM_LOAD, oldPerformLoad, performLoad));
	}

	@Override
	public LoadType getLoadType() {
		return loadType;
	}

	@Override
	public void setLoadType(LoadType newLoadType) {
		LoadType oldLoadType = loadType;
		// A null argument falls back to LoadType.NULL, so the attribute always holds an enum
		// literal.
		loadType = newLoadType == null ? LOAD_TYPE_EDEFAULT : newLoadType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.NETEZZA_DB_ALIAS__LOAD_TYPE, oldLoadType, loadType));
	}

	@Override
	public YesNoChoice getDeleteFilesIfSuccessful() {
		return deleteFilesIfSuccessful;
	}

	@Override
	public void setDeleteFilesIfSuccessful(YesNoChoice newDeleteFilesIfSuccessful) {
		YesNoChoice oldDeleteFilesIfSuccessful = deleteFilesIfSuccessful;
		// A null argument is replaced by the NULL default, matching the other YesNoChoice
		// attributes.
		deleteFilesIfSuccessful = newDeleteFilesIfSuccessful == null ? DELETE_FILES_IF_SUCCESSFUL_EDEFAULT : newDeleteFilesIfSuccessful;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.NETEZZA_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL, oldDeleteFilesIfSuccessful, deleteFilesIfSuccessful));
	}

	@Override
	public YesNoChoice getDeleteFilesIfFailure() {
		return deleteFilesIfFailure;
	}

	@Override
	public void setDeleteFilesIfFailure(YesNoChoice newDeleteFilesIfFailure) {
		YesNoChoice oldDeleteFilesIfFailure = deleteFilesIfFailure;
		// A null argument is replaced by the NULL default, matching the other YesNoChoice
		// attributes.
		deleteFilesIfFailure = newDeleteFilesIfFailure == null ? DELETE_FILES_IF_FAILURE_EDEFAULT : newDeleteFilesIfFailure;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.NETEZZA_DB_ALIAS__DELETE_FILES_IF_FAILURE, oldDeleteFilesIfFailure, deleteFilesIfFailure));
	}

	@Override
	public YesNoChoice getLoadWhenSourceIsEmpty() {
		return loadWhenSourceIsEmpty;
	}

	@Override
	public void setLoadWhenSourceIsEmpty(YesNoChoice newLoadWhenSourceIsEmpty) {
		YesNoChoice oldLoadWhenSourceIsEmpty = loadWhenSourceIsEmpty;
		// A null argument is replaced by the NULL default, matching the other YesNoChoice
		// attributes.
		loadWhenSourceIsEmpty = newLoadWhenSourceIsEmpty == null ? LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT : newLoadWhenSourceIsEmpty;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.NETEZZA_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY, oldLoadWhenSourceIsEmpty, loadWhenSourceIsEmpty));
	}

	@Override
	public YesNoChoice getEnableDelimiterPreScan() {
		return enableDelimiterPreScan;
	}

	@Override
	public void setEnableDelimiterPreScan(YesNoChoice newEnableDelimiterPreScan) {
		YesNoChoice oldEnableDelimiterPreScan = enableDelimiterPreScan;
		// A null argument is replaced by the NULL default, matching the other YesNoChoice
		// attributes.
		enableDelimiterPreScan = newEnableDelimiterPreScan == null ? ENABLE_DELIMITER_PRE_SCAN_EDEFAULT : newEnableDelimiterPreScan;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.NETEZZA_DB_ALIAS__ENABLE_DELIMITER_PRE_SCAN, oldEnableDelimiterPreScan, enableDelimiterPreScan));
	}

	@Override
	public YesNoChoice getUseNamedPipe() {
		return useNamedPipe;
	}

	@Override
	public void setUseNamedPipe(YesNoChoice newUseNamedPipe) {
		YesNoChoice oldUseNamedPipe = useNamedPipe;
		// A null argument is replaced by the NULL default, matching the other YesNoChoice
		// attributes.
		useNamedPipe = newUseNamedPipe == null ? USE_NAMED_PIPE_EDEFAULT : newUseNamedPipe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.NETEZZA_DB_ALIAS__USE_NAMED_PIPE, oldUseNamedPipe, useNamedPipe));
	}

	@Override
	public int getMaxErrors() {
		return maxErrors;
	}

	@Override
	public void setMaxErrors(int newMaxErrors) {
		int oldMaxErrors = maxErrors;
		// Any int is accepted unchecked, including negative values; a value of 0 equals the
		// default and so reads as unset in eIsSet.
		maxErrors = newMaxErrors;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.NETEZZA_DB_ALIAS__MAX_ERRORS, oldMaxErrors, maxErrors));
	}

	@Override
	public String getWorkstationPathForTemporaryFiles() {
		return workstationPathForTemporaryFiles;
	}

	@Override
	public void setWorkstationPathForTemporaryFiles(String newWorkstationPathForTemporaryFiles) {
		String oldWorkstationPathForTemporaryFiles = workstationPathForTemporaryFiles;
		// Unlike the enum setters, a null value is stored as given, and null is also this
		// attribute's default.
		workstationPathForTemporaryFiles = newWorkstationPathForTemporaryFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.NETEZZA_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES, oldWorkstationPathForTemporaryFiles, workstationPathForTemporaryFiles));
	}

	@Override
	public FileType getFileType() {
		return fileType;
	}

	@Override
	public void setFileType(FileType newFileType) {
		FileType oldFileType = fileType;
		// A null argument falls back to FileType.NULL, so the attribute always holds an enum
		// literal.
		fileType = newFileType == null ? FILE_TYPE_EDEFAULT : newFileType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.NETEZZA_DB_ALIAS__FILE_TYPE, oldFileType, fileType));
	}

	@Override
	public String getDelimiter() {
		return delimiter;
	}

	@Override
	public void setDelimiter(String newDelimiter) {
		String oldDelimiter = delimiter;
		// A null value is stored as given, and null is also the delimiter's default.
		delimiter = newDelimiter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.NETEZZA_DB_ALIAS__DELIMITER, oldDelimiter, delimiter));
	}

	@Override
	public String getAdditionalParameters() {
		return additionalParameters;
	}

	@Override
	public void setAdditionalParameters(String newAdditionalParameters) {
		String oldAdditionalParameters = additionalParameters;
		// A null value is stored as given, and null is also this attribute's default.
		additionalParameters = newAdditionalParameters;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.NETEZZA_DB_ALIAS__ADDITIONAL_PARAMETERS, oldAdditionalParameters, additionalParameters));
	}

	/**
	 * Feature IDs 9 to 20 are this class's own attributes; any other ID falls through to the
	 * superclass, so these numbers must stay in step with the IDs used in the setters'
	 * notifications and in eSet, eUnset and eIsSet.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LoadPackage.NETEZZA_DB_ALIAS__PERFORM_LOAD:
				return getPerformLoad();
			case LoadPackage.NETEZZA_DB_ALIAS__LOAD_TYPE:
				return getLoadType();
			case LoadPackage.NETEZZA_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				return getDeleteFilesIfSuccessful();
			case LoadPackage.NETEZZA_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				return getDeleteFilesIfFailure();
			case LoadPackage.NETEZZA_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				return getLoadWhenSourceIsEmpty();
			case LoadPackage.NETEZZA_DB_ALIAS__ENABLE_DELIMITER_PRE_SCAN:
				return getEnableDelimiterPreScan();
			case LoadPackage.NETEZZA_DB_ALIAS__USE_NAMED_PIPE:
				return getUseNamedPipe();
			case LoadPackage.NETEZZA_DB_ALIAS__MAX_ERRORS:
				return getMaxErrors();
			case LoadPackage.NETEZZA_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				return getWorkstationPathForTemporaryFiles();
			case LoadPackage.NETEZZA_DB_ALIAS__FILE_TYPE:
				return getFileType();
			case LoadPackage.NETEZZA_DB_ALIAS__DELIMITER:
				return getDelimiter();
			case LoadPackage.NETEZZA_DB_ALIAS__ADDITIONAL_PARAMETERS:
				return getAdditionalParameters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The casts here throw a ClassCastException when a value of the wrong type is passed for one
	 * of these feature IDs.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LoadPackage.NETEZZA_DB_ALIAS__PERFORM_LOAD:
				setPerformLoad((YesNoChoice)newValue);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__LOAD_TYPE:
				setLoadType((LoadType)newValue);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				setDeleteFilesIfSuccessful((YesNoChoice)newValue);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				setDeleteFilesIfFailure((YesNoChoice)newValue);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				setLoadWhenSourceIsEmpty((YesNoChoice)newValue);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__ENABLE_DELIMITER_PRE_SCAN:
				setEnableDelimiterPreScan((YesNoChoice)newValue);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__USE_NAMED_PIPE:
				setUseNamedPipe((YesNoChoice)newValue);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__MAX_ERRORS:
				// The cast to Integer unboxes on the way into setMaxErrors, so a null value here
				// throws a NullPointerException rather than resetting the count to its default of
				// 0.
				setMaxErrors((Integer)newValue);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				setWorkstationPathForTemporaryFiles((String)newValue);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__FILE_TYPE:
				setFileType((FileType)newValue);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__DELIMITER:
				setDelimiter((String)newValue);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__ADDITIONAL_PARAMETERS:
				setAdditionalParameters((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting goes through the normal setters, so listeners receive an ordinary SET notification
	 * carrying the old value and the default.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LoadPackage.NETEZZA_DB_ALIAS__PERFORM_LOAD:
				setPerformLoad(PERFORM_LOAD_EDEFAULT);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__LOAD_TYPE:
				setLoadType(LOAD_TYPE_EDEFAULT);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				setDeleteFilesIfSuccessful(DELETE_FILES_IF_SUCCESSFUL_EDEFAULT);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				setDeleteFilesIfFailure(DELETE_FILES_IF_FAILURE_EDEFAULT);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				setLoadWhenSourceIsEmpty(LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__ENABLE_DELIMITER_PRE_SCAN:
				setEnableDelimiterPreScan(ENABLE_DELIMITER_PRE_SCAN_EDEFAULT);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__USE_NAMED_PIPE:
				setUseNamedPipe(USE_NAMED_PIPE_EDEFAULT);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__MAX_ERRORS:
				setMaxErrors(MAX_ERRORS_EDEFAULT);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				setWorkstationPathForTemporaryFiles(WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__FILE_TYPE:
				setFileType(FILE_TYPE_EDEFAULT);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__DELIMITER:
				setDelimiter(DELIMITER_EDEFAULT);
				return;
			case LoadPackage.NETEZZA_DB_ALIAS__ADDITIONAL_PARAMETERS:
				setAdditionalParameters(ADDITIONAL_PARAMETERS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * An attribute counts as set whenever its value differs from its default, so explicitly
	 * setting a default value reads back as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LoadPackage.NETEZZA_DB_ALIAS__PERFORM_LOAD:
				// Enum attributes are compared by identity, which holds because the setters store
				// either the given literal or the NULL default literal, never a copy.
				return performLoad != PERFORM_LOAD_EDEFAULT;
			case LoadPackage.NETEZZA_DB_ALIAS__LOAD_TYPE:
				return loadType != LOAD_TYPE_EDEFAULT;
			case LoadPackage.NETEZZA_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				return deleteFilesIfSuccessful != DELETE_FILES_IF_SUCCESSFUL_EDEFAULT;
			case LoadPackage.NETEZZA_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				return deleteFilesIfFailure != DELETE_FILES_IF_FAILURE_EDEFAULT;
			case LoadPackage.NETEZZA_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				return loadWhenSourceIsEmpty != LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT;
			case LoadPackage.NETEZZA_DB_ALIAS__ENABLE_DELIMITER_PRE_SCAN:
				return enableDelimiterPreScan != ENABLE_DELIMITER_PRE_SCAN_EDEFAULT;
			case LoadPackage.NETEZZA_DB_ALIAS__USE_NAMED_PIPE:
				return useNamedPipe != USE_NAMED_PIPE_EDEFAULT;
			case LoadPackage.NETEZZA_DB_ALIAS__MAX_ERRORS:
				return maxErrors != MAX_ERRORS_EDEFAULT;
			case LoadPackage.NETEZZA_DB_ALIAS__WORKSTATION_PATH_FOR_TEMPORARY_FILES:
				// The default is null, so the path counts as set exactly when it is non-null; an
				// empty string still counts as set.
				return WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT == null ? workstationPathForTemporaryFiles != null : !WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT.equals(workstationPathForTemporaryFiles);
			case LoadPackage.NETEZZA_DB_ALIAS__FILE_TYPE:
				return fileType != FILE_TYPE_EDEFAULT;
			case LoadPackage.NETEZZA_DB_ALIAS__DELIMITER:
				return DELIMITER_EDEFAULT == null ? delimiter != null : !DELIMITER_EDEFAULT.equals(delimiter);
			case LoadPackage.NETEZZA_DB_ALIAS__ADDITIONAL_PARAMETERS:
				return ADDITIONAL_PARAMETERS_EDEFAULT == null ? additionalParameters != null : !ADDITIONAL_PARAMETERS_EDEFAULT.equals(additionalParameters);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy that has not been resolved reports only the superclass text, since its attribute
		// fields hold nothing meaningful yet.
		if (eIsProxy()) return super.toString();

		// The attribute values are appended after the superclass text in declaration order, for
		// example " (performLoad: ..., maxErrors: 0, ...)", and null strings print as "null".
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
		result.append(", enableDelimiterPreScan: ");
		result.append(enableDelimiterPreScan);
		result.append(", useNamedPipe: ");
		result.append(useNamedPipe);
		result.append(", maxErrors: ");
		result.append(maxErrors);
		result.append(", workstationPathForTemporaryFiles: ");
		result.append(workstationPathForTemporaryFiles);
		result.append(", fileType: ");
		result.append(fileType);
		result.append(", delimiter: ");
		result.append(delimiter);
		result.append(", additionalParameters: ");
		result.append(additionalParameters);
		result.append(')');
		return result.toString();
	}

} //NetezzaDBAliasImpl
