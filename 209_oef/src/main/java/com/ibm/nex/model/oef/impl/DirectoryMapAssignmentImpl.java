package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.DirectoryMapAssignment;
import com.ibm.nex.model.oef.OEFPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Directory Map Assignment</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class DirectoryMapAssignmentImpl extends AbstractAssignmentImpl implements DirectoryMapAssignment {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DirectoryMapAssignmentImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.DIRECTORY_MAP_ASSIGNMENT;
	}
}
