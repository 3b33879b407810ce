package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.AbstractRequest;
import com.ibm.nex.model.oef.OEFPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract Request</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class AbstractRequestImpl extends Optim6xObjectImpl implements AbstractRequest {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AbstractRequestImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.ABSTRACT_REQUEST;
	}

	/**
	 * @generated
	 */
	public String getServer() {
		return (String)eDynamicGet(OEFPackage.ABSTRACT_REQUEST__SERVER - eStaticFeatureCount(), OEFPackage.Literals.ABSTRACT_REQUEST__SERVER, true, true);
	}

	/**
	 * @generated
	 */
	public void setServer(String newServer) {
		eDynamicSet(OEFPackage.ABSTRACT_REQUEST__SERVER - eStaticFeatureCount(), OEFPackage.Literals.ABSTRACT_REQUEST__SERVER, newServer);
	}
}
