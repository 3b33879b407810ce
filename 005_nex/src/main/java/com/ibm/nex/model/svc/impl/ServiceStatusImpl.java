/*
 * Extends the base status object with one extra feature, ID 4: a lazily created list of references
 * to EntityStatus objects. The reflective eGet, eSet, eUnset and eIsSet handle ID 4 and pass every
 * other ID to BaseStatusImpl.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.EntityStatus;
import com.ibm.nex.model.svc.ServiceStatus;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Service Status</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceStatusImpl#getEntityStatus <em>Entity Status</em>}</li>
 * </ul>
 * </p>
 */
public class ServiceStatusImpl extends BaseStatusImpl implements ServiceStatus {
	/**
	 * The cached value of the '{@link #getEntityStatus() <em>Entity Status</em>}' reference list.
	 * @see #getEntityStatus()
	 */
	protected EList<EntityStatus> entityStatus;

	protected ServiceStatusImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.SERVICE_STATUS;
	}

	/**
	 * Built on first access; eIsSet treats a list that was never built the same as an empty one.
	 */
	public EList<EntityStatus> getEntityStatus() {
		if (entityStatus == null) {
			// This is a plain reference list, not a containment list: the entity statuses keep
			// their own containers, and proxies are resolved when read.
			entityStatus = new EObjectResolvingEList<EntityStatus>(EntityStatus.class, this, 4);
		}
		return entityStatus;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getEntityStatus();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				// Replaces the whole list: clear first, then add the collection's elements in
				// order.
				getEntityStatus().clear();
				getEntityStatus().addAll((Collection<? extends EntityStatus>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				getEntityStatus().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// Reports unset both when the list was never created and when it is empty.
				return entityStatus != null && !entityStatus.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ServiceStatusImpl
