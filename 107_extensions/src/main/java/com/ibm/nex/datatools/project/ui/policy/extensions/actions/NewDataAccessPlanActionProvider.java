/*
 * Adds the shared New Data Access Plan action to the explorer's New submenu. fillContextMenu does
 * its own work instead of the base one. It gives the action the viewer and pushes the current
 * context selection to it, so its enabled state is current. It then adds the contribution item to
 * the submenu found by id.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class NewDataAccessPlanActionProvider extends AbstractActionProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Static, so every provider instance contributes the same action object.
	 */
	private static final AbstractAction action = new NewDataAccessPlanAction(); 
	
	@Override
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	@Override
	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(getAction());
	}

	@Override
	protected AbstractAction getAction() {
		return action;
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		IMenuManager submenu = (IMenuManager)menu.find( "com.ibm.datatools.project.ui.commonexplorer.newMenuWizard" ); //$NON-NLS-1$
		
		this.getAction().setCommonViewer(viewer);
		
		this.getAction().selectionChanged(new SelectionChangedEvent(selectionProvider, 
				this.getContext().getSelection()));
		
		submenu.add( this.getActionContributionItem() );
	}

}
