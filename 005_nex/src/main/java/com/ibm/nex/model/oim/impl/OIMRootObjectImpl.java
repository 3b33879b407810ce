package com.ibm.nex.model.oim.impl;

import com.ibm.nex.model.oim.OIMPackage;
import com.ibm.nex.model.oim.OIMRootObject;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>OIM Root Object</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class OIMRootObjectImpl extends EObjectImpl implements OIMRootObject {
	protected OIMRootObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OIMPackage.Literals.OIM_ROOT_OBJECT;
	}

} //OIMRootObjectImpl
