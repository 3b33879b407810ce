/*
 * Context-menu provider whose action adds a table entry to the selected selection criteria, shown
 * with the table label and icon.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.ecore.EObject;

/**
 * The action provider for adding a selection criteria table.
 *       
 */
public class AddSelectionCriteriaTableActionProvider extends AbstractAddActionProvider {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    protected AddAction getAction() {
        AddAction action = new AddAction();              
        action.setText(Messages.AddAction_TableLabel);
        action.setImageDescriptor(getImageDescriptor("/icons/small/table.gif"));
        action.setViewer(getViewer());
        EObject parent = getParent();
        action.setParent(parent);
        // The two models name this reference differently. A ".zos." parent class uses the z/OS
        // table criteria reference, and any other parent uses the distributed tables reference.
        if (parent.getClass().getName().contains(".zos.")) {
            action.setReference(ZosPackage.eINSTANCE.getSelectionCriteria_TableCriteria());
        } else {
            action.setReference(DistributedPackage.eINSTANCE.getSelectionCriteria_Tables());
        }
        return action;
    }
}
