package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.FileAttachment;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.YesNoChoice;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>File Attachment</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oef.impl.FileAttachmentImpl#getPrefix <em>Prefix</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.FileAttachmentImpl#getTrigger <em>Trigger</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.FileAttachmentImpl#getStop <em>Stop</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.FileAttachmentImpl#getDeleteFile <em>Delete File</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.FileAttachmentImpl#getIncludeDefaultPaths <em>Include Default Paths</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.FileAttachmentImpl#getNameParts <em>Name Parts</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.FileAttachmentImpl#getSearchPaths <em>Search Paths</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class FileAttachmentImpl extends EObjectImpl implements FileAttachment {
	/**
	 * The default value of the '{@link #getPrefix() <em>Prefix</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPrefix()
	 * @generated
	 * @ordered
	 */
	protected static final String PREFIX_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrefix() <em>Prefix</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPrefix()
	 * @generated
	 * @ordered
	 */
	protected String prefix = PREFIX_EDEFAULT;

	/**
	 * The default value of the '{@link #getTrigger() <em>Trigger</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTrigger()
	 * @generated
	 * @ordered
	 */
	protected static final String TRIGGER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTrigger() <em>Trigger</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTrigger()
	 * @generated
	 * @ordered
	 */
	protected String trigger = TRIGGER_EDEFAULT;

	/**
	 * The default value of the '{@link #getStop() <em>Stop</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStop()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice STOP_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getStop() <em>Stop</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStop()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice stop = STOP_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteFile() <em>Delete File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeleteFile()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice DELETE_FILE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDeleteFile() <em>Delete File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeleteFile()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice deleteFile = DELETE_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeDefaultPaths() <em>Include Default Paths</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeDefaultPaths()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_DEFAULT_PATHS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeDefaultPaths() <em>Include Default Paths</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeDefaultPaths()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeDefaultPaths = INCLUDE_DEFAULT_PATHS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getNameParts() <em>Name Parts</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNameParts()
	 * @generated
	 * @ordered
	 */
	protected EList<String> nameParts;

	/**
	 * The cached value of the '{@link #getSearchPaths() <em>Search Paths</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSearchPaths()
	 * @generated
	 * @ordered
	 */
	protected EList<String> searchPaths;

	protected FileAttachmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.FILE_ATTACHMENT;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String newPrefix) {
		String oldPrefix = prefix;
		prefix = newPrefix;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.FILE_ATTACHMENT__PREFIX, oldPrefix, prefix));
	}

	public String getTrigger() {
		return trigger;
	}

	public void setTrigger(String newTrigger) {
		String oldTrigger = trigger;
		trigger = newTrigger;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.FILE_ATTACHMENT__TRIGGER, oldTrigger, trigger));
	}

	public YesNoChoice getStop() {
		return stop;
	}

	public void setStop(YesNoChoice newStop) {
		YesNoChoice oldStop = stop;
		stop = newStop == null ? STOP_EDEFAULT : newStop;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.FILE_ATTACHMENT__STOP, oldStop, stop));
	}

	public YesNoChoice getDeleteFile() {
		return deleteFile;
	}

	public void setDeleteFile(YesNoChoice newDeleteFile) {
		YesNoChoice oldDeleteFile = deleteFile;
		deleteFile = newDeleteFile == null ? DELETE_FILE_EDEFAULT : newDeleteFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.FILE_ATTACHMENT__DELETE_FILE, oldDeleteFile, deleteFile));
	}

	public YesNoChoice getIncludeDefaultPaths() {
		return includeDefaultPaths;
	}

	public void setIncludeDefaultPaths(YesNoChoice newIncludeDefaultPaths) {
		YesNoChoice oldIncludeDefaultPaths = includeDefaultPaths;
		includeDefaultPaths = newIncludeDefaultPaths == null ? INCLUDE_DEFAULT_PATHS_EDEFAULT : newIncludeDefaultPaths;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.FILE_ATTACHMENT__INCLUDE_DEFAULT_PATHS, oldIncludeDefaultPaths, includeDefaultPaths));
	}

	public EList<String> getNameParts() {
		if (nameParts == null) {
			nameParts = new EDataTypeUniqueEList<String>(String.class, this, OEFPackage.FILE_ATTACHMENT__NAME_PARTS);
		}
		return nameParts;
	}

	public EList<String> getSearchPaths() {
		if (searchPaths == null) {
			searchPaths = new EDataTypeUniqueEList<String>(String.class, this, OEFPackage.FILE_ATTACHMENT__SEARCH_PATHS);
		}
		return searchPaths;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OEFPackage.FILE_ATTACHMENT__PREFIX:
				return getPrefix();
			case OEFPackage.FILE_ATTACHMENT__TRIGGER:
				return getTrigger();
			case OEFPackage.FILE_ATTACHMENT__STOP:
				return getStop();
			case OEFPackage.FILE_ATTACHMENT__DELETE_FILE:
				return getDeleteFile();
			case OEFPackage.FILE_ATTACHMENT__INCLUDE_DEFAULT_PATHS:
				return getIncludeDefaultPaths();
			case OEFPackage.FILE_ATTACHMENT__NAME_PARTS:
				return getNameParts();
			case OEFPackage.FILE_ATTACHMENT__SEARCH_PATHS:
				return getSearchPaths();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OEFPackage.FILE_ATTACHMENT__PREFIX:
				setPrefix((String)newValue);
				return;
			case OEFPackage.FILE_ATTACHMENT__TRIGGER:
				setTrigger((String)newValue);
				return;
			case OEFPackage.FILE_ATTACHMENT__STOP:
				setStop((YesNoChoice)newValue);
				return;
			case OEFPackage.FILE_ATTACHMENT__DELETE_FILE:
				setDeleteFile((YesNoChoice)newValue);
				return;
			case OEFPackage.FILE_ATTACHMENT__INCLUDE_DEFAULT_PATHS:
				setIncludeDefaultPaths((YesNoChoice)newValue);
				return;
			case OEFPackage.FILE_ATTACHMENT__NAME_PARTS:
				getNameParts().clear();
				getNameParts().addAll((Collection<? extends String>)newValue);
				return;
			case OEFPackage.FILE_ATTACHMENT__SEARCH_PATHS:
				getSearchPaths().clear();
				getSearchPaths().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OEFPackage.FILE_ATTACHMENT__PREFIX:
				setPrefix(PREFIX_EDEFAULT);
				return;
			case OEFPackage.FILE_ATTACHMENT__TRIGGER:
				setTrigger(TRIGGER_EDEFAULT);
				return;
			case OEFPackage.FILE_ATTACHMENT__STOP:
				setStop(STOP_EDEFAULT);
				return;
			case OEFPackage.FILE_ATTACHMENT__DELETE_FILE:
				setDeleteFile(DELETE_FILE_EDEFAULT);
				return;
			case OEFPackage.FILE_ATTACHMENT__INCLUDE_DEFAULT_PATHS:
				setIncludeDefaultPaths(INCLUDE_DEFAULT_PATHS_EDEFAULT);
				return;
			case OEFPackage.FILE_ATTACHMENT__NAME_PARTS:
				getNameParts().clear();
				return;
			case OEFPackage.FILE_ATTACHMENT__SEARCH_PATHS:
				getSearchPaths().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OEFPackage.FILE_ATTACHMENT__PREFIX:
				return PREFIX_EDEFAULT == null ? prefix != null : !PREFIX_EDEFAULT.equals(prefix);
			case OEFPackage.FILE_ATTACHMENT__TRIGGER:
				return TRIGGER_EDEFAULT == null ? trigger != null : !TRIGGER_EDEFAULT.equals(trigger);
			case OEFPackage.FILE_ATTACHMENT__STOP:
				return stop != STOP_EDEFAULT;
			case OEFPackage.FILE_ATTACHMENT__DELETE_FILE:
				return deleteFile != DELETE_FILE_EDEFAULT;
			case OEFPackage.FILE_ATTACHMENT__INCLUDE_DEFAULT_PATHS:
				return includeDefaultPaths != INCLUDE_DEFAULT_PATHS_EDEFAULT;
			case OEFPackage.FILE_ATTACHMENT__NAME_PARTS:
				return nameParts != null && !nameParts.isEmpty();
			case OEFPackage.FILE_ATTACHMENT__SEARCH_PATHS:
				return searchPaths != null && !searchPaths.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (prefix: ");
		result.append(prefix);
		result.append(", trigger: ");
		result.append(trigger);
		result.append(", stop: ");
		result.append(stop);
		result.append(", deleteFile: ");
		result.append(deleteFile);
		result.append(", includeDefaultPaths: ");
		result.append(includeDefaultPaths);
		result.append(", nameParts: ");
		result.append(nameParts);
		result.append(", searchPaths: ");
		result.append(searchPaths);
		result.append(')');
		return result.toString();
	}

} //FileAttachmentImpl
