/*
 * Builds the popup action that adds a table assignment under the selected table map. It sets the
 * label, icon, viewer, parent and a preset name of "=". It then chooses the containment reference
 * by the package of the parent's implementation class.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.ecore.EObject;

/**
 * An action provider for the "Add Table Assignment" command.
 *
 */
public class AddTableAssignmentActionProvider extends AbstractAddActionProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009";

	public AddTableAssignmentActionProvider() {
		super();
	}

	protected AddAction getAction() {
		AddAction addAction = new AddAction();
		addAction.setText(Messages.AddAction_TableAssignmentLabel);
		addAction.setImageDescriptor(getImageDescriptor("/icons/small/tableAssignment.gif")); //$NON-NLS-1$
		addAction.setViewer(getViewer());
		EObject parent = getParent();
		addAction.setParent(parent);
		addAction.setName("="); //$NON-NLS-1$
		// The two model families name this feature differently. A z/OS parent's children go into
		// tableMapEntries, while any other parent's children go into tableAssignments.
		if (parent.getClass().getName().contains(".zos.")) {
			addAction.setReference(ZosPackage.eINSTANCE
					.getTableMap_TableMapEntries());
		} else {
			addAction.setReference(DistributedPackage.eINSTANCE
					.getTableMap_TableAssignments());
		}
		return addAction;
	}
}
