/*
 * Opens the DBAlias wizard for the Optim directory project above the selected node. The wizard
 * opens only after a check finds at least one connection profile whose type is supported by MDS;
 * otherwise an error dialog is shown. The wizard runs in a user job that hands the dialog to the
 * display thread. The selection, the target part and setProperty come from the superclass, and on
 * OK the project node is published through setProperty.
 */
package com.ibm.nex.ois.pr0cmnd.ui.popup.actions;

import com.ibm.nex.core.ui.connectivity.SQLModelContentProvider;
import com.ibm.nex.datatools.project.ui.dir.extensions.explorer.OptimDirectoryContentProvider;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.ObjectTypeNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryProjectNode;
import com.ibm.nex.ois.pr0cmnd.ui.util.ConnectionProfileHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;
import com.ibm.nex.ois.pr0cmnd.ui.wizard.DBAliasWizard;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * This class opens the DBAlias wizard for the Optim directory of the selected node.
 */
public class CreateNewDBAliasInOptimDirectoryActionDelegate extends AbstractCreateNewDBAliasActionDelegate {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";


	/**
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {
		// The check runs before any job is created, so a failed check schedules nothing.
		boolean valid = validateRequirements();
		if (! valid) return;
		
		// syncExec opens the wizard on the display thread and blocks the job's worker until the
		// dialog closes. The job returns OK whether the wizard finishes or is cancelled.
		Job job = new Job("DBAlias") {

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				Display.getDefault().syncExec(new Runnable() {

					@Override
					public void run() {
						final DBAliasWizard wizard = new DBAliasWizard();
						// The selection is read when the job runs, not when the action was
						// invoked. The selection must be an ObjectTypeNode below an
						// OptimDirectoryNode whose parent is the project node.
						ObjectTypeNode dbAliasParentNode = (ObjectTypeNode) selection.getFirstElement();
						OptimDirectoryNode directoryNode =
							dbAliasParentNode.getAncestor(OptimDirectoryNode.class);
						OptimDirectoryProjectNode projectNode =
							(OptimDirectoryProjectNode) directoryNode.getParent();
						wizard.getContext().setOptimDirectoryProjectName(projectNode.getName());
						WizardDialog wizardDialog = new WizardDialog(
								targetPart.getSite().getShell(), wizard);
						int result = wizardDialog.open();
						
						if (result == Window.OK) {
							// Only an OK result publishes the project node under
							// NEW_DBALIAS_SELECTEDNODE; a cancel leaves the property unset.
							setProperty(OptimDirectoryContentProvider.NEW_DBALIAS_SELECTEDNODE, projectNode);
						}
					}});
				return Status.OK_STATUS;
			}};
			
		// A user job is shown to the user as user-initiated work, following the Eclipse jobs API.
		job.setUser(true);
		job.schedule();

	}
	
	/**
	 * This method returns true if a pre-existing connection profile exists;
	 * otherwise it shows an error dialog.
	 * 
	 * @return true if the requirements are met
	 */
	private boolean validateRequirements() {
		
		// Check for connection profile
		boolean foundValidConnectionProfile = this.validateConnectionProfileExists();
		// The error dialog is parented to whichever shell is active.
		if (! foundValidConnectionProfile) {
			MessageDialog.openError(Display.getDefault().getActiveShell(), 
					Messages.DBAliasWizard_RequiresConnectionProfileTitle, 
					Messages.DBAliasWizard_RequiresConnectionProfileMessage);
			return false;
		}
		
		return true;
	}
	
	/**
	 * This method returns true if a pre-existing connection profile exists.
	 * 
	 * @return true if a connection profile of a type supported by MDS exists
	 */
	private boolean validateConnectionProfileExists() {
		// Categories are turned off before reading elements, because the loop below casts every
		// element to IConnectionProfile.
		SQLModelContentProvider contentProvider = new SQLModelContentProvider(null);
		contentProvider.setShowCategories(false);

		Object[] elements = contentProvider.getElements(ProfileManager.getInstance());
		boolean foundValidConnectionProfile = false;
		for (Object element : elements) {
			IConnectionProfile profile = (IConnectionProfile) element;
			XDSTypeInCategory xdsType =
				ConnectionProfileHelper.getXDSTypeInCategory(profile);
			// Profiles with no XDS type are skipped, and the loop stops at the first supported
			// one. No profiles at all gives false.
			if (xdsType != null && xdsType.isTypeSupportedByMds()) {
				foundValidConnectionProfile = true;
				break;
			}
		}
		return foundValidConnectionProfile;
	}

}
