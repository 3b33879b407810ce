/*
 * Presets a new column map from the assignment it is created under. The parent's
 * AbstractAssignment left and right values are copied into the column map's source and destination
 * table names. The branch follows the child's runtime class name. Distributed column maps
 * additionally get a MOVE validation rule and FALSE for the non-existent-destination-uses-source
 * flag.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions;

import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.OIMPackage;
import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.ecore.EObject;

public class ColumnMapChildInitializer implements ChildInitializer {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009";

	public ColumnMapChildInitializer() {
		super();
	}

	/**
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions.ChildInitializer#initializeChild(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EObject)
	 */
	public void initializeChild(EObject parent, EObject child) {
		// The test uses the child's class name, whereas the add-action providers test the
		// parent's. A child whose class name contains ".zos." is given the z/OS features.
		if (child.getClass().getName().contains(".zos.")) {
			child.eSet(ZosPackage.eINSTANCE
					.getColumnMap_SourceTableName(), parent.eGet(OIMPackage.eINSTANCE.getAbstractAssignment_Left()));
			child.eSet(ZosPackage.eINSTANCE
					.getColumnMap_DestinationTableName(), parent.eGet(OIMPackage.eINSTANCE.getAbstractAssignment_Right()));

		} else {
			// Only the distributed branch writes these two defaults, and the z/OS branch leaves
			// them unset.
			child.eSet(DistributedPackage.eINSTANCE
					.getColumnMap_ValidationRule(), MoveCompareChoice.MOVE);

			child.eSet(DistributedPackage.eINSTANCE
					.getColumnMap_NonExistantDestinationUsesSource(), TrueFalseChoice.FALSE);

			child.eSet(DistributedPackage.eINSTANCE
					.getColumnMap_SourceTableName(), parent.eGet(OIMPackage.eINSTANCE.getAbstractAssignment_Left()));
			child.eSet(DistributedPackage.eINSTANCE
					.getColumnMap_DestinationTableName(), parent.eGet(OIMPackage.eINSTANCE.getAbstractAssignment_Right()));
		}
	}
}
