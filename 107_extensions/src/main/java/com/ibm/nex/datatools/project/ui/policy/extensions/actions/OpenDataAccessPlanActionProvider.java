/*
 * Contributes the Open Data Access Plan action to the explorer's context menu and leaves placement
 * and selection handling to the base provider. The contribution item is built by
 * initActionContributionItem around the single shared action, and fillContextMenu only delegates
 * to the base implementation.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;

/**
 * This action provider class is to extend the base action provider class to
 * contribute the open data access plan action.
 * 
 */
@SuppressWarnings("restriction")
public class OpenDataAccessPlanActionProvider extends AbstractActionProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Static, so all provider instances share one action and its stored selection.
	 */
	private static final OpenDataAccessPlanAction action = new OpenDataAccessPlanAction();
	
	
	public OpenDataAccessPlanActionProvider() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getActionContributionItem()
	 */
	@Override
	protected ActionContributionItem getActionContributionItem() {
		// Returns the inherited ITEM field as last set by initActionContributionItem.
		return ITEM;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#initActionContributionItem()
	 */
	@Override
	protected void initActionContributionItem() {
		// Wraps the shared action, so every item built here drives the same action object.
		ITEM = new ActionContributionItem(getAction());
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getAction()
	 */
	@Override
	protected AbstractAction getAction() {
		return action;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	@Override
	public void fillContextMenu(IMenuManager menu) {
		// Adds nothing beyond the base behaviour.
		super.fillContextMenu(menu);
	}

}
