/*
 * Builds the popup action that adds a table under the selected model object. It sets the action's
 * label, icon, viewer and parent, then picks the containment reference that the new child goes
 * into. The AccessDefinition tables reference is taken from either the z/OS or the distributed
 * package.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.ecore.EObject;

/**
 * An action provider for the "Add Table" command.
 *
 */
public class AddTableActionProvider extends AbstractAddActionProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009";

	public AddTableActionProvider() {
		super();
	}

	protected AddAction getAction() {
		AddAction addAction = new AddAction();
		addAction.setText(Messages.AddAction_TableLabel);
		addAction.setImageDescriptor(getImageDescriptor("/icons/small/table.gif")); //$NON-NLS-1$
		addAction.setViewer(getViewer());
		EObject parent = getParent();
		addAction.setParent(parent);
		// The package is chosen from the parent's runtime class name, not its type. For example, a
		// class under an ...oim.zos... package contains ".zos." and gets the z/OS reference, while
		// any other parent gets the distributed one.
		if (parent.getClass().getName().contains(".zos.")) {
			addAction.setReference(ZosPackage.eINSTANCE
					.getAccessDefinition_Tables());
		} else {
			addAction.setReference(DistributedPackage.eINSTANCE
					.getAccessDefinition_Tables());
		}
		return addAction;
	}

}
