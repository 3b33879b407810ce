/*
 * Stand-in for com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider
 * (the base of the explorer action providers that put one pop-up action in the context menu), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;

public abstract class AbstractActionProvider extends CommonActionProvider {

	protected ActionContributionItem ITEM;

	protected CommonViewer viewer;

	protected ISelectionProvider selectionProvider;

	protected abstract ActionContributionItem getActionContributionItem();

	protected abstract void initActionContributionItem();

	protected abstract AbstractAction getAction();

	@Override
	public void init(ICommonActionExtensionSite site) {
		super.init(site);
		selectionProvider = site.getViewSite().getSelectionProvider();
		if (site.getStructuredViewer() instanceof CommonViewer) {
			viewer = (CommonViewer) site.getStructuredViewer();
			getAction().setCommonViewer(viewer);
		}
		initActionContributionItem();
	}

	/**
	 * Brings the action up to date with the selection and adds it to the context menu.
	 */
	@Override
	public void fillContextMenu(IMenuManager menu) {
		if (selectionProvider != null) {
			getAction().selectionChanged(new SelectionChangedEvent(selectionProvider, selectionProvider.getSelection()));
		}
		ActionContributionItem item = getActionContributionItem();
		if (item != null) {
			menu.appendToGroup(ICommonMenuConstants.GROUP_OPEN, item);
		}
	}
}
