package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.ColumnAssignment;
import com.ibm.nex.model.oef.OEFPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Column Assignment</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ColumnAssignmentImpl extends AbstractAssignmentImpl implements ColumnAssignment {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ColumnAssignmentImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.COLUMN_ASSIGNMENT;
	}
}
