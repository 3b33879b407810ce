/*
 * Holds the settings of an archive request as an EMF model object: five string attributes, three
 * YesNoChoice attributes and one reference to a DeleteRequest, on top of whatever
 * AbstractExtractRequestImpl already carries. Each typed setter stores the new value and, only
 * when adapters are listening, sends a SET notification with the old and new values. The
 * reflective eGet, eSet, eUnset and eIsSet methods map OEFPackage feature IDs onto those typed
 * accessors and hand any other ID to the superclass, so generic EMF code and typed callers see the
 * same state. The DeleteRequest reference may hold a proxy that is resolved lazily on read.
 */
package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.ArchiveRequest;
import com.ibm.nex.model.oef.DeleteRequest;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.YesNoChoice;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Archive Request</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oef.impl.ArchiveRequestImpl#getArchiveFileName <em>Archive File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ArchiveRequestImpl#getArchiveIndexFileName <em>Archive Index File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ArchiveRequestImpl#getFileAccessDefinitionName <em>File Access Definition Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ArchiveRequestImpl#getGroupName <em>Group Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ArchiveRequestImpl#getStorageProfileName <em>Storage Profile Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ArchiveRequestImpl#getDeferDeleteAfterArchive <em>Defer Delete After Archive</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ArchiveRequestImpl#getReviewDeleteList <em>Review Delete List</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ArchiveRequestImpl#getCreateReport <em>Create Report</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ArchiveRequestImpl#getDeleteRequest <em>Delete Request</em>}</li>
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
	 * The cached value of the '{@link #getDeleteRequest() <em>Delete Request</em>}' reference.
	 * @see #getDeleteRequest()
	 */
	protected DeleteRequest deleteRequest;

	/**
	 * Protected, so instances come from within the package or a subclass; every field starts at
	 * its default, which is null for the strings and the reference and YesNoChoice.NULL for the
	 * three choice attributes.
	 */
	protected ArchiveRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF reflection uses this metaclass, so the ARCHIVE_REQUEST__ feature IDs in the switches
		// below must be features of this class.
		return OEFPackage.Literals.ARCHIVE_REQUEST;
	}

	@Override
	public String getArchiveFileName() {
		return archiveFileName;
	}

	@Override
	public void setArchiveFileName(String newArchiveFileName) {
		// The old value is read before the overwrite so the notification can carry both the old
		// and the new value; no equality check is made, so setting the same name again still
		// notifies.
		String oldArchiveFileName = archiveFileName;
		archiveFileName = newArchiveFileName;
		// eNotificationRequired is false when no adapter is attached, which skips building a
		// notification object that nobody would receive.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ARCHIVE_REQUEST__ARCHIVE_FILE_NAME, oldArchiveFileName, archiveFileName));
	}

	@Override
	public String getArchiveIndexFileName() {
		return archiveIndexFileName;
	}

	@Override
	public void setArchiveIndexFileName(String newArchiveIndexFileName) {
		String oldArchiveIndexFileName = archiveIndexFileName;
		// Same pattern as setArchiveFileName: null is stored as given, because the default for
		// this string attribute is itself null.
		archiveIndexFileName = newArchiveIndexFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ARCHIVE_REQUEST__ARCHIVE_INDEX_FILE_NAME, oldArchiveIndexFileName, archiveIndexFileName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ARCHIVE_REQUEST__FILE_ACCESS_DEFINITION_NAME, oldFileAccessDefinitionName, fileAccessDefinitionName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ARCHIVE_REQUEST__GROUP_NAME, oldGroupName, groupName));
	}

	@Override
	public String getStorageProfileName() {
		return storageProfileName;
	}

	@Override
	public void setStorageProfileName(String newStorageProfileName) {
		String oldStorageProfileName = storageProfileName;
		// Like the other string setters, this does not validate or trim the name; an empty string
		// is stored and counts as set in eIsSet, while null counts as unset.
		storageProfileName = newStorageProfileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ARCHIVE_REQUEST__STORAGE_PROFILE_NAME, oldStorageProfileName, storageProfileName));
	}

	@Override
	public YesNoChoice getDeferDeleteAfterArchive() {
		return deferDeleteAfterArchive;
	}

	@Override
	public void setDeferDeleteAfterArchive(YesNoChoice newDeferDeleteAfterArchive) {
		YesNoChoice oldDeferDeleteAfterArchive = deferDeleteAfterArchive;
		// Null is replaced by DEFER_DELETE_AFTER_ARCHIVE_EDEFAULT, so the field is never null:
		// setDeferDeleteAfterArchive(null) stores YesNoChoice.NULL, and the notification reports
		// YesNoChoice.NULL as the new value, not null.
		deferDeleteAfterArchive = newDeferDeleteAfterArchive == null ? DEFER_DELETE_AFTER_ARCHIVE_EDEFAULT : newDeferDeleteAfterArchive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ARCHIVE_REQUEST__DEFER_DELETE_AFTER_ARCHIVE, oldDeferDeleteAfterArchive, deferDeleteAfterArchive));
	}

	@Override
	public YesNoChoice getReviewDeleteList() {
		return reviewDeleteList;
	}

	@Override
	public void setReviewDeleteList(YesNoChoice newReviewDeleteList) {
		YesNoChoice oldReviewDeleteList = reviewDeleteList;
		// Same null-to-default mapping as the other choice setters, which keeps the identity test
		// in eIsSet valid.
		reviewDeleteList = newReviewDeleteList == null ? REVIEW_DELETE_LIST_EDEFAULT : newReviewDeleteList;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ARCHIVE_REQUEST__REVIEW_DELETE_LIST, oldReviewDeleteList, reviewDeleteList));
	}

	@Override
	public YesNoChoice getCreateReport() {
		return createReport;
	}

	@Override
	public void setCreateReport(YesNoChoice newCreateReport) {
		YesNoChoice oldCreateReport = createReport;
		// Passing null here unsets the attribute in effect, because it stores
		// CREATE_REPORT_EDEFAULT, the same value eUnset passes.
		createReport = newCreateReport == null ? CREATE_REPORT_EDEFAULT : newCreateReport;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ARCHIVE_REQUEST__CREATE_REPORT, oldCreateReport, createReport));
	}

	@Override
	public DeleteRequest getDeleteRequest() {
		// Only a proxy is resolved; a null or already resolved reference is returned untouched.
		// eResolveProxy gives back the proxy itself when it cannot be resolved, so the field then
		// keeps the proxy.
		if (deleteRequest != null && deleteRequest.eIsProxy()) {
			InternalEObject oldDeleteRequest = (InternalEObject)deleteRequest;
			// The resolved object replaces the cached proxy, so later reads skip resolution and
			// basicGetDeleteRequest also sees the resolved object.
			deleteRequest = (DeleteRequest)eResolveProxy(oldDeleteRequest);
			// A RESOLVE notification goes out only when resolution produced a different object, so
			// a failed resolution stays silent.
			if (deleteRequest != oldDeleteRequest) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OEFPackage.ARCHIVE_REQUEST__DELETE_REQUEST, oldDeleteRequest, deleteRequest));
			}
		}
		return deleteRequest;
	}

	/**
	 * Returns the stored reference without resolving it, which may be a proxy; eGet uses this when
	 * the caller passes resolve=false so that reading does not load anything.
	 */
	public DeleteRequest basicGetDeleteRequest() {
		return deleteRequest;
	}

	@Override
	public void setDeleteRequest(DeleteRequest newDeleteRequest) {
		DeleteRequest oldDeleteRequest = deleteRequest;
		// Only this field changes; nothing is updated on the DeleteRequest side, and a proxy
		// passed in is stored as a proxy.
		deleteRequest = newDeleteRequest;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ARCHIVE_REQUEST__DELETE_REQUEST, oldDeleteRequest, deleteRequest));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs not listed here fall through to super.eGet, which serves the features
		// inherited from AbstractExtractRequestImpl; coreType is ignored for this class's own
		// features.
		switch (featureID) {
			case OEFPackage.ARCHIVE_REQUEST__ARCHIVE_FILE_NAME:
				return getArchiveFileName();
			case OEFPackage.ARCHIVE_REQUEST__ARCHIVE_INDEX_FILE_NAME:
				return getArchiveIndexFileName();
			case OEFPackage.ARCHIVE_REQUEST__FILE_ACCESS_DEFINITION_NAME:
				return getFileAccessDefinitionName();
			case OEFPackage.ARCHIVE_REQUEST__GROUP_NAME:
				return getGroupName();
			case OEFPackage.ARCHIVE_REQUEST__STORAGE_PROFILE_NAME:
				return getStorageProfileName();
			case OEFPackage.ARCHIVE_REQUEST__DEFER_DELETE_AFTER_ARCHIVE:
				return getDeferDeleteAfterArchive();
			case OEFPackage.ARCHIVE_REQUEST__REVIEW_DELETE_LIST:
				return getReviewDeleteList();
			case OEFPackage.ARCHIVE_REQUEST__CREATE_REPORT:
				return getCreateReport();
			case OEFPackage.ARCHIVE_REQUEST__DELETE_REQUEST:
				// With resolve true the read may replace a proxy and send a RESOLVE notification;
				// with resolve false the raw field comes back.
				if (resolve) return getDeleteRequest();
				return basicGetDeleteRequest();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Each branch casts newValue to the feature's type, so a value of the wrong type throws
		// ClassCastException before anything is stored; null is accepted and handled by the typed
		// setter.
		switch (featureID) {
			case OEFPackage.ARCHIVE_REQUEST__ARCHIVE_FILE_NAME:
				setArchiveFileName((String)newValue);
				return;
			case OEFPackage.ARCHIVE_REQUEST__ARCHIVE_INDEX_FILE_NAME:
				setArchiveIndexFileName((String)newValue);
				return;
			case OEFPackage.ARCHIVE_REQUEST__FILE_ACCESS_DEFINITION_NAME:
				setFileAccessDefinitionName((String)newValue);
				return;
			case OEFPackage.ARCHIVE_REQUEST__GROUP_NAME:
				setGroupName((String)newValue);
				return;
			case OEFPackage.ARCHIVE_REQUEST__STORAGE_PROFILE_NAME:
				setStorageProfileName((String)newValue);
				return;
			case OEFPackage.ARCHIVE_REQUEST__DEFER_DELETE_AFTER_ARCHIVE:
				// A null newValue reaches setDeferDeleteAfterArchive, which stores
				// YesNoChoice.NULL rather than null.
				setDeferDeleteAfterArchive((YesNoChoice)newValue);
				return;
			case OEFPackage.ARCHIVE_REQUEST__REVIEW_DELETE_LIST:
				setReviewDeleteList((YesNoChoice)newValue);
				return;
			case OEFPackage.ARCHIVE_REQUEST__CREATE_REPORT:
				setCreateReport((YesNoChoice)newValue);
				return;
			case OEFPackage.ARCHIVE_REQUEST__DELETE_REQUEST:
				setDeleteRequest((DeleteRequest)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OEFPackage.ARCHIVE_REQUEST__ARCHIVE_FILE_NAME:
				// Unsetting goes through the public setters, so listeners receive an ordinary SET
				// notification with the default as the new value rather than an UNSET
				// notification.
				setArchiveFileName(ARCHIVE_FILE_NAME_EDEFAULT);
				return;
			case OEFPackage.ARCHIVE_REQUEST__ARCHIVE_INDEX_FILE_NAME:
				setArchiveIndexFileName(ARCHIVE_INDEX_FILE_NAME_EDEFAULT);
				return;
			case OEFPackage.ARCHIVE_REQUEST__FILE_ACCESS_DEFINITION_NAME:
				setFileAccessDefinitionName(FILE_ACCESS_DEFINITION_NAME_EDEFAULT);
				return;
			case OEFPackage.ARCHIVE_REQUEST__GROUP_NAME:
				setGroupName(GROUP_NAME_EDEFAULT);
				return;
			case OEFPackage.ARCHIVE_REQUEST__STORAGE_PROFILE_NAME:
				setStorageProfileName(STORAGE_PROFILE_NAME_EDEFAULT);
				return;
			case OEFPackage.ARCHIVE_REQUEST__DEFER_DELETE_AFTER_ARCHIVE:
				// Unsetting a choice attribute stores its default YesNoChoice.NULL, after which
				// eIsSet reports false for it.
				setDeferDeleteAfterArchive(DEFER_DELETE_AFTER_ARCHIVE_EDEFAULT);
				return;
			case OEFPackage.ARCHIVE_REQUEST__REVIEW_DELETE_LIST:
				setReviewDeleteList(REVIEW_DELETE_LIST_EDEFAULT);
				return;
			case OEFPackage.ARCHIVE_REQUEST__CREATE_REPORT:
				setCreateReport(CREATE_REPORT_EDEFAULT);
				return;
			case OEFPackage.ARCHIVE_REQUEST__DELETE_REQUEST:
				// The cast picks the DeleteRequest overload for the null argument; the reference
				// is simply cleared and any proxy in it is dropped.
				setDeleteRequest((DeleteRequest)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OEFPackage.ARCHIVE_REQUEST__ARCHIVE_FILE_NAME:
				// The default is null, so this reduces to archiveFileName != null; the equals
				// branch would only matter if a non-null default were declared.
				return ARCHIVE_FILE_NAME_EDEFAULT == null ? archiveFileName != null : !ARCHIVE_FILE_NAME_EDEFAULT.equals(archiveFileName);
			case OEFPackage.ARCHIVE_REQUEST__ARCHIVE_INDEX_FILE_NAME:
				return ARCHIVE_INDEX_FILE_NAME_EDEFAULT == null ? archiveIndexFileName != null : !ARCHIVE_INDEX_FILE_NAME_EDEFAULT.equals(archiveIndexFileName);
			case OEFPackage.ARCHIVE_REQUEST__FILE_ACCESS_DEFINITION_NAME:
				return FILE_ACCESS_DEFINITION_NAME_EDEFAULT == null ? fileAccessDefinitionName != null : !FILE_ACCESS_DEFINITION_NAME_EDEFAULT.equals(fileAccessDefinitionName);
			case OEFPackage.ARCHIVE_REQUEST__GROUP_NAME:
				return GROUP_NAME_EDEFAULT == null ? groupName != null : !GROUP_NAME_EDEFAULT.equals(groupName);
			case OEFPackage.ARCHIVE_REQUEST__STORAGE_PROFILE_NAME:
				return STORAGE_PROFILE_NAME_EDEFAULT == null ? storageProfileName != null : !STORAGE_PROFILE_NAME_EDEFAULT.equals(storageProfileName);
			case OEFPackage.ARCHIVE_REQUEST__DEFER_DELETE_AFTER_ARCHIVE:
				// Identity comparison is enough because enum literals are singletons and the
				// setter never stores null; setting YesNoChoice.NULL explicitly therefore reads as
				// not set.
				return deferDeleteAfterArchive != DEFER_DELETE_AFTER_ARCHIVE_EDEFAULT;
			case OEFPackage.ARCHIVE_REQUEST__REVIEW_DELETE_LIST:
				return reviewDeleteList != REVIEW_DELETE_LIST_EDEFAULT;
			case OEFPackage.ARCHIVE_REQUEST__CREATE_REPORT:
				return createReport != CREATE_REPORT_EDEFAULT;
			case OEFPackage.ARCHIVE_REQUEST__DELETE_REQUEST:
				// Uses the raw field, so an unresolved proxy counts as set and no resolution is
				// triggered.
				return deleteRequest != null;
		}
		// Any ID not matched above is answered by AbstractExtractRequestImpl.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, because its attribute fields are not meaningful
		// until it is resolved.
		if (eIsProxy()) return super.toString();

		// The attributes follow the superclass text in declaration order; for example, with only
		// archiveFileName set to A.AF the suffix reads " (archiveFileName: A.AF,
		// archiveIndexFileName: null, ..., createReport: NULL)". The deleteRequest reference is
		// not printed.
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
		// The closing parenthesis ends the list that was opened in the first append.
		result.append(')');
		return result.toString();
	}

} //ArchiveRequestImpl
