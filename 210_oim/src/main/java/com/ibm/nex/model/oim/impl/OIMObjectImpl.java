/*
 * Makes an OIM object an extension that lives inside one SQLObject, with the SQL object as its EMF
 * container rather than a stored field. Setting the SQL object and adding or removing it from the
 * owner's extensions list keep both ends in step through eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainerFeature. The feature is also mapped to the ObjectExtension sqlObject
 * feature, so reflective access through either ID reaches the same container.
 */
package com.ibm.nex.model.oim.impl;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.OIMPackage;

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
 * The implementation of the model object OIMObject: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class OIMObjectImpl extends SQLObjectImpl implements OIMObject {

	protected OIMObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OIMPackage.Literals.OIM_OBJECT;
	}


	@Override
	public SQLObject getSQLObject() {
		// A container held under any other feature yields null here, so the getter reports only
		// this containment.
		if (eContainerFeatureID() != OIMPackage.OIM_OBJECT__SQL_OBJECT) return null;
		return (SQLObject)eInternalContainer();
	}

	public NotificationChain basicSetSQLObject(SQLObject newSQLObject, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSQLObject, OIMPackage.OIM_OBJECT__SQL_OBJECT, msgs);
		return msgs;
	}

	@Override
	public void setSQLObject(SQLObject newSQLObject) {
		// Changes are made only when the container differs, or is the same object but held under
		// another feature; otherwise a SET notice with equal old and new values is sent.
		if (newSQLObject != eInternalContainer() || (eContainerFeatureID() != OIMPackage.OIM_OBJECT__SQL_OBJECT && newSQLObject != null)) {
			// The ancestor check stops the object from being put inside its own descendant, which
			// would make a containment cycle.
			if (EcoreUtil.isAncestor(this, newSQLObject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			// Detach from the old owner first, then join the new owner's extensions list, then
			// record the container; all notices collected in msgs are sent once, at the end.
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSQLObject != null)
				msgs = ((InternalEObject)newSQLObject).eInverseAdd(this, SQLSchemaPackage.SQL_OBJECT__EXTENSIONS, SQLObject.class, msgs);
			msgs = basicSetSQLObject(newSQLObject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OIMPackage.OIM_OBJECT__SQL_OBJECT, newSQLObject, newSQLObject));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Reached when a SQLObject adds this object to its extensions; any earlier owner is
		// released before the new container is recorded.
		if (featureID == OIMPackage.OIM_OBJECT__SQL_OBJECT) {
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetSQLObject((SQLObject)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// Leaving the container also removes this object from the owner's extensions list, keeping
		// both sides consistent.
		if (eContainerFeatureID() == OIMPackage.OIM_OBJECT__SQL_OBJECT)
			return eInternalContainer().eInverseRemove(this, SQLSchemaPackage.SQL_OBJECT__EXTENSIONS, SQLObject.class, msgs);
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Any feature other than sqlObject has no ObjectExtension counterpart, so it maps to -1.
		if (baseClass == ObjectExtension.class) {
			switch (derivedFeatureID) {
				case OIMPackage.OIM_OBJECT__SQL_OBJECT: return SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectExtension.class) {
			switch (baseFeatureID) {
				case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT: return OIMPackage.OIM_OBJECT__SQL_OBJECT;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OIMPackage.OIM_OBJECT__SQL_OBJECT:
				// Only the container link is cleared here, because the owner's side is already
				// removing this object.
				return eBasicSetContainer(null, OIMPackage.OIM_OBJECT__SQL_OBJECT, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OIMPackage.OIM_OBJECT__SQL_OBJECT:
				return getSQLObject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OIMPackage.OIM_OBJECT__SQL_OBJECT:
				setSQLObject((SQLObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OIMPackage.OIM_OBJECT__SQL_OBJECT:
				setSQLObject((SQLObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OIMPackage.OIM_OBJECT__SQL_OBJECT:
				return getSQLObject() != null;
		}
		return super.eIsSet(featureID);
	}

}
