/*
 * Stand-in for org.eclipse.datatools.connectivity.ui.actions.DeleteAction
 * (the action that deletes the selected connection profiles), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.ui.actions;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ui.ConnectivityUIPlugin;
import org.eclipse.datatools.connectivity.internal.ui.dialogs.ExceptionHandler;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class DeleteAction extends Action implements IViewActionDelegate {

	private final List<IConnectionProfile> selected = new ArrayList<IConnectionProfile>();

	public DeleteAction() {
		setText(ConnectivityUIPlugin.getDefault().getResourceString("actions.delete.title"));
	}

	public void init(IViewPart view) {
	}

	@Override
	public void run() {
		for (IConnectionProfile profile : new ArrayList<IConnectionProfile>(selected)) {
			if (MessageDialog.openQuestion(Display.getCurrent().getActiveShell(),
					ConnectivityUIPlugin.getDefault().getResourceString("actions.delete.title"),
					ConnectivityUIPlugin.getDefault().getResourceString("actions.delete.confirm", new Object[] { profile.getName() }))) {
				try {
					ProfileManager.getInstance().deleteProfile(profile);
				} catch (ConnectionProfileException e) {
					ExceptionHandler.showException(Display.getCurrent().getActiveShell(),
							ConnectivityUIPlugin.getDefault().getResourceString("dialog.title.error"), e.getMessage(), e);
				}
			}
		}
	}

	public void run(IAction action) {
		run();
	}

	public void selectionChanged(IAction action, ISelection selection) {
		selected.clear();
		if (selection instanceof IStructuredSelection) {
			for (Object object : ((IStructuredSelection) selection).toList()) {
				if (object instanceof IConnectionProfile) {
					selected.add((IConnectionProfile) object);
				}
			}
		}
		action.setEnabled(!selected.isEmpty());
	}
}
