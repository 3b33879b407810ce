/*
 * Context-menu provider whose action adds the local column map of the selected table assignment.
 * The child is left unnamed and is passed to a ColumnMapChildInitializer before the command runs.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.ecore.EObject;

/**
 * The action provider for adding a column map.
 *       
 */
public class AddColumnMapActionProvider
        extends AbstractAddActionProvider {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
    /**
     * A single initializer instance is shared by every action this class creates.
     */
    private static final ColumnMapChildInitializer childInitializer = new ColumnMapChildInitializer();

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions.AbstractAddActionProvider#getAction
     * ()
     */
    protected AddAction getAction() {
        AddAction action = new AddAction();
        action.setText(Messages.AddAction_ColumnMapLabel);
        action.setImageDescriptor(getImageDescriptor("/icons/small/columnMap.gif"));
        action.setViewer(getViewer());
        EObject parent = getParent();
        action.setParent(parent);
        // Turned off so that AddAction gives the new map no default name.
        action.setNeedsName(false);
        action.setChildInitializer(childInitializer);
        // ".zos." in the parent's runtime class name selects the z/OS table assignment reference;
        // any other parent uses the distributed one.
        if (parent.getClass().getName().contains(".zos.")) {
            action.setReference(ZosPackage.eINSTANCE.getTableAssignment_LocalColumnMap());
        } else {
            action.setReference(DistributedPackage.eINSTANCE.getTableAssignment_LocalColumnMap());
        }
        return action;
    }
}
