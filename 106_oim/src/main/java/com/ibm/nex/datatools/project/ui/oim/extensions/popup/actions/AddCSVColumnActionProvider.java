/*
 * Context-menu provider whose action adds a column to the selected CSV table through the
 * distributed CSVTable columns reference, with the column label and icon. Unlike most sibling
 * providers here, it does not check for a z/OS parent.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedPackage;

import org.eclipse.emf.ecore.EObject;

/**
 * The action provider for adding a CSV column
 *       
 */
public class AddCSVColumnActionProvider extends AbstractAddActionProvider {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

    protected AddAction getAction() {
        AddAction action = new AddAction();              
        action.setText(Messages.AddAction_ColumnLabel);
        action.setImageDescriptor(getImageDescriptor("/icons/small/column.gif"));
        action.setViewer(getViewer());
        EObject parent = getParent();
        action.setParent(parent);
        action.setReference(DistributedPackage.eINSTANCE.getCSVTable_Columns());
        return action;
    }
}
