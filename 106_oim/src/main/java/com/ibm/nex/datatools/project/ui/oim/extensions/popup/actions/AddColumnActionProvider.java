/*
 * Context-menu provider whose action adds a column under the selected table or relationship,
 * choosing among three references by the parent's runtime class name.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.ecore.EObject;

/**
 * The action provider for adding a column
 *       
 */
public class AddColumnActionProvider extends AbstractAddActionProvider {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    protected AddAction getAction() {
        AddAction action = new AddAction();              
        action.setText(Messages.AddAction_ColumnLabel);
        action.setImageDescriptor(getImageDescriptor("/icons/small/column.gif"));
        action.setViewer(getViewer());
        EObject parent = getParent();
        action.setParent(parent);
        String className = parent.getClass().getName();
        // Checked in order. Any z/OS parent gets the z/OS access definition table columns
        // reference. A class name containing AccessDefinitionRelationship gets relationship
        // columns. Everything else gets the generic distributed table columns. A z/OS relationship
        // class therefore takes the first branch.
        if (className.contains(".zos.")) {
            action.setReference(ZosPackage.eINSTANCE.getAccessDefinitionTable_Columns());
        } else if (className.contains("AccessDefinitionRelationship")) {
            action.setReference(DistributedPackage.eINSTANCE.getAccessDefinitionRelationship_Columns());
        } else {
            action.setReference(DistributedPackage.eINSTANCE.getTable_Columns());
        }
        return action;
    }
}
