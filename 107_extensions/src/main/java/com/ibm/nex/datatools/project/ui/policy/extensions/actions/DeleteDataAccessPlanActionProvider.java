package com.ibm.nex.datatools.project.ui.policy.extensions.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;

/**
 * This action provider class is to extend the base action provider class to
 * contribute the delete data access plan action.
 * 
 */
@SuppressWarnings("restriction")
public class DeleteDataAccessPlanActionProvider extends AbstractActionProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * A single static action is shared by every instance of this provider, so its selected node
	 * carries over from one menu to the next.
	 */
	private static final DeleteDataAccessPlanAction action = new DeleteDataAccessPlanAction(); 

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getActionContributionItem()
	 */
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#initActionContributionItem()
	 */
	protected void initActionContributionItem() {
		// Wraps the shared action so the base provider can add it to menus.
		ITEM = new ActionContributionItem(getAction());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getAction()
	 */
	protected AbstractAction getAction() {
		return action ;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) {
        // Contributes the action through the base provider without any change.
        super.fillContextMenu(menu);
    }

}
