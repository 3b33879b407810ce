/*
 * Menu action for a DefaultOCMNode. For that selection it enables itself only while OCM is not
 * authorized and, on Windows, only when the registry yields a command-line directory. run works on
 * the UI thread through syncExec. Once the runtime-service and executable checks pass, it opens
 * NewDesignDirectoryWizard if no default host or port is stored yet. Otherwise it shows
 * OCMLogonDialog and, after OK, resets the tree input to the shared connection manager and
 * refreshes the node. Exceptions are logged through DesignDirectoryPlugin.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.DefaultOCMNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizard.dsa.NewDesignDirectoryWizard;
import com.ibm.nex.design.dir.ui.wizards.OCMLogonDialog;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;
import com.ibm.nex.ois.pr0cmnd.util.WindowsRegistryManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.navigator.CommonViewer;

public class OCMLoginAction extends AbstractDesignDirectoryMenuAction {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2014";

	public OCMLoginAction() {
		super();
	}
	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof StructuredSelection) {
			Object selectedObject = ((StructuredSelection)selection).getFirstElement();
			// Selections of any other type leave the action's enabled state as it was.
			if (selectedObject instanceof DefaultOCMNode) {
				// The registry lookup runs only when osgi.os is win32; on other systems only the
				// authorization flag decides.
				if (System.getProperty("osgi.os").equals("win32")) {
					WindowsRegistryManager manager = WindowsRegistryManager.getInstance();
					String commandLineDirectory = manager.getOptimCommandLineDirectoryFromWindowsRegistry();
					// A null directory disables the action and returns before the authorization
					// check, so the action stays disabled even while OCM is not authorized.
					if (commandLineDirectory == null) {
						action.setEnabled(false);
						return;
					}
				}
				//if OCM is already authorized.....
				if (DesignDirectoryUI.getDefault().isOcmAuthorized()) {
					// Once authorized, login is disabled; OCMLogoffAction reads the same flag the
					// other way round.
					action.setEnabled(false);
				} else {
					action.setEnabled(true);
				}	
			}
		}				
	}

	@Override
	public void run(IAction action) {

		// See what is selected, see if we handle the selection,
		IStructuredSelection currentSelection = getSelection();
		if (!currentSelection.isEmpty()) {
			Object parent = currentSelection.getFirstElement();
			if (parent instanceof DefaultOCMNode) {
				try {
					// Runs the block on the UI thread and blocks the caller until the block,
					// including any dialog it opens, has finished.
					Display.getDefault().syncExec(new Runnable() {
						
						public void run() {
							// Both helper checks must return true; if either returns false,
							// nothing is shown.
							if (WizardCreationHelper.checkRuntimeService()) {
								if (WizardCreationHelper.validPr0configExecutable()) {
									String defaultOCMHost = DesignDirectoryUI.getDefault().getDefaultOCMHost();
									String defaultOCMPort =  DesignDirectoryUI.getDefault().getDefaultOCMPort(); 
									// An empty host or an empty port counts as a first logon; for
									// example, a stored host with an empty port still takes the
									// wizard path.
									boolean firstTimeLogOn = defaultOCMHost.isEmpty() || defaultOCMPort.isEmpty();
									if (firstTimeLogOn) {
										NewDesignDirectoryWizard createDirectoryWizard = new NewDesignDirectoryWizard();
										WizardDialog createDirectorydialog = new WizardDialog(Display.getDefault().getActiveShell(), createDirectoryWizard){
											@Override
											protected void configureShell(Shell newShell) {
												if (newShell != null) {
													// Forces a 650 by 700 shell before the superclass
													// configures the rest of the shell.
													newShell.setSize(650, 700);
												}
												super.configureShell(newShell);
											}};
										createDirectorydialog.open();
									} else {
										OCMLogonDialog logonDialog = new OCMLogonDialog(Display.getDefault().getActiveShell(), 
												Messages.OCMLogonDialog_Title, Messages.OCMLogonDialog_Message);
										int code = logonDialog.open();
										//ok button - create connections under OCM node					
										if (code == Dialog.OK) {
											DefaultOCMNode ocmNode = ((DefaultOCMNode)parent);
											// The input is replaced only when the node's viewer is
											// a CommonViewer; with any other viewer, OK changes
											// nothing in the tree.
											if (ocmNode.getTreeViewer() instanceof CommonViewer) {
												DatabaseConnectionManager defaultConnectionManager = DesignDirectoryUI.getDefault().getDatabaseConnectionManager();
												((CommonViewer) ocmNode.getTreeViewer()).setInput(defaultConnectionManager);
												// Refreshing after the new input lets the
												// connections under the OCM node be shown.
												ocmNode.refresh();
											}											
										}
									}
								}							
							}							
						}						
					});					
				} catch (Exception e) {
					DesignDirectoryPlugin.getDefault().logException(e);
				}
			}
		}
	}	
}
