package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.AbstractAssignment;
import com.ibm.nex.model.oef.OEFPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract Assignment</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class AbstractAssignmentImpl extends EObjectImpl implements AbstractAssignment {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AbstractAssignmentImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.ABSTRACT_ASSIGNMENT;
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
	public String getLeft() {
		return (String)eDynamicGet(OEFPackage.ABSTRACT_ASSIGNMENT__LEFT - eStaticFeatureCount(), OEFPackage.Literals.ABSTRACT_ASSIGNMENT__LEFT, true, true);
	}

	/**
	 * @generated
	 */
	public void setLeft(String newLeft) {
		eDynamicSet(OEFPackage.ABSTRACT_ASSIGNMENT__LEFT - eStaticFeatureCount(), OEFPackage.Literals.ABSTRACT_ASSIGNMENT__LEFT, newLeft);
	}

	/**
	 * @generated
	 */
	public String getRight() {
		return (String)eDynamicGet(OEFPackage.ABSTRACT_ASSIGNMENT__RIGHT - eStaticFeatureCount(), OEFPackage.Literals.ABSTRACT_ASSIGNMENT__RIGHT, true, true);
	}

	/**
	 * @generated
	 */
	public void setRight(String newRight) {
		eDynamicSet(OEFPackage.ABSTRACT_ASSIGNMENT__RIGHT - eStaticFeatureCount(), OEFPackage.Literals.ABSTRACT_ASSIGNMENT__RIGHT, newRight);
	}
}
