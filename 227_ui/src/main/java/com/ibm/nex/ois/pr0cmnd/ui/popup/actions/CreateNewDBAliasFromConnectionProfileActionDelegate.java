package com.ibm.nex.ois.pr0cmnd.ui.popup.actions;

import com.ibm.nex.datatools.project.ui.dir.extensions.explorer.OptimDirectoryContentProvider;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryProjectNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.GetOptimDirectoryDataRunnable;
import com.ibm.nex.ois.common.CharacterSetType;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndUIPlugin;
import com.ibm.nex.ois.pr0cmnd.ui.util.ConnectionProfileHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.DatabaseVendorHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;
import com.ibm.nex.ois.pr0cmnd.ui.wizard.DBAliasWizard;
import com.ibm.nex.ois.repository.OptimDirectoryType;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * This class opens the DBAlias wizard for the selected connection profile.
 */
public class CreateNewDBAliasFromConnectionProfileActionDelegate extends AbstractCreateNewDBAliasActionDelegate {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";


	/**
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {
		// This assumes the first selected element is a connection profile; any other type fails
		// with a ClassCastException.
		final IConnectionProfile connectionProfile = (IConnectionProfile) selection.getFirstElement();
		
		// Validation runs on the calling thread before the job is scheduled, so failure shows its
		// dialog and no job starts.
		boolean valid = validateRequirements(connectionProfile);
		if (! valid) return;
		
		Job job = new Job("DBAlias") {

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				// The wizard is opened through syncExec because the job runs off the UI thread and
				// SWT widgets must be built on the display thread.
				Display.getDefault().syncExec(new Runnable() {

					@Override
					public void run() {
						final DBAliasWizard wizard = new DBAliasWizard();
						wizard.getContext().setConnectionProfile(connectionProfile);
						WizardDialog wizardDialog = new WizardDialog(
								targetPart.getSite().getShell(), wizard);
						int result = wizardDialog.open();
						
						if (result == Window.OK) {
							OptimDirectoryProjectNode node = wizard.getContext().getOptimDirectoryProjectNode();
							if (node != null) {
								// The new node is published only when the wizard finished with OK
								// and produced a project node.
								setProperty(OptimDirectoryContentProvider.NEW_DBALIAS_SELECTEDNODE, node);
							}
						}
					}});
				return Status.OK_STATUS;
			}};
			
		job.setUser(true);
		job.schedule();

	}
	
	/**
	 * This method returns true if at least one distributed Optim directory exists and,
	 * when the connection profile's database does not support multibyte, at least one
	 * of them is non-multibyte.
	 * 
	 * @return true if the requirements are met
	 */
	private boolean validateRequirements(IConnectionProfile connectionProfile) {
		
		// Get all distributed optim directories
		OptimDirectoryContentProvider contentProvider = new OptimDirectoryContentProvider();
		// The workspace's Optim directory project nodes; the content provider's last element, the
		// node that prompts for a new directory project, is none.
		Object[] elements = contentProvider.getElements(ResourcesPlugin.getWorkspace().getRoot());
		List<OptimDirectoryProjectNode> distributedNodes = new ArrayList<OptimDirectoryProjectNode>();
		
		for (Object element : elements) {
			if (!(element instanceof OptimDirectoryProjectNode)) {
				continue;
			}
			OptimDirectoryProjectNode node = (OptimDirectoryProjectNode) element;
			// A node whose directory type is not yet known is looked up once, and the results are
			// cached on the node.
			if (node.getOptimDirectoryType() == null) {
				// Get the Optim Directory type for this object
				GetOptimDirectoryDataRunnable runnable =
					new GetOptimDirectoryDataRunnable(connectionProfile, node.getSchemaName());
				ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(targetPart.getSite().getShell());
				try {
					// This runs in the UI thread and cannot be cancelled; a failure is only
					// logged, and the node then takes whatever values the runnable holds.
					progressMonitorDialog.run(false, false, runnable);
				} catch (Exception e) {
					Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
				}
				node.setOptimDirectoryType(runnable.getOptimDirectoryType());
				node.setOptimDirectoryName(runnable.getOptimDirectoryName());
				node.setCharacterSetType(runnable.getCharacterSetType());
			}
			if (node.getOptimDirectoryType() == OptimDirectoryType.DISTRIBUTED) {
				distributedNodes.add(node);
			}
		}
		
		// With no distributed directory there is nowhere to create the alias, so an error is shown
		// and the wizard never opens.
		if (distributedNodes.size() == 0) {
			MessageDialog.openError(Display.getDefault().getActiveShell(), 
					Messages.DBAliasWizard_RequiresOptimDirectoryProjectTitle, 
					Messages.DBAliasWizard_RequiresOptimDirectoryProjectMessage);
			return false;
		}
		
		XDSTypeInCategory xdsType =
			ConnectionProfileHelper.getXDSTypeInCategory(connectionProfile);
		
		// If the database cannot handle multibyte data, at least one distributed directory must
		// use a different character set.
		if (! DatabaseVendorHelper.isMultibyteSupported(xdsType)) {
			boolean foundNonMultibyteOptimDirectory = false;
			for (OptimDirectoryProjectNode node : distributedNodes) {
				// If we find at least one optim directory that is non-multibyte, exit loop
				// and create the new database alias
				if (node.getCharacterSetType() != CharacterSetType.MULTIBYTE) {
					foundNonMultibyteOptimDirectory = true;
					break;
				}
			}
			
			if (! foundNonMultibyteOptimDirectory) {
				MessageDialog.openError(Display.getDefault().getActiveShell(), 
						Messages.DBAliasWizard_RequiresNonMultibyteOptimDirectoryProjectTitle, 
						Messages.DBAliasWizard_RequiresNonMultibyteOptimDirectoryProjectMessage);
				return false;
			}
		}
		
		return true;
	}

}
