/*
 * Context-menu provider whose action adds a column entry to the selected selection criteria table,
 * shown with the column label and icon.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.ecore.EObject;

/**
 * The action provider for adding a column selection criteria element
 *       
 */
public class AddSelectionCriteriaColumnActionProvider extends AbstractAddActionProvider {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    protected AddAction getAction() {
        AddAction action = new AddAction();              
        action.setText(Messages.AddAction_ColumnLabel);
        action.setImageDescriptor(getImageDescriptor("/icons/small/column.gif"));
        action.setViewer(getViewer());
        EObject parent = getParent();
        action.setParent(parent);
        // The two models name this reference differently. A ".zos." parent class uses the z/OS
        // column criteria reference, and any other parent uses the distributed columns reference.
        if (parent.getClass().getName().contains(".zos.")) {
            action.setReference(ZosPackage.eINSTANCE.getSelectionCriteriaTable_ColumnCriteria());
        } else {
            action.setReference(DistributedPackage.eINSTANCE.getSelectionCriteriaTable_Columns());
        }
        return action;
    }
}
