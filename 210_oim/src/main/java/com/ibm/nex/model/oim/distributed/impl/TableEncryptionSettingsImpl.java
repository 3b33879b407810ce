/*
 * Holds the archive, index and extract encryption choices plus a contained list of
 * TableEncryptionEntry objects for individual tables. Each choice setter maps null to its NULL
 * default and sends a SET notification with old and new values when a listener needs one. The
 * entry list is created on first access as a containment list owned by this object. eInverseRemove
 * lets the framework take an entry off that list without calling back into the entry. The
 * reflective methods dispatch by feature ID, and they treat the list as a whole: set replaces its
 * contents and unset empties it.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.TableEncryptionEntry;
import com.ibm.nex.model.oim.distributed.TableEncryptionSettings;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class TableEncryptionSettingsImpl extends OIMObjectImpl implements TableEncryptionSettings {
	/**
	 * The NULL choice marks each of the three flags as unset; eIsSet compares against these
	 * defaults and eUnset restores them.
	 */
	protected static final YesNoChoice ENCRYPT_ARCHIVE_FILE_EDEFAULT = YesNoChoice.NULL;
	protected static final YesNoChoice ENCRYPT_INDEX_FILE_EDEFAULT = YesNoChoice.NULL;
	protected static final YesNoChoice ENCRYPT_EXTRACT_FILE_EDEFAULT = YesNoChoice.NULL;

	protected YesNoChoice encryptArchiveFile = ENCRYPT_ARCHIVE_FILE_EDEFAULT;

	protected YesNoChoice encryptIndexFile = ENCRYPT_INDEX_FILE_EDEFAULT;

	protected YesNoChoice encryptExtractFile = ENCRYPT_EXTRACT_FILE_EDEFAULT;

	/**
	 * Stays null until getTableEncryptionEntries() is first called; eIsSet tests for null so that
	 * merely asking whether the list is set does not create it.
	 */
	protected EList<TableEncryptionEntry> tableEncryptionEntries;

	protected TableEncryptionSettingsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getTableEncryptionSettings();
	}

	public YesNoChoice getEncryptArchiveFile() {
		return encryptArchiveFile;
	}

	public void setEncryptArchiveFile(YesNoChoice newEncryptArchiveFile) {
		YesNoChoice oldEncryptArchiveFile = encryptArchiveFile;
		// A null argument becomes YesNoChoice.NULL, so the field does not become null through this
		// setter; the index and extract setters below follow the same rule.
		encryptArchiveFile = newEncryptArchiveFile == null ? ENCRYPT_ARCHIVE_FILE_EDEFAULT : newEncryptArchiveFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE_ENCRYPTION_SETTINGS__ENCRYPT_ARCHIVE_FILE, oldEncryptArchiveFile, encryptArchiveFile));
	}

	public YesNoChoice getEncryptIndexFile() {
		return encryptIndexFile;
	}

	public void setEncryptIndexFile(YesNoChoice newEncryptIndexFile) {
		YesNoChoice oldEncryptIndexFile = encryptIndexFile;
		encryptIndexFile = newEncryptIndexFile == null ? ENCRYPT_INDEX_FILE_EDEFAULT : newEncryptIndexFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE_ENCRYPTION_SETTINGS__ENCRYPT_INDEX_FILE, oldEncryptIndexFile, encryptIndexFile));
	}

	public YesNoChoice getEncryptExtractFile() {
		return encryptExtractFile;
	}

	public void setEncryptExtractFile(YesNoChoice newEncryptExtractFile) {
		YesNoChoice oldEncryptExtractFile = encryptExtractFile;
		encryptExtractFile = newEncryptExtractFile == null ? ENCRYPT_EXTRACT_FILE_EDEFAULT : newEncryptExtractFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE_ENCRYPTION_SETTINGS__ENCRYPT_EXTRACT_FILE, oldEncryptExtractFile, encryptExtractFile));
	}

	public EList<TableEncryptionEntry> getTableEncryptionEntries() {
		if (tableEncryptionEntries == null) {
			// The owner and feature ID tell the list which object contains its entries and which
			// feature to name in its notifications and inverse calls.
			tableEncryptionEntries = new EObjectContainmentEList<TableEncryptionEntry>(TableEncryptionEntry.class, this, DistributedPackage.TABLE_ENCRYPTION_SETTINGS__TABLE_ENCRYPTION_ENTRIES);
		}
		return tableEncryptionEntries;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS__TABLE_ENCRYPTION_ENTRIES:
				// basicRemove drops the entry from the list and adds any resulting notification to
				// msgs instead of sending it right away, for the caller to dispatch.
				return ((InternalEList<?>)getTableEncryptionEntries()).basicRemove(otherEnd, msgs);
		}
		// Features other than the entry list go to OIMObjectImpl.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS__ENCRYPT_ARCHIVE_FILE:
				return getEncryptArchiveFile();
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS__ENCRYPT_INDEX_FILE:
				return getEncryptIndexFile();
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS__ENCRYPT_EXTRACT_FILE:
				return getEncryptExtractFile();
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS__TABLE_ENCRYPTION_ENTRIES:
				return getTableEncryptionEntries();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS__ENCRYPT_ARCHIVE_FILE:
				setEncryptArchiveFile((YesNoChoice)newValue);
				return;
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS__ENCRYPT_INDEX_FILE:
				setEncryptIndexFile((YesNoChoice)newValue);
				return;
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS__ENCRYPT_EXTRACT_FILE:
				setEncryptExtractFile((YesNoChoice)newValue);
				return;
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS__TABLE_ENCRYPTION_ENTRIES:
				// Replacing works as clear then addAll. For example, if the list holds entries A
				// and B and the new value is a collection holding only C, the list ends with just
				// C. A value that is not a Collection fails the cast with a ClassCastException.
				getTableEncryptionEntries().clear();
				getTableEncryptionEntries().addAll((Collection<? extends TableEncryptionEntry>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS__ENCRYPT_ARCHIVE_FILE:
				setEncryptArchiveFile(ENCRYPT_ARCHIVE_FILE_EDEFAULT);
				return;
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS__ENCRYPT_INDEX_FILE:
				setEncryptIndexFile(ENCRYPT_INDEX_FILE_EDEFAULT);
				return;
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS__ENCRYPT_EXTRACT_FILE:
				setEncryptExtractFile(ENCRYPT_EXTRACT_FILE_EDEFAULT);
				return;
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS__TABLE_ENCRYPTION_ENTRIES:
				// Unset empties the list but keeps the list object, so eIsSet reports false
				// through its isEmpty check.
				getTableEncryptionEntries().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS__ENCRYPT_ARCHIVE_FILE:
				// Each choice is compared by reference against its default.
				return encryptArchiveFile != ENCRYPT_ARCHIVE_FILE_EDEFAULT;
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS__ENCRYPT_INDEX_FILE:
				return encryptIndexFile != ENCRYPT_INDEX_FILE_EDEFAULT;
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS__ENCRYPT_EXTRACT_FILE:
				return encryptExtractFile != ENCRYPT_EXTRACT_FILE_EDEFAULT;
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS__TABLE_ENCRYPTION_ENTRIES:
				// A list that was never created and an empty one both count as unset.
				return tableEncryptionEntries != null && !tableEncryptionEntries.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// The text lists the three choices but not the entries.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (encryptArchiveFile: ");
		result.append(encryptArchiveFile);
		result.append(", encryptIndexFile: ");
		result.append(encryptIndexFile);
		result.append(", encryptExtractFile: ");
		result.append(encryptExtractFile);
		result.append(')');
		return result.toString();
	}

} //TableEncryptionSettingsImpl
