package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.DirectoryMapAssignment;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.AbstractAssignmentImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * The implementation of the model object DirectoryMapAssignment: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class DirectoryMapAssignmentImpl extends AbstractAssignmentImpl implements DirectoryMapAssignment {

	protected DirectoryMapAssignmentImpl() {
		super();
	}

	/**
	 * Gives the EClass that reflective calls and serialization use to tell this type apart from
	 * other AbstractAssignmentImpl subclasses.
	 */
	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.DIRECTORY_MAP_ASSIGNMENT;
	}

}
