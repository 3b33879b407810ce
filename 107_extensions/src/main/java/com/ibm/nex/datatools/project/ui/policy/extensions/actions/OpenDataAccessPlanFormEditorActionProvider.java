/*
 * Puts the open-data-access-plan action on the explorer context menu. A single static action
 * instance is shared by all providers of this type. initActionContributionItem wraps that action
 * in the inherited ITEM field, and getActionContributionItem returns ITEM, so the item exists only
 * after initialization has run.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;

public class OpenDataAccessPlanFormEditorActionProvider extends AbstractActionProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	private final static OpenDataAccessPlanFormAction action = new OpenDataAccessPlanFormAction();

	/**
	 * @return Returns the action contribution item.
	 */
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	protected void initActionContributionItem() {
		// Add as action to context menu
		ITEM = new ActionContributionItem(getAction());
	}

	/**
	 * @see AbstractActionProvider#getAction()
	 */
	protected AbstractAction getAction() {
		return action;
	}

	public void fillContextMenu(IMenuManager menu) {
		super.fillContextMenu(menu);
	}
}
