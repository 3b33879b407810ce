package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.ArchiveRequest;
import com.ibm.nex.model.oim.zos.DeleteRequest;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * 
 * An implementation of the model object '<em><b>Archive Request</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ArchiveRequestImpl#getArchiveFileName <em>Archive File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ArchiveRequestImpl#getArchiveIndexFileName <em>Archive Index File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ArchiveRequestImpl#getGroupName <em>Group Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ArchiveRequestImpl#getDeferDeleteAfterArchive <em>Defer Delete After Archive</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ArchiveRequestImpl#getDeleteRequest <em>Delete Request</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ArchiveRequestImpl extends AbstractExtractRequestImpl implements ArchiveRequest {
	/**
	 * The default value of the '{@link #getArchiveFileName() <em>Archive File Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArchiveFileName()
	 * @generated
	 * @ordered
	 */
	protected static final String ARCHIVE_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getArchiveFileName() <em>Archive File Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArchiveFileName()
	 * @generated
	 * @ordered
	 */
	protected String archiveFileName = ARCHIVE_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getArchiveIndexFileName() <em>Archive Index File Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArchiveIndexFileName()
	 * @generated
	 * @ordered
	 */
	protected static final String ARCHIVE_INDEX_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getArchiveIndexFileName() <em>Archive Index File Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArchiveIndexFileName()
	 * @generated
	 * @ordered
	 */
	protected String archiveIndexFileName = ARCHIVE_INDEX_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getGroupName() <em>Group Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGroupName()
	 * @generated
	 * @ordered
	 */
	protected static final String GROUP_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGroupName() <em>Group Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGroupName()
	 * @generated
	 * @ordered
	 */
	protected String groupName = GROUP_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeferDeleteAfterArchive() <em>Defer Delete After Archive</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeferDeleteAfterArchive()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice DEFER_DELETE_AFTER_ARCHIVE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDeferDeleteAfterArchive() <em>Defer Delete After Archive</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeferDeleteAfterArchive()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice deferDeleteAfterArchive = DEFER_DELETE_AFTER_ARCHIVE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDeleteRequest() <em>Delete Request</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeleteRequest()
	 * @generated
	 * @ordered
	 */
	protected DeleteRequest deleteRequest;

	protected ArchiveRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.ARCHIVE_REQUEST;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldArchiveFileName, archiveFileName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldArchiveIndexFileName, archiveIndexFileName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldGroupName, groupName));
	}

	@Override
	public YesNoChoice getDeferDeleteAfterArchive() {
		return deferDeleteAfterArchive;
	}

	@Override
	public void setDeferDeleteAfterArchive(YesNoChoice newDeferDeleteAfterArchive) {
		YesNoChoice oldDeferDeleteAfterArchive = deferDeleteAfterArchive;
		deferDeleteAfterArchive = newDeferDeleteAfterArchive == null ? DEFER_DELETE_AFTER_ARCHIVE_EDEFAULT : newDeferDeleteAfterArchive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldDeferDeleteAfterArchive, deferDeleteAfterArchive));
	}

	@Override
	public DeleteRequest getDeleteRequest() {
		return deleteRequest;
	}

	public NotificationChain basicSetDeleteRequest(DeleteRequest newDeleteRequest, NotificationChain msgs) {
		DeleteRequest oldDeleteRequest = deleteRequest;
		deleteRequest = newDeleteRequest;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 26, oldDeleteRequest, newDeleteRequest);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDeleteRequest(DeleteRequest newDeleteRequest) {
		if (newDeleteRequest != deleteRequest) {
			NotificationChain msgs = null;
			if (deleteRequest != null)
				msgs = ((InternalEObject)deleteRequest).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 26, null, msgs);
			if (newDeleteRequest != null)
				msgs = ((InternalEObject)newDeleteRequest).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 26, null, msgs);
			msgs = basicSetDeleteRequest(newDeleteRequest, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, newDeleteRequest, newDeleteRequest));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 26:
				return basicSetDeleteRequest(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 22:
				return getArchiveFileName();
			case 23:
				return getArchiveIndexFileName();
			case 24:
				return getGroupName();
			case 25:
				return getDeferDeleteAfterArchive();
			case 26:
				return getDeleteRequest();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 22:
				setArchiveFileName((String)newValue);
				return;
			case 23:
				setArchiveIndexFileName((String)newValue);
				return;
			case 24:
				setGroupName((String)newValue);
				return;
			case 25:
				setDeferDeleteAfterArchive((YesNoChoice)newValue);
				return;
			case 26:
				setDeleteRequest((DeleteRequest)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 22:
				setArchiveFileName(ARCHIVE_FILE_NAME_EDEFAULT);
				return;
			case 23:
				setArchiveIndexFileName(ARCHIVE_INDEX_FILE_NAME_EDEFAULT);
				return;
			case 24:
				setGroupName(GROUP_NAME_EDEFAULT);
				return;
			case 25:
				setDeferDeleteAfterArchive(DEFER_DELETE_AFTER_ARCHIVE_EDEFAULT);
				return;
			case 26:
				setDeleteRequest((DeleteRequest)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 22:
				return ARCHIVE_FILE_NAME_EDEFAULT == null ? archiveFileName != null : !ARCHIVE_FILE_NAME_EDEFAULT.equals(archiveFileName);
			case 23:
				return ARCHIVE_INDEX_FILE_NAME_EDEFAULT == null ? archiveIndexFileName != null : !ARCHIVE_INDEX_FILE_NAME_EDEFAULT.equals(archiveIndexFileName);
			case 24:
				return GROUP_NAME_EDEFAULT == null ? groupName != null : !GROUP_NAME_EDEFAULT.equals(groupName);
			case 25:
				return deferDeleteAfterArchive != DEFER_DELETE_AFTER_ARCHIVE_EDEFAULT;
			case 26:
				return deleteRequest != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (archiveFileName: ");
		result.append(archiveFileName);
		result.append(", archiveIndexFileName: ");
		result.append(archiveIndexFileName);
		result.append(", groupName: ");
		result.append(groupName);
		result.append(", deferDeleteAfterArchive: ");
		result.append(deferDeleteAfterArchive);
		result.append(')');
		return result.toString();
	}

} //ArchiveRequestImpl
