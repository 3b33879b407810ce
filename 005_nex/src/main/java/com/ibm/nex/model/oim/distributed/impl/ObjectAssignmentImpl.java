package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.ObjectAssignment;
import com.ibm.nex.model.oim.impl.AbstractAssignmentImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * The implementation of the model object ObjectAssignment: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class ObjectAssignmentImpl extends AbstractAssignmentImpl implements ObjectAssignment {

	protected ObjectAssignmentImpl() {
		super();
	}

	/**
	 * This class adds no features of its own, so all reflective access is handled by
	 * AbstractAssignmentImpl.
	 */
	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.OBJECT_ASSIGNMENT;
	}

}
