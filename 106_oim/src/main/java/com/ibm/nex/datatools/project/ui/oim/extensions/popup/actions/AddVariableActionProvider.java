/*
 * Builds the popup action that adds a variable under the selected access definition. It sets the
 * label, icon, viewer and parent. It then chooses between the z/OS and distributed
 * AccessDefinition variables reference, based on the parent's runtime class name.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.ecore.EObject;

/**
 * An action provider for the "Add Variable" command.
 *
 */
public class AddVariableActionProvider extends AbstractAddActionProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009";

	public AddVariableActionProvider() {
		super();
	}

	protected AddAction getAction() {
		AddAction addAction = new AddAction();
		addAction.setText(Messages.AddAction_VariableLabel);
		addAction.setImageDescriptor(getImageDescriptor("/icons/small/variable.gif")); //$NON-NLS-1$
		addAction.setViewer(getViewer());
		EObject parent = getParent();
		addAction.setParent(parent);
		// A class name containing ".zos." selects the z/OS package, and all other parents fall
		// through to the distributed package.
		if (parent.getClass().getName().contains(".zos.")) {
			addAction.setReference(ZosPackage.eINSTANCE
					.getAccessDefinition_Variables());
		} else {
			addAction.setReference(DistributedPackage.eINSTANCE
					.getAccessDefinition_Variables());
		}
		return addAction;
	}
}
