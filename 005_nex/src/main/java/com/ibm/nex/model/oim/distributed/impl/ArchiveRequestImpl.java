package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.ArchiveRequest;
import com.ibm.nex.model.oim.distributed.DeleteRequest;
import com.ibm.nex.model.oim.distributed.DistributedPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Archive Request</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ArchiveRequestImpl#getArchiveFileName <em>Archive File Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ArchiveRequestImpl#getArchiveIndexFileName <em>Archive Index File Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ArchiveRequestImpl#getFileAccessDefinitionName <em>File Access Definition Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ArchiveRequestImpl#getGroupName <em>Group Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ArchiveRequestImpl#getStorageProfileName <em>Storage Profile Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ArchiveRequestImpl#getDeferDeleteAfterArchive <em>Defer Delete After Archive</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ArchiveRequestImpl#getReviewDeleteList <em>Review Delete List</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ArchiveRequestImpl#getCreateReport <em>Create Report</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ArchiveRequestImpl#getReportRequestName <em>Report Request Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ArchiveRequestImpl#getLocalReportRequestString <em>Local Report Request String</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ArchiveRequestImpl#getDeleteRequest <em>Delete Request</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ArchiveRequestImpl#getCollectionNames <em>Collection Names</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ArchiveRequestImpl#getCompressIndexFile <em>Compress Index File</em>}</li>
 * </ul>
 */
public class ArchiveRequestImpl extends AbstractExtractRequestImpl implements ArchiveRequest {

	/**
	 * The default value of the '{@link #getArchiveFileName() <em>Archive File Name</em>}' attribute.
	 * @see #getArchiveFileName()
	 */
	protected static final String ARCHIVE_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getArchiveFileName() <em>Archive File Name</em>}' attribute.
	 * @see #getArchiveFileName()
	 */
	protected String archiveFileName = ARCHIVE_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getArchiveIndexFileName() <em>Archive Index File Name</em>}' attribute.
	 * @see #getArchiveIndexFileName()
	 */
	protected static final String ARCHIVE_INDEX_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getArchiveIndexFileName() <em>Archive Index File Name</em>}' attribute.
	 * @see #getArchiveIndexFileName()
	 */
	protected String archiveIndexFileName = ARCHIVE_INDEX_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getFileAccessDefinitionName() <em>File Access Definition Name</em>}' attribute.
	 * @see #getFileAccessDefinitionName()
	 */
	protected static final String FILE_ACCESS_DEFINITION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFileAccessDefinitionName() <em>File Access Definition Name</em>}' attribute.
	 * @see #getFileAccessDefinitionName()
	 */
	protected String fileAccessDefinitionName = FILE_ACCESS_DEFINITION_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getGroupName() <em>Group Name</em>}' attribute.
	 * @see #getGroupName()
	 */
	protected static final String GROUP_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGroupName() <em>Group Name</em>}' attribute.
	 * @see #getGroupName()
	 */
	protected String groupName = GROUP_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getStorageProfileName() <em>Storage Profile Name</em>}' attribute.
	 * @see #getStorageProfileName()
	 */
	protected static final String STORAGE_PROFILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStorageProfileName() <em>Storage Profile Name</em>}' attribute.
	 * @see #getStorageProfileName()
	 */
	protected String storageProfileName = STORAGE_PROFILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeferDeleteAfterArchive() <em>Defer Delete After Archive</em>}' attribute.
	 * @see #getDeferDeleteAfterArchive()
	 */
	protected static final YesNoChoice DEFER_DELETE_AFTER_ARCHIVE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDeferDeleteAfterArchive() <em>Defer Delete After Archive</em>}' attribute.
	 * @see #getDeferDeleteAfterArchive()
	 */
	protected YesNoChoice deferDeleteAfterArchive = DEFER_DELETE_AFTER_ARCHIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getReviewDeleteList() <em>Review Delete List</em>}' attribute.
	 * @see #getReviewDeleteList()
	 */
	protected static final YesNoChoice REVIEW_DELETE_LIST_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getReviewDeleteList() <em>Review Delete List</em>}' attribute.
	 * @see #getReviewDeleteList()
	 */
	protected YesNoChoice reviewDeleteList = REVIEW_DELETE_LIST_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreateReport() <em>Create Report</em>}' attribute.
	 * @see #getCreateReport()
	 */
	protected static final YesNoChoice CREATE_REPORT_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getCreateReport() <em>Create Report</em>}' attribute.
	 * @see #getCreateReport()
	 */
	protected YesNoChoice createReport = CREATE_REPORT_EDEFAULT;

	/**
	 * The default value of the '{@link #getReportRequestName() <em>Report Request Name</em>}' attribute.
	 * @see #getReportRequestName()
	 */
	protected static final String REPORT_REQUEST_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReportRequestName() <em>Report Request Name</em>}' attribute.
	 * @see #getReportRequestName()
	 */
	protected String reportRequestName = REPORT_REQUEST_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocalReportRequestString() <em>Local Report Request String</em>}' attribute.
	 * @see #getLocalReportRequestString()
	 */
	protected static final String LOCAL_REPORT_REQUEST_STRING_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLocalReportRequestString() <em>Local Report Request String</em>}' attribute.
	 * @see #getLocalReportRequestString()
	 */
	protected String localReportRequestString = LOCAL_REPORT_REQUEST_STRING_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDeleteRequest() <em>Delete Request</em>}' containment reference.
	 * @see #getDeleteRequest()
	 */
	protected DeleteRequest deleteRequest;

	/**
	 * The cached value of the '{@link #getCollectionNames() <em>Collection Names</em>}' attribute list.
	 * @see #getCollectionNames()
	 */
	protected EList<String> collectionNames;

	/**
	 * The default value of the '{@link #getCompressIndexFile() <em>Compress Index File</em>}' attribute.
	 * @see #getCompressIndexFile()
	 */
	protected static final YesNoChoice COMPRESS_INDEX_FILE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getCompressIndexFile() <em>Compress Index File</em>}' attribute.
	 * @see #getCompressIndexFile()
	 */
	protected YesNoChoice compressIndexFile = COMPRESS_INDEX_FILE_EDEFAULT;

	protected ArchiveRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Feature ids in this class are offsets within the EClass returned here. Changing that
		// EClass moves the ids in every switch below.
		return DistributedPackage.eINSTANCE.getArchiveRequest();
	}

	@Override
	public String getArchiveFileName() {
		return archiveFileName;
	}

	@Override
	public void setArchiveFileName(String newArchiveFileName) {
		String oldArchiveFileName = archiveFileName;
		archiveFileName = newArchiveFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 47, oldArchiveFileName, archiveFileName));
	}

	@Override
	public String getArchiveIndexFileName() {
		return archiveIndexFileName;
	}

	@Override
	public void setArchiveIndexFileName(String newArchiveIndexFileName) {
		String oldArchiveIndexFileName = archiveIndexFileName;
		archiveIndexFileName = newArchiveIndexFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 48, oldArchiveIndexFileName, archiveIndexFileName));
	}

	@Override
	public String getFileAccessDefinitionName() {
		return fileAccessDefinitionName;
	}

	@Override
	public void setFileAccessDefinitionName(String newFileAccessDefinitionName) {
		String oldFileAccessDefinitionName = fileAccessDefinitionName;
		fileAccessDefinitionName = newFileAccessDefinitionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 49, oldFileAccessDefinitionName, fileAccessDefinitionName));
	}

	@Override
	public String getGroupName() {
		return groupName;
	}

	@Override
	public void setGroupName(String newGroupName) {
		String oldGroupName = groupName;
		groupName = newGroupName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 50, oldGroupName, groupName));
	}

	@Override
	public String getStorageProfileName() {
		return storageProfileName;
	}

	@Override
	public void setStorageProfileName(String newStorageProfileName) {
		String oldStorageProfileName = storageProfileName;
		storageProfileName = newStorageProfileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 51, oldStorageProfileName, storageProfileName));
	}

	@Override
	public YesNoChoice getDeferDeleteAfterArchive() {
		return deferDeleteAfterArchive;
	}

	@Override
	public void setDeferDeleteAfterArchive(YesNoChoice newDeferDeleteAfterArchive) {
		YesNoChoice oldDeferDeleteAfterArchive = deferDeleteAfterArchive;
		// A null argument is stored as YesNoChoice.NULL, so this field is never null. eIsSet
		// relies on that when it compares by identity against the default. The same rule holds for
		// the other YesNoChoice setters.
		deferDeleteAfterArchive = newDeferDeleteAfterArchive == null ? DEFER_DELETE_AFTER_ARCHIVE_EDEFAULT : newDeferDeleteAfterArchive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 52, oldDeferDeleteAfterArchive, deferDeleteAfterArchive));
	}

	@Override
	public YesNoChoice getReviewDeleteList() {
		return reviewDeleteList;
	}

	@Override
	public void setReviewDeleteList(YesNoChoice newReviewDeleteList) {
		YesNoChoice oldReviewDeleteList = reviewDeleteList;
		reviewDeleteList = newReviewDeleteList == null ? REVIEW_DELETE_LIST_EDEFAULT : newReviewDeleteList;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 53, oldReviewDeleteList, reviewDeleteList));
	}

	@Override
	public YesNoChoice getCreateReport() {
		return createReport;
	}

	@Override
	public void setCreateReport(YesNoChoice newCreateReport) {
		YesNoChoice oldCreateReport = createReport;
		createReport = newCreateReport == null ? CREATE_REPORT_EDEFAULT : newCreateReport;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 54, oldCreateReport, createReport));
	}

	@Override
	public String getReportRequestName() {
		return reportRequestName;
	}

	@Override
	public void setReportRequestName(String newReportRequestName) {
		String oldReportRequestName = reportRequestName;
		reportRequestName = newReportRequestName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 55, oldReportRequestName, reportRequestName));
	}

	@Override
	public String getLocalReportRequestString() {
		return localReportRequestString;
	}

	@Override
	public void setLocalReportRequestString(String newLocalReportRequestString) {
		String oldLocalReportRequestString = localReportRequestString;
		localReportRequestString = newLocalReportRequestString;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 56, oldLocalReportRequestString, localReportRequestString));
	}

	@Override
	public DeleteRequest getDeleteRequest() {
		return deleteRequest;
	}

	/**
	 * This only swaps the field and records a SET; it never calls eInverseAdd or eInverseRemove.
	 * It is meant for the inverse path, where the other end is already being updated, so callers
	 * outside that path must use setDeleteRequest instead. If msgs is null and notification is
	 * needed, the new notification becomes the chain.
	 */
	public NotificationChain basicSetDeleteRequest(DeleteRequest newDeleteRequest, NotificationChain msgs) {
		DeleteRequest oldDeleteRequest = deleteRequest;
		deleteRequest = newDeleteRequest;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 57, oldDeleteRequest, newDeleteRequest);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDeleteRequest(DeleteRequest newDeleteRequest) {
		// Setting the same child again, including null over null, skips the inverse calls but
		// still sends a SET whose old and new values are the same object. Listeners must not read
		// such a notification as a real change.
		if (newDeleteRequest != deleteRequest) {
			// Attaching a new child first detaches the old one and then attaches the new one, and
			// all notifications are gathered into one chain. Observers therefore see the inverse
			// changes and the SET on feature 57 only when dispatch runs, after the field already
			// holds the new child.
			NotificationChain msgs = null;
			// containment: the child is told about its container through the opposite-feature id
			if (deleteRequest != null)
				msgs = ((InternalEObject)deleteRequest).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 57, null, msgs);
			if (newDeleteRequest != null)
				msgs = ((InternalEObject)newDeleteRequest).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 57, null, msgs);
			msgs = basicSetDeleteRequest(newDeleteRequest, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 57, newDeleteRequest, newDeleteRequest));
	}

	@Override
	public EList<String> getCollectionNames() {
		if (collectionNames == null) {
			// The list is created on first access with feature id 58, so reading it through eGet
			// also creates it. Being an EDataTypeUniqueEList, it ignores a name that is already
			// present, so eSet with a collection holding duplicates keeps only one of each.
			collectionNames = new EDataTypeUniqueEList<String>(String.class, this, 58);
		}
		return collectionNames;
	}

	@Override
	public YesNoChoice getCompressIndexFile() {
		return compressIndexFile;
	}

	@Override
	public void setCompressIndexFile(YesNoChoice newCompressIndexFile) {
		YesNoChoice oldCompressIndexFile = compressIndexFile;
		compressIndexFile = newCompressIndexFile == null ? COMPRESS_INDEX_FILE_EDEFAULT : newCompressIndexFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 59, oldCompressIndexFile, compressIndexFile));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 57:
				// A child being moved elsewhere calls back here with feature 57, so the field is
				// cleared without touching the child again. A second inverse call from here would
				// loop back into the child.
				return basicSetDeleteRequest(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Ids 47 to 59 are this class's own features, numbered after those of the superclass.
		// Every other id falls through to super, so the numbers must stay in line with
		// DistributedPackage and the notification ids used in the setters.
		switch (featureID) {
			case 47:
				return getArchiveFileName();
			case 48:
				return getArchiveIndexFileName();
			case 49:
				return getFileAccessDefinitionName();
			case 50:
				return getGroupName();
			case 51:
				return getStorageProfileName();
			case 52:
				return getDeferDeleteAfterArchive();
			case 53:
				return getReviewDeleteList();
			case 54:
				return getCreateReport();
			case 55:
				return getReportRequestName();
			case 56:
				return getLocalReportRequestString();
			case 57:
				return getDeleteRequest();
			case 58:
				return getCollectionNames();
			case 59:
				return getCompressIndexFile();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 47:
				setArchiveFileName((String)newValue);
				return;
			case 48:
				setArchiveIndexFileName((String)newValue);
				return;
			case 49:
				setFileAccessDefinitionName((String)newValue);
				return;
			case 50:
				setGroupName((String)newValue);
				return;
			case 51:
				setStorageProfileName((String)newValue);
				return;
			case 52:
				setDeferDeleteAfterArchive((YesNoChoice)newValue);
				return;
			case 53:
				setReviewDeleteList((YesNoChoice)newValue);
				return;
			case 54:
				setCreateReport((YesNoChoice)newValue);
				return;
			case 55:
				setReportRequestName((String)newValue);
				return;
			case 56:
				setLocalReportRequestString((String)newValue);
				return;
			case 57:
				setDeleteRequest((DeleteRequest)newValue);
				return;
			case 58:
				// Replacing the list clears it and then adds the given values, so a null value
				// throws after the clear and leaves the list empty. Listeners see a clear
				// notification followed by an add notification, not a single SET.
				getCollectionNames().clear();
				getCollectionNames().addAll((Collection<? extends String>)newValue);
				return;
			case 59:
				setCompressIndexFile((YesNoChoice)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 47:
				setArchiveFileName(ARCHIVE_FILE_NAME_EDEFAULT);
				return;
			case 48:
				setArchiveIndexFileName(ARCHIVE_INDEX_FILE_NAME_EDEFAULT);
				return;
			case 49:
				setFileAccessDefinitionName(FILE_ACCESS_DEFINITION_NAME_EDEFAULT);
				return;
			case 50:
				setGroupName(GROUP_NAME_EDEFAULT);
				return;
			case 51:
				setStorageProfileName(STORAGE_PROFILE_NAME_EDEFAULT);
				return;
			case 52:
				setDeferDeleteAfterArchive(DEFER_DELETE_AFTER_ARCHIVE_EDEFAULT);
				return;
			case 53:
				setReviewDeleteList(REVIEW_DELETE_LIST_EDEFAULT);
				return;
			case 54:
				setCreateReport(CREATE_REPORT_EDEFAULT);
				return;
			case 55:
				setReportRequestName(REPORT_REQUEST_NAME_EDEFAULT);
				return;
			case 56:
				setLocalReportRequestString(LOCAL_REPORT_REQUEST_STRING_EDEFAULT);
				return;
			case 57:
				// Unsetting goes through setDeleteRequest, so the old child is detached from this
				// container as well.
				setDeleteRequest((DeleteRequest)null);
				return;
			case 58:
				// An unset leaves an empty list in place rather than dropping the field back to
				// null. eIsSet still reports false because it treats an empty list the same as an
				// absent one.
				getCollectionNames().clear();
				return;
			case 59:
				setCompressIndexFile(COMPRESS_INDEX_FILE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 47:
				return ARCHIVE_FILE_NAME_EDEFAULT == null ? archiveFileName != null : !ARCHIVE_FILE_NAME_EDEFAULT.equals(archiveFileName);
			case 48:
				return ARCHIVE_INDEX_FILE_NAME_EDEFAULT == null ? archiveIndexFileName != null : !ARCHIVE_INDEX_FILE_NAME_EDEFAULT.equals(archiveIndexFileName);
			case 49:
				return FILE_ACCESS_DEFINITION_NAME_EDEFAULT == null ? fileAccessDefinitionName != null : !FILE_ACCESS_DEFINITION_NAME_EDEFAULT.equals(fileAccessDefinitionName);
			case 50:
				return GROUP_NAME_EDEFAULT == null ? groupName != null : !GROUP_NAME_EDEFAULT.equals(groupName);
			case 51:
				return STORAGE_PROFILE_NAME_EDEFAULT == null ? storageProfileName != null : !STORAGE_PROFILE_NAME_EDEFAULT.equals(storageProfileName);
			case 52:
				// This identity comparison is sound only because the setters never store null in
				// place of the default. An explicit NULL choice therefore counts as not set.
				return deferDeleteAfterArchive != DEFER_DELETE_AFTER_ARCHIVE_EDEFAULT;
			case 53:
				return reviewDeleteList != REVIEW_DELETE_LIST_EDEFAULT;
			case 54:
				return createReport != CREATE_REPORT_EDEFAULT;
			case 55:
				return REPORT_REQUEST_NAME_EDEFAULT == null ? reportRequestName != null : !REPORT_REQUEST_NAME_EDEFAULT.equals(reportRequestName);
			case 56:
				return LOCAL_REPORT_REQUEST_STRING_EDEFAULT == null ? localReportRequestString != null : !LOCAL_REPORT_REQUEST_STRING_EDEFAULT.equals(localReportRequestString);
			case 57:
				// The delete request has no default value, so any attached child counts as set.
				return deleteRequest != null;
			case 58:
				return collectionNames != null && !collectionNames.isEmpty();
			case 59:
				return compressIndexFile != COMPRESS_INDEX_FILE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the inherited form, since its attribute fields are not loaded.
		if (eIsProxy()) return super.toString();

		// deleteRequest is left out here, so only its presence through eIsSet or getDeleteRequest
		// reveals it. collectionNames prints as null until the list has first been accessed.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (archiveFileName: ");
		result.append(archiveFileName);
		result.append(", archiveIndexFileName: ");
		result.append(archiveIndexFileName);
		result.append(", fileAccessDefinitionName: ");
		result.append(fileAccessDefinitionName);
		result.append(", groupName: ");
		result.append(groupName);
		result.append(", storageProfileName: ");
		result.append(storageProfileName);
		result.append(", deferDeleteAfterArchive: ");
		result.append(deferDeleteAfterArchive);
		result.append(", reviewDeleteList: ");
		result.append(reviewDeleteList);
		result.append(", createReport: ");
		result.append(createReport);
		result.append(", reportRequestName: ");
		result.append(reportRequestName);
		result.append(", localReportRequestString: ");
		result.append(localReportRequestString);
		result.append(", collectionNames: ");
		result.append(collectionNames);
		result.append(", compressIndexFile: ");
		result.append(compressIndexFile);
		result.append(')');
		return result.toString();
	}

} //ArchiveRequestImpl
