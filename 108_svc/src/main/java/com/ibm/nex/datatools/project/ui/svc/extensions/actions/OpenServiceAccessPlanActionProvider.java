package com.ibm.nex.datatools.project.ui.svc.extensions.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;

/**
 * Supplies the open service access plan action to explorer context menus through the
 * AbstractActionProvider hooks.
 */
public class OpenServiceAccessPlanActionProvider extends AbstractActionProvider {
	// IBM Copyright
	public static final String COPYRIGHT="\ufffd Copyright IBM Corp. 2008, 2009";
	
	
    /**
     * One action instance is shared by every provider instance, so its selected node and enabled
     * state are common to all of them.
     */
    private static final OpenServiceAccessPlanAction action = new OpenServiceAccessPlanAction();
    
    
	protected ActionContributionItem getActionContributionItem() {
		return(ITEM);
	}

	
	protected void initActionContributionItem() {
		  // Wraps the shared action in a new contribution item stored in the inherited ITEM field,
		  // which getActionContributionItem returns.
		  ITEM = new ActionContributionItem(getAction());
	}

	
	protected AbstractAction getAction() {
		return(action);
	}

    public void fillContextMenu(IMenuManager menu) {
        super.fillContextMenu(menu);
    }	

}
