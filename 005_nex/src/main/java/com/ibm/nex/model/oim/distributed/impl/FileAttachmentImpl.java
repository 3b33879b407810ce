/*
 * Describes a file attachment as an EMF model object with a prefix, a trigger, three yes/no
 * options and two string lists, name parts and search paths. Scalar setters store the value and,
 * when listeners are attached, send a SET notification tagged with a feature ID from 9 to 15, the
 * same IDs the reflective eGet, eSet, eUnset and eIsSet switches use; other IDs go to the
 * OIMObjectImpl superclass. The two lists are created on first access and report their own
 * changes, so eSet and eUnset change them by clearing and refilling rather than through a setter.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.FileAttachment;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class FileAttachmentImpl extends OIMObjectImpl
		implements FileAttachment {

	protected static final String PREFIX_EDEFAULT = null;

	protected String prefix = PREFIX_EDEFAULT;

	protected static final String TRIGGER_EDEFAULT = null;

	protected String trigger = TRIGGER_EDEFAULT;

	protected static final YesNoChoice STOP_EDEFAULT = YesNoChoice.NULL;

	/**
	 * Never null: setStop maps null to YesNoChoice.NULL, which eIsSet treats as unset; deleteFile
	 * and includeDefaultPaths follow the same rule.
	 */
	protected YesNoChoice stop = STOP_EDEFAULT;

	protected static final YesNoChoice DELETE_FILE_EDEFAULT = YesNoChoice.NULL;

	protected YesNoChoice deleteFile = DELETE_FILE_EDEFAULT;

	protected static final YesNoChoice INCLUDE_DEFAULT_PATHS_EDEFAULT = YesNoChoice.NULL;

	protected YesNoChoice includeDefaultPaths = INCLUDE_DEFAULT_PATHS_EDEFAULT;

	/**
	 * Stays null until getNameParts is first called, so code in this class must read it through
	 * the getter or allow for null, as eIsSet and toString do.
	 */
	protected EList<String> nameParts;

	protected EList<String> searchPaths;

	protected FileAttachmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getFileAttachment();
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String newPrefix) {
		String oldPrefix = prefix;
		prefix = newPrefix;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9, oldPrefix,
					prefix));
	}

	public String getTrigger() {
		return trigger;
	}

	public void setTrigger(String newTrigger) {
		String oldTrigger = trigger;
		trigger = newTrigger;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					10, oldTrigger,
					trigger));
	}

	public YesNoChoice getStop() {
		return stop;
	}

	public void setStop(YesNoChoice newStop) {
		YesNoChoice oldStop = stop;
		stop = newStop == null ? STOP_EDEFAULT : newStop;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					11, oldStop, stop));
	}

	public YesNoChoice getDeleteFile() {
		return deleteFile;
	}

	public void setDeleteFile(YesNoChoice newDeleteFile) {
		YesNoChoice oldDeleteFile = deleteFile;
		deleteFile = newDeleteFile == null ? DELETE_FILE_EDEFAULT
				: newDeleteFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12,
					oldDeleteFile, deleteFile));
	}

	public YesNoChoice getIncludeDefaultPaths() {
		return includeDefaultPaths;
	}

	public void setIncludeDefaultPaths(YesNoChoice newIncludeDefaultPaths) {
		YesNoChoice oldIncludeDefaultPaths = includeDefaultPaths;
		includeDefaultPaths = newIncludeDefaultPaths == null ? INCLUDE_DEFAULT_PATHS_EDEFAULT
				: newIncludeDefaultPaths;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					13,
					oldIncludeDefaultPaths, includeDefaultPaths));
	}

	public EList<String> getNameParts() {
		if (nameParts == null) {
			// Built lazily with owner this and feature ID 14, so edits to the list notify
			// listeners under that ID; this list keeps duplicates, so adding "a" twice gives two
			// entries.
			nameParts = new EDataTypeEList<String>(String.class, this,
					14);
		}
		return nameParts;
	}

	public EList<String> getSearchPaths() {
		if (searchPaths == null) {
			// Unique list: a path already present is not added again, so eSet with ["/x", "/x"]
			// leaves one entry, unlike nameParts.
			searchPaths = new EDataTypeUniqueEList<String>(String.class, this,
					15);
		}
		return searchPaths;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 9:
			return getPrefix();
		case 10:
			return getTrigger();
		case 11:
			return getStop();
		case 12:
			return getDeleteFile();
		case 13:
			return getIncludeDefaultPaths();
		case 14:
			return getNameParts();
		case 15:
			return getSearchPaths();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 9:
			setPrefix((String) newValue);
			return;
		case 10:
			setTrigger((String) newValue);
			return;
		case 11:
			setStop((YesNoChoice) newValue);
			return;
		case 12:
			setDeleteFile((YesNoChoice) newValue);
			return;
		case 13:
			setIncludeDefaultPaths((YesNoChoice) newValue);
			return;
		case 14:
			// Replaces the whole content in place: the list object stays the same, is cleared, and
			// is then refilled from the given collection in its order.
			getNameParts().clear();
			getNameParts().addAll((Collection<? extends String>) newValue);
			return;
		case 15:
			getSearchPaths().clear();
			getSearchPaths().addAll((Collection<? extends String>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 9:
			setPrefix(PREFIX_EDEFAULT);
			return;
		case 10:
			setTrigger(TRIGGER_EDEFAULT);
			return;
		case 11:
			setStop(STOP_EDEFAULT);
			return;
		case 12:
			setDeleteFile(DELETE_FILE_EDEFAULT);
			return;
		case 13:
			setIncludeDefaultPaths(INCLUDE_DEFAULT_PATHS_EDEFAULT);
			return;
		case 14:
			// Unset empties the list but keeps it allocated, and eIsSet then reports it as unset.
			getNameParts().clear();
			return;
		case 15:
			getSearchPaths().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 9:
			// The default is null, so any non-null prefix, even an empty one, counts as set.
			return PREFIX_EDEFAULT == null ? prefix != null : !PREFIX_EDEFAULT
					.equals(prefix);
		case 10:
			return TRIGGER_EDEFAULT == null ? trigger != null
					: !TRIGGER_EDEFAULT.equals(trigger);
		case 11:
			return stop != STOP_EDEFAULT;
		case 12:
			return deleteFile != DELETE_FILE_EDEFAULT;
		case 13:
			return includeDefaultPaths != INCLUDE_DEFAULT_PATHS_EDEFAULT;
		case 14:
			// Reads the field directly so that asking does not create the list; a list that exists
			// but is empty counts as unset.
			return nameParts != null && !nameParts.isEmpty();
		case 15:
			return searchPaths != null && !searchPaths.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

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
		// A list not yet created is appended as the text null, and an empty one as [].
		result.append(nameParts);
		result.append(", searchPaths: ");
		result.append(searchPaths);
		result.append(')');
		return result.toString();
	}

}
