package com.ibm.nex.model.naa.impl;

import com.ibm.nex.model.naa.DDLOperation;
import com.ibm.nex.model.naa.DDLScript;
import com.ibm.nex.model.naa.NaaPackage;
import com.ibm.nex.model.svc.impl.ServiceOperationImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>DDL Operation</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.naa.impl.DDLOperationImpl#getDdlScripts <em>Ddl
 * Scripts</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class DDLOperationImpl extends ServiceOperationImpl implements DDLOperation {
	/**
	 * The cached value of the '{@link #getDdlScripts() <em>Ddl Scripts</em>}'
	 * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #getDdlScripts()
	 * @generated
	 * @ordered
	 */
	protected EList<DDLScript> ddlScripts;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected DDLOperationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return NaaPackage.Literals.DDL_OPERATION;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<DDLScript> getDdlScripts() {
		if (ddlScripts == null) {
			ddlScripts = new EObjectContainmentEList<DDLScript>(DDLScript.class,
					this, NaaPackage.DDL_OPERATION__DDL_SCRIPTS);
		}
		return ddlScripts;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case NaaPackage.DDL_OPERATION__DDL_SCRIPTS:
			return ((InternalEList<?>) getDdlScripts()).basicRemove(otherEnd,
					msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case NaaPackage.DDL_OPERATION__DDL_SCRIPTS:
			return getDdlScripts();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case NaaPackage.DDL_OPERATION__DDL_SCRIPTS:
			getDdlScripts().clear();
			getDdlScripts().addAll((Collection<? extends DDLScript>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case NaaPackage.DDL_OPERATION__DDL_SCRIPTS:
			getDdlScripts().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case NaaPackage.DDL_OPERATION__DDL_SCRIPTS:
			return ddlScripts != null && !ddlScripts.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DDLOperationImpl
