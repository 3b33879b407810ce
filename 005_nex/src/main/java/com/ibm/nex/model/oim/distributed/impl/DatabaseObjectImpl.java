/*
 * Carries one database object type for a database object model element, with a SET notification on
 * change. The type is exposed to EMF's reflective access as feature ID 9, and other IDs go to the
 * superclass.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.DatabaseObject;
import com.ibm.nex.model.oim.distributed.DatabaseObjectType;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object DatabaseObject: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class DatabaseObjectImpl extends OIMObjectImpl implements DatabaseObject {

	/**
	 * The default is the NULL enumerator, not Java null.
	 */
	protected static final DatabaseObjectType TYPE_EDEFAULT = DatabaseObjectType.NULL;

	protected DatabaseObjectType type = TYPE_EDEFAULT;

	protected DatabaseObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.DATABASE_OBJECT;
	}

	public DatabaseObjectType getType() {
		return type;
	}

	public void setType(DatabaseObjectType newType) {
		DatabaseObjectType oldType = type;
		// Null input is mapped to the default, so the field always holds an enumerator and getType
		// never returns null.
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldType, type));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				// The cast lets null through, and setType then turns it into the default.
				setType((DatabaseObjectType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// Compared by identity against the default, so both
				// setType(DatabaseObjectType.NULL) and setType(null) leave the feature reported as
				// unset.
				return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

}
