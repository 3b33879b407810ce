/*
 * Menu action for a DirectoryConnectionNode that opens DesignDirectoryWizard in a modal dialog.
 * After OK with an OK wizard status, it copies the connection information and the selected
 * directory id from the wizard context into a CreateDirectoryPreferenceRunnable, together with the
 * status message and the viewer. The runnable then runs synchronously on the UI thread. Any
 * exception along this path is logged through DesignDirectoryUI instead of being thrown.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.util.ConnectionInformationProperty;
import com.ibm.nex.design.dir.ui.wizard.dsa.DesignDirectoryWizard;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * 
 * A new store directory repository action.
 * This action invokes the directory creation wizard and adds a new repository
 * to the selected directory
 *
 */
public class NewRepositoryAction extends AbstractDesignDirectoryMenuAction {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";

	public NewRepositoryAction() {
		super();
	}

	@Override
	public void run(IAction action) {
		// See what is selected, see if we handle the selection,
		// if we handle the selection, then create a new repository inside the directory

		IStructuredSelection currentSelection = getSelection();
		if (!currentSelection.isEmpty()) {
			Object parent = currentSelection.getFirstElement();
			if (parent instanceof DirectoryConnectionNode) {
				try {
					DesignDirectoryWizard createDirectoryWizard = new DesignDirectoryWizard();
					WizardDialog createDirectorydialog = new WizardDialog(Display.getDefault().getActiveShell(), createDirectoryWizard);
					// open blocks until the dialog closes; a cancel returns a code other than OK,
					// and nothing more happens.
					int code = createDirectorydialog.open();
					if (code == WizardDialog.OK) {
						IStatus status = createDirectoryWizard.getStatus();
						// A wizard that finished but reports a non-OK status is ignored as well.
						if (status.isOK()) {
							ConnectionInformationProperty selectionInfoProperty = 
									createDirectoryWizard.getContext()
									.getProperty(ConnectionInformationProperty.CONNECTIONINFORMATION, ConnectionInformationProperty.class);
							// Stays null when the context holds no connection property, and in
							// that case the runnable receives null.
							ConnectionInformation selectedConnectionInformation = null;
							if (selectionInfoProperty != null) {
								selectedConnectionInformation = selectionInfoProperty.getValue();
								//We must set the data store type
								selectedConnectionInformation.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
							}
							// Reads whatever string the wizard context holds under the literal key
							// selectedDirectoryId.
							String selectedDirectoryId = createDirectoryWizard.getContext().getStringProperty("selectedDirectoryId"); //$NON-NLS-1$
							CreateDirectoryPreferenceRunnable runnable = new CreateDirectoryPreferenceRunnable();
							runnable.setDirectoryConnection(selectedConnectionInformation);
							runnable.setConnectionId(selectedDirectoryId);
							runnable.setMessage(status.getMessage());
							runnable.setViewer(getViewer());
							// syncExec blocks until the runnable has finished, so run returns only
							// after the runnable has used these values.
							Display.getDefault().syncExec(runnable);
						}	
					}
				} catch (Exception e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
		}		
	}
	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

}
