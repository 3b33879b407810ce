/*
 * Replaces the navigator's profile delete so each selected connection profile is confirmed in its
 * own dialog, removed through a workspace delete refactoring and, if the dialog's checkbox was
 * ticked, has its MDS instance removed too. selectionChanged decides whether the action is enabled
 * and stores an iterator over the selection. run consumes that iterator, so a second run without a
 * new selection deletes nothing.
 */
package com.ibm.nex.mds.oda.ui.action;

import com.ibm.nex.mds.management.component.MdsMgmtPlugin;
import com.ibm.nex.mds.oda.ui.MdsOdaUIPlugin;

import java.util.Iterator;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.internal.repository.IConnectionProfileRepository;
import org.eclipse.datatools.connectivity.internal.ui.ConnectivityUIPlugin;
import org.eclipse.datatools.connectivity.internal.ui.dialogs.ExceptionHandler;
import org.eclipse.datatools.connectivity.internal.ui.refactoring.ConnectionProfileDeleteProcessor;
import org.eclipse.datatools.connectivity.ui.actions.DeleteAction;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ltk.core.refactoring.PerformRefactoringOperation;
import org.eclipse.ltk.core.refactoring.participants.DeleteRefactoring;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class MdsOdaProfileDeleteAction extends DeleteAction {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	private Shell shell = null;
	private Iterator profiles = null;

	public MdsOdaProfileDeleteAction() {
		// Display.getCurrent() is null off the UI thread, so the action has to be created on the
		// UI thread to get a parent shell for its dialogs.
		this.shell = Display.getCurrent().getActiveShell();
	}

	public void run() {
		while (profiles != null && profiles.hasNext()) {
			Object object = profiles.next();

			// Elements that are not profiles are skipped without a dialog.
			if (object instanceof IConnectionProfile) {
				IConnectionProfile profile = (IConnectionProfile) object;

				MdsDeleteConfirmMessageDialog dialog = new MdsDeleteConfirmMessageDialog(
						this.shell, ConnectivityUIPlugin.getDefault()
								.getResourceString("actions.delete.title"),
						null, ConnectivityUIPlugin.getDefault()
								.getResourceString("actions.delete.confirm",
										new String[] { profile.getName() }),
						MessageDialog.QUESTION,
						new String[] { IDialogConstants.YES_LABEL,
								IDialogConstants.NO_LABEL }, 0); // delete
																 // button
																 // is
																 // default
				boolean confirmed = (dialog.open() == 0);
				// open() returns the index of the pressed button; only index 0 (Yes) goes on to
				// delete.
				if (confirmed) {
					try {
						// Style 6: check initial and final conditions
						PerformRefactoringOperation refOperation = new PerformRefactoringOperation(
								new DeleteRefactoring(
										new ConnectionProfileDeleteProcessor(
												profile)),
								6);

						// A null progress monitor is passed. If the refactoring throws, the MDS
						// removal below is skipped, so the MDS is only removed once the profile
						// itself has been deleted.
						ResourcesPlugin.getWorkspace().run(refOperation, null);

						// The MDS name is the last path segment of the profile's Location
						// property; for example, a location of /work/mds/Sales removes the
						// instance named Sales.
						if (dialog.isDeleteUnderlyingMDSConfirmed()) {
							// Delete underlying MDS
							String location = profile.getProperties(
									"com.ibm.nex.mds.oda").getProperty(
									"Location");
							MdsMgmtPlugin
									.getDefault()
									.getMdsMgmtProvider()
									.removeInstance(
											MdsOdaUIPlugin.getMDSName(location));
						}
					} catch (Exception e) {
						// Falls back to the cause's message when the exception's own message is
						// null or empty. The message can still be null if the cause has none.
						// Because the catch sits inside the loop, a failure on one profile does
						// not stop the remaining profiles.
						String message = e.getMessage();
						if (message == null || message.isEmpty()) {
							if (e.getCause() != null) {
								message = e.getCause().getMessage();
							}
						}
						ExceptionHandler.showException(this.shell,
								ConnectivityUIPlugin.getDefault()
										.getResourceString("dialog.title.error"),
								message, e);
					}
				}
			}
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		boolean enabled = false;
		// Cleared first so that a selection which disables the action leaves run with nothing to
		// delete.
		profiles = null;

		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;

			if (structuredSelection.size() > 0) {
				enabled = true;
				Iterator it = structuredSelection.iterator();

				// Stops at the first element that is not a ConnectionProfile or whose repository
				// is read-only; a null repository counts as writable.
				while (enabled && it.hasNext()) {
					Object obj = it.next();

					if (obj instanceof ConnectionProfile) {
						IConnectionProfileRepository repo = ((ConnectionProfile) obj)
								.getRepository();
						enabled = (repo == null || !repo.isReadOnly());
					} else {
						enabled = false;
					}
				}

				if (enabled) {
					// A fresh iterator is taken because the checking loop above has already
					// consumed the first one.
					profiles = structuredSelection.iterator();
				}
			}
		}
		action.setEnabled(enabled);
	}
}
