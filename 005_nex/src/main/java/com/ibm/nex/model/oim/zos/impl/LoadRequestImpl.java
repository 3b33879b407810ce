package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.LoadRequest;
import com.ibm.nex.model.oim.zos.ProcessReportType;
import com.ibm.nex.model.oim.zos.TableMap;
import com.ibm.nex.model.oim.zos.ZosPackage;
import com.ibm.nex.model.oim.zos.load.JCLReviewOption;
import com.ibm.nex.model.oim.zos.load.LoadUtilityType;
import com.ibm.nex.model.oim.zos.load.RestartOption;
import com.ibm.nex.model.oim.zos.load.RunstatsMethod;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Load Request</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getSourceFileName <em>Source File Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getControlFileName <em>Control File Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getTableMap <em>Table Map</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getLoadUtility <em>Load Utility</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getPerformLoggingDuringLoad <em>Perform Logging During Load</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getResetCopyPending <em>Reset Copy Pending</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getEnforceReferentialIntegrityDuringLoad <em>Enforce Referential Integrity During Load</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getSortRowsByClusterIndex <em>Sort Rows By Cluster Index</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getAgeDateValues <em>Age Date Values</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getDisplayTemplateAssignments <em>Display Template Assignments</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getCreateFullImageCopy <em>Create Full Image Copy</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getLocalCopyCount <em>Local Copy Count</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getRemoteCopyCount <em>Remote Copy Count</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getInvokeRunstats <em>Invoke Runstats</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getRunstatsMethod <em>Runstats Method</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getProduceStatisticsReport <em>Produce Statistics Report</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getRestartOption <em>Restart Option</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getDeleteAllRowsInTablespace <em>Delete All Rows In Tablespace</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getCanTablespaceContainRows <em>Can Tablespace Contain Rows</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getReuseDictionary <em>Reuse Dictionary</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getForceLOBDataToExternalPDSE <em>Force LOB Data To External PDSE</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getJclReviewOption <em>Jcl Review Option</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getProcessReportType <em>Process Report Type</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getDiscardRowLimit <em>Discard Row Limit</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getGeneratedFileNamePrefix <em>Generated File Name Prefix</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.LoadRequestImpl#getFieldSpecificationHeaderFile <em>Field Specification Header File</em>}</li>
 * </ul>
 * </p>
 */
public class LoadRequestImpl extends AbstractZosRequestImpl implements LoadRequest {
	/**
	 * The default value of the '{@link #getSourceFileName() <em>Source File Name</em>}' attribute.
	 * @see #getSourceFileName()
	 */
	protected static final String SOURCE_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceFileName() <em>Source File Name</em>}' attribute.
	 * @see #getSourceFileName()
	 */
	protected String sourceFileName = SOURCE_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getControlFileName() <em>Control File Name</em>}' attribute.
	 * @see #getControlFileName()
	 */
	protected static final String CONTROL_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getControlFileName() <em>Control File Name</em>}' attribute.
	 * @see #getControlFileName()
	 */
	protected String controlFileName = CONTROL_FILE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTableMap() <em>Table Map</em>}' containment reference.
	 * @see #getTableMap()
	 */
	protected TableMap tableMap;

	/**
	 * The default value of the '{@link #getLoadUtility() <em>Load Utility</em>}' attribute.
	 * @see #getLoadUtility()
	 */
	protected static final LoadUtilityType LOAD_UTILITY_EDEFAULT = LoadUtilityType.NULL;

	/**
	 * The cached value of the '{@link #getLoadUtility() <em>Load Utility</em>}' attribute.
	 * @see #getLoadUtility()
	 */
	protected LoadUtilityType loadUtility = LOAD_UTILITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getPerformLoggingDuringLoad() <em>Perform Logging During Load</em>}' attribute.
	 * @see #getPerformLoggingDuringLoad()
	 */
	protected static final YesNoChoice PERFORM_LOGGING_DURING_LOAD_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getPerformLoggingDuringLoad() <em>Perform Logging During Load</em>}' attribute.
	 * @see #getPerformLoggingDuringLoad()
	 */
	protected YesNoChoice performLoggingDuringLoad = PERFORM_LOGGING_DURING_LOAD_EDEFAULT;

	/**
	 * The default value of the '{@link #getResetCopyPending() <em>Reset Copy Pending</em>}' attribute.
	 * @see #getResetCopyPending()
	 */
	protected static final YesNoChoice RESET_COPY_PENDING_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getResetCopyPending() <em>Reset Copy Pending</em>}' attribute.
	 * @see #getResetCopyPending()
	 */
	protected YesNoChoice resetCopyPending = RESET_COPY_PENDING_EDEFAULT;

	/**
	 * The default value of the '{@link #getEnforceReferentialIntegrityDuringLoad() <em>Enforce Referential Integrity During Load</em>}' attribute.
	 * @see #getEnforceReferentialIntegrityDuringLoad()
	 */
	protected static final YesNoChoice ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getEnforceReferentialIntegrityDuringLoad() <em>Enforce Referential Integrity During Load</em>}' attribute.
	 * @see #getEnforceReferentialIntegrityDuringLoad()
	 */
	protected YesNoChoice enforceReferentialIntegrityDuringLoad = ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD_EDEFAULT;

	/**
	 * The default value of the '{@link #getSortRowsByClusterIndex() <em>Sort Rows By Cluster Index</em>}' attribute.
	 * @see #getSortRowsByClusterIndex()
	 */
	protected static final YesNoChoice SORT_ROWS_BY_CLUSTER_INDEX_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getSortRowsByClusterIndex() <em>Sort Rows By Cluster Index</em>}' attribute.
	 * @see #getSortRowsByClusterIndex()
	 */
	protected YesNoChoice sortRowsByClusterIndex = SORT_ROWS_BY_CLUSTER_INDEX_EDEFAULT;

	/**
	 * The default value of the '{@link #getAgeDateValues() <em>Age Date Values</em>}' attribute.
	 * @see #getAgeDateValues()
	 */
	protected static final YesNoChoice AGE_DATE_VALUES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getAgeDateValues() <em>Age Date Values</em>}' attribute.
	 * @see #getAgeDateValues()
	 */
	protected YesNoChoice ageDateValues = AGE_DATE_VALUES_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayTemplateAssignments() <em>Display Template Assignments</em>}' attribute.
	 * @see #getDisplayTemplateAssignments()
	 */
	protected static final YesNoChoice DISPLAY_TEMPLATE_ASSIGNMENTS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDisplayTemplateAssignments() <em>Display Template Assignments</em>}' attribute.
	 * @see #getDisplayTemplateAssignments()
	 */
	protected YesNoChoice displayTemplateAssignments = DISPLAY_TEMPLATE_ASSIGNMENTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreateFullImageCopy() <em>Create Full Image Copy</em>}' attribute.
	 * @see #getCreateFullImageCopy()
	 */
	protected static final YesNoChoice CREATE_FULL_IMAGE_COPY_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getCreateFullImageCopy() <em>Create Full Image Copy</em>}' attribute.
	 * @see #getCreateFullImageCopy()
	 */
	protected YesNoChoice createFullImageCopy = CREATE_FULL_IMAGE_COPY_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocalCopyCount() <em>Local Copy Count</em>}' attribute.
	 * @see #getLocalCopyCount()
	 */
	protected static final int LOCAL_COPY_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLocalCopyCount() <em>Local Copy Count</em>}' attribute.
	 * @see #getLocalCopyCount()
	 */
	protected int localCopyCount = LOCAL_COPY_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getRemoteCopyCount() <em>Remote Copy Count</em>}' attribute.
	 * @see #getRemoteCopyCount()
	 */
	protected static final int REMOTE_COPY_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getRemoteCopyCount() <em>Remote Copy Count</em>}' attribute.
	 * @see #getRemoteCopyCount()
	 */
	protected int remoteCopyCount = REMOTE_COPY_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getInvokeRunstats() <em>Invoke Runstats</em>}' attribute.
	 * @see #getInvokeRunstats()
	 */
	protected static final YesNoChoice INVOKE_RUNSTATS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getInvokeRunstats() <em>Invoke Runstats</em>}' attribute.
	 * @see #getInvokeRunstats()
	 */
	protected YesNoChoice invokeRunstats = INVOKE_RUNSTATS_EDEFAULT;

	/**
	 * The default value of the '{@link #getRunstatsMethod() <em>Runstats Method</em>}' attribute.
	 * @see #getRunstatsMethod()
	 */
	protected static final RunstatsMethod RUNSTATS_METHOD_EDEFAULT = RunstatsMethod.NULL;

	/**
	 * The cached value of the '{@link #getRunstatsMethod() <em>Runstats Method</em>}' attribute.
	 * @see #getRunstatsMethod()
	 */
	protected RunstatsMethod runstatsMethod = RUNSTATS_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getProduceStatisticsReport() <em>Produce Statistics Report</em>}' attribute.
	 * @see #getProduceStatisticsReport()
	 */
	protected static final YesNoChoice PRODUCE_STATISTICS_REPORT_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getProduceStatisticsReport() <em>Produce Statistics Report</em>}' attribute.
	 * @see #getProduceStatisticsReport()
	 */
	protected YesNoChoice produceStatisticsReport = PRODUCE_STATISTICS_REPORT_EDEFAULT;

	/**
	 * The default value of the '{@link #getRestartOption() <em>Restart Option</em>}' attribute.
	 * @see #getRestartOption()
	 */
	protected static final RestartOption RESTART_OPTION_EDEFAULT = RestartOption.NULL;

	/**
	 * The cached value of the '{@link #getRestartOption() <em>Restart Option</em>}' attribute.
	 * @see #getRestartOption()
	 */
	protected RestartOption restartOption = RESTART_OPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteAllRowsInTablespace() <em>Delete All Rows In Tablespace</em>}' attribute.
	 * @see #getDeleteAllRowsInTablespace()
	 */
	protected static final YesNoChoice DELETE_ALL_ROWS_IN_TABLESPACE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDeleteAllRowsInTablespace() <em>Delete All Rows In Tablespace</em>}' attribute.
	 * @see #getDeleteAllRowsInTablespace()
	 */
	protected YesNoChoice deleteAllRowsInTablespace = DELETE_ALL_ROWS_IN_TABLESPACE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCanTablespaceContainRows() <em>Can Tablespace Contain Rows</em>}' attribute.
	 * @see #getCanTablespaceContainRows()
	 */
	protected static final YesNoChoice CAN_TABLESPACE_CONTAIN_ROWS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getCanTablespaceContainRows() <em>Can Tablespace Contain Rows</em>}' attribute.
	 * @see #getCanTablespaceContainRows()
	 */
	protected YesNoChoice canTablespaceContainRows = CAN_TABLESPACE_CONTAIN_ROWS_EDEFAULT;

	/**
	 * The default value of the '{@link #getReuseDictionary() <em>Reuse Dictionary</em>}' attribute.
	 * @see #getReuseDictionary()
	 */
	protected static final YesNoChoice REUSE_DICTIONARY_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getReuseDictionary() <em>Reuse Dictionary</em>}' attribute.
	 * @see #getReuseDictionary()
	 */
	protected YesNoChoice reuseDictionary = REUSE_DICTIONARY_EDEFAULT;

	/**
	 * The default value of the '{@link #getForceLOBDataToExternalPDSE() <em>Force LOB Data To External PDSE</em>}' attribute.
	 * @see #getForceLOBDataToExternalPDSE()
	 */
	protected static final YesNoChoice FORCE_LOB_DATA_TO_EXTERNAL_PDSE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getForceLOBDataToExternalPDSE() <em>Force LOB Data To External PDSE</em>}' attribute.
	 * @see #getForceLOBDataToExternalPDSE()
	 */
	protected YesNoChoice forceLOBDataToExternalPDSE = FORCE_LOB_DATA_TO_EXTERNAL_PDSE_EDEFAULT;

	/**
	 * The default value of the '{@link #getJclReviewOption() <em>Jcl Review Option</em>}' attribute.
	 * @see #getJclReviewOption()
	 */
	protected static final JCLReviewOption JCL_REVIEW_OPTION_EDEFAULT = JCLReviewOption.NULL;

	/**
	 * The cached value of the '{@link #getJclReviewOption() <em>Jcl Review Option</em>}' attribute.
	 * @see #getJclReviewOption()
	 */
	protected JCLReviewOption jclReviewOption = JCL_REVIEW_OPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getProcessReportType() <em>Process Report Type</em>}' attribute.
	 * @see #getProcessReportType()
	 */
	protected static final ProcessReportType PROCESS_REPORT_TYPE_EDEFAULT = ProcessReportType.NULL;

	/**
	 * The cached value of the '{@link #getProcessReportType() <em>Process Report Type</em>}' attribute.
	 * @see #getProcessReportType()
	 */
	protected ProcessReportType processReportType = PROCESS_REPORT_TYPE_EDEFAULT;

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
	 * The default value of the '{@link #getGeneratedFileNamePrefix() <em>Generated File Name Prefix</em>}' attribute.
	 * @see #getGeneratedFileNamePrefix()
	 */
	protected static final String GENERATED_FILE_NAME_PREFIX_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGeneratedFileNamePrefix() <em>Generated File Name Prefix</em>}' attribute.
	 * @see #getGeneratedFileNamePrefix()
	 */
	protected String generatedFileNamePrefix = GENERATED_FILE_NAME_PREFIX_EDEFAULT;

	/**
	 * The default value of the '{@link #getFieldSpecificationHeaderFile() <em>Field Specification Header File</em>}' attribute.
	 * @see #getFieldSpecificationHeaderFile()
	 */
	protected static final String FIELD_SPECIFICATION_HEADER_FILE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFieldSpecificationHeaderFile() <em>Field Specification Header File</em>}' attribute.
	 * @see #getFieldSpecificationHeaderFile()
	 */
	protected String fieldSpecificationHeaderFile = FIELD_SPECIFICATION_HEADER_FILE_EDEFAULT;

	/**
	 * The constructor is protected, so instances are expected to come from the package factory
	 * rather than from direct construction.
	 */
	protected LoadRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective calls use this EClass to map a feature to the ids handled in the switch
		// statements below.
		return ZosPackage.Literals.LOAD_REQUEST;
	}

	@Override
	public String getSourceFileName() {
		return sourceFileName;
	}

	@Override
	public void setSourceFileName(String newSourceFileName) {
		String oldSourceFileName = sourceFileName;
		// String attributes keep null as given, and null is also their default, so setting null
		// makes eIsSet false for this feature.
		sourceFileName = newSourceFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSourceFileName, sourceFileName));
	}

	@Override
	public String getControlFileName() {
		return controlFileName;
	}

	@Override
	public void setControlFileName(String newControlFileName) {
		String oldControlFileName = controlFileName;
		controlFileName = newControlFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldControlFileName, controlFileName));
	}

	@Override
	public TableMap getTableMap() {
		return tableMap;
	}

	/**
	 * Assigns the containment field without touching either end's container link and adds its SET
	 * event to the caller's chain instead of sending it. Callers that have already done the
	 * inverse bookkeeping use this, such as setTableMap and eInverseRemove. If msgs is null, the
	 * new notification becomes the chain head. Without listeners the chain is returned unchanged.
	 */
	public NotificationChain basicSetTableMap(TableMap newTableMap, NotificationChain msgs) {
		TableMap oldTableMap = tableMap;
		tableMap = newTableMap;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldTableMap, newTableMap);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTableMap(TableMap newTableMap) {
		// Identity comparison, not equals(): only a change to a different instance runs the
		// inverse remove and add. Re-setting the same object still fires a SET notification whose
		// old and new values are that same object, so listeners see the call without any
		// structural change.
		if (newTableMap != tableMap) {
			NotificationChain msgs = null;
			// containment without an opposite feature
			if (tableMap != null)
				msgs = ((InternalEObject)tableMap).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			if (newTableMap != null)
				msgs = ((InternalEObject)newTableMap).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			// The field is assigned last, after both ends have been told, and its SET notification
			// joins the same chain. Listeners therefore get every event of the move in one
			// dispatch, in order.
			msgs = basicSetTableMap(newTableMap, msgs);
			// The chain stays null when no end needed to notify, so dispatch runs only when at
			// least one notification was queued.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newTableMap, newTableMap));
	}

	@Override
	public LoadUtilityType getLoadUtility() {
		return loadUtility;
	}

	@Override
	public void setLoadUtility(LoadUtilityType newLoadUtility) {
		LoadUtilityType oldLoadUtility = loadUtility;
		// Null is never stored for an enum attribute. It is replaced by the NULL literal, so
		// eIsSet reports unset after setLoadUtility(null), and the notification carries the stored
		// value rather than the null that was passed in. The enum setters below follow the same
		// rule.
		loadUtility = newLoadUtility == null ? LOAD_UTILITY_EDEFAULT : newLoadUtility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldLoadUtility, loadUtility));
	}

	@Override
	public YesNoChoice getPerformLoggingDuringLoad() {
		return performLoggingDuringLoad;
	}

	@Override
	public void setPerformLoggingDuringLoad(YesNoChoice newPerformLoggingDuringLoad) {
		YesNoChoice oldPerformLoggingDuringLoad = performLoggingDuringLoad;
		// As with loadUtility, a null argument is stored as YesNoChoice.NULL, so the field is
		// never null.
		performLoggingDuringLoad = newPerformLoggingDuringLoad == null ? PERFORM_LOGGING_DURING_LOAD_EDEFAULT : newPerformLoggingDuringLoad;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPerformLoggingDuringLoad, performLoggingDuringLoad));
	}

	@Override
	public YesNoChoice getResetCopyPending() {
		return resetCopyPending;
	}

	@Override
	public void setResetCopyPending(YesNoChoice newResetCopyPending) {
		YesNoChoice oldResetCopyPending = resetCopyPending;
		resetCopyPending = newResetCopyPending == null ? RESET_COPY_PENDING_EDEFAULT : newResetCopyPending;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldResetCopyPending, resetCopyPending));
	}

	@Override
	public YesNoChoice getEnforceReferentialIntegrityDuringLoad() {
		return enforceReferentialIntegrityDuringLoad;
	}

	@Override
	public void setEnforceReferentialIntegrityDuringLoad(YesNoChoice newEnforceReferentialIntegrityDuringLoad) {
		YesNoChoice oldEnforceReferentialIntegrityDuringLoad = enforceReferentialIntegrityDuringLoad;
		enforceReferentialIntegrityDuringLoad = newEnforceReferentialIntegrityDuringLoad == null ? ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD_EDEFAULT : newEnforceReferentialIntegrityDuringLoad;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldEnforceReferentialIntegrityDuringLoad, enforceReferentialIntegrityDuringLoad));
	}

	@Override
	public YesNoChoice getSortRowsByClusterIndex() {
		return sortRowsByClusterIndex;
	}

	@Override
	public void setSortRowsByClusterIndex(YesNoChoice newSortRowsByClusterIndex) {
		YesNoChoice oldSortRowsByClusterIndex = sortRowsByClusterIndex;
		sortRowsByClusterIndex = newSortRowsByClusterIndex == null ? SORT_ROWS_BY_CLUSTER_INDEX_EDEFAULT : newSortRowsByClusterIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldSortRowsByClusterIndex, sortRowsByClusterIndex));
	}

	@Override
	public YesNoChoice getAgeDateValues() {
		return ageDateValues;
	}

	@Override
	public void setAgeDateValues(YesNoChoice newAgeDateValues) {
		YesNoChoice oldAgeDateValues = ageDateValues;
		ageDateValues = newAgeDateValues == null ? AGE_DATE_VALUES_EDEFAULT : newAgeDateValues;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldAgeDateValues, ageDateValues));
	}

	@Override
	public YesNoChoice getDisplayTemplateAssignments() {
		return displayTemplateAssignments;
	}

	@Override
	public void setDisplayTemplateAssignments(YesNoChoice newDisplayTemplateAssignments) {
		YesNoChoice oldDisplayTemplateAssignments = displayTemplateAssignments;
		displayTemplateAssignments = newDisplayTemplateAssignments == null ? DISPLAY_TEMPLATE_ASSIGNMENTS_EDEFAULT : newDisplayTemplateAssignments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldDisplayTemplateAssignments, displayTemplateAssignments));
	}

	@Override
	public YesNoChoice getCreateFullImageCopy() {
		return createFullImageCopy;
	}

	@Override
	public void setCreateFullImageCopy(YesNoChoice newCreateFullImageCopy) {
		YesNoChoice oldCreateFullImageCopy = createFullImageCopy;
		createFullImageCopy = newCreateFullImageCopy == null ? CREATE_FULL_IMAGE_COPY_EDEFAULT : newCreateFullImageCopy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldCreateFullImageCopy, createFullImageCopy));
	}

	@Override
	public int getLocalCopyCount() {
		return localCopyCount;
	}

	@Override
	public void setLocalCopyCount(int newLocalCopyCount) {
		int oldLocalCopyCount = localCopyCount;
		// No range check is made, so negative counts are stored as given. Unsetting this feature
		// means writing 0, and after that eIsSet reports false.
		localCopyCount = newLocalCopyCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldLocalCopyCount, localCopyCount));
	}

	@Override
	public int getRemoteCopyCount() {
		return remoteCopyCount;
	}

	@Override
	public void setRemoteCopyCount(int newRemoteCopyCount) {
		int oldRemoteCopyCount = remoteCopyCount;
		remoteCopyCount = newRemoteCopyCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldRemoteCopyCount, remoteCopyCount));
	}

	@Override
	public YesNoChoice getInvokeRunstats() {
		return invokeRunstats;
	}

	@Override
	public void setInvokeRunstats(YesNoChoice newInvokeRunstats) {
		YesNoChoice oldInvokeRunstats = invokeRunstats;
		invokeRunstats = newInvokeRunstats == null ? INVOKE_RUNSTATS_EDEFAULT : newInvokeRunstats;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldInvokeRunstats, invokeRunstats));
	}

	@Override
	public RunstatsMethod getRunstatsMethod() {
		return runstatsMethod;
	}

	@Override
	public void setRunstatsMethod(RunstatsMethod newRunstatsMethod) {
		RunstatsMethod oldRunstatsMethod = runstatsMethod;
		runstatsMethod = newRunstatsMethod == null ? RUNSTATS_METHOD_EDEFAULT : newRunstatsMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldRunstatsMethod, runstatsMethod));
	}

	@Override
	public YesNoChoice getProduceStatisticsReport() {
		return produceStatisticsReport;
	}

	@Override
	public void setProduceStatisticsReport(YesNoChoice newProduceStatisticsReport) {
		YesNoChoice oldProduceStatisticsReport = produceStatisticsReport;
		produceStatisticsReport = newProduceStatisticsReport == null ? PRODUCE_STATISTICS_REPORT_EDEFAULT : newProduceStatisticsReport;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldProduceStatisticsReport, produceStatisticsReport));
	}

	@Override
	public RestartOption getRestartOption() {
		return restartOption;
	}

	@Override
	public void setRestartOption(RestartOption newRestartOption) {
		RestartOption oldRestartOption = restartOption;
		restartOption = newRestartOption == null ? RESTART_OPTION_EDEFAULT : newRestartOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldRestartOption, restartOption));
	}

	@Override
	public YesNoChoice getDeleteAllRowsInTablespace() {
		return deleteAllRowsInTablespace;
	}

	@Override
	public void setDeleteAllRowsInTablespace(YesNoChoice newDeleteAllRowsInTablespace) {
		YesNoChoice oldDeleteAllRowsInTablespace = deleteAllRowsInTablespace;
		deleteAllRowsInTablespace = newDeleteAllRowsInTablespace == null ? DELETE_ALL_ROWS_IN_TABLESPACE_EDEFAULT : newDeleteAllRowsInTablespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldDeleteAllRowsInTablespace, deleteAllRowsInTablespace));
	}

	@Override
	public YesNoChoice getCanTablespaceContainRows() {
		return canTablespaceContainRows;
	}

	@Override
	public void setCanTablespaceContainRows(YesNoChoice newCanTablespaceContainRows) {
		YesNoChoice oldCanTablespaceContainRows = canTablespaceContainRows;
		canTablespaceContainRows = newCanTablespaceContainRows == null ? CAN_TABLESPACE_CONTAIN_ROWS_EDEFAULT : newCanTablespaceContainRows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldCanTablespaceContainRows, canTablespaceContainRows));
	}

	@Override
	public YesNoChoice getReuseDictionary() {
		return reuseDictionary;
	}

	@Override
	public void setReuseDictionary(YesNoChoice newReuseDictionary) {
		YesNoChoice oldReuseDictionary = reuseDictionary;
		reuseDictionary = newReuseDictionary == null ? REUSE_DICTIONARY_EDEFAULT : newReuseDictionary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldReuseDictionary, reuseDictionary));
	}

	@Override
	public YesNoChoice getForceLOBDataToExternalPDSE() {
		return forceLOBDataToExternalPDSE;
	}

	@Override
	public void setForceLOBDataToExternalPDSE(YesNoChoice newForceLOBDataToExternalPDSE) {
		YesNoChoice oldForceLOBDataToExternalPDSE = forceLOBDataToExternalPDSE;
		forceLOBDataToExternalPDSE = newForceLOBDataToExternalPDSE == null ? FORCE_LOB_DATA_TO_EXTERNAL_PDSE_EDEFAULT : newForceLOBDataToExternalPDSE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldForceLOBDataToExternalPDSE, forceLOBDataToExternalPDSE));
	}

	@Override
	public JCLReviewOption getJclReviewOption() {
		return jclReviewOption;
	}

	@Override
	public void setJclReviewOption(JCLReviewOption newJclReviewOption) {
		JCLReviewOption oldJclReviewOption = jclReviewOption;
		jclReviewOption = newJclReviewOption == null ? JCL_REVIEW_OPTION_EDEFAULT : newJclReviewOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldJclReviewOption, jclReviewOption));
	}

	@Override
	public ProcessReportType getProcessReportType() {
		return processReportType;
	}

	@Override
	public void setProcessReportType(ProcessReportType newProcessReportType) {
		ProcessReportType oldProcessReportType = processReportType;
		processReportType = newProcessReportType == null ? PROCESS_REPORT_TYPE_EDEFAULT : newProcessReportType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldProcessReportType, processReportType));
	}

	@Override
	public int getDiscardRowLimit() {
		return discardRowLimit;
	}

	@Override
	public void setDiscardRowLimit(int newDiscardRowLimit) {
		int oldDiscardRowLimit = discardRowLimit;
		// A limit of 0 is the default, and eIsSet cannot tell it apart from a value that was never
		// set.
		discardRowLimit = newDiscardRowLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldDiscardRowLimit, discardRowLimit));
	}

	@Override
	public String getGeneratedFileNamePrefix() {
		return generatedFileNamePrefix;
	}

	@Override
	public void setGeneratedFileNamePrefix(String newGeneratedFileNamePrefix) {
		String oldGeneratedFileNamePrefix = generatedFileNamePrefix;
		generatedFileNamePrefix = newGeneratedFileNamePrefix;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldGeneratedFileNamePrefix, generatedFileNamePrefix));
	}

	@Override
	public String getFieldSpecificationHeaderFile() {
		return fieldSpecificationHeaderFile;
	}

	@Override
	public void setFieldSpecificationHeaderFile(String newFieldSpecificationHeaderFile) {
		String oldFieldSpecificationHeaderFile = fieldSpecificationHeaderFile;
		fieldSpecificationHeaderFile = newFieldSpecificationHeaderFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldFieldSpecificationHeaderFile, fieldSpecificationHeaderFile));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Reached when the contained TableMap is moved elsewhere or removed. Only the field is
			// cleared, because the child side is already handling its own detach, and calling
			// setTableMap here would start the inverse calls a second time.
			case 11:
				return basicSetTableMap(null, msgs);
		}
		// Feature ids below 9 belong to the superclass, so any id not handled here is passed on to
		// it.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getSourceFileName();
			case 10:
				return getControlFileName();
			case 11:
				return getTableMap();
			case 12:
				return getLoadUtility();
			case 13:
				return getPerformLoggingDuringLoad();
			case 14:
				return getResetCopyPending();
			case 15:
				return getEnforceReferentialIntegrityDuringLoad();
			case 16:
				return getSortRowsByClusterIndex();
			case 17:
				return getAgeDateValues();
			case 18:
				return getDisplayTemplateAssignments();
			case 19:
				return getCreateFullImageCopy();
			case 20:
				return getLocalCopyCount();
			case 21:
				return getRemoteCopyCount();
			case 22:
				return getInvokeRunstats();
			case 23:
				return getRunstatsMethod();
			case 24:
				return getProduceStatisticsReport();
			case 25:
				return getRestartOption();
			case 26:
				return getDeleteAllRowsInTablespace();
			case 27:
				return getCanTablespaceContainRows();
			case 28:
				return getReuseDictionary();
			case 29:
				return getForceLOBDataToExternalPDSE();
			case 30:
				return getJclReviewOption();
			case 31:
				return getProcessReportType();
			case 32:
				return getDiscardRowLimit();
			case 33:
				return getGeneratedFileNamePrefix();
			case 34:
				return getFieldSpecificationHeaderFile();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setSourceFileName((String)newValue);
				return;
			case 10:
				setControlFileName((String)newValue);
				return;
			case 11:
				// This goes through the full setter, so the old map is detached and the new one
				// reparented, just as in a direct call.
				setTableMap((TableMap)newValue);
				return;
			case 12:
				setLoadUtility((LoadUtilityType)newValue);
				return;
			case 13:
				setPerformLoggingDuringLoad((YesNoChoice)newValue);
				return;
			case 14:
				setResetCopyPending((YesNoChoice)newValue);
				return;
			case 15:
				setEnforceReferentialIntegrityDuringLoad((YesNoChoice)newValue);
				return;
			case 16:
				setSortRowsByClusterIndex((YesNoChoice)newValue);
				return;
			case 17:
				setAgeDateValues((YesNoChoice)newValue);
				return;
			case 18:
				setDisplayTemplateAssignments((YesNoChoice)newValue);
				return;
			case 19:
				setCreateFullImageCopy((YesNoChoice)newValue);
				return;
			case 20:
				// The Integer is unboxed into the int setter, so a null value throws
				// NullPointerException here.
				setLocalCopyCount((Integer)newValue);
				return;
			case 21:
				setRemoteCopyCount((Integer)newValue);
				return;
			case 22:
				setInvokeRunstats((YesNoChoice)newValue);
				return;
			case 23:
				setRunstatsMethod((RunstatsMethod)newValue);
				return;
			case 24:
				setProduceStatisticsReport((YesNoChoice)newValue);
				return;
			case 25:
				setRestartOption((RestartOption)newValue);
				return;
			case 26:
				setDeleteAllRowsInTablespace((YesNoChoice)newValue);
				return;
			case 27:
				setCanTablespaceContainRows((YesNoChoice)newValue);
				return;
			case 28:
				setReuseDictionary((YesNoChoice)newValue);
				return;
			case 29:
				setForceLOBDataToExternalPDSE((YesNoChoice)newValue);
				return;
			case 30:
				setJclReviewOption((JCLReviewOption)newValue);
				return;
			case 31:
				setProcessReportType((ProcessReportType)newValue);
				return;
			case 32:
				setDiscardRowLimit((Integer)newValue);
				return;
			case 33:
				setGeneratedFileNamePrefix((String)newValue);
				return;
			case 34:
				setFieldSpecificationHeaderFile((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setSourceFileName(SOURCE_FILE_NAME_EDEFAULT);
				return;
			case 10:
				setControlFileName(CONTROL_FILE_NAME_EDEFAULT);
				return;
			case 11:
				// The cast picks out the TableMap overload, and this null detaches the current map
				// through setTableMap.
				setTableMap((TableMap)null);
				return;
			case 12:
				setLoadUtility(LOAD_UTILITY_EDEFAULT);
				return;
			case 13:
				setPerformLoggingDuringLoad(PERFORM_LOGGING_DURING_LOAD_EDEFAULT);
				return;
			case 14:
				setResetCopyPending(RESET_COPY_PENDING_EDEFAULT);
				return;
			case 15:
				setEnforceReferentialIntegrityDuringLoad(ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD_EDEFAULT);
				return;
			case 16:
				setSortRowsByClusterIndex(SORT_ROWS_BY_CLUSTER_INDEX_EDEFAULT);
				return;
			case 17:
				setAgeDateValues(AGE_DATE_VALUES_EDEFAULT);
				return;
			case 18:
				setDisplayTemplateAssignments(DISPLAY_TEMPLATE_ASSIGNMENTS_EDEFAULT);
				return;
			case 19:
				setCreateFullImageCopy(CREATE_FULL_IMAGE_COPY_EDEFAULT);
				return;
			case 20:
				setLocalCopyCount(LOCAL_COPY_COUNT_EDEFAULT);
				return;
			case 21:
				setRemoteCopyCount(REMOTE_COPY_COUNT_EDEFAULT);
				return;
			case 22:
				setInvokeRunstats(INVOKE_RUNSTATS_EDEFAULT);
				return;
			case 23:
				setRunstatsMethod(RUNSTATS_METHOD_EDEFAULT);
				return;
			case 24:
				setProduceStatisticsReport(PRODUCE_STATISTICS_REPORT_EDEFAULT);
				return;
			case 25:
				setRestartOption(RESTART_OPTION_EDEFAULT);
				return;
			case 26:
				setDeleteAllRowsInTablespace(DELETE_ALL_ROWS_IN_TABLESPACE_EDEFAULT);
				return;
			case 27:
				setCanTablespaceContainRows(CAN_TABLESPACE_CONTAIN_ROWS_EDEFAULT);
				return;
			case 28:
				setReuseDictionary(REUSE_DICTIONARY_EDEFAULT);
				return;
			case 29:
				setForceLOBDataToExternalPDSE(FORCE_LOB_DATA_TO_EXTERNAL_PDSE_EDEFAULT);
				return;
			case 30:
				setJclReviewOption(JCL_REVIEW_OPTION_EDEFAULT);
				return;
			case 31:
				setProcessReportType(PROCESS_REPORT_TYPE_EDEFAULT);
				return;
			case 32:
				setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
				return;
			case 33:
				setGeneratedFileNamePrefix(GENERATED_FILE_NAME_PREFIX_EDEFAULT);
				return;
			case 34:
				setFieldSpecificationHeaderFile(FIELD_SPECIFICATION_HEADER_FILE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// SOURCE_FILE_NAME_EDEFAULT is null, so only the first branch ever runs. The
				// equals branch is kept so the check still works if a non-null default is ever
				// given.
				return SOURCE_FILE_NAME_EDEFAULT == null ? sourceFileName != null : !SOURCE_FILE_NAME_EDEFAULT.equals(sourceFileName);
			case 10:
				return CONTROL_FILE_NAME_EDEFAULT == null ? controlFileName != null : !CONTROL_FILE_NAME_EDEFAULT.equals(controlFileName);
			case 11:
				// A containment counts as set exactly when a child is present.
				return tableMap != null;
			case 12:
				return loadUtility != LOAD_UTILITY_EDEFAULT;
			case 13:
				return performLoggingDuringLoad != PERFORM_LOGGING_DURING_LOAD_EDEFAULT;
			case 14:
				return resetCopyPending != RESET_COPY_PENDING_EDEFAULT;
			case 15:
				return enforceReferentialIntegrityDuringLoad != ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD_EDEFAULT;
			case 16:
				return sortRowsByClusterIndex != SORT_ROWS_BY_CLUSTER_INDEX_EDEFAULT;
			case 17:
				return ageDateValues != AGE_DATE_VALUES_EDEFAULT;
			case 18:
				return displayTemplateAssignments != DISPLAY_TEMPLATE_ASSIGNMENTS_EDEFAULT;
			case 19:
				return createFullImageCopy != CREATE_FULL_IMAGE_COPY_EDEFAULT;
			case 20:
				return localCopyCount != LOCAL_COPY_COUNT_EDEFAULT;
			case 21:
				return remoteCopyCount != REMOTE_COPY_COUNT_EDEFAULT;
			case 22:
				return invokeRunstats != INVOKE_RUNSTATS_EDEFAULT;
			case 23:
				return runstatsMethod != RUNSTATS_METHOD_EDEFAULT;
			case 24:
				return produceStatisticsReport != PRODUCE_STATISTICS_REPORT_EDEFAULT;
			case 25:
				return restartOption != RESTART_OPTION_EDEFAULT;
			case 26:
				return deleteAllRowsInTablespace != DELETE_ALL_ROWS_IN_TABLESPACE_EDEFAULT;
			case 27:
				return canTablespaceContainRows != CAN_TABLESPACE_CONTAIN_ROWS_EDEFAULT;
			case 28:
				return reuseDictionary != REUSE_DICTIONARY_EDEFAULT;
			case 29:
				return forceLOBDataToExternalPDSE != FORCE_LOB_DATA_TO_EXTERNAL_PDSE_EDEFAULT;
			case 30:
				return jclReviewOption != JCL_REVIEW_OPTION_EDEFAULT;
			case 31:
				return processReportType != PROCESS_REPORT_TYPE_EDEFAULT;
			case 32:
				return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
			case 33:
				return GENERATED_FILE_NAME_PREFIX_EDEFAULT == null ? generatedFileNamePrefix != null : !GENERATED_FILE_NAME_PREFIX_EDEFAULT.equals(generatedFileNamePrefix);
			case 34:
				return FIELD_SPECIFICATION_HEADER_FILE_EDEFAULT == null ? fieldSpecificationHeaderFile != null : !FIELD_SPECIFICATION_HEADER_FILE_EDEFAULT.equals(fieldSpecificationHeaderFile);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy that has not been resolved holds no real field values, so only the superclass
		// text, including the proxy URI, is shown.
		if (eIsProxy()) return super.toString();

		// Example output: ParentText (sourceFileName: A, controlFileName: null, loadUtility: NULL,
		// ...). Null strings are printed as "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sourceFileName: ");
		result.append(sourceFileName);
		result.append(", controlFileName: ");
		result.append(controlFileName);
		result.append(", loadUtility: ");
		result.append(loadUtility);
		result.append(", performLoggingDuringLoad: ");
		result.append(performLoggingDuringLoad);
		result.append(", resetCopyPending: ");
		result.append(resetCopyPending);
		result.append(", enforceReferentialIntegrityDuringLoad: ");
		result.append(enforceReferentialIntegrityDuringLoad);
		result.append(", sortRowsByClusterIndex: ");
		result.append(sortRowsByClusterIndex);
		result.append(", ageDateValues: ");
		result.append(ageDateValues);
		result.append(", displayTemplateAssignments: ");
		result.append(displayTemplateAssignments);
		result.append(", createFullImageCopy: ");
		result.append(createFullImageCopy);
		result.append(", localCopyCount: ");
		result.append(localCopyCount);
		result.append(", remoteCopyCount: ");
		result.append(remoteCopyCount);
		result.append(", invokeRunstats: ");
		result.append(invokeRunstats);
		result.append(", runstatsMethod: ");
		result.append(runstatsMethod);
		result.append(", produceStatisticsReport: ");
		result.append(produceStatisticsReport);
		result.append(", restartOption: ");
		result.append(restartOption);
		result.append(", deleteAllRowsInTablespace: ");
		result.append(deleteAllRowsInTablespace);
		result.append(", canTablespaceContainRows: ");
		result.append(canTablespaceContainRows);
		result.append(", reuseDictionary: ");
		result.append(reuseDictionary);
		result.append(", forceLOBDataToExternalPDSE: ");
		result.append(forceLOBDataToExternalPDSE);
		result.append(", jclReviewOption: ");
		result.append(jclReviewOption);
		result.append(", processReportType: ");
		result.append(processReportType);
		result.append(", discardRowLimit: ");
		result.append(discardRowLimit);
		result.append(", generatedFileNamePrefix: ");
		result.append(generatedFileNamePrefix);
		result.append(", fieldSpecificationHeaderFile: ");
		result.append(fieldSpecificationHeaderFile);
		result.append(')');
		return result.toString();
	}

} //LoadRequestImpl
