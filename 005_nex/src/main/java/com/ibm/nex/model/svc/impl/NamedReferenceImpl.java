/*
 * A named reference that attaches to an SQLObject as an extension, through container feature 8. It
 * adds a type string (ID 9) and a list of reference strings (ID 10) to SQLObjectImpl.
 * setSQLObject, eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature keep both ends
 * consistent: this object's container pointer and the SQLObject's extensions list.
 * eBaseStructuralFeatureID and eDerivedStructuralFeatureID translate local ID 8 to the
 * ObjectExtension interface's SQL object feature and back.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The implementation of the model object NamedReference: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class NamedReferenceImpl extends SQLObjectImpl implements NamedReference {

	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	protected EList<String> references;

	protected NamedReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.NAMED_REFERENCE;
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldType, type));
	}

	public EList<String> getReferences() {
		if (references == null) {
			// An EDataTypeEList holds plain String values under feature 10. It is created on first
			// access.
			references = new EDataTypeEList<String>(String.class, this, 10);
		}
		return references;
	}


	@Override
	public SQLObject getSQLObject() {
		// The container counts only when this object is held through feature 8. If it is contained
		// through any other feature, the result is null.
		if (eContainerFeatureID() != 8) return null;
		return (SQLObject)eInternalContainer();
	}

	public NotificationChain basicSetSQLObject(SQLObject newSQLObject, NotificationChain msgs) {
		// Updates only this side's container pointer. The caller is responsible for the
		// SQLObject's extensions list.
		msgs = eBasicSetContainer((InternalEObject)newSQLObject, 8, msgs);
		return msgs;
	}

	@Override
	public void setSQLObject(SQLObject newSQLObject) {
		// Work is needed when the new owner differs from the current container. It is also needed
		// when the owner is the same object but the current containing feature is not 8 and the
		// new value is non-null. Otherwise only a touch notification, with old equal to new, is
		// sent.
		if (newSQLObject != eInternalContainer() || (eContainerFeatureID() != 8 && newSQLObject != null)) {
			// Refuses to let this object become contained by one of its own descendants, which
			// would form a containment cycle.
			if (EcoreUtil.isAncestor(this, newSQLObject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The order matters. First leave the old container, then add this object to the new
			// owner's extensions list, then record the new container. All queued notifications are
			// dispatched together at the end.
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
		// Called when an SQLObject's extensions list adds this object. Any earlier container is
		// dropped first, so the object never sits in two containers.
		if (featureID == 8) {
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetSQLObject((SQLObject)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// When leaving a feature-8 container, the SQLObject is asked to remove this object from
		// its extensions list.
		if (eContainerFeatureID() == 8)
			return eInternalContainer().eInverseRemove(this, SQLSchemaPackage.SQL_OBJECT__EXTENSIONS, SQLObject.class, msgs);
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Maps local feature 8 to the ObjectExtension interface's SQL object feature. Code working
		// with that interface's IDs then finds it. Any other ID returns -1, meaning the interface
		// has no matching feature.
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
				// The container is already removing this object from its list, so only the local
				// container pointer is cleared, with no call back.
				return eBasicSetContainer(null, 8, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 8:
				return getSQLObject();
			case 9:
				return getType();
			case 10:
				return getReferences();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 8:
				setSQLObject((SQLObject)newValue);
				return;
			case 9:
				setType((String)newValue);
				return;
			case 10:
				getReferences().clear();
				// Replaces the whole references list: clear, then add everything from the given
				// collection.
				getReferences().addAll((Collection<? extends String>)newValue);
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
				setType(TYPE_EDEFAULT);
				return;
			case 10:
				getReferences().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 8:
				// Uses getSQLObject(), so being contained through a feature other than 8 counts as
				// not set.
				return getSQLObject() != null;
			case 9:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case 10:
				return references != null && !references.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", references: ");
		// Appends the list's own text, or "null" if getReferences() has never been called.
		result.append(references);
		result.append(')');
		return result.toString();
	}

}
