/*
 * Context-menu provider whose action adds CSV settings under the selected convert request, shown
 * with the folder icon. The action's enabled state then follows the chosen reference's upper
 * bound.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.ecore.EObject;

/**
 * The action provider for adding a CSV settings object
 */
public class AddCSVSettingsActionProvider extends AbstractAddActionProvider {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

    protected AddAction getAction() {
        AddAction action = new AddAction();              
        action.setText(Messages.AddAction_CSVSettingsLabel);
        action.setImageDescriptor(getImageDescriptor("/icons/small/folder.gif"));
        action.setViewer(getViewer());
        EObject parent = getParent();
        action.setParent(parent);
        // The parent's runtime class name picks the model. A ".zos." package segment selects the
        // z/OS convert-request reference, and any other class selects the distributed one.
        if (parent.getClass().getName().contains(".zos.")) {
            action.setReference(ZosPackage.eINSTANCE.getConvertRequest_CsvSettings());
        } else {
            action.setReference(DistributedPackage.eINSTANCE.getConvertRequest_CsvSettings());
        }
        return action;
    }
}
