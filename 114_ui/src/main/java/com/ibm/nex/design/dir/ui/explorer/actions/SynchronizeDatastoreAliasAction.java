/*
 * Launches the external DB alias registry configuration for the datastore node selected in the
 * explorer. selectionChanged enables it only when the datastore model has a connection, lacks a DB
 * alias registry, has its properties, and already has its DB alias in the directory. run checks
 * the configuration executable, reads the datastore's connection information from the datastore
 * service, hands it to launchPr0cnfg and refreshes the node. SQL and I/O failures are logged
 * rather than shown to the user.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizard.dsa.Pr0cnfgProcessingContextHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.PrivateOptimDirectoryHelper;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgProcessingContext;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * Action class to launch the DB alias registry configuration for a datastore
 * 
 * 
 */
public class SynchronizeDatastoreAliasAction extends
		AbstractDesignDirectoryMenuAction {
	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {

		IStructuredSelection currentSelection = getSelection();
		// A null selection is tolerated here, unlike the other menu actions, which call isEmpty on
		// it directly.
		if (currentSelection == null || currentSelection.isEmpty()) {
			return;
		}

		Object selectedNode = currentSelection.getFirstElement();

		if (selectedNode instanceof DatastoreNode) {
			try {

				DatastoreNode datastoreNode = ((DatastoreNode) selectedNode);
				DatastoreModelEntity datastoreModel = (DatastoreModelEntity) ((DatastoreNode) selectedNode)
						.getModelEntity();

				if (datastoreModel != null) {
					// When the executable check fails but no error message is available, the code
					// falls through and still tries the launch.
					if (!PrivateOptimDirectoryHelper
							.isValidPr0ConfigExecutable()) {
						String error = PrivateOptimDirectoryHelper
								.getErrorMessagePr0ConfigExecutable();
						if (error != null) {
							MessageDialog.openError(Display.getDefault()
									.getActiveShell(),
									Messages.CommonMessage_InternalErrorTitle,
									error);
							return;
						}
					}

					DataStoreService datastoreService = DesignDirectoryPlugin
							.getDefault().getDataStoreService();

					try {
						ConnectionInformation connectionInformation = datastoreService
								.getConnectionInformation(datastoreNode
										.getElement());
						// Reached only without an IOException, so the node is refreshed only after
						// the launch call returns.
						launchPr0cnfg(connectionInformation);
						((DatastoreNode) selectedNode).refresh();
						return;
					} catch (IOException e) {
						DesignDirectoryUI.getDefault().logException(e);
						return;
					}

				}

			} catch (SQLException e1) {
				DesignDirectoryUI.getDefault().logException(e1);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.ui.IObjectActionDelegate#selectionChanged(org.eclipse.jface
	 * .action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {

		// Enable the action for a datastore whose DB alias registry is missing
		if (selection instanceof StructuredSelection) {
			Object selectedObject = ((StructuredSelection) selection)
					.getFirstElement();
			if (selectedObject instanceof DatastoreNode) {

				try {
					DatastoreModelEntity datastoreModel = (DatastoreModelEntity) ((DatastoreNode) selectedObject)
							.getModelEntity();
					// With no model or no connection the enablement is left as it was; an
					// SQLException from this block disables the action.
					if (datastoreModel != null
							&& datastoreModel.getOrCreateConnection() != null) {

						if (datastoreModel.isMissingDBAliasRegistry()
								&& !datastoreModel.isMissingProperties()
								&& !datastoreModel
										.isMissingDBAliasInOptimDirectory()) {
							action.setEnabled(true);
						} else {
							action.setEnabled(false);
						}
					}

				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().logException(e);
					action.setEnabled(false);
				}
			}
		}
	}

	/**
	 * Decrypts the password in the given connection information, builds a processing context from
	 * it and starts the alias registry tool. Nothing is launched when isTestBased returns true or
	 * when no context can be built.
	 */
	public void launchPr0cnfg(ConnectionInformation connectionInformation) {

		if (isTestBased(connectionInformation)) {
			return;
		}

		// Decrypt the password
		DatastoreModelEntity.decryptPassword(connectionInformation);

		// Create Pr0cnfg processing context
		Pr0cnfgProcessingContext context = Pr0cnfgProcessingContextHelper
				.createPr0cnfgProcessingContext(connectionInformation);

		if (context != null) {
			PrivateOptimDirectoryHelper.launchPr0cnfgDBAliasRegistry(context);
		}
	}

	/**
	 * Returns false as written, so the early return in launchPr0cnfg is never taken.
	 */
	private static boolean isTestBased(ConnectionInformation info) {
		return false;
	}
}
