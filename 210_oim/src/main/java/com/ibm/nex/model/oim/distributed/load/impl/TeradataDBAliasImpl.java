package com.ibm.nex.model.oim.distributed.load.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.load.FileType;
import com.ibm.nex.model.oim.distributed.load.LoadPackage;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.LoadUtilityForTeradata;
import com.ibm.nex.model.oim.distributed.load.TeradataDBAlias;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Teradata DB Alias</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getLoadType <em>Load Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getLoadUtility <em>Load Utility</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getPerformLoad <em>Perform Load</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getDeleteFilesIfSuccessful <em>Delete Files If Successful</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getDeleteFilesIfFailure <em>Delete Files If Failure</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getLoadWhenSourceIsEmpty <em>Load When Source Is Empty</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getUseNamedPipe <em>Use Named Pipe</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getUseInLineLobs <em>Use In Line Lobs</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getScanLobsForDelimiters <em>Scan Lobs For Delimiters</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getCreateExceptionTables <em>Create Exception Tables</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getIgnoreDuplicateRows <em>Ignore Duplicate Rows</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getIgnoreMissingRows <em>Ignore Missing Rows</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getWorkstationPathForDataFiles <em>Workstation Path For Data Files</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getFileType <em>File Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getDelimiter <em>Delimiter</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getAdditionalParameters <em>Additional Parameters</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getCheckPoint <em>Check Point</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getErrorLimit <em>Error Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.load.impl.TeradataDBAliasImpl#getMaximumTeradataSessions <em>Maximum Teradata Sessions</em>}</li>
 * </ul>
 */
public class TeradataDBAliasImpl extends AbstractLoadDBAliasImpl implements TeradataDBAlias {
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
	 * The default value of the '{@link #getLoadUtility() <em>Load Utility</em>}' attribute.
	 * @see #getLoadUtility()
	 */
	protected static final LoadUtilityForTeradata LOAD_UTILITY_EDEFAULT = LoadUtilityForTeradata.NULL;

	/**
	 * The cached value of the '{@link #getLoadUtility() <em>Load Utility</em>}' attribute.
	 * @see #getLoadUtility()
	 */
	protected LoadUtilityForTeradata loadUtility = LOAD_UTILITY_EDEFAULT;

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
	 * The default value of the '{@link #getCreateExceptionTables() <em>Create Exception Tables</em>}' attribute.
	 * @see #getCreateExceptionTables()
	 */
	protected static final YesNoChoice CREATE_EXCEPTION_TABLES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getCreateExceptionTables() <em>Create Exception Tables</em>}' attribute.
	 * @see #getCreateExceptionTables()
	 */
	protected YesNoChoice createExceptionTables = CREATE_EXCEPTION_TABLES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIgnoreDuplicateRows() <em>Ignore Duplicate Rows</em>}' attribute.
	 * @see #getIgnoreDuplicateRows()
	 */
	protected static final YesNoChoice IGNORE_DUPLICATE_ROWS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIgnoreDuplicateRows() <em>Ignore Duplicate Rows</em>}' attribute.
	 * @see #getIgnoreDuplicateRows()
	 */
	protected YesNoChoice ignoreDuplicateRows = IGNORE_DUPLICATE_ROWS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIgnoreMissingRows() <em>Ignore Missing Rows</em>}' attribute.
	 * @see #getIgnoreMissingRows()
	 */
	protected static final YesNoChoice IGNORE_MISSING_ROWS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIgnoreMissingRows() <em>Ignore Missing Rows</em>}' attribute.
	 * @see #getIgnoreMissingRows()
	 */
	protected YesNoChoice ignoreMissingRows = IGNORE_MISSING_ROWS_EDEFAULT;

	/**
	 * The default value of the '{@link #getWorkstationPathForDataFiles() <em>Workstation Path For Data Files</em>}' attribute.
	 * @see #getWorkstationPathForDataFiles()
	 */
	protected static final String WORKSTATION_PATH_FOR_DATA_FILES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWorkstationPathForDataFiles() <em>Workstation Path For Data Files</em>}' attribute.
	 * @see #getWorkstationPathForDataFiles()
	 */
	protected String workstationPathForDataFiles = WORKSTATION_PATH_FOR_DATA_FILES_EDEFAULT;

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
	 * The default value of the '{@link #getCheckPoint() <em>Check Point</em>}' attribute.
	 * @see #getCheckPoint()
	 */
	protected static final int CHECK_POINT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCheckPoint() <em>Check Point</em>}' attribute.
	 * @see #getCheckPoint()
	 */
	protected int checkPoint = CHECK_POINT_EDEFAULT;

	/**
	 * The default value of the '{@link #getErrorLimit() <em>Error Limit</em>}' attribute.
	 * @see #getErrorLimit()
	 */
	protected static final int ERROR_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getErrorLimit() <em>Error Limit</em>}' attribute.
	 * @see #getErrorLimit()
	 */
	protected int errorLimit = ERROR_LIMIT_EDEFAULT;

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
	 * Protected, so instances are expected to come from the package factory rather than direct
	 * construction. Every field starts at its EDEFAULT.
	 */
	protected TeradataDBAliasImpl() {
		super();
	}

	/**
	 * Ties this object to its metaclass. Reflective access through eGet, eSet, eUnset and eIsSet
	 * depends on the feature IDs used below matching that class's features.
	 */
	@Override
	protected EClass eStaticClass() {
		return LoadPackage.Literals.TERADATA_DB_ALIAS;
	}

	public LoadType getLoadType() {
		return loadType;
	}

	public void setLoadType(LoadType newLoadType) {
		LoadType oldLoadType = loadType;
		// A null argument is stored as LoadType.NULL, so this field never holds Java null.
		// getLoadType therefore never returns null, and eIsSet reports it unset.
		loadType = newLoadType == null ? LOAD_TYPE_EDEFAULT : newLoadType;
		// The notification is built even when the new value equals the old one. Listeners can
		// receive SET events where oldValue and newValue are identical.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__LOAD_TYPE, oldLoadType, loadType));
	}

	public LoadUtilityForTeradata getLoadUtility() {
		return loadUtility;
	}

	public void setLoadUtility(LoadUtilityForTeradata newLoadUtility) {
		LoadUtilityForTeradata oldLoadUtility = loadUtility;
		// A null argument is stored as LoadUtilityForTeradata.NULL, so this field never holds Java
		// null.
		loadUtility = newLoadUtility == null ? LOAD_UTILITY_EDEFAULT : newLoadUtility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__LOAD_UTILITY, oldLoadUtility, loadUtility));
	}

	public YesNoChoice getPerformLoad() {
		return performLoad;
	}

	public void setPerformLoad(YesNoChoice newPerformLoad) {
		YesNoChoice oldPerformLoad = performLoad;
		// A null argument is stored as YesNoChoice.NULL. All YesNoChoice features in this class
		// follow the same rule, so their getters never return null.
		performLoad = newPerformLoad == null ? PERFORM_LOAD_EDEFAULT : newPerformLoad;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__PERFORM_LOAD, oldPerformLoad, performLoad));
	}

	public YesNoChoice getDeleteFilesIfSuccessful() {
		return deleteFilesIfSuccessful;
	}

	public void setDeleteFilesIfSuccessful(YesNoChoice newDeleteFilesIfSuccessful) {
		YesNoChoice oldDeleteFilesIfSuccessful = deleteFilesIfSuccessful;
		deleteFilesIfSuccessful = newDeleteFilesIfSuccessful == null ? DELETE_FILES_IF_SUCCESSFUL_EDEFAULT : newDeleteFilesIfSuccessful;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL, oldDeleteFilesIfSuccessful, deleteFilesIfSuccessful));
	}

	public YesNoChoice getDeleteFilesIfFailure() {
		return deleteFilesIfFailure;
	}

	public void setDeleteFilesIfFailure(YesNoChoice newDeleteFilesIfFailure) {
		YesNoChoice oldDeleteFilesIfFailure = deleteFilesIfFailure;
		deleteFilesIfFailure = newDeleteFilesIfFailure == null ? DELETE_FILES_IF_FAILURE_EDEFAULT : newDeleteFilesIfFailure;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__DELETE_FILES_IF_FAILURE, oldDeleteFilesIfFailure, deleteFilesIfFailure));
	}

	public YesNoChoice getLoadWhenSourceIsEmpty() {
		return loadWhenSourceIsEmpty;
	}

	public void setLoadWhenSourceIsEmpty(YesNoChoice newLoadWhenSourceIsEmpty) {
		YesNoChoice oldLoadWhenSourceIsEmpty = loadWhenSourceIsEmpty;
		loadWhenSourceIsEmpty = newLoadWhenSourceIsEmpty == null ? LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT : newLoadWhenSourceIsEmpty;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY, oldLoadWhenSourceIsEmpty, loadWhenSourceIsEmpty));
	}

	public YesNoChoice getUseNamedPipe() {
		return useNamedPipe;
	}

	public void setUseNamedPipe(YesNoChoice newUseNamedPipe) {
		YesNoChoice oldUseNamedPipe = useNamedPipe;
		useNamedPipe = newUseNamedPipe == null ? USE_NAMED_PIPE_EDEFAULT : newUseNamedPipe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__USE_NAMED_PIPE, oldUseNamedPipe, useNamedPipe));
	}

	public YesNoChoice getUseInLineLobs() {
		return useInLineLobs;
	}

	public void setUseInLineLobs(YesNoChoice newUseInLineLobs) {
		YesNoChoice oldUseInLineLobs = useInLineLobs;
		useInLineLobs = newUseInLineLobs == null ? USE_IN_LINE_LOBS_EDEFAULT : newUseInLineLobs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__USE_IN_LINE_LOBS, oldUseInLineLobs, useInLineLobs));
	}

	public YesNoChoice getScanLobsForDelimiters() {
		return scanLobsForDelimiters;
	}

	public void setScanLobsForDelimiters(YesNoChoice newScanLobsForDelimiters) {
		YesNoChoice oldScanLobsForDelimiters = scanLobsForDelimiters;
		scanLobsForDelimiters = newScanLobsForDelimiters == null ? SCAN_LOBS_FOR_DELIMITERS_EDEFAULT : newScanLobsForDelimiters;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__SCAN_LOBS_FOR_DELIMITERS, oldScanLobsForDelimiters, scanLobsForDelimiters));
	}

	public YesNoChoice getCreateExceptionTables() {
		return createExceptionTables;
	}

	public void setCreateExceptionTables(YesNoChoice newCreateExceptionTables) {
		YesNoChoice oldCreateExceptionTables = createExceptionTables;
		createExceptionTables = newCreateExceptionTables == null ? CREATE_EXCEPTION_TABLES_EDEFAULT : newCreateExceptionTables;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__CREATE_EXCEPTION_TABLES, oldCreateExceptionTables, createExceptionTables));
	}

	public YesNoChoice getIgnoreDuplicateRows() {
		return ignoreDuplicateRows;
	}

	public void setIgnoreDuplicateRows(YesNoChoice newIgnoreDuplicateRows) {
		YesNoChoice oldIgnoreDuplicateRows = ignoreDuplicateRows;
		ignoreDuplicateRows = newIgnoreDuplicateRows == null ? IGNORE_DUPLICATE_ROWS_EDEFAULT : newIgnoreDuplicateRows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__IGNORE_DUPLICATE_ROWS, oldIgnoreDuplicateRows, ignoreDuplicateRows));
	}

	public YesNoChoice getIgnoreMissingRows() {
		return ignoreMissingRows;
	}

	public void setIgnoreMissingRows(YesNoChoice newIgnoreMissingRows) {
		YesNoChoice oldIgnoreMissingRows = ignoreMissingRows;
		ignoreMissingRows = newIgnoreMissingRows == null ? IGNORE_MISSING_ROWS_EDEFAULT : newIgnoreMissingRows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__IGNORE_MISSING_ROWS, oldIgnoreMissingRows, ignoreMissingRows));
	}

	public String getWorkstationPathForDataFiles() {
		return workstationPathForDataFiles;
	}

	public void setWorkstationPathForDataFiles(String newWorkstationPathForDataFiles) {
		String oldWorkstationPathForDataFiles = workstationPathForDataFiles;
		// Unlike the enum setters, String setters store null as given, and the getter can return
		// null. Null is also the default, so eIsSet reports false after this.
		workstationPathForDataFiles = newWorkstationPathForDataFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__WORKSTATION_PATH_FOR_DATA_FILES, oldWorkstationPathForDataFiles, workstationPathForDataFiles));
	}

	public FileType getFileType() {
		return fileType;
	}

	public void setFileType(FileType newFileType) {
		FileType oldFileType = fileType;
		// A null argument is stored as FileType.NULL, so this field never holds Java null.
		fileType = newFileType == null ? FILE_TYPE_EDEFAULT : newFileType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__FILE_TYPE, oldFileType, fileType));
	}

	public String getDelimiter() {
		return delimiter;
	}

	public void setDelimiter(String newDelimiter) {
		String oldDelimiter = delimiter;
		// Stored as given, with no check on length or content. Null and the empty string are both
		// accepted, but only null counts as unset.
		delimiter = newDelimiter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__DELIMITER, oldDelimiter, delimiter));
	}

	public String getAdditionalParameters() {
		return additionalParameters;
	}

	public void setAdditionalParameters(String newAdditionalParameters) {
		String oldAdditionalParameters = additionalParameters;
		// Stored as given, with no parsing or validation here. Null is accepted and matches the
		// default.
		additionalParameters = newAdditionalParameters;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__ADDITIONAL_PARAMETERS, oldAdditionalParameters, additionalParameters));
	}

	public int getCheckPoint() {
		return checkPoint;
	}

	public void setCheckPoint(int newCheckPoint) {
		int oldCheckPoint = checkPoint;
		// Any int is accepted, including negative values and 0. Because 0 is the default, setting
		// 0 makes eIsSet report the feature unset.
		checkPoint = newCheckPoint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__CHECK_POINT, oldCheckPoint, checkPoint));
	}

	public int getErrorLimit() {
		return errorLimit;
	}

	public void setErrorLimit(int newErrorLimit) {
		int oldErrorLimit = errorLimit;
		// Any int is accepted with no range check. A value of 0 equals the default and reads as
		// unset.
		errorLimit = newErrorLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__ERROR_LIMIT, oldErrorLimit, errorLimit));
	}

	public int getMaximumTeradataSessions() {
		return maximumTeradataSessions;
	}

	public void setMaximumTeradataSessions(int newMaximumTeradataSessions) {
		int oldMaximumTeradataSessions = maximumTeradataSessions;
		// Any int is accepted with no range check. A value of 0 equals the default and reads as
		// unset.
		maximumTeradataSessions = newMaximumTeradataSessions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoadPackage.TERADATA_DB_ALIAS__MAXIMUM_TERADATA_SESSIONS, oldMaximumTeradataSessions, maximumTeradataSessions));
	}

	/**
	 * Maps a numeric feature ID to its getter. The IDs 9 through 27 must stay in step with the
	 * feature order of LoadPackage.Literals.TERADATA_DB_ALIAS and with the IDs passed to
	 * ENotificationImpl in each setter. Any ID outside that range falls through to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LoadPackage.TERADATA_DB_ALIAS__LOAD_TYPE:
				return getLoadType();
			case LoadPackage.TERADATA_DB_ALIAS__LOAD_UTILITY:
				return getLoadUtility();
			case LoadPackage.TERADATA_DB_ALIAS__PERFORM_LOAD:
				return getPerformLoad();
			case LoadPackage.TERADATA_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				return getDeleteFilesIfSuccessful();
			case LoadPackage.TERADATA_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				return getDeleteFilesIfFailure();
			case LoadPackage.TERADATA_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				return getLoadWhenSourceIsEmpty();
			case LoadPackage.TERADATA_DB_ALIAS__USE_NAMED_PIPE:
				return getUseNamedPipe();
			case LoadPackage.TERADATA_DB_ALIAS__USE_IN_LINE_LOBS:
				return getUseInLineLobs();
			case LoadPackage.TERADATA_DB_ALIAS__SCAN_LOBS_FOR_DELIMITERS:
				return getScanLobsForDelimiters();
			case LoadPackage.TERADATA_DB_ALIAS__CREATE_EXCEPTION_TABLES:
				return getCreateExceptionTables();
			case LoadPackage.TERADATA_DB_ALIAS__IGNORE_DUPLICATE_ROWS:
				return getIgnoreDuplicateRows();
			case LoadPackage.TERADATA_DB_ALIAS__IGNORE_MISSING_ROWS:
				return getIgnoreMissingRows();
			case LoadPackage.TERADATA_DB_ALIAS__WORKSTATION_PATH_FOR_DATA_FILES:
				return getWorkstationPathForDataFiles();
			case LoadPackage.TERADATA_DB_ALIAS__FILE_TYPE:
				return getFileType();
			case LoadPackage.TERADATA_DB_ALIAS__DELIMITER:
				return getDelimiter();
			case LoadPackage.TERADATA_DB_ALIAS__ADDITIONAL_PARAMETERS:
				return getAdditionalParameters();
			case LoadPackage.TERADATA_DB_ALIAS__CHECK_POINT:
				// Int features are returned boxed as Integer, which is the type eSet casts back
				// from.
				return getCheckPoint();
			case LoadPackage.TERADATA_DB_ALIAS__ERROR_LIMIT:
				return getErrorLimit();
			case LoadPackage.TERADATA_DB_ALIAS__MAXIMUM_TERADATA_SESSIONS:
				return getMaximumTeradataSessions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective setter, routed through the typed setters so that null coercion and notification
	 * behave as they do for direct calls. A value of the wrong type fails with ClassCastException
	 * at the cast.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LoadPackage.TERADATA_DB_ALIAS__LOAD_TYPE:
				setLoadType((LoadType)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__LOAD_UTILITY:
				setLoadUtility((LoadUtilityForTeradata)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__PERFORM_LOAD:
				setPerformLoad((YesNoChoice)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				setDeleteFilesIfSuccessful((YesNoChoice)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				setDeleteFilesIfFailure((YesNoChoice)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				setLoadWhenSourceIsEmpty((YesNoChoice)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__USE_NAMED_PIPE:
				setUseNamedPipe((YesNoChoice)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__USE_IN_LINE_LOBS:
				setUseInLineLobs((YesNoChoice)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__SCAN_LOBS_FOR_DELIMITERS:
				setScanLobsForDelimiters((YesNoChoice)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__CREATE_EXCEPTION_TABLES:
				setCreateExceptionTables((YesNoChoice)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__IGNORE_DUPLICATE_ROWS:
				setIgnoreDuplicateRows((YesNoChoice)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__IGNORE_MISSING_ROWS:
				setIgnoreMissingRows((YesNoChoice)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__WORKSTATION_PATH_FOR_DATA_FILES:
				setWorkstationPathForDataFiles((String)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__FILE_TYPE:
				setFileType((FileType)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__DELIMITER:
				setDelimiter((String)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__ADDITIONAL_PARAMETERS:
				setAdditionalParameters((String)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__CHECK_POINT:
				// Unboxing the Integer means a null newValue throws NullPointerException here,
				// unlike the enum and String cases. To clear an int feature, use eUnset, which
				// restores 0.
				setCheckPoint((Integer)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__ERROR_LIMIT:
				setErrorLimit((Integer)newValue);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__MAXIMUM_TERADATA_SESSIONS:
				setMaximumTeradataSessions((Integer)newValue);
				return;
		}
		// IDs not handled here are delegated upward, so this switch must not claim an ID that
		// belongs to an inherited feature.
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets a feature to its EDEFAULT through the normal setter, so listeners see an ordinary SET
	 * notification from the old value back to the default.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LoadPackage.TERADATA_DB_ALIAS__LOAD_TYPE:
				setLoadType(LOAD_TYPE_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__LOAD_UTILITY:
				setLoadUtility(LOAD_UTILITY_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__PERFORM_LOAD:
				setPerformLoad(PERFORM_LOAD_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				setDeleteFilesIfSuccessful(DELETE_FILES_IF_SUCCESSFUL_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				setDeleteFilesIfFailure(DELETE_FILES_IF_FAILURE_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				setLoadWhenSourceIsEmpty(LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__USE_NAMED_PIPE:
				setUseNamedPipe(USE_NAMED_PIPE_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__USE_IN_LINE_LOBS:
				setUseInLineLobs(USE_IN_LINE_LOBS_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__SCAN_LOBS_FOR_DELIMITERS:
				setScanLobsForDelimiters(SCAN_LOBS_FOR_DELIMITERS_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__CREATE_EXCEPTION_TABLES:
				setCreateExceptionTables(CREATE_EXCEPTION_TABLES_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__IGNORE_DUPLICATE_ROWS:
				setIgnoreDuplicateRows(IGNORE_DUPLICATE_ROWS_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__IGNORE_MISSING_ROWS:
				setIgnoreMissingRows(IGNORE_MISSING_ROWS_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__WORKSTATION_PATH_FOR_DATA_FILES:
				setWorkstationPathForDataFiles(WORKSTATION_PATH_FOR_DATA_FILES_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__FILE_TYPE:
				setFileType(FILE_TYPE_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__DELIMITER:
				setDelimiter(DELIMITER_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__ADDITIONAL_PARAMETERS:
				setAdditionalParameters(ADDITIONAL_PARAMETERS_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__CHECK_POINT:
				setCheckPoint(CHECK_POINT_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__ERROR_LIMIT:
				setErrorLimit(ERROR_LIMIT_EDEFAULT);
				return;
			case LoadPackage.TERADATA_DB_ALIAS__MAXIMUM_TERADATA_SESSIONS:
				setMaximumTeradataSessions(MAXIMUM_TERADATA_SESSIONS_EDEFAULT);
				return;
		}
		// IDs not handled here are delegated, so the superclass resets its own features.
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its default. Setting an enum to its NULL
	 * literal, a String to null, or an int to 0 therefore reads as unset, the same as never having
	 * been set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LoadPackage.TERADATA_DB_ALIAS__LOAD_TYPE:
				// Enum features are compared by reference against the default literal. Because
				// every setter stores either the given literal or the EDEFAULT constant, this test
				// matches what the setters produce.
				return loadType != LOAD_TYPE_EDEFAULT;
			case LoadPackage.TERADATA_DB_ALIAS__LOAD_UTILITY:
				return loadUtility != LOAD_UTILITY_EDEFAULT;
			case LoadPackage.TERADATA_DB_ALIAS__PERFORM_LOAD:
				return performLoad != PERFORM_LOAD_EDEFAULT;
			case LoadPackage.TERADATA_DB_ALIAS__DELETE_FILES_IF_SUCCESSFUL:
				return deleteFilesIfSuccessful != DELETE_FILES_IF_SUCCESSFUL_EDEFAULT;
			case LoadPackage.TERADATA_DB_ALIAS__DELETE_FILES_IF_FAILURE:
				return deleteFilesIfFailure != DELETE_FILES_IF_FAILURE_EDEFAULT;
			case LoadPackage.TERADATA_DB_ALIAS__LOAD_WHEN_SOURCE_IS_EMPTY:
				return loadWhenSourceIsEmpty != LOAD_WHEN_SOURCE_IS_EMPTY_EDEFAULT;
			case LoadPackage.TERADATA_DB_ALIAS__USE_NAMED_PIPE:
				return useNamedPipe != USE_NAMED_PIPE_EDEFAULT;
			case LoadPackage.TERADATA_DB_ALIAS__USE_IN_LINE_LOBS:
				return useInLineLobs != USE_IN_LINE_LOBS_EDEFAULT;
			case LoadPackage.TERADATA_DB_ALIAS__SCAN_LOBS_FOR_DELIMITERS:
				return scanLobsForDelimiters != SCAN_LOBS_FOR_DELIMITERS_EDEFAULT;
			case LoadPackage.TERADATA_DB_ALIAS__CREATE_EXCEPTION_TABLES:
				return createExceptionTables != CREATE_EXCEPTION_TABLES_EDEFAULT;
			case LoadPackage.TERADATA_DB_ALIAS__IGNORE_DUPLICATE_ROWS:
				return ignoreDuplicateRows != IGNORE_DUPLICATE_ROWS_EDEFAULT;
			case LoadPackage.TERADATA_DB_ALIAS__IGNORE_MISSING_ROWS:
				return ignoreMissingRows != IGNORE_MISSING_ROWS_EDEFAULT;
			case LoadPackage.TERADATA_DB_ALIAS__WORKSTATION_PATH_FOR_DATA_FILES:
				// The null check on the default comes first, so String features with a null
				// default are set exactly when the field is non-null. An empty string still counts
				// as set.
				return WORKSTATION_PATH_FOR_DATA_FILES_EDEFAULT == null ? workstationPathForDataFiles != null : !WORKSTATION_PATH_FOR_DATA_FILES_EDEFAULT.equals(workstationPathForDataFiles);
			case LoadPackage.TERADATA_DB_ALIAS__FILE_TYPE:
				return fileType != FILE_TYPE_EDEFAULT;
			case LoadPackage.TERADATA_DB_ALIAS__DELIMITER:
				return DELIMITER_EDEFAULT == null ? delimiter != null : !DELIMITER_EDEFAULT.equals(delimiter);
			case LoadPackage.TERADATA_DB_ALIAS__ADDITIONAL_PARAMETERS:
				return ADDITIONAL_PARAMETERS_EDEFAULT == null ? additionalParameters != null : !ADDITIONAL_PARAMETERS_EDEFAULT.equals(additionalParameters);
			case LoadPackage.TERADATA_DB_ALIAS__CHECK_POINT:
				return checkPoint != CHECK_POINT_EDEFAULT;
			case LoadPackage.TERADATA_DB_ALIAS__ERROR_LIMIT:
				return errorLimit != ERROR_LIMIT_EDEFAULT;
			case LoadPackage.TERADATA_DB_ALIAS__MAXIMUM_TERADATA_SESSIONS:
				return maximumTeradataSessions != MAXIMUM_TERADATA_SESSIONS_EDEFAULT;
		}
		// Inherited features decide their own set state in the superclass.
		return super.eIsSet(featureID);
	}

	/**
	 * Lists every attribute after the superclass text, for example " (loadType: ..., checkPoint:
	 * 0, ...)". Enum fields print their literal, and null Strings print as "null".
	 */
	@Override
	public String toString() {
		// An unresolved proxy prints only the superclass form, because its attribute fields hold
		// defaults rather than real data.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (loadType: ");
		result.append(loadType);
		result.append(", loadUtility: ");
		result.append(loadUtility);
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
		result.append(", createExceptionTables: ");
		result.append(createExceptionTables);
		result.append(", ignoreDuplicateRows: ");
		result.append(ignoreDuplicateRows);
		result.append(", ignoreMissingRows: ");
		result.append(ignoreMissingRows);
		result.append(", workstationPathForDataFiles: ");
		result.append(workstationPathForDataFiles);
		result.append(", fileType: ");
		result.append(fileType);
		result.append(", delimiter: ");
		result.append(delimiter);
		result.append(", additionalParameters: ");
		result.append(additionalParameters);
		result.append(", checkPoint: ");
		result.append(checkPoint);
		result.append(", errorLimit: ");
		result.append(errorLimit);
		result.append(", maximumTeradataSessions: ");
		result.append(maximumTeradataSessions);
		// Closes the parenthesis opened by " (loadType: ". Keep the two together if attributes are
		// added or reordered.
		result.append(')');
		return result.toString();
	}

} // TeradataDBAliasImpl
