/*
 * Provides the context-menu delete command for a data access plan node. Selection changes store
 * the node and enable the action only for plan nodes. After confirmation, run closes the plan's
 * editor and deletes each file listed in the plan's service reference. It then removes the plan
 * from its root package's extensions and saves, inside a command run by the command manager.
 * executePostAction refreshes the viewer and removes the node if it is still present.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.actions;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.db.models.logical.Package;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.project.ui.ext.Messages;
import com.ibm.nex.datatools.project.ui.policy.extensions.DataProjectExplorerPolicyUIPlugin;
import com.ibm.nex.datatools.project.ui.policy.extensions.providers.content.node.DataAccessPlanNode;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;

public class DeleteDataAccessPlanAction extends AbstractAction {

	private static final String TEXT = IDEWorkbenchMessages.DeleteResourceAction_text;

	/**
	 * Resolved once when the class loads and shared by every instance; used to find the object
	 * that holds a plan.
	 */
	protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

	private DataAccessPlanNode selectedNode;
	
	/**
	 * Set at the start of run and kept in fields so the Runnable given to the command manager can
	 * read them.
	 */
	private Package rootPackage;
	
	private DataAccessPlan accessPlan;
	
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	public void dispose() {
	}

	protected void initialize() {
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		ImageDescriptor diableDescriptor = images
				.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED);
		ImageDescriptor enableDescriptor = images
				.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE);

		initializeAction(enableDescriptor, diableDescriptor, TEXT, TEXT);

	}

	public void run() {
		accessPlan = selectedNode.getDataAccessPlan();
		EObject container = containmentService.getContainer(selectedNode.getDataAccessPlan());
		rootPackage = (Package) container;
		
		String message = MessageFormat.format(Messages.Delete_Text, new Object[] {accessPlan.getName()} );
		// The confirmation shows the formatted plan-name message, then the second delete message
		// on a new line.
		message += "\n" + Messages.Delete_LDM_Text;
		String messageTitle = com.ibm.nex.core.ui.Messages.getString("SchemaProfilePreferencesPage.confirmDeleteTitle");
		boolean r = MessageDialog.openConfirm(Display.getDefault().getActiveShell(), messageTitle, message);
		if (r) {

			try {
				DataAccessPlanHelper.closeEditorForDataAccessPlan(rootPackage, accessPlan, false);
				NamedReference serviceReference = ServiceModelHelper.getServiceReference(accessPlan);
				if (serviceReference != null) {
					List<String> svcReferences = serviceReference.getReferences();
					for (String svcReference : svcReferences) {
						// Each referenced file is deleted in its own try, so a CoreException on
						// one path is logged and the loop goes on to the next; the delete is
						// forced (true) with no progress monitor.
						try {
							IFile svcFile = ModelUIHelper.getFileByPath(svcReference);
							if (svcFile.exists()) {
								svcFile.delete(true, null);
							}
						} catch (CoreException e) {
							DataProjectExplorerPolicyUIPlugin.getDefault().log(DataProjectExplorerPolicyUIPlugin.PLUGIN_ID, e.getMessage(), e);
						}
					}
				}
				
								
				// Removal and save run as one command through the shared manager; a save failure
				// is logged inside the Runnable and never reaches the outer catch.
				manager.runCommand(new Runnable() {
					public void run() {
						rootPackage.getExtensions().remove(accessPlan);
						try {
							ModelUIHelper.saveAndRefreshResource(rootPackage.eResource());	
						} catch (Exception e) {
							DataProjectExplorerPolicyUIPlugin.getDefault().log(DataProjectExplorerPolicyUIPlugin.PLUGIN_ID, e.getMessage(), e);
						}

					}
				});
				

			} catch (Exception e) {
				// Any other failure in the steps above, including closing the editor, is only
				// logged; files already deleted stay deleted.
				DataProjectExplorerPolicyUIPlugin.getDefault().log(DataProjectExplorerPolicyUIPlugin.PLUGIN_ID, e.getMessage(), e);
			}
		}

		

	}

	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		// Only the first selected element decides, read from the inherited event field after the
		// superclass call.
		Object selected = ((IStructuredSelection) this.event.getSelection())
				.getFirstElement();
		if (selected instanceof DataAccessPlanNode) {
			selectedNode = (DataAccessPlanNode) selected;
			this.setEnabled(true);
		} else {
			this.setEnabled(false);
		}
	}

	public DataAccessPlanNode getSelectedNode() {
		return selectedNode;
	}

	public void setSelectedNode(DataAccessPlanNode selectedTable) {
		selectedNode = selectedTable;
	}


	public void executePostAction(EObject node) {
		viewer.refresh();
		// After the refresh the node may already be gone, so remove is only called when the viewer
		// still finds an item for it.
		if ( viewer.testFindItem(selectedNode) != null ) {
			viewer.remove(selectedNode);
		}
	}

}
