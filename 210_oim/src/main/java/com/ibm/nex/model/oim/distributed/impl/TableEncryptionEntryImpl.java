/*
 * Holds one table's encryption flag and qualified table name as a model object, readable and
 * writable both through typed getters and setters and through the reflective eGet, eSet, eUnset
 * and eIsSet methods keyed by DistributedPackage feature IDs. The reflective methods call the
 * typed setters, so either route produces the same SET notification carrying the old and new
 * values. Feature IDs not handled here are passed on to OIMObjectImpl.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.TableEncryptionEntry;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TableEncryptionEntryImpl extends OIMObjectImpl implements TableEncryptionEntry {
	/**
	 * TrueFalseChoice.NULL is the unset value: eUnset restores it and eIsSet compares against it.
	 */
	protected static final TrueFalseChoice ENCRYPTION_TYPE_EDEFAULT = TrueFalseChoice.NULL;
	protected static final String QUALIFIED_TABLE_NAME_EDEFAULT = null;

	protected TrueFalseChoice encryptionType = ENCRYPTION_TYPE_EDEFAULT;

	protected String qualifiedTableName = QUALIFIED_TABLE_NAME_EDEFAULT;

	protected TableEncryptionEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getTableEncryptionEntry();
	}

	public TrueFalseChoice getEncryptionType() {
		return encryptionType;
	}

	public void setEncryptionType(TrueFalseChoice newEncryptionType) {
		TrueFalseChoice oldEncryptionType = encryptionType;
		// A null argument is replaced by the default, so setEncryptionType(null) stores
		// TrueFalseChoice.NULL and eIsSet then reports the feature as unset.
		encryptionType = newEncryptionType == null ? ENCRYPTION_TYPE_EDEFAULT : newEncryptionType;
		// The notification object is built only when eNotificationRequired() says a listener
		// should receive it.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE_ENCRYPTION_ENTRY__ENCRYPTION_TYPE, oldEncryptionType, encryptionType));
	}

	public String getQualifiedTableName() {
		return qualifiedTableName;
	}

	public void setQualifiedTableName(String newQualifiedTableName) {
		String oldQualifiedTableName = qualifiedTableName;
		// Unlike the encryption type, null is stored as given, which equals the default, so eIsSet
		// then reports false.
		qualifiedTableName = newQualifiedTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE_ENCRYPTION_ENTRY__QUALIFIED_TABLE_NAME, oldQualifiedTableName, qualifiedTableName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.TABLE_ENCRYPTION_ENTRY__ENCRYPTION_TYPE:
				return getEncryptionType();
			case DistributedPackage.TABLE_ENCRYPTION_ENTRY__QUALIFIED_TABLE_NAME:
				return getQualifiedTableName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.TABLE_ENCRYPTION_ENTRY__ENCRYPTION_TYPE:
				setEncryptionType((TrueFalseChoice)newValue);
				return;
			case DistributedPackage.TABLE_ENCRYPTION_ENTRY__QUALIFIED_TABLE_NAME:
				setQualifiedTableName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.TABLE_ENCRYPTION_ENTRY__ENCRYPTION_TYPE:
				setEncryptionType(ENCRYPTION_TYPE_EDEFAULT);
				return;
			case DistributedPackage.TABLE_ENCRYPTION_ENTRY__QUALIFIED_TABLE_NAME:
				setQualifiedTableName(QUALIFIED_TABLE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.TABLE_ENCRYPTION_ENTRY__ENCRYPTION_TYPE:
				// The check is by reference against the default constant.
				return encryptionType != ENCRYPTION_TYPE_EDEFAULT;
			case DistributedPackage.TABLE_ENCRYPTION_ENTRY__QUALIFIED_TABLE_NAME:
				// Because the default is null, the first branch is taken and any non-null name
				// counts as set.
				return QUALIFIED_TABLE_NAME_EDEFAULT == null ? qualifiedTableName != null : !QUALIFIED_TABLE_NAME_EDEFAULT.equals(qualifiedTableName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the base text, without the field values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (encryptionType: ");
		result.append(encryptionType);
		result.append(", qualifiedTableName: ");
		result.append(qualifiedTableName);
		result.append(')');
		return result.toString();
	}

} //TableEncryptionEntryImpl
