/*
 * Adds four yes/no switches to the inherited common layout options: whether to include the archive
 * file name, description, file creation date and GUID. Each switch is a YesNoChoice field with a
 * typed getter and setter. A setter turns a null argument into the NULL literal and then sends a
 * SET notification to any attached adapters. The reflective eGet, eSet, eUnset and eIsSet methods
 * route the four ConvertPackage feature IDs to those accessors. Every other ID goes to the
 * superclass, so inherited features keep working through the same entry points.
 */
package com.ibm.nex.model.oim.distributed.convert.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.distributed.convert.ECMFileOptions;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Each switch below tests this class's IDs before calling super, so an ID used here would hide any
 * inherited feature with the same number.
 */
public class ECMFileOptionsImpl extends AbstractExtendedConvertCommonLayoutOptionsImpl implements ECMFileOptions {
	/**
	 * The default value of the '{@link #getIncludeArchiveFileName() <em>Include Archive File Name</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ECMFileOptions#getIncludeArchiveFileName()
	 */
	protected static final YesNoChoice INCLUDE_ARCHIVE_FILE_NAME_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeArchiveFileName() <em>Include Archive File Name</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ECMFileOptions#getIncludeArchiveFileName()
	 */
	protected YesNoChoice includeArchiveFileName = INCLUDE_ARCHIVE_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeArchiveDescription() <em>Include Archive Description</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ECMFileOptions#getIncludeArchiveDescription()
	 */
	protected static final YesNoChoice INCLUDE_ARCHIVE_DESCRIPTION_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeArchiveDescription() <em>Include Archive Description</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ECMFileOptions#getIncludeArchiveDescription()
	 */
	protected YesNoChoice includeArchiveDescription = INCLUDE_ARCHIVE_DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeArchiveFileCreationDate() <em>Include Archive File Creation Date</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ECMFileOptions#getIncludeArchiveFileCreationDate()
	 */
	protected static final YesNoChoice INCLUDE_ARCHIVE_FILE_CREATION_DATE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeArchiveFileCreationDate() <em>Include Archive File Creation Date</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ECMFileOptions#getIncludeArchiveFileCreationDate()
	 */
	protected YesNoChoice includeArchiveFileCreationDate = INCLUDE_ARCHIVE_FILE_CREATION_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeArchiveGUID() <em>Include Archive GUID</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ECMFileOptions#getIncludeArchiveGUID()
	 */
	protected static final YesNoChoice INCLUDE_ARCHIVE_GUID_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeArchiveGUID() <em>Include Archive GUID</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ECMFileOptions#getIncludeArchiveGUID()
	 */
	protected YesNoChoice includeArchiveGUID = INCLUDE_ARCHIVE_GUID_EDEFAULT;

	/**
	 * Each switch starts at YesNoChoice.NULL through its field initializer, after the superclass
	 * constructor has set up the inherited state.
	 */
	protected ECMFileOptionsImpl() {
		super();
	}

	/**
	 * Returns the ECM_FILE_OPTIONS metaclass, which the reflective machinery uses to find the
	 * features and feature IDs of instances of this class.
	 */
	@Override
	protected EClass eStaticClass() {
		return ConvertPackage.Literals.ECM_FILE_OPTIONS;
	}

	@Override
	public YesNoChoice getIncludeArchiveFileName() {
		return includeArchiveFileName;
	}

	@Override
	public void setIncludeArchiveFileName(YesNoChoice newIncludeArchiveFileName) {
		// The old value is captured before the field is overwritten so the notification can carry
		// both values.
		YesNoChoice oldIncludeArchiveFileName = includeArchiveFileName;
		// A null argument is stored as the NULL default, so the field never holds Java null. For
		// example, setIncludeArchiveFileName(null) stores NULL and reports the previous literal as
		// the old value.
		includeArchiveFileName = newIncludeArchiveFileName == null ? INCLUDE_ARCHIVE_FILE_NAME_EDEFAULT : newIncludeArchiveFileName;
		// eNotificationRequired is false when no adapters listen, which skips building the
		// notification. When adapters do listen, the notification is sent even if the old and new
		// values are equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_FILE_NAME, oldIncludeArchiveFileName, includeArchiveFileName));
	}

	@Override
	public YesNoChoice getIncludeArchiveDescription() {
		return includeArchiveDescription;
	}

	/**
	 * Same steps as setIncludeArchiveFileName: null becomes NULL, and a SET notification is sent
	 * for the description feature.
	 */
	@Override
	public void setIncludeArchiveDescription(YesNoChoice newIncludeArchiveDescription) {
		YesNoChoice oldIncludeArchiveDescription = includeArchiveDescription;
		includeArchiveDescription = newIncludeArchiveDescription == null ? INCLUDE_ARCHIVE_DESCRIPTION_EDEFAULT : newIncludeArchiveDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_DESCRIPTION, oldIncludeArchiveDescription, includeArchiveDescription));
	}

	@Override
	public YesNoChoice getIncludeArchiveFileCreationDate() {
		return includeArchiveFileCreationDate;
	}

	/**
	 * Same steps as the other setters: null is replaced by the NULL default before the
	 * creation-date SET notification.
	 */
	@Override
	public void setIncludeArchiveFileCreationDate(YesNoChoice newIncludeArchiveFileCreationDate) {
		YesNoChoice oldIncludeArchiveFileCreationDate = includeArchiveFileCreationDate;
		includeArchiveFileCreationDate = newIncludeArchiveFileCreationDate == null ? INCLUDE_ARCHIVE_FILE_CREATION_DATE_EDEFAULT : newIncludeArchiveFileCreationDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_FILE_CREATION_DATE, oldIncludeArchiveFileCreationDate, includeArchiveFileCreationDate));
	}

	@Override
	public YesNoChoice getIncludeArchiveGUID() {
		return includeArchiveGUID;
	}

	/**
	 * Same steps as the other setters: null is stored as NULL, then the GUID SET notification goes
	 * out.
	 */
	@Override
	public void setIncludeArchiveGUID(YesNoChoice newIncludeArchiveGUID) {
		YesNoChoice oldIncludeArchiveGUID = includeArchiveGUID;
		includeArchiveGUID = newIncludeArchiveGUID == null ? INCLUDE_ARCHIVE_GUID_EDEFAULT : newIncludeArchiveGUID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_GUID, oldIncludeArchiveGUID, includeArchiveGUID));
	}

	/**
	 * Returns the field for each of the four switches. resolve and coreType play no part here
	 * because none of these features is a reference.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_FILE_NAME:
				return getIncludeArchiveFileName();
			case ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_DESCRIPTION:
				return getIncludeArchiveDescription();
			case ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_FILE_CREATION_DATE:
				return getIncludeArchiveFileCreationDate();
			case ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_GUID:
				return getIncludeArchiveGUID();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * For these IDs, newValue must be a YesNoChoice or null, otherwise the cast throws
	 * ClassCastException. A null value still ends up as NULL through the typed setter.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_FILE_NAME:
				setIncludeArchiveFileName((YesNoChoice)newValue);
				return;
			case ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_DESCRIPTION:
				setIncludeArchiveDescription((YesNoChoice)newValue);
				return;
			case ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_FILE_CREATION_DATE:
				setIncludeArchiveFileCreationDate((YesNoChoice)newValue);
				return;
			case ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_GUID:
				setIncludeArchiveGUID((YesNoChoice)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets go through the typed setters rather than plain field writes, so adapters see a SET
	 * notification back to the default.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_FILE_NAME:
				setIncludeArchiveFileName(INCLUDE_ARCHIVE_FILE_NAME_EDEFAULT);
				return;
			case ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_DESCRIPTION:
				setIncludeArchiveDescription(INCLUDE_ARCHIVE_DESCRIPTION_EDEFAULT);
				return;
			case ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_FILE_CREATION_DATE:
				setIncludeArchiveFileCreationDate(INCLUDE_ARCHIVE_FILE_CREATION_DATE_EDEFAULT);
				return;
			case ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_GUID:
				setIncludeArchiveGUID(INCLUDE_ARCHIVE_GUID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Each switch is compared by identity with its default, so one holding NULL reads as unset
	 * even after an explicit call. For example, setIncludeArchiveGUID(null) followed by eIsSet for
	 * that ID gives false.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_FILE_NAME:
				return includeArchiveFileName != INCLUDE_ARCHIVE_FILE_NAME_EDEFAULT;
			case ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_DESCRIPTION:
				return includeArchiveDescription != INCLUDE_ARCHIVE_DESCRIPTION_EDEFAULT;
			case ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_FILE_CREATION_DATE:
				return includeArchiveFileCreationDate != INCLUDE_ARCHIVE_FILE_CREATION_DATE_EDEFAULT;
			case ConvertPackage.ECM_FILE_OPTIONS__INCLUDE_ARCHIVE_GUID:
				return includeArchiveGUID != INCLUDE_ARCHIVE_GUID_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy has not loaded its values, so only the superclass text is returned
		// for it.
		if (eIsProxy()) return super.toString();

		// Appends the four switches after the superclass text, in the form "
		// (includeArchiveFileName: A, includeArchiveDescription: B,
		// includeArchiveFileCreationDate: C, includeArchiveGUID: D)", using each literal's string
		// form.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (includeArchiveFileName: ");
		result.append(includeArchiveFileName);
		result.append(", includeArchiveDescription: ");
		result.append(includeArchiveDescription);
		result.append(", includeArchiveFileCreationDate: ");
		result.append(includeArchiveFileCreationDate);
		result.append(", includeArchiveGUID: ");
		result.append(includeArchiveGUID);
		result.append(')');
		return result.toString();
	}

} //ECMFileOptionsImpl
