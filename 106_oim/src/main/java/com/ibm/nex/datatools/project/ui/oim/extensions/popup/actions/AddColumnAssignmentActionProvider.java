/*
 * Context-menu provider whose action adds a column assignment to the selected column map. The new
 * child is named by AddAction's default numbered naming.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.ecore.EObject;

/**
 * The action provider for adding a column assignment
 *       
 */
public class AddColumnAssignmentActionProvider extends AbstractAddActionProvider {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    protected AddAction getAction() {
        AddAction action = new AddAction();              
        action.setText(Messages.AddAction_ColumnAssignmentLabel);
        action.setImageDescriptor(getImageDescriptor("/icons/small/columnAssignment.gif"));
        action.setViewer(getViewer());
        EObject parent = getParent();
        action.setParent(parent);
        // ".zos." in the parent's runtime class name selects the z/OS column map reference;
        // otherwise the distributed reference is used.
        if (parent.getClass().getName().contains(".zos.")) {
            action.setReference(ZosPackage.eINSTANCE.getColumnMap_ColumnAssignments());
        } else {
            action.setReference(DistributedPackage.eINSTANCE.getColumnMap_ColumnAssignments());
        }
        return action;
    }
}
