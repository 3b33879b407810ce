package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.AccessMethod;
import com.ibm.nex.model.oim.zos.DeleteRequest;
import com.ibm.nex.model.oim.zos.ZosPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Delete Request</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.DeleteRequestImpl#getExtractFileName <em>Extract File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.DeleteRequestImpl#getControlFileName <em>Control File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.DeleteRequestImpl#getLockTables <em>Lock Tables</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.DeleteRequestImpl#getCommitFrequency <em>Commit Frequency</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.DeleteRequestImpl#getDiscardRowLimit <em>Discard Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.DeleteRequestImpl#getCompareRowContents <em>Compare Row Contents</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.DeleteRequestImpl#getReviewArchiveDeleteList <em>Review Archive Delete List</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.DeleteRequestImpl#getIsSourceFileArchive <em>Is Source File Archive</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.DeleteRequestImpl#getAccessMethodList <em>Access Method List</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DeleteRequestImpl extends AbstractZosRequestImpl implements DeleteRequest {
	/**
	 * The default value of the '{@link #getExtractFileName() <em>Extract File Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtractFileName()
	 * @generated
	 * @ordered
	 */
	protected static final String EXTRACT_FILE_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getExtractFileName() <em>Extract File Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtractFileName()
	 * @generated
	 * @ordered
	 */
	protected String extractFileName = EXTRACT_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getControlFileName() <em>Control File Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getControlFileName()
	 * @generated
	 * @ordered
	 */
	protected static final String CONTROL_FILE_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getControlFileName() <em>Control File Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getControlFileName()
	 * @generated
	 * @ordered
	 */
	protected String controlFileName = CONTROL_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getLockTables() <em>Lock Tables</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLockTables()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice LOCK_TABLES_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getLockTables() <em>Lock Tables</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLockTables()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice lockTables = LOCK_TABLES_EDEFAULT;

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
	 * The default value of the '{@link #getCompareRowContents() <em>Compare Row Contents</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompareRowContents()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice COMPARE_ROW_CONTENTS_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getCompareRowContents() <em>Compare Row Contents</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompareRowContents()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice compareRowContents = COMPARE_ROW_CONTENTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getReviewArchiveDeleteList() <em>Review Archive Delete List</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReviewArchiveDeleteList()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice REVIEW_ARCHIVE_DELETE_LIST_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getReviewArchiveDeleteList() <em>Review Archive Delete List</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReviewArchiveDeleteList()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice reviewArchiveDeleteList = REVIEW_ARCHIVE_DELETE_LIST_EDEFAULT;

	/**
	 * The default value of the '{@link #getIsSourceFileArchive() <em>Is Source File Archive</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIsSourceFileArchive()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice IS_SOURCE_FILE_ARCHIVE_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIsSourceFileArchive() <em>Is Source File Archive</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIsSourceFileArchive()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice isSourceFileArchive = IS_SOURCE_FILE_ARCHIVE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAccessMethodList() <em>Access Method List</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAccessMethodList()
	 * @generated
	 * @ordered
	 */
	protected EList<AccessMethod> accessMethodList;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DeleteRequestImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.DELETE_REQUEST;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getExtractFileName() {
		return extractFileName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setExtractFileName(String newExtractFileName) {
		String oldExtractFileName = extractFileName;
		extractFileName = newExtractFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldExtractFileName, extractFileName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getControlFileName() {
		return controlFileName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setControlFileName(String newControlFileName) {
		String oldControlFileName = controlFileName;
		controlFileName = newControlFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldControlFileName, controlFileName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getLockTables() {
		return lockTables;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLockTables(YesNoChoice newLockTables) {
		YesNoChoice oldLockTables = lockTables;
		lockTables = newLockTables == null ? LOCK_TABLES_EDEFAULT : newLockTables;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldLockTables, lockTables));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldCommitFrequency, commitFrequency));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldDiscardRowLimit, discardRowLimit));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getCompareRowContents() {
		return compareRowContents;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCompareRowContents(YesNoChoice newCompareRowContents) {
		YesNoChoice oldCompareRowContents = compareRowContents;
		compareRowContents = newCompareRowContents == null ? COMPARE_ROW_CONTENTS_EDEFAULT : newCompareRowContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldCompareRowContents, compareRowContents));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getReviewArchiveDeleteList() {
		return reviewArchiveDeleteList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setReviewArchiveDeleteList(YesNoChoice newReviewArchiveDeleteList) {
		YesNoChoice oldReviewArchiveDeleteList = reviewArchiveDeleteList;
		reviewArchiveDeleteList = newReviewArchiveDeleteList == null ? REVIEW_ARCHIVE_DELETE_LIST_EDEFAULT : newReviewArchiveDeleteList;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldReviewArchiveDeleteList, reviewArchiveDeleteList));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getIsSourceFileArchive() {
		return isSourceFileArchive;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIsSourceFileArchive(YesNoChoice newIsSourceFileArchive) {
		YesNoChoice oldIsSourceFileArchive = isSourceFileArchive;
		isSourceFileArchive = newIsSourceFileArchive == null ? IS_SOURCE_FILE_ARCHIVE_EDEFAULT : newIsSourceFileArchive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldIsSourceFileArchive, isSourceFileArchive));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<AccessMethod> getAccessMethodList() {
		if (accessMethodList == null) {
			accessMethodList = new EObjectResolvingEList<AccessMethod>(AccessMethod.class, this, 17);
		}
		return accessMethodList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getExtractFileName();
			case 10:
				return getControlFileName();
			case 11:
				return getLockTables();
			case 12:
				return getCommitFrequency();
			case 13:
				return getDiscardRowLimit();
			case 14:
				return getCompareRowContents();
			case 15:
				return getReviewArchiveDeleteList();
			case 16:
				return getIsSourceFileArchive();
			case 17:
				return getAccessMethodList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setExtractFileName((String)newValue);
				return;
			case 10:
				setControlFileName((String)newValue);
				return;
			case 11:
				setLockTables((YesNoChoice)newValue);
				return;
			case 12:
				setCommitFrequency((Integer)newValue);
				return;
			case 13:
				setDiscardRowLimit((Integer)newValue);
				return;
			case 14:
				setCompareRowContents((YesNoChoice)newValue);
				return;
			case 15:
				setReviewArchiveDeleteList((YesNoChoice)newValue);
				return;
			case 16:
				setIsSourceFileArchive((YesNoChoice)newValue);
				return;
			case 17:
				getAccessMethodList().clear();
				getAccessMethodList().addAll((Collection<? extends AccessMethod>)newValue);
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
			case 9:
				setExtractFileName(EXTRACT_FILE_NAME_EDEFAULT);
				return;
			case 10:
				setControlFileName(CONTROL_FILE_NAME_EDEFAULT);
				return;
			case 11:
				setLockTables(LOCK_TABLES_EDEFAULT);
				return;
			case 12:
				setCommitFrequency(COMMIT_FREQUENCY_EDEFAULT);
				return;
			case 13:
				setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
				return;
			case 14:
				setCompareRowContents(COMPARE_ROW_CONTENTS_EDEFAULT);
				return;
			case 15:
				setReviewArchiveDeleteList(REVIEW_ARCHIVE_DELETE_LIST_EDEFAULT);
				return;
			case 16:
				setIsSourceFileArchive(IS_SOURCE_FILE_ARCHIVE_EDEFAULT);
				return;
			case 17:
				getAccessMethodList().clear();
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
			case 9:
				return EXTRACT_FILE_NAME_EDEFAULT == null ? extractFileName != null : !EXTRACT_FILE_NAME_EDEFAULT.equals(extractFileName);
			case 10:
				return CONTROL_FILE_NAME_EDEFAULT == null ? controlFileName != null : !CONTROL_FILE_NAME_EDEFAULT.equals(controlFileName);
			case 11:
				return lockTables != LOCK_TABLES_EDEFAULT;
			case 12:
				return commitFrequency != COMMIT_FREQUENCY_EDEFAULT;
			case 13:
				return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
			case 14:
				return compareRowContents != COMPARE_ROW_CONTENTS_EDEFAULT;
			case 15:
				return reviewArchiveDeleteList != REVIEW_ARCHIVE_DELETE_LIST_EDEFAULT;
			case 16:
				return isSourceFileArchive != IS_SOURCE_FILE_ARCHIVE_EDEFAULT;
			case 17:
				return accessMethodList != null && !accessMethodList.isEmpty();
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
		result.append(" (extractFileName: ");
		result.append(extractFileName);
		result.append(", controlFileName: ");
		result.append(controlFileName);
		result.append(", lockTables: ");
		result.append(lockTables);
		result.append(", commitFrequency: ");
		result.append(commitFrequency);
		result.append(", discardRowLimit: ");
		result.append(discardRowLimit);
		result.append(", compareRowContents: ");
		result.append(compareRowContents);
		result.append(", reviewArchiveDeleteList: ");
		result.append(reviewArchiveDeleteList);
		result.append(", isSourceFileArchive: ");
		result.append(isSourceFileArchive);
		result.append(')');
		return result.toString();
	}

} //DeleteRequestImpl
