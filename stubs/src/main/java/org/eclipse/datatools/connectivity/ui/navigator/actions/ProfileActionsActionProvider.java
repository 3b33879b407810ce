/*
 * Stand-in for org.eclipse.datatools.connectivity.ui.navigator.actions.ProfileActionsActionProvider
 * (the explorer actions on connection profiles), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.ui.navigator.actions;

import org.eclipse.datatools.connectivity.ui.actions.AddProfileViewAction;
import org.eclipse.datatools.connectivity.ui.actions.DeleteAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonMenuConstants;

/**
 * Contributes only New and, when something is selected, Delete; the public provider also adds
 * actions such as Connect and Disconnect.
 */
public class ProfileActionsActionProvider extends CommonActionProvider {

	private AddProfileViewAction addProfileViewAction;

	private DeleteAction deleteAction;

	protected AddProfileViewAction createAddProfileViewAction() {
		return new AddProfileViewAction();
	}

	protected DeleteAction createDeleteAction() {
		return new DeleteAction();
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		if (addProfileViewAction == null) {
			addProfileViewAction = createAddProfileViewAction();
			deleteAction = createDeleteAction();
		}
		menu.appendToGroup(ICommonMenuConstants.GROUP_NEW, addProfileViewAction);
		if (getContext() != null && getContext().getSelection() instanceof IStructuredSelection
				&& !getContext().getSelection().isEmpty()) {
			deleteAction.selectionChanged(deleteAction, getContext().getSelection());
			menu.appendToGroup(ICommonMenuConstants.GROUP_EDIT, deleteAction);
		}
	}
}
