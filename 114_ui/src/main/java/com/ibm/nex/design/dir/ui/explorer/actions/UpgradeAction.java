/*
 * Menu action for the design directory explorer that upgrades the content behind the selected
 * folder node. selectionChanged enables it only for the supported folder node kinds. run asks
 * getUpgradeRunnable for the UpgradeRunnable subtype that matches the node, executes it in a
 * progress dialog, then checks its status and the warnings collected in the transform service's
 * build context. Notifications on the node are turned off before the runnable starts. They are
 * turned back on, followed by a refresh, on success, on an error status and on either checked
 * exception, so any new exit path must do the same.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.core.models.oim.OIMParserContextImpl;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryVirtualFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ConvertServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DeleteServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ExtractServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.InsertServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.LoadServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimRelationshipFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrimaryKeyFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RestoreServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapFolderNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.ois.repository.ObjectType;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;

public class UpgradeAction extends
		AbstractDesignDirectoryMenuAction {
	public static final String COPYRIGHT = "COPYRIGHT_NOTICE";

	/**
	 * Only the first element of a structured selection decides. An empty selection gives a null
	 * first element, which matches no type and disables the action. A selection that is not a
	 * StructuredSelection leaves the enabled state unchanged.
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof StructuredSelection) {
			Object selectedObject = ((StructuredSelection) selection)
					.getFirstElement();

			// The tests run in order and the first match wins, so a node that is an instance of
			// several of these types is handled by the earliest branch. Every branch except the
			// last enables the action.
			if (selectedObject instanceof PrimaryKeyFolderNode) {
				action.setEnabled(true);
			} else if (selectedObject instanceof OptimRelationshipFolderNode) {
				action.setEnabled(true);
			} else if (selectedObject instanceof FolderNode) {
				action.setEnabled(true);
			} else if (selectedObject instanceof AccessDefinitionFolderNode ||
					   selectedObject instanceof TableMapFolderNode ||
					   selectedObject instanceof ColumnMapFolderNode ||
					   selectedObject instanceof ServiceFolderNode ||
					   selectedObject instanceof ColumnMapProcedureFolderNode) {
				action.setEnabled(true);
			} else {
				action.setEnabled(false);
			}

		}
	}

	/**
	 * Upgrades only the first selected node; an empty selection does nothing.
	 */
	@Override
	public void run(IAction action) {
		IStructuredSelection currentSelection = getSelection();
		if (!currentSelection.isEmpty()) {
			Object selectedNode = currentSelection.getFirstElement();
			// suspend notifications while upgrading
			if(selectedNode instanceof AbstractDesignDirectoryVirtualFolderNode) {
				((AbstractDesignDirectoryVirtualFolderNode)selectedNode).disableNotification();
			}
			else if(selectedNode instanceof FolderNode) {
				((FolderNode)selectedNode).disableNotification();
			}
			// The dialog is parented on the active shell of the default display.
			ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(
					Display.getDefault().getActiveShell());
			UpgradeRunnable runnable = getUpgradeRunnable(selectedNode);
			try {
				// fork=true runs the runnable in a separate thread and cancelable=true offers a
				// cancel button. The call returns only after the runnable ends, so the status read
				// below is final. An exception thrown by the runnable arrives wrapped in
				// InvocationTargetException, and a cancellation arrives as InterruptedException.
				progressMonitorDialog.run(true, true, runnable);

				// check status
				IStatus status = runnable.getStatus();
				// On an error status notifications are re-enabled and the node is refreshed before
				// the method returns. The same holds when either exception below is caught.
				if (status.getSeverity() == IStatus.ERROR) {
					restoreNotification(selectedNode);
					return;
				}

				// All warnings gathered during the upgrade are reported in one dialog. Afterwards
				// the build context is replaced by a new OIMParserContextImpl, which drops these
				// warnings from the service.
				if (!runnable.getOimTransformService().getBuildContext()
						.getWarnings().getChildren().isEmpty()) {
					MessageDialog.openWarning(Display.getDefault()
							.getActiveShell(), "com.ibm.nex.design.dir.ui",
							Messages.UpgradePSTObject_Upgrading_Got_Warnings);
					runnable.getOimTransformService()
							.setBuildContext(new OIMParserContextImpl());
				}

				// On success, notifications are re-enabled and the node is refreshed so the tree
				// shows the upgraded content.
				if(selectedNode instanceof AbstractDesignDirectoryVirtualFolderNode) {
					((AbstractDesignDirectoryVirtualFolderNode)selectedNode).enableNotification();
				}
				else if(selectedNode instanceof FolderNode) {
					((FolderNode)selectedNode).enableNotification();
				}
				refresh(selectedNode);
			} catch (InvocationTargetException e) {
				// Failures are logged rather than shown to the user. The node is still restored so
				// that its notifications do not stay off.
				restoreNotification(selectedNode);
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
						e.getMessage(), e);
			} catch (InterruptedException e) {
				restoreNotification(selectedNode);
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
						e.getMessage(), e);
			}
		}
	}

	/**
	 * Repeats the success tail of run: it re-enables notifications for the two node kinds that had
	 * them disabled, then refreshes the node.
	 */
	private void restoreNotification(Object selectedNode) {
		if(selectedNode instanceof AbstractDesignDirectoryVirtualFolderNode) {
			((AbstractDesignDirectoryVirtualFolderNode)selectedNode).enableNotification();
		}
		else if(selectedNode instanceof FolderNode) {
			((FolderNode)selectedNode).enableNotification();
		}
		refresh(selectedNode);
	}

	/**
	 * Only the first matching branch refreshes. A node of none of these types is left as it is.
	 */
	private void refresh(Object selectedNode) {
		if(selectedNode instanceof PrimaryKeyFolderNode) {
			((PrimaryKeyFolderNode)selectedNode).refresh();
		}
		else if(selectedNode instanceof OptimRelationshipFolderNode) {
			((OptimRelationshipFolderNode)selectedNode).refresh();
		}
		else if(selectedNode instanceof FolderNode) {
			((FolderNode)selectedNode).refresh();
		}
		else if(selectedNode instanceof AbstractDesignDirectoryVirtualFolderNode) {
			((AbstractDesignDirectoryVirtualFolderNode)selectedNode).refresh();
		}
	}

	/**
	 * Maps the node to the runnable that upgrades it, and every runnable shares the design
	 * directory's default connection. Child folders (access definitions, table maps, column maps,
	 * services) take their identifier from the text of their parent FolderNode. The result is null
	 * when no branch matches, when such a child's parent is not a FolderNode, or when a service
	 * folder has no known request type. Example: an ExtractServiceFolderNode labelled E under a
	 * FolderNode labelled X gives an UpgradeIdentifierServicesRunnable for X with node name E and
	 * EXTRACT_REQUEST.
	 */
	private UpgradeRunnable getUpgradeRunnable(Object selectedNode) {
		DatabaseConnection directoryConnection = DesignDirectoryUI.getDefault()
				.getDefaultConnection();
		UpgradeRunnable runnable = null;

		if (selectedNode instanceof PrimaryKeyFolderNode) {
			runnable = new UpgradePrimaryKeysRunnable(directoryConnection);
		} else if (selectedNode instanceof OptimRelationshipFolderNode) {
			runnable = new UpgradeRelationshipsRunnable(directoryConnection);
		} else if (selectedNode instanceof FolderNode) {
			// The folder's displayed text is the identifier to upgrade.
			String identifier = ((FolderNode) selectedNode).getText();
			runnable = new UpgradeIdentifierRunnable(directoryConnection, identifier);
		}
		else if (selectedNode instanceof AccessDefinitionFolderNode) {
			Object parentFolder = ((AccessDefinitionFolderNode)selectedNode).getParent();
			if(parentFolder instanceof FolderNode) {
				String identifier = ((FolderNode)parentFolder).getText();
				runnable = new UpgradeObjectTypeRunnable(directoryConnection, identifier, ObjectType.ACCESS_DEFINITION);
			}
		} else if (selectedNode instanceof TableMapFolderNode) {
			Object parentFolder = ((TableMapFolderNode)selectedNode).getParent();
			if(parentFolder instanceof FolderNode) {
				String identifier = ((FolderNode)parentFolder).getText();
				runnable = new UpgradeObjectTypeRunnable(directoryConnection, identifier, ObjectType.TABLE_MAP);
			}
		} else if (selectedNode instanceof ColumnMapFolderNode) {
			Object parentFolder = ((ColumnMapFolderNode)selectedNode).getParent();
			if(parentFolder instanceof FolderNode) {
				String identifier = ((FolderNode)parentFolder).getText();
				runnable = new UpgradeObjectTypeRunnable(directoryConnection, identifier, ObjectType.COLUMN_MAP);
			}
		} else if(selectedNode instanceof ColumnMapProcedureFolderNode) {
			// Unlike the other child folders, the procedure folder does not consult its parent and
			// passes no identifier.
			runnable = new UpgradeProceduresRunnable(directoryConnection);
		} else if(selectedNode instanceof ServiceFolderNode) {
			ServiceFolderNode folderNode = ((ServiceFolderNode)selectedNode);
			Object parentFolder = folderNode.getParent();
			if(parentFolder instanceof FolderNode) {
				ObjectType requestType = getRequestTypeFromFolderNode(folderNode);
				if(requestType != null) {
					String identifier = ((FolderNode)parentFolder).getText();
					UpgradeIdentifierServicesRunnable servicesRunnable = new UpgradeIdentifierServicesRunnable(directoryConnection, identifier, folderNode.getText());
					// The request type is set after construction because the constructor does not
					// take it. Without this call the runnable would pass null to
					// transformIdentifierRequests.
					servicesRunnable.setRequestType(requestType);
					runnable = servicesRunnable;
				}
			}
		} 

		return runnable;
	}

	/**
	 * Because of isAssignableFrom, subclasses of each service folder type also match. The first
	 * type in this order wins, and null means the folder is none of the listed kinds.
	 */
	private ObjectType getRequestTypeFromFolderNode(ServiceFolderNode selectedNode) {
		if(ExtractServiceFolderNode.class.isAssignableFrom(selectedNode.getClass())) {
			return ObjectType.EXTRACT_REQUEST;
		}
		else if(InsertServiceFolderNode.class.isAssignableFrom(selectedNode.getClass())) {
			return ObjectType.INSERT_REQUEST;
		}
		else if(LoadServiceFolderNode.class.isAssignableFrom(selectedNode.getClass())) {
			return ObjectType.LOAD_REQUEST;
		}
		else if(ArchiveServiceFolderNode.class.isAssignableFrom(selectedNode.getClass())) {
			return ObjectType.ARCHIVE_REQUEST;
		}
		else if(DeleteServiceFolderNode.class.isAssignableFrom(selectedNode.getClass())) {
			return ObjectType.DELETE_REQUEST;
		}
		else if(RestoreServiceFolderNode.class.isAssignableFrom(selectedNode.getClass())) {
			return ObjectType.RESTORE_REQUEST;
		}
		else if(ConvertServiceFolderNode.class.isAssignableFrom(selectedNode.getClass())) {
			return ObjectType.CONVERT_REQUEST;
		}
		return null;
	}
}
