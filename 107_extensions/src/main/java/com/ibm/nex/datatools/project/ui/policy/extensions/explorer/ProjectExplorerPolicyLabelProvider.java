/*
 * Supplies icons for plan folders and plan nodes and returns null for every other element. Text
 * comes from the base project explorer label provider unchanged.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.explorer;

import com.ibm.datatools.project.internal.ui.explorer.providers.label.ProjectExplorerLabelProvider;
import com.ibm.nex.datatools.project.ui.policy.extensions.DataProjectExplorerPolicyUIPlugin;
import com.ibm.nex.datatools.project.ui.policy.extensions.node.IDataAccessPlanFolder;
import com.ibm.nex.datatools.project.ui.policy.extensions.providers.content.node.DataAccessPlanNode;

import org.eclipse.swt.graphics.Image;

public class ProjectExplorerPolicyLabelProvider extends ProjectExplorerLabelProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";	
    
    @Override
    public Image getImage(Object element) {
        // Other elements get no icon from this provider.
        if (element instanceof IDataAccessPlanFolder) {
            return DataProjectExplorerPolicyUIPlugin.getImage("icons/dataAccessPlanFolderCl.gif");
        }
        else
            if (element instanceof DataAccessPlanNode) {
                return DataProjectExplorerPolicyUIPlugin.getImage("icons/dataAccessPlan.gif");
            }
            else
                return null;
    }
    
    /**
     * Passes straight through to the base provider, so folders and plan nodes are labelled by it.
     */
    @Override
    public String getText(Object element) {
        return super.getText(element);
    }
}
