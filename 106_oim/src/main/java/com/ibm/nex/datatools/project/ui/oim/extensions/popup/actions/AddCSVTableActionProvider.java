/*
 * Context-menu provider whose action adds a table to the selected CSV settings object, shown with
 * the table icon.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.ecore.EObject;

/**
 * The action provider for adding a CSV table
 *       
 */
public class AddCSVTableActionProvider extends AbstractAddActionProvider {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

    protected AddAction getAction() {
        AddAction action = new AddAction();              
        action.setText(Messages.AddAction_TableLabel);
        action.setImageDescriptor(getImageDescriptor("/icons/small/table.gif"));
        action.setViewer(getViewer());
        EObject parent = getParent();
        action.setParent(parent);
        // A ".zos." segment in the parent's class name selects the z/OS CSVSettings tables
        // reference; any other parent uses the distributed one. That reference's upper bound then
        // decides whether the action is enabled.
        if (parent.getClass().getName().contains(".zos.")) {
            action.setReference(ZosPackage.eINSTANCE.getCSVSettings_Tables());
        } else {
            action.setReference(DistributedPackage.eINSTANCE.getCSVSettings_Tables());
        }
        return action;
    }
}
