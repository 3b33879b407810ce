package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.Optim6xObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Optim6x Object</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class Optim6xObjectImpl extends EObjectImpl implements Optim6xObject {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected Optim6xObjectImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.OPTIM6X_OBJECT;
	}

	/**
	 * The features from this class on are held in the dynamic settings, so the static
	 * feature count is that of the superclass implementation.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	/**
	 * @generated
	 */
	public String getName() {
		return (String)eDynamicGet(OEFPackage.OPTIM6X_OBJECT__NAME - eStaticFeatureCount(), OEFPackage.Literals.OPTIM6X_OBJECT__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		eDynamicSet(OEFPackage.OPTIM6X_OBJECT__NAME - eStaticFeatureCount(), OEFPackage.Literals.OPTIM6X_OBJECT__NAME, newName);
	}

	/**
	 * @generated
	 */
	public String getDescription() {
		return (String)eDynamicGet(OEFPackage.OPTIM6X_OBJECT__DESCRIPTION - eStaticFeatureCount(), OEFPackage.Literals.OPTIM6X_OBJECT__DESCRIPTION, true, true);
	}

	/**
	 * @generated
	 */
	public void setDescription(String newDescription) {
		eDynamicSet(OEFPackage.OPTIM6X_OBJECT__DESCRIPTION - eStaticFeatureCount(), OEFPackage.Literals.OPTIM6X_OBJECT__DESCRIPTION, newDescription);
	}
}
