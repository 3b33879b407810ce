/*
 * Connects the design directory connection node selected in the explorer, and is enabled only
 * while that node is disconnected. When the plugin is not yet OCM authorized, run first asks for
 * OCM credentials in a logon dialog. Once authorized, it overwrites the connection's user name and
 * password with the ones OCM returns for the directory, then connects inside a cancellable
 * progress dialog and reports any error status. After connecting it asks the datastore service
 * whether the directory was detected as invalid; if so it shows an error and disconnects instead
 * of refreshing the viewer.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.core.crypt.AESCipher;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.datastore.service.DefaultDataStoreService;
import com.ibm.nex.core.entity.service.manager.EntityServiceManagerPlugin;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.OCMRestClientHelper;
import com.ibm.nex.design.dir.ui.wizards.OCMLogonDialog;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * Action class to connect to design directory
 * 
 * 
 */
public class RepositoryConnectAction extends AbstractDesignDirectoryMenuAction {
	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IObjectActionDelegate#selectionChanged(org.eclipse.jface
	 * .action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Only a directory connection node as the first element changes the enablement; any other
		// selection leaves the action's enabled state as it was.
		if (selection instanceof StructuredSelection) {
			Object selectedObject = ((StructuredSelection) selection)
					.getFirstElement();
			if (selectedObject instanceof DirectoryConnectionNode) {
				boolean connected = ((DirectoryConnectionNode) selectedObject)
						.getElement().isConnected();
				action.setEnabled(!connected);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {

		// Connect to repository source
		IStructuredSelection currentSelection = getSelection();
		if (!currentSelection.isEmpty()) {
			Object parent = currentSelection.getFirstElement();
			if (parent instanceof DirectoryConnectionNode) {
					final DirectoryConnectionNode currentConnection = (DirectoryConnectionNode) parent;
					if (currentConnection.getElement() != null
							&& !currentConnection.getElement().isConnected()) {
						
						// Prompt for user credential if the OCM is not authorized yet
						if (!DesignDirectoryUI.getDefault().isOcmAuthorized()) {

							// syncExec blocks until the dialog closes, so the authorization check
							// below sees the result of the logon. A cancelled dialog (open() not
							// 0) only ends this runnable; the check below then fails and nothing
							// connects.
							Display.getDefault().syncExec(new Runnable() {
								@Override
								public void run() {
									OCMLogonDialog logonDialog = new OCMLogonDialog(
											Display.getDefault()
													.getActiveShell(),
											Messages.OCMLogonDialog_Title,
											Messages.OCMLogonDialog_Message);
									if (logonDialog.open() != 0) {
										return;
									}
								}
							});

						}

						// Checked again rather than with an else, because the logon dialog above
						// may have just authorized the plugin.
						if (DesignDirectoryUI.getDefault().isOcmAuthorized()) {

							final DatabaseConnection databaseConnection = currentConnection
									.getElement();

							// Update the user name and password to be
							// same as the OCM saved user name/password credential

							updateUserIdPasswordFromOCM(
									databaseConnection.getConnectionInformation(),
									currentConnection);

							ConnectionRunnable connectRunable = new ConnectionRunnable(
									databaseConnection);

							ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(
									Display.getDefault().getActiveShell());
							try {
								// Runs the connection forked and cancellable; the call returns
								// only when the runnable has ended, so its status can be read
								// next.
								progressMonitorDialog.run(true, true,
										connectRunable);

								// The error dialog is posted with asyncExec, so this method
								// carries on past it, and the metadata check below still runs
								// after a failed connect.
								if (connectRunable.getStatus().getSeverity() == IStatus.ERROR) {
									Display.getDefault().asyncExec(
											new Runnable() {

												@Override
												public void run() {

													MessageDialog
															.openError(
																	Display.getDefault()
																			.getActiveShell(),
																	Messages.DirectoryConnection_ErrorTitle,
																	connectRunable.getStatus().getMessage());

												}
											});
								}

								// Check for metadata consistency
								if (databaseConnection != null){
									
									// Check for any version mismatch issues and report them.
									DirectoryEntityServiceManager entityServiceManager = EntityServiceManagerPlugin
											.getDefault()
											.getDirectoryEntityServiceManager();
									
									// Looks up the directory's datastore service by its service id
									// and casts it to the default implementation, which exposes
									// the invalid-directory flag.
									final DefaultDataStoreService datastoreService = (DefaultDataStoreService)entityServiceManager.getDirectoryEntityService(
											databaseConnection,
											"com.ibm.nex.core.entity.directory.datastoreService",
											DataStoreService.class);
									
									if (datastoreService.isDetectedInvalidDirectory()){

										Display.getDefault().asyncExec(new Runnable(){

											@Override
											public void run(){
												String message = String.format(Messages.RepositoryConnectAction_IncompatibleDirectoryMessage, databaseConnection.getName());
												MessageDialog.openError(
														Display.getDefault().getActiveShell(),
														Messages.RepositoryConnectAction_IncompatibleDirectoryTitle,
														message);
									
												// disconnect from the design directory
												currentConnection.disconnect();
											}
										});
										// Returns without refreshing the viewer; the disconnect
										// runs later on the UI thread, after the error dialog is
										// dismissed.
										return;
										
									}
								}
								getViewer().refresh();

							} catch (InvocationTargetException e) {
								// Failures and cancellation of the progress run are only logged;
								// the user sees no dialog and the viewer is not refreshed.
								DesignDirectoryUI.getDefault().log(
										"com.ibm.nex.design.dir.ui",
										e.getMessage(), e);
							} catch (InterruptedException e) {
								DesignDirectoryUI.getDefault().log(
										"com.ibm.nex.design.dir.ui",
										e.getMessage(), e);
							}
						}
					}
			}
		}
	}
	
	
	
	/**
	 * Copies the user name and password that OCM holds for this node's directory into the
	 * connection information, using the credentials saved by the OCM logon. The OCM password is
	 * decrypted with AESCipher first. The user name is replaced only when it is non-empty and
	 * differs ignoring case, and the password only when it is non-empty and differs exactly. Any
	 * exception, including a failed lookup or decryption, leaves the connection information
	 * unchanged.
	 */
	private void updateUserIdPasswordFromOCM(
			ConnectionInformation connectionInformation,
			DirectoryConnectionNode currentDirectoryNode) {

			DesignDirectoryUI designDirUI = DesignDirectoryUI
					.getDefault();
			String ocmHost = designDirUI.getAuthorizedOCMHost();
			String ocmPort = designDirUI.getAuthorizedOCMHttpsPort();
			String ocmUser = designDirUI.getAuthorizedOCMUser();
			String ocmPassword = designDirUI
					.getAuthorizedOCMPassword();
			
			String originalConnInfoUser = connectionInformation.getUserName();
			String originalConnInfoPassword = connectionInformation.getPassword();

		
			try {
				// get the optim directory name from the repository node
				String optimDirName = currentDirectoryNode
						.getDesignDirecotryEntityService()
						.getOptimDirectoryName();
				
				ConnectionInformation connInfoFromOCM = OCMRestClientHelper
							.getOptimDirectoryByName(ocmHost, ocmPort, ocmUser,
									ocmPassword, optimDirName);
				
				// Without a result from OCM the existing credentials stay in place.
				if (connInfoFromOCM != null){
					String optimDirUser =  connInfoFromOCM.getUserName();
					String optimDirPassword =  connInfoFromOCM.getPassword();
					
					optimDirPassword = new AESCipher().decrypt(optimDirPassword);
						
					if (optimDirUser != null && !optimDirUser.isEmpty() && !optimDirUser.equalsIgnoreCase(originalConnInfoUser)){
						connectionInformation.setUserName(optimDirUser);
					}
					
					if (optimDirPassword != null && !optimDirPassword.isEmpty() && !optimDirPassword.equals(originalConnInfoPassword)){
						connectionInformation.setPassword(optimDirPassword);
					}
				}

			} catch (Exception e) {
				// If the OCM user name/password cannot be retrieved, keep
				// whatever is in the connection info.
			}
	}
}
