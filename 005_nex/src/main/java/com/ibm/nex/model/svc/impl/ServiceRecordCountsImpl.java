package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.OperationRecordCounts;
import com.ibm.nex.model.svc.ServiceRecordCounts;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Service Record Counts</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.svc.impl.ServiceRecordCountsImpl#getOperationCounts <em>Operation Counts</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ServiceRecordCountsImpl extends RecordCountsImpl implements
		ServiceRecordCounts {
	/**
	 * The cached value of the '{@link #getOperationCounts() <em>Operation Counts</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOperationCounts()
	 * @generated
	 * @ordered
	 */
	protected EList<OperationRecordCounts> operationCounts;

	protected ServiceRecordCountsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.SERVICE_RECORD_COUNTS;
	}

	@Override
	public EList<OperationRecordCounts> getOperationCounts() {
		if (operationCounts == null) {
			operationCounts = new EObjectContainmentEList<OperationRecordCounts>(OperationRecordCounts.class, this, 6);
		}
		return operationCounts;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				return ((InternalEList<?>)getOperationCounts()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getOperationCounts();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				getOperationCounts().clear();
				getOperationCounts().addAll((Collection<? extends OperationRecordCounts>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				getOperationCounts().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return operationCounts != null && !operationCounts.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ServiceRecordCountsImpl
