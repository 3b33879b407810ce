package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessStrategy;
import com.ibm.nex.model.oim.distributed.DeleteByRowIdInvalidThresholdAction;
import com.ibm.nex.model.oim.distributed.DeleteRequest;
import com.ibm.nex.model.oim.distributed.DistributedPackage;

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
 * An implementation of the model object '<em><b>Delete Request</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getExtractFileName <em>Extract File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getControlFileName <em>Control File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getDiscardRowLimit <em>Discard Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getCommitFrequency <em>Commit Frequency</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getDatabaseConnectionCount <em>Database Connection Count</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getLockTables <em>Lock Tables</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getReviewArchiveDeleteList <em>Review Archive Delete List</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getDeleteControlFileIfSuccessful <em>Delete Control File If Successful</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getIsSourceFileArchive <em>Is Source File Archive</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getIncludeLOBColumnsInRowComparison <em>Include LOB Columns In Row Comparison</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getCompareRowContents <em>Compare Row Contents</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getVerifyTableStructureInDatabase <em>Verify Table Structure In Database</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getGenerateStatisticalReport <em>Generate Statistical Report</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getAccessStrategyList <em>Access Strategy List</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getEnableDeleteByRowId <em>Enable Delete By Row Id</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getDeleteByRowIdInvalidThresholdValue <em>Delete By Row Id Invalid Threshold Value</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getDeleteByRowIdInvalidThresholdAction <em>Delete By Row Id Invalid Threshold Action</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl#getShowDeleteByRowIdPage <em>Show Delete By Row Id Page</em>}</li>
 * </ul>
 * </p>
 */
public class DeleteRequestImpl extends AbstractDistributedRequestImpl implements DeleteRequest {
	/**
	 * The default value of the '{@link #getExtractFileName() <em>Extract File Name</em>}' attribute.
	 * @see #getExtractFileName()
	 */
	protected static final String EXTRACT_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExtractFileName() <em>Extract File Name</em>}' attribute.
	 * @see #getExtractFileName()
	 */
	protected String extractFileName = EXTRACT_FILE_NAME_EDEFAULT;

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
	 * The default value of the '{@link #getDatabaseConnectionCount() <em>Database Connection Count</em>}' attribute.
	 * @see #getDatabaseConnectionCount()
	 */
	protected static final int DATABASE_CONNECTION_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDatabaseConnectionCount() <em>Database Connection Count</em>}' attribute.
	 * @see #getDatabaseConnectionCount()
	 */
	protected int databaseConnectionCount = DATABASE_CONNECTION_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getLockTables() <em>Lock Tables</em>}' attribute.
	 * @see #getLockTables()
	 */
	protected static final YesNoChoice LOCK_TABLES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getLockTables() <em>Lock Tables</em>}' attribute.
	 * @see #getLockTables()
	 */
	protected YesNoChoice lockTables = LOCK_TABLES_EDEFAULT;

	/**
	 * The default value of the '{@link #getReviewArchiveDeleteList() <em>Review Archive Delete List</em>}' attribute.
	 * @see #getReviewArchiveDeleteList()
	 */
	protected static final YesNoChoice REVIEW_ARCHIVE_DELETE_LIST_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getReviewArchiveDeleteList() <em>Review Archive Delete List</em>}' attribute.
	 * @see #getReviewArchiveDeleteList()
	 */
	protected YesNoChoice reviewArchiveDeleteList = REVIEW_ARCHIVE_DELETE_LIST_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteControlFileIfSuccessful() <em>Delete Control File If Successful</em>}' attribute.
	 * @see #getDeleteControlFileIfSuccessful()
	 */
	protected static final YesNoChoice DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDeleteControlFileIfSuccessful() <em>Delete Control File If Successful</em>}' attribute.
	 * @see #getDeleteControlFileIfSuccessful()
	 */
	protected YesNoChoice deleteControlFileIfSuccessful = DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT;

	/**
	 * The default value of the '{@link #getIsSourceFileArchive() <em>Is Source File Archive</em>}' attribute.
	 * @see #getIsSourceFileArchive()
	 */
	protected static final YesNoChoice IS_SOURCE_FILE_ARCHIVE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIsSourceFileArchive() <em>Is Source File Archive</em>}' attribute.
	 * @see #getIsSourceFileArchive()
	 */
	protected YesNoChoice isSourceFileArchive = IS_SOURCE_FILE_ARCHIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeLOBColumnsInRowComparison() <em>Include LOB Columns In Row Comparison</em>}' attribute.
	 * @see #getIncludeLOBColumnsInRowComparison()
	 */
	protected static final YesNoChoice INCLUDE_LOB_COLUMNS_IN_ROW_COMPARISON_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeLOBColumnsInRowComparison() <em>Include LOB Columns In Row Comparison</em>}' attribute.
	 * @see #getIncludeLOBColumnsInRowComparison()
	 */
	protected YesNoChoice includeLOBColumnsInRowComparison = INCLUDE_LOB_COLUMNS_IN_ROW_COMPARISON_EDEFAULT;

	/**
	 * The default value of the '{@link #getCompareRowContents() <em>Compare Row Contents</em>}' attribute.
	 * @see #getCompareRowContents()
	 */
	protected static final YesNoChoice COMPARE_ROW_CONTENTS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getCompareRowContents() <em>Compare Row Contents</em>}' attribute.
	 * @see #getCompareRowContents()
	 */
	protected YesNoChoice compareRowContents = COMPARE_ROW_CONTENTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getVerifyTableStructureInDatabase() <em>Verify Table Structure In Database</em>}' attribute.
	 * @see #getVerifyTableStructureInDatabase()
	 */
	protected static final YesNoChoice VERIFY_TABLE_STRUCTURE_IN_DATABASE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getVerifyTableStructureInDatabase() <em>Verify Table Structure In Database</em>}' attribute.
	 * @see #getVerifyTableStructureInDatabase()
	 */
	protected YesNoChoice verifyTableStructureInDatabase = VERIFY_TABLE_STRUCTURE_IN_DATABASE_EDEFAULT;

	/**
	 * The default value of the '{@link #getGenerateStatisticalReport() <em>Generate Statistical Report</em>}' attribute.
	 * @see #getGenerateStatisticalReport()
	 */
	protected static final YesNoChoice GENERATE_STATISTICAL_REPORT_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getGenerateStatisticalReport() <em>Generate Statistical Report</em>}' attribute.
	 * @see #getGenerateStatisticalReport()
	 */
	protected YesNoChoice generateStatisticalReport = GENERATE_STATISTICAL_REPORT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAccessStrategyList() <em>Access Strategy List</em>}' containment reference list.
	 * @see #getAccessStrategyList()
	 */
	protected EList<AccessStrategy> accessStrategyList;

	/**
	 * The default value of the '{@link #getEnableDeleteByRowId() <em>Enable Delete By Row Id</em>}' attribute.
	 * @see #getEnableDeleteByRowId()
	 */
	protected static final YesNoChoice ENABLE_DELETE_BY_ROW_ID_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getEnableDeleteByRowId() <em>Enable Delete By Row Id</em>}' attribute.
	 * @see #getEnableDeleteByRowId()
	 */
	protected YesNoChoice enableDeleteByRowId = ENABLE_DELETE_BY_ROW_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteByRowIdInvalidThresholdValue() <em>Delete By Row Id Invalid Threshold Value</em>}' attribute.
	 * @see #getDeleteByRowIdInvalidThresholdValue()
	 */
	protected static final int DELETE_BY_ROW_ID_INVALID_THRESHOLD_VALUE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDeleteByRowIdInvalidThresholdValue() <em>Delete By Row Id Invalid Threshold Value</em>}' attribute.
	 * @see #getDeleteByRowIdInvalidThresholdValue()
	 */
	protected int deleteByRowIdInvalidThresholdValue = DELETE_BY_ROW_ID_INVALID_THRESHOLD_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteByRowIdInvalidThresholdAction() <em>Delete By Row Id Invalid Threshold Action</em>}' attribute.
	 * @see #getDeleteByRowIdInvalidThresholdAction()
	 */
	protected static final DeleteByRowIdInvalidThresholdAction DELETE_BY_ROW_ID_INVALID_THRESHOLD_ACTION_EDEFAULT = DeleteByRowIdInvalidThresholdAction.NULL;

	/**
	 * The cached value of the '{@link #getDeleteByRowIdInvalidThresholdAction() <em>Delete By Row Id Invalid Threshold Action</em>}' attribute.
	 * @see #getDeleteByRowIdInvalidThresholdAction()
	 */
	protected DeleteByRowIdInvalidThresholdAction deleteByRowIdInvalidThresholdAction = DELETE_BY_ROW_ID_INVALID_THRESHOLD_ACTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getShowDeleteByRowIdPage() <em>Show Delete By Row Id Page</em>}' attribute.
	 * @see #getShowDeleteByRowIdPage()
	 */
	protected static final YesNoChoice SHOW_DELETE_BY_ROW_ID_PAGE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getShowDeleteByRowIdPage() <em>Show Delete By Row Id Page</em>}' attribute.
	 * @see #getShowDeleteByRowIdPage()
	 */
	protected YesNoChoice showDeleteByRowIdPage = SHOW_DELETE_BY_ROW_ID_PAGE_EDEFAULT;

	/**
	 * Not public, so the class is only instantiated from within its package or by subclasses; all
	 * fields start at their EDEFAULT values.
	 */
	protected DeleteRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getDeleteRequest();
	}

	@Override
	public String getExtractFileName() {
		return extractFileName;
	}

	@Override
	public void setExtractFileName(String newExtractFileName) {
		String oldExtractFileName = extractFileName;
		extractFileName = newExtractFileName;
		// The notification is only built when an adapter is listening, so unobserved objects
		// allocate nothing. Feature ID 11 must match the case used in eGet, eSet, eUnset and
		// eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldExtractFileName, extractFileName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldControlFileName, controlFileName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldDiscardRowLimit, discardRowLimit));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldCommitFrequency, commitFrequency));
	}

	@Override
	public int getDatabaseConnectionCount() {
		return databaseConnectionCount;
	}

	@Override
	public void setDatabaseConnectionCount(int newDatabaseConnectionCount) {
		int oldDatabaseConnectionCount = databaseConnectionCount;
		databaseConnectionCount = newDatabaseConnectionCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldDatabaseConnectionCount, databaseConnectionCount));
	}

	@Override
	public YesNoChoice getLockTables() {
		return lockTables;
	}

	@Override
	public void setLockTables(YesNoChoice newLockTables) {
		YesNoChoice oldLockTables = lockTables;
		lockTables = newLockTables == null ? LOCK_TABLES_EDEFAULT : newLockTables;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldLockTables, lockTables));
	}

	@Override
	public YesNoChoice getReviewArchiveDeleteList() {
		return reviewArchiveDeleteList;
	}

	@Override
	public void setReviewArchiveDeleteList(YesNoChoice newReviewArchiveDeleteList) {
		YesNoChoice oldReviewArchiveDeleteList = reviewArchiveDeleteList;
		reviewArchiveDeleteList = newReviewArchiveDeleteList == null ? REVIEW_ARCHIVE_DELETE_LIST_EDEFAULT : newReviewArchiveDeleteList;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldReviewArchiveDeleteList, reviewArchiveDeleteList));
	}

	@Override
	public YesNoChoice getDeleteControlFileIfSuccessful() {
		return deleteControlFileIfSuccessful;
	}

	@Override
	public void setDeleteControlFileIfSuccessful(YesNoChoice newDeleteControlFileIfSuccessful) {
		YesNoChoice oldDeleteControlFileIfSuccessful = deleteControlFileIfSuccessful;
		deleteControlFileIfSuccessful = newDeleteControlFileIfSuccessful == null ? DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT : newDeleteControlFileIfSuccessful;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldDeleteControlFileIfSuccessful, deleteControlFileIfSuccessful));
	}

	@Override
	public YesNoChoice getIsSourceFileArchive() {
		return isSourceFileArchive;
	}

	@Override
	public void setIsSourceFileArchive(YesNoChoice newIsSourceFileArchive) {
		YesNoChoice oldIsSourceFileArchive = isSourceFileArchive;
		isSourceFileArchive = newIsSourceFileArchive == null ? IS_SOURCE_FILE_ARCHIVE_EDEFAULT : newIsSourceFileArchive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldIsSourceFileArchive, isSourceFileArchive));
	}

	@Override
	public YesNoChoice getIncludeLOBColumnsInRowComparison() {
		return includeLOBColumnsInRowComparison;
	}

	@Override
	public void setIncludeLOBColumnsInRowComparison(YesNoChoice newIncludeLOBColumnsInRowComparison) {
		YesNoChoice oldIncludeLOBColumnsInRowComparison = includeLOBColumnsInRowComparison;
		includeLOBColumnsInRowComparison = newIncludeLOBColumnsInRowComparison == null ? INCLUDE_LOB_COLUMNS_IN_ROW_COMPARISON_EDEFAULT : newIncludeLOBColumnsInRowComparison;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldIncludeLOBColumnsInRowComparison, includeLOBColumnsInRowComparison));
	}

	@Override
	public YesNoChoice getCompareRowContents() {
		return compareRowContents;
	}

	@Override
	public void setCompareRowContents(YesNoChoice newCompareRowContents) {
		YesNoChoice oldCompareRowContents = compareRowContents;
		compareRowContents = newCompareRowContents == null ? COMPARE_ROW_CONTENTS_EDEFAULT : newCompareRowContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldCompareRowContents, compareRowContents));
	}

	@Override
	public YesNoChoice getVerifyTableStructureInDatabase() {
		return verifyTableStructureInDatabase;
	}

	@Override
	public void setVerifyTableStructureInDatabase(YesNoChoice newVerifyTableStructureInDatabase) {
		YesNoChoice oldVerifyTableStructureInDatabase = verifyTableStructureInDatabase;
		verifyTableStructureInDatabase = newVerifyTableStructureInDatabase == null ? VERIFY_TABLE_STRUCTURE_IN_DATABASE_EDEFAULT : newVerifyTableStructureInDatabase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldVerifyTableStructureInDatabase, verifyTableStructureInDatabase));
	}

	@Override
	public YesNoChoice getGenerateStatisticalReport() {
		return generateStatisticalReport;
	}

	@Override
	public void setGenerateStatisticalReport(YesNoChoice newGenerateStatisticalReport) {
		YesNoChoice oldGenerateStatisticalReport = generateStatisticalReport;
		generateStatisticalReport = newGenerateStatisticalReport == null ? GENERATE_STATISTICAL_REPORT_EDEFAULT : newGenerateStatisticalReport;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldGenerateStatisticalReport, generateStatisticalReport));
	}

	@Override
	public EList<AccessStrategy> getAccessStrategyList() {
		if (accessStrategyList == null) {
			accessStrategyList = new EObjectContainmentEList<AccessStrategy>(AccessStrategy.class, this, 24);
		}
		return accessStrategyList;
	}

	@Override
	public YesNoChoice getEnableDeleteByRowId() {
		return enableDeleteByRowId;
	}

	@Override
	public void setEnableDeleteByRowId(YesNoChoice newEnableDeleteByRowId) {
		YesNoChoice oldEnableDeleteByRowId = enableDeleteByRowId;
		enableDeleteByRowId = newEnableDeleteByRowId == null ? ENABLE_DELETE_BY_ROW_ID_EDEFAULT : newEnableDeleteByRowId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldEnableDeleteByRowId, enableDeleteByRowId));
	}

	@Override
	public int getDeleteByRowIdInvalidThresholdValue() {
		return deleteByRowIdInvalidThresholdValue;
	}

	@Override
	public void setDeleteByRowIdInvalidThresholdValue(int newDeleteByRowIdInvalidThresholdValue) {
		int oldDeleteByRowIdInvalidThresholdValue = deleteByRowIdInvalidThresholdValue;
		deleteByRowIdInvalidThresholdValue = newDeleteByRowIdInvalidThresholdValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldDeleteByRowIdInvalidThresholdValue, deleteByRowIdInvalidThresholdValue));
	}

	@Override
	public DeleteByRowIdInvalidThresholdAction getDeleteByRowIdInvalidThresholdAction() {
		return deleteByRowIdInvalidThresholdAction;
	}

	@Override
	public void setDeleteByRowIdInvalidThresholdAction(DeleteByRowIdInvalidThresholdAction newDeleteByRowIdInvalidThresholdAction) {
		DeleteByRowIdInvalidThresholdAction oldDeleteByRowIdInvalidThresholdAction = deleteByRowIdInvalidThresholdAction;
		deleteByRowIdInvalidThresholdAction = newDeleteByRowIdInvalidThresholdAction == null ? DELETE_BY_ROW_ID_INVALID_THRESHOLD_ACTION_EDEFAULT : newDeleteByRowIdInvalidThresholdAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldDeleteByRowIdInvalidThresholdAction, deleteByRowIdInvalidThresholdAction));
	}

	@Override
	public YesNoChoice getShowDeleteByRowIdPage() {
		return showDeleteByRowIdPage;
	}

	@Override
	public void setShowDeleteByRowIdPage(YesNoChoice newShowDeleteByRowIdPage) {
		YesNoChoice oldShowDeleteByRowIdPage = showDeleteByRowIdPage;
		showDeleteByRowIdPage = newShowDeleteByRowIdPage == null ? SHOW_DELETE_BY_ROW_ID_PAGE_EDEFAULT : newShowDeleteByRowIdPage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldShowDeleteByRowIdPage, showDeleteByRowIdPage));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 24:
				return ((InternalEList<?>)getAccessStrategyList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getExtractFileName();
			case 12:
				return getControlFileName();
			case 13:
				return getDiscardRowLimit();
			case 14:
				return getCommitFrequency();
			case 15:
				return getDatabaseConnectionCount();
			case 16:
				return getLockTables();
			case 17:
				return getReviewArchiveDeleteList();
			case 18:
				return getDeleteControlFileIfSuccessful();
			case 19:
				return getIsSourceFileArchive();
			case 20:
				return getIncludeLOBColumnsInRowComparison();
			case 21:
				return getCompareRowContents();
			case 22:
				return getVerifyTableStructureInDatabase();
			case 23:
				return getGenerateStatisticalReport();
			case 24:
				return getAccessStrategyList();
			case 25:
				return getEnableDeleteByRowId();
			case 26:
				return getDeleteByRowIdInvalidThresholdValue();
			case 27:
				return getDeleteByRowIdInvalidThresholdAction();
			case 28:
				return getShowDeleteByRowIdPage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				setExtractFileName((String)newValue);
				return;
			case 12:
				setControlFileName((String)newValue);
				return;
			case 13:
				setDiscardRowLimit((Integer)newValue);
				return;
			case 14:
				setCommitFrequency((Integer)newValue);
				return;
			case 15:
				setDatabaseConnectionCount((Integer)newValue);
				return;
			case 16:
				setLockTables((YesNoChoice)newValue);
				return;
			case 17:
				setReviewArchiveDeleteList((YesNoChoice)newValue);
				return;
			case 18:
				setDeleteControlFileIfSuccessful((YesNoChoice)newValue);
				return;
			case 19:
				setIsSourceFileArchive((YesNoChoice)newValue);
				return;
			case 20:
				setIncludeLOBColumnsInRowComparison((YesNoChoice)newValue);
				return;
			case 21:
				setCompareRowContents((YesNoChoice)newValue);
				return;
			case 22:
				setVerifyTableStructureInDatabase((YesNoChoice)newValue);
				return;
			case 23:
				setGenerateStatisticalReport((YesNoChoice)newValue);
				return;
			case 24:
				// Replaces the whole list: clear first so the new collection is not appended to
				// the old entries. Cleared strategies lose this request as their container.
				getAccessStrategyList().clear();
				getAccessStrategyList().addAll((Collection<? extends AccessStrategy>)newValue);
				return;
			case 25:
				setEnableDeleteByRowId((YesNoChoice)newValue);
				return;
			case 26:
				setDeleteByRowIdInvalidThresholdValue((Integer)newValue);
				return;
			case 27:
				setDeleteByRowIdInvalidThresholdAction((DeleteByRowIdInvalidThresholdAction)newValue);
				return;
			case 28:
				setShowDeleteByRowIdPage((YesNoChoice)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				setExtractFileName(EXTRACT_FILE_NAME_EDEFAULT);
				return;
			case 12:
				setControlFileName(CONTROL_FILE_NAME_EDEFAULT);
				return;
			case 13:
				setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
				return;
			case 14:
				setCommitFrequency(COMMIT_FREQUENCY_EDEFAULT);
				return;
			case 15:
				setDatabaseConnectionCount(DATABASE_CONNECTION_COUNT_EDEFAULT);
				return;
			case 16:
				setLockTables(LOCK_TABLES_EDEFAULT);
				return;
			case 17:
				setReviewArchiveDeleteList(REVIEW_ARCHIVE_DELETE_LIST_EDEFAULT);
				return;
			case 18:
				setDeleteControlFileIfSuccessful(DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT);
				return;
			case 19:
				setIsSourceFileArchive(IS_SOURCE_FILE_ARCHIVE_EDEFAULT);
				return;
			case 20:
				setIncludeLOBColumnsInRowComparison(INCLUDE_LOB_COLUMNS_IN_ROW_COMPARISON_EDEFAULT);
				return;
			case 21:
				setCompareRowContents(COMPARE_ROW_CONTENTS_EDEFAULT);
				return;
			case 22:
				setVerifyTableStructureInDatabase(VERIFY_TABLE_STRUCTURE_IN_DATABASE_EDEFAULT);
				return;
			case 23:
				setGenerateStatisticalReport(GENERATE_STATISTICAL_REPORT_EDEFAULT);
				return;
			case 24:
				// The list is emptied rather than discarded, so the reference stays non-null after
				// the first access.
				getAccessStrategyList().clear();
				return;
			case 25:
				setEnableDeleteByRowId(ENABLE_DELETE_BY_ROW_ID_EDEFAULT);
				return;
			case 26:
				setDeleteByRowIdInvalidThresholdValue(DELETE_BY_ROW_ID_INVALID_THRESHOLD_VALUE_EDEFAULT);
				return;
			case 27:
				setDeleteByRowIdInvalidThresholdAction(DELETE_BY_ROW_ID_INVALID_THRESHOLD_ACTION_EDEFAULT);
				return;
			case 28:
				setShowDeleteByRowIdPage(SHOW_DELETE_BY_ROW_ID_PAGE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				// Null-safe comparison written for either kind of default; with a null default
				// this reduces to a non-null check.
				return EXTRACT_FILE_NAME_EDEFAULT == null ? extractFileName != null : !EXTRACT_FILE_NAME_EDEFAULT.equals(extractFileName);
			case 12:
				return CONTROL_FILE_NAME_EDEFAULT == null ? controlFileName != null : !CONTROL_FILE_NAME_EDEFAULT.equals(controlFileName);
			case 13:
				return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
			case 14:
				return commitFrequency != COMMIT_FREQUENCY_EDEFAULT;
			case 15:
				return databaseConnectionCount != DATABASE_CONNECTION_COUNT_EDEFAULT;
			case 16:
				// Identity comparison is enough because enum literals are singletons and the
				// setters never store null.
				return lockTables != LOCK_TABLES_EDEFAULT;
			case 17:
				return reviewArchiveDeleteList != REVIEW_ARCHIVE_DELETE_LIST_EDEFAULT;
			case 18:
				return deleteControlFileIfSuccessful != DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT;
			case 19:
				return isSourceFileArchive != IS_SOURCE_FILE_ARCHIVE_EDEFAULT;
			case 20:
				return includeLOBColumnsInRowComparison != INCLUDE_LOB_COLUMNS_IN_ROW_COMPARISON_EDEFAULT;
			case 21:
				return compareRowContents != COMPARE_ROW_CONTENTS_EDEFAULT;
			case 22:
				return verifyTableStructureInDatabase != VERIFY_TABLE_STRUCTURE_IN_DATABASE_EDEFAULT;
			case 23:
				return generateStatisticalReport != GENERATE_STATISTICAL_REPORT_EDEFAULT;
			case 24:
				// Reads the field directly instead of calling the getter so that checking does not
				// create the lazy list; a list that exists but is empty counts as unset.
				return accessStrategyList != null && !accessStrategyList.isEmpty();
			case 25:
				return enableDeleteByRowId != ENABLE_DELETE_BY_ROW_ID_EDEFAULT;
			case 26:
				return deleteByRowIdInvalidThresholdValue != DELETE_BY_ROW_ID_INVALID_THRESHOLD_VALUE_EDEFAULT;
			case 27:
				return deleteByRowIdInvalidThresholdAction != DELETE_BY_ROW_ID_INVALID_THRESHOLD_ACTION_EDEFAULT;
			case 28:
				return showDeleteByRowIdPage != SHOW_DELETE_BY_ROW_ID_PAGE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has not been resolved, so its own field values are not shown.
		if (eIsProxy()) return super.toString();

		// The access strategy list is left out of this text; only attribute values are appended.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (extractFileName: ");
		result.append(extractFileName);
		result.append(", controlFileName: ");
		result.append(controlFileName);
		result.append(", discardRowLimit: ");
		result.append(discardRowLimit);
		result.append(", commitFrequency: ");
		result.append(commitFrequency);
		result.append(", databaseConnectionCount: ");
		result.append(databaseConnectionCount);
		result.append(", lockTables: ");
		result.append(lockTables);
		result.append(", reviewArchiveDeleteList: ");
		result.append(reviewArchiveDeleteList);
		result.append(", deleteControlFileIfSuccessful: ");
		result.append(deleteControlFileIfSuccessful);
		result.append(", isSourceFileArchive: ");
		result.append(isSourceFileArchive);
		result.append(", includeLOBColumnsInRowComparison: ");
		result.append(includeLOBColumnsInRowComparison);
		result.append(", compareRowContents: ");
		result.append(compareRowContents);
		result.append(", verifyTableStructureInDatabase: ");
		result.append(verifyTableStructureInDatabase);
		result.append(", generateStatisticalReport: ");
		result.append(generateStatisticalReport);
		result.append(", enableDeleteByRowId: ");
		result.append(enableDeleteByRowId);
		result.append(", deleteByRowIdInvalidThresholdValue: ");
		result.append(deleteByRowIdInvalidThresholdValue);
		result.append(", deleteByRowIdInvalidThresholdAction: ");
		result.append(deleteByRowIdInvalidThresholdAction);
		result.append(", showDeleteByRowIdPage: ");
		result.append(showDeleteByRowIdPage);
		result.append(')');
		return result.toString();
	}

} //DeleteRequestImpl
