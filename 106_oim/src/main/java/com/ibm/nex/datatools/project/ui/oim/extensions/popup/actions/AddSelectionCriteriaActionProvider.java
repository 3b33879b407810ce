/*
 * Context-menu provider whose action adds selection criteria under the selected restore request,
 * shown with the folder icon.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.ecore.EObject;

/**
 * The action provider for adding a Selection Criteria element
 *       
 */
public class AddSelectionCriteriaActionProvider extends AbstractAddActionProvider {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    protected AddAction getAction() {
        AddAction action = new AddAction();              
        action.setText(Messages.AddAction_SelectionCriteriaLabel);
        action.setImageDescriptor(getImageDescriptor("/icons/small/folder.gif"));
        action.setViewer(getViewer());
        EObject parent = getParent();
        action.setParent(parent);
        // The two models name this reference differently. z/OS parents, recognized by ".zos." in
        // the class name, use the selection criteria reference, and all others use the global
        // selection criteria reference.
        if (parent.getClass().getName().contains(".zos.")) {
            action.setReference(ZosPackage.eINSTANCE.getRestoreRequest_SelectionCriteria());
        } else {
            action.setReference(DistributedPackage.eINSTANCE.getRestoreRequest_GlobalSelectionCriteria());
        }
        return action;
    }
}
