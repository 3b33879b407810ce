/*
 * Context-menu provider whose action adds a relationship to the selected access definition, shown
 * with the relationship icon. AddAction names each new relationship after the action text plus a
 * running number.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.ecore.EObject;

/**
 * The action provider for adding a relationship
 *       
 */
public class AddRelationshipActionProvider extends AbstractAddActionProvider {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    protected AddAction getAction() {
        AddAction action = new AddAction();              
        action.setText(Messages.AddAction_RelationshipLabel);
        action.setImageDescriptor(getImageDescriptor("/icons/small/relationship.gif"));
        action.setViewer(getViewer());
        EObject parent = getParent();
        action.setParent(parent);
        // ".zos." in the parent's runtime class name selects the z/OS access definition
        // relationships reference; otherwise the distributed reference is used.
        if (parent.getClass().getName().contains(".zos.")) {
            action.setReference(ZosPackage.eINSTANCE.getAccessDefinition_Relationships());
        } else {
            action.setReference(DistributedPackage.eINSTANCE.getAccessDefinition_Relationships());
        }
        return action;
    }
}
