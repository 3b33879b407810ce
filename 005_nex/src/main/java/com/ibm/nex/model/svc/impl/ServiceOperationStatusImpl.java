package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.EntityStatus;
import com.ibm.nex.model.svc.ServiceOperationStatus;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Service Operation Status</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceOperationStatusImpl#getEntityStatus <em>Entity Status</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ServiceOperationStatusImpl extends BaseStatusImpl implements
		ServiceOperationStatus {
	/**
	 * The cached value of the '{@link #getEntityStatus() <em>Entity Status</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEntityStatus()
	 * @generated
	 * @ordered
	 */
	protected EList<EntityStatus> entityStatus;

	protected ServiceOperationStatusImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.SERVICE_OPERATION_STATUS;
	}

	@Override
	public EList<EntityStatus> getEntityStatus() {
		if (entityStatus == null) {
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
				return entityStatus != null && !entityStatus.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ServiceOperationStatusImpl
