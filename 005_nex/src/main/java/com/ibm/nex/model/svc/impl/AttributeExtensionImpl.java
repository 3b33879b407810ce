/*
 * Implements an attribute extension with three features of its own: identity (ID 9), a contained
 * SQLDataType (ID 10) and overridable (ID 11). It keeps the same container link to an owning
 * SQLObject under ID 8 that AccessPlanImpl has. Both Booleans have three states, with null meaning
 * not set. The data type is owned by this object, so replacing it detaches the old one and
 * attaches the new one, and the changes reach listeners as one batch. Reflective access by feature
 * ID routes to the typed methods, and unknown IDs go to SQLObjectImpl.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.AttributeExtension;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The implementation of the model object AttributeExtension: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class AttributeExtensionImpl extends SQLObjectImpl implements AttributeExtension {

	/**
	 * A null default gives the Boolean three states: null is unset, while TRUE and FALSE both
	 * count as set in eIsSet.
	 */
	protected static final Boolean IDENTITY_EDEFAULT = null;

	protected Boolean identity = IDENTITY_EDEFAULT;

	protected SQLDataType sqlDataType;

	protected static final Boolean OVERRIDABLE_EDEFAULT = null;

	protected Boolean overridable = OVERRIDABLE_EDEFAULT;

	protected AttributeExtensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.ATTRIBUTE_EXTENSION;
	}

	public Boolean getIdentity() {
		return identity;
	}

	public void setIdentity(Boolean newIdentity) {
		Boolean oldIdentity = identity;
		identity = newIdentity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldIdentity, identity));
	}

	public SQLDataType getSqlDataType() {
		return sqlDataType;
	}

	/**
	 * Swaps the field and queues the SET notification on the given chain instead of sending it, so
	 * the caller can dispatch it with the inverse remove and add; it does not touch the data
	 * type's own container.
	 */
	public NotificationChain basicSetSqlDataType(SQLDataType newSqlDataType, NotificationChain msgs) {
		SQLDataType oldSqlDataType = sqlDataType;
		sqlDataType = newSqlDataType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldSqlDataType, newSqlDataType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSqlDataType(SQLDataType newSqlDataType) {
		// Only a different instance triggers the move; passing the current one again just sends a
		// touch notification.
		if (newSqlDataType != sqlDataType) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature ID tells the data type it is held through
			// feature 10 with no opposite reference, so the old type loses this object as
			// container and the new one gains it.
			if (sqlDataType != null)
				msgs = ((InternalEObject)sqlDataType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newSqlDataType != null)
				msgs = ((InternalEObject)newSqlDataType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			msgs = basicSetSqlDataType(newSqlDataType, msgs);
			// The old type's removal, the new type's attach and this SET notification go out
			// together, after every step is done.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newSqlDataType, newSqlDataType));
	}

	public Boolean getOverridable() {
		return overridable;
	}

	public void setOverridable(Boolean newOverridable) {
		Boolean oldOverridable = overridable;
		overridable = newOverridable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldOverridable, overridable));
	}


	/**
	 * As in AccessPlanImpl, the container is returned only when this object is held through
	 * feature 8.
	 */
	@Override
	public SQLObject getSQLObject() {
		if (eContainerFeatureID() != 8) return null;
		return (SQLObject)eInternalContainer();
	}

	public NotificationChain basicSetSQLObject(SQLObject newSQLObject, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSQLObject, 8, msgs);
		return msgs;
	}

	@Override
	public void setSQLObject(SQLObject newSQLObject) {
		// Moves the object only when the holder or the containing feature changes; a new holder
		// that lies inside this object is rejected before anything is modified.
		if (newSQLObject != eInternalContainer() || (eContainerFeatureID() != 8 && newSQLObject != null)) {
			if (EcoreUtil.isAncestor(this, newSQLObject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSQLObject != null)
				msgs = ((InternalEObject)newSQLObject).eInverseAdd(this, SQLSchemaPackage.SQL_OBJECT__EXTENSIONS, SQLObject.class, msgs);
			msgs = basicSetSQLObject(newSQLObject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newSQLObject, newSQLObject));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == 8) {
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetSQLObject((SQLObject)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		if (eContainerFeatureID() == 8)
			return eInternalContainer().eInverseRemove(this, SQLSchemaPackage.SQL_OBJECT__EXTENSIONS, SQLObject.class, msgs);
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectExtension.class) {
			switch (derivedFeatureID) {
				case 8: return SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectExtension.class) {
			switch (baseFeatureID) {
				case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT: return 8;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 8:
				return eBasicSetContainer(null, 8, msgs);
			// Sent by a data type that is being removed or moved elsewhere; clearing the field
			// without another inverse call stops the two sides from calling each other again.
			case 10:
				return basicSetSqlDataType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 8:
				return getSQLObject();
			case 9:
				return getIdentity();
			case 10:
				return getSqlDataType();
			case 11:
				return getOverridable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 8:
				setSQLObject((SQLObject)newValue);
				return;
			case 9:
				setIdentity((Boolean)newValue);
				return;
			case 10:
				setSqlDataType((SQLDataType)newValue);
				return;
			case 11:
				setOverridable((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 8:
				setSQLObject((SQLObject)null);
				return;
			case 9:
				setIdentity(IDENTITY_EDEFAULT);
				return;
			case 10:
				// Unsetting goes through setSqlDataType, so the contained type is detached and
				// loses its container, not merely dropped from the field.
				setSqlDataType((SQLDataType)null);
				return;
			case 11:
				setOverridable(OVERRIDABLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 8:
				return getSQLObject() != null;
			case 9:
				// With a null default this reduces to identity != null; the equals branch would
				// apply only to a non-null default.
				return IDENTITY_EDEFAULT == null ? identity != null : !IDENTITY_EDEFAULT.equals(identity);
			case 10:
				return sqlDataType != null;
			case 11:
				return OVERRIDABLE_EDEFAULT == null ? overridable != null : !OVERRIDABLE_EDEFAULT.equals(overridable);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy stands in for an object that has not been loaded, so its field values are not
		// shown.
		if (eIsProxy()) return super.toString();

		// Example: identity TRUE with overridable unset gives the base text followed by "
		// (identity: true, overridable: null)"; the data type and the container are not printed.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (identity: ");
		result.append(identity);
		result.append(", overridable: ");
		result.append(overridable);
		result.append(')');
		return result.toString();
	}

}
