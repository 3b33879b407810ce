package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.AccessStrategy;
import com.ibm.nex.model.oef.DeleteRequest;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.YesNoChoice;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Delete Request</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oef.impl.DeleteRequestImpl#getControlFileName <em>Control File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.DeleteRequestImpl#getDeleteControlFileIfSuccessful <em>Delete Control File If Successful</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.DeleteRequestImpl#getCommitFrequency <em>Commit Frequency</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.DeleteRequestImpl#getDiscardRowLimit <em>Discard Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.DeleteRequestImpl#getDatabaseConnectionCount <em>Database Connection Count</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.DeleteRequestImpl#getLockTables <em>Lock Tables</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.DeleteRequestImpl#getCompareRowContents <em>Compare Row Contents</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.DeleteRequestImpl#getIncludeLOBColumnsInRowComparison <em>Include LOB Columns In Row Comparison</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.DeleteRequestImpl#getGenerateStatisticalReport <em>Generate Statistical Report</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.DeleteRequestImpl#getAccessStrategyList <em>Access Strategy List</em>}</li>
 * </ul>
 */
public class DeleteRequestImpl extends AbstractRequestImpl implements DeleteRequest {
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
	 * The cached value of the '{@link #getAccessStrategyList() <em>Access Strategy List</em>}' reference list.
	 * @see #getAccessStrategyList()
	 */
	protected EList<AccessStrategy> accessStrategyList;

	/**
	 * Instances are created only by this class, subclasses or the package, which keeps
	 * construction behind the model's factory.
	 */
	protected DeleteRequestImpl() {
		super();
	}

	/**
	 * Ties this object to the DELETE_REQUEST class from the package literals, so reflective calls
	 * and serialization see the delete request features.
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.DELETE_REQUEST;
	}

	public String getControlFileName() {
		return controlFileName;
	}

	/**
	 * A null name is stored as it comes, because the default is null; notification id 3 must match
	 * case 3 in eGet, eSet, eUnset and eIsSet.
	 */
	public void setControlFileName(String newControlFileName) {
		String oldControlFileName = controlFileName;
		controlFileName = newControlFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.DELETE_REQUEST__CONTROL_FILE_NAME, oldControlFileName, controlFileName));
	}

	public YesNoChoice getDeleteControlFileIfSuccessful() {
		return deleteControlFileIfSuccessful;
	}

	/**
	 * A null argument is replaced by YesNoChoice.NULL, so the field is never null, and eIsSet
	 * reports an unset value after a set with null.
	 */
	public void setDeleteControlFileIfSuccessful(
			YesNoChoice newDeleteControlFileIfSuccessful) {
		YesNoChoice oldDeleteControlFileIfSuccessful = deleteControlFileIfSuccessful;
		// Old and new values go out in the notification after the null replacement, so listeners
		// never receive null as the new value.
		deleteControlFileIfSuccessful = newDeleteControlFileIfSuccessful == null ? DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT
				: newDeleteControlFileIfSuccessful;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.DELETE_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL,
					oldDeleteControlFileIfSuccessful,
					deleteControlFileIfSuccessful));
	}

	public int getCommitFrequency() {
		return commitFrequency;
	}

	/**
	 * Zero is the default, so after setting zero eIsSet reports the feature as unset, the same as
	 * if it had never been set.
	 */
	public void setCommitFrequency(int newCommitFrequency) {
		int oldCommitFrequency = commitFrequency;
		commitFrequency = newCommitFrequency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.DELETE_REQUEST__COMMIT_FREQUENCY, oldCommitFrequency, commitFrequency));
	}

	public int getDiscardRowLimit() {
		return discardRowLimit;
	}

	/**
	 * Any int is accepted here, including negatives; no range is enforced in this class, and
	 * setting zero reads back as unset.
	 */
	public void setDiscardRowLimit(int newDiscardRowLimit) {
		int oldDiscardRowLimit = discardRowLimit;
		discardRowLimit = newDiscardRowLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.DELETE_REQUEST__DISCARD_ROW_LIMIT, oldDiscardRowLimit, discardRowLimit));
	}

	public int getDatabaseConnectionCount() {
		return databaseConnectionCount;
	}

	/**
	 * Takes any int with no range check; zero equals the default and makes eIsSet return false for
	 * id 7.
	 */
	public void setDatabaseConnectionCount(int newDatabaseConnectionCount) {
		int oldDatabaseConnectionCount = databaseConnectionCount;
		databaseConnectionCount = newDatabaseConnectionCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.DELETE_REQUEST__DATABASE_CONNECTION_COUNT, oldDatabaseConnectionCount, databaseConnectionCount));
	}

	public YesNoChoice getLockTables() {
		return lockTables;
	}

	/**
	 * A null choice becomes YesNoChoice.NULL before the store and before listeners are told,
	 * keeping the field non-null.
	 */
	public void setLockTables(YesNoChoice newLockTables) {
		YesNoChoice oldLockTables = lockTables;
		lockTables = newLockTables == null ? LOCK_TABLES_EDEFAULT
				: newLockTables;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.DELETE_REQUEST__LOCK_TABLES,
					oldLockTables, lockTables));
	}

	public YesNoChoice getCompareRowContents() {
		return compareRowContents;
	}

	/**
	 * As with the other choice setters, null input falls back to YesNoChoice.NULL, and id 9 is the
	 * shared feature number.
	 */
	public void setCompareRowContents(YesNoChoice newCompareRowContents) {
		YesNoChoice oldCompareRowContents = compareRowContents;
		compareRowContents = newCompareRowContents == null ? COMPARE_ROW_CONTENTS_EDEFAULT
				: newCompareRowContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.DELETE_REQUEST__COMPARE_ROW_CONTENTS,
					oldCompareRowContents, compareRowContents));
	}

	public YesNoChoice getIncludeLOBColumnsInRowComparison() {
		return includeLOBColumnsInRowComparison;
	}

	/**
	 * Null input is replaced by YesNoChoice.NULL; the notification carries id 10, which the
	 * reflective switches also use.
	 */
	public void setIncludeLOBColumnsInRowComparison(
			YesNoChoice newIncludeLOBColumnsInRowComparison) {
		YesNoChoice oldIncludeLOBColumnsInRowComparison = includeLOBColumnsInRowComparison;
		includeLOBColumnsInRowComparison = newIncludeLOBColumnsInRowComparison == null ? INCLUDE_LOB_COLUMNS_IN_ROW_COMPARISON_EDEFAULT
				: newIncludeLOBColumnsInRowComparison;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.DELETE_REQUEST__INCLUDE_LOB_COLUMNS_IN_ROW_COMPARISON,
					oldIncludeLOBColumnsInRowComparison, includeLOBColumnsInRowComparison));
	}

	public YesNoChoice getGenerateStatisticalReport() {
		return generateStatisticalReport;
	}

	/**
	 * Null input is replaced by YesNoChoice.NULL; feature id 11 links this setter to the
	 * reflective switches below.
	 */
	public void setGenerateStatisticalReport(
			YesNoChoice newGenerateStatisticalReport) {
		YesNoChoice oldGenerateStatisticalReport = generateStatisticalReport;
		generateStatisticalReport = newGenerateStatisticalReport == null ? GENERATE_STATISTICAL_REPORT_EDEFAULT
				: newGenerateStatisticalReport;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.DELETE_REQUEST__GENERATE_STATISTICAL_REPORT,
					oldGenerateStatisticalReport, generateStatisticalReport));
	}

	/**
	 * The list is built on first access so objects that never touch it carry no list; it resolves
	 * proxies, and id 12 is its feature number.
	 */
	public EList<AccessStrategy> getAccessStrategyList() {
		if (accessStrategyList == null) {
			accessStrategyList = new EObjectResolvingEList<AccessStrategy>(AccessStrategy.class, this, OEFPackage.DELETE_REQUEST__ACCESS_STRATEGY_LIST);
		}
		return accessStrategyList;
	}

	/**
	 * Feature ids 3 to 12 belong to this class; any other id goes to the superclass, which owns
	 * the lower ids.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case OEFPackage.DELETE_REQUEST__CONTROL_FILE_NAME:
			return getControlFileName();
		case OEFPackage.DELETE_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL:
			return getDeleteControlFileIfSuccessful();
		case OEFPackage.DELETE_REQUEST__COMMIT_FREQUENCY:
			return getCommitFrequency();
		case OEFPackage.DELETE_REQUEST__DISCARD_ROW_LIMIT:
			return getDiscardRowLimit();
		case OEFPackage.DELETE_REQUEST__DATABASE_CONNECTION_COUNT:
			return getDatabaseConnectionCount();
		case OEFPackage.DELETE_REQUEST__LOCK_TABLES:
			return getLockTables();
		case OEFPackage.DELETE_REQUEST__COMPARE_ROW_CONTENTS:
			return getCompareRowContents();
		case OEFPackage.DELETE_REQUEST__INCLUDE_LOB_COLUMNS_IN_ROW_COMPARISON:
			return getIncludeLOBColumnsInRowComparison();
		case OEFPackage.DELETE_REQUEST__GENERATE_STATISTICAL_REPORT:
			return getGenerateStatisticalReport();
		case OEFPackage.DELETE_REQUEST__ACCESS_STRATEGY_LIST:
			return getAccessStrategyList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Integer casts unbox, so a null value for ids 5 to 7 throws a NullPointerException; a wrong
	 * type throws ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case OEFPackage.DELETE_REQUEST__CONTROL_FILE_NAME:
			setControlFileName((String)newValue);
			return;
		case OEFPackage.DELETE_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL:
			setDeleteControlFileIfSuccessful((YesNoChoice)newValue);
			return;
		case OEFPackage.DELETE_REQUEST__COMMIT_FREQUENCY:
			setCommitFrequency((Integer)newValue);
			return;
		case OEFPackage.DELETE_REQUEST__DISCARD_ROW_LIMIT:
			setDiscardRowLimit((Integer)newValue);
			return;
		case OEFPackage.DELETE_REQUEST__DATABASE_CONNECTION_COUNT:
			setDatabaseConnectionCount((Integer)newValue);
			return;
		case OEFPackage.DELETE_REQUEST__LOCK_TABLES:
			setLockTables((YesNoChoice)newValue);
			return;
		case OEFPackage.DELETE_REQUEST__COMPARE_ROW_CONTENTS:
			setCompareRowContents((YesNoChoice)newValue);
			return;
		case OEFPackage.DELETE_REQUEST__INCLUDE_LOB_COLUMNS_IN_ROW_COMPARISON:
			setIncludeLOBColumnsInRowComparison((YesNoChoice)newValue);
			return;
		case OEFPackage.DELETE_REQUEST__GENERATE_STATISTICAL_REPORT:
			setGenerateStatisticalReport((YesNoChoice)newValue);
			return;
		// Replaces the whole list: clear first, then add all, so a null collection leaves the list
		// empty before addAll fails.
		case OEFPackage.DELETE_REQUEST__ACCESS_STRATEGY_LIST:
			getAccessStrategyList().clear();
			getAccessStrategyList().addAll((Collection<? extends AccessStrategy>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each feature is reset through its setter so listeners get a SET notification; the list is
	 * only cleared, not set back to null.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case OEFPackage.DELETE_REQUEST__CONTROL_FILE_NAME:
			setControlFileName(CONTROL_FILE_NAME_EDEFAULT);
			return;
		case OEFPackage.DELETE_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL:
			setDeleteControlFileIfSuccessful(DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT);
			return;
		case OEFPackage.DELETE_REQUEST__COMMIT_FREQUENCY:
			setCommitFrequency(COMMIT_FREQUENCY_EDEFAULT);
			return;
		case OEFPackage.DELETE_REQUEST__DISCARD_ROW_LIMIT:
			setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
			return;
		case OEFPackage.DELETE_REQUEST__DATABASE_CONNECTION_COUNT:
			setDatabaseConnectionCount(DATABASE_CONNECTION_COUNT_EDEFAULT);
			return;
		case OEFPackage.DELETE_REQUEST__LOCK_TABLES:
			setLockTables(LOCK_TABLES_EDEFAULT);
			return;
		case OEFPackage.DELETE_REQUEST__COMPARE_ROW_CONTENTS:
			setCompareRowContents(COMPARE_ROW_CONTENTS_EDEFAULT);
			return;
		case OEFPackage.DELETE_REQUEST__INCLUDE_LOB_COLUMNS_IN_ROW_COMPARISON:
			setIncludeLOBColumnsInRowComparison(INCLUDE_LOB_COLUMNS_IN_ROW_COMPARISON_EDEFAULT);
			return;
		case OEFPackage.DELETE_REQUEST__GENERATE_STATISTICAL_REPORT:
			setGenerateStatisticalReport(GENERATE_STATISTICAL_REPORT_EDEFAULT);
			return;
		case OEFPackage.DELETE_REQUEST__ACCESS_STRATEGY_LIST:
			getAccessStrategyList().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Choice features compare by identity, which works because enum literals are single instances;
	 * the list counts as set only when non-empty.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case OEFPackage.DELETE_REQUEST__CONTROL_FILE_NAME:
			// The null check comes first because the default name is null; calling equals on it
			// would throw.
			return CONTROL_FILE_NAME_EDEFAULT == null ? controlFileName != null : !CONTROL_FILE_NAME_EDEFAULT.equals(controlFileName);
		case OEFPackage.DELETE_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL:
			return deleteControlFileIfSuccessful != DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT;
		case OEFPackage.DELETE_REQUEST__COMMIT_FREQUENCY:
			return commitFrequency != COMMIT_FREQUENCY_EDEFAULT;
		case OEFPackage.DELETE_REQUEST__DISCARD_ROW_LIMIT:
			return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
		case OEFPackage.DELETE_REQUEST__DATABASE_CONNECTION_COUNT:
			return databaseConnectionCount != DATABASE_CONNECTION_COUNT_EDEFAULT;
		case OEFPackage.DELETE_REQUEST__LOCK_TABLES:
			return lockTables != LOCK_TABLES_EDEFAULT;
		case OEFPackage.DELETE_REQUEST__COMPARE_ROW_CONTENTS:
			return compareRowContents != COMPARE_ROW_CONTENTS_EDEFAULT;
		case OEFPackage.DELETE_REQUEST__INCLUDE_LOB_COLUMNS_IN_ROW_COMPARISON:
			return includeLOBColumnsInRowComparison != INCLUDE_LOB_COLUMNS_IN_ROW_COMPARISON_EDEFAULT;
		case OEFPackage.DELETE_REQUEST__GENERATE_STATISTICAL_REPORT:
			return generateStatisticalReport != GENERATE_STATISTICAL_REPORT_EDEFAULT;
		case OEFPackage.DELETE_REQUEST__ACCESS_STRATEGY_LIST:
			return accessStrategyList != null && !accessStrategyList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the superclass form, since their attributes have not been loaded.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (controlFileName: ");
		result.append(controlFileName);
		result.append(", deleteControlFileIfSuccessful: ");
		result.append(deleteControlFileIfSuccessful);
		result.append(", commitFrequency: ");
		result.append(commitFrequency);
		result.append(", discardRowLimit: ");
		result.append(discardRowLimit);
		result.append(", databaseConnectionCount: ");
		result.append(databaseConnectionCount);
		result.append(", lockTables: ");
		result.append(lockTables);
		result.append(", compareRowContents: ");
		result.append(compareRowContents);
		result.append(", includeLOBColumnsInRowComparison: ");
		result.append(includeLOBColumnsInRowComparison);
		result.append(", generateStatisticalReport: ");
		result.append(generateStatisticalReport);
		result.append(')');
		return result.toString();
	}

} //DeleteRequestImpl
