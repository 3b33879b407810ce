/*
 * Provides the context-menu command that opens a selected data access plan node in the plan
 * editor. Selection changes store the node and enable the action only for plan nodes. run finds
 * the plan's containing package and works out the owning project name from the explorer model. It
 * then opens the editor with an input built from the package, plan and name.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanEditorInput;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.project.ui.policy.extensions.DataProjectExplorerPolicyUIPlugin;
import com.ibm.nex.datatools.project.ui.policy.extensions.providers.content.node.DataAccessPlanNode;
import com.ibm.nex.model.svc.DataAccessPlan;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.PartInitException;

/**
 * This class provides the action to open the selected data access plan.
 *
 */
@SuppressWarnings("restriction")
public class OpenDataAccessPlanAction extends AbstractAction {

	private static final String TEXT = Messages.OpenDataAccessPlanFormAction_Open;
	
	/**
	 * Resolved once at class load and shared by all instances; used to find the package holding
	 * the plan.
	 */
	protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

	private DataAccessPlanNode selectedNode;
	
	public OpenDataAccessPlanAction() {
		// Nothing to do.
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#dispose()
	 */
	@Override
	public void dispose() {
		// Nothing to dispose.
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#initialize()
	 */
	@Override
	protected void initialize() {
		// No images, so the action shows only its text as label and tooltip.
		initializeAction(null, null, TEXT, TEXT);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#run()
	 */
	@Override
	public void run() {
		DataAccessPlan accessPlan = selectedNode.getDataAccessPlan();
		EObject container = containmentService.getContainer(selectedNode.getDataAccessPlan());
		// The container is cast to a logical model Package, so a plan held by any other kind of
		// object fails here with ClassCastException.
		Package rootPackage = (Package) container;
		
		IEMFExplorerAdapters adapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(rootPackage);
		Object model = adapter.getModel(rootPackage);
		
		String projectName = null;
		
		if (model instanceof IModel) {
			IModel iModel = (IModel)model;
			IProject project = iModel.getModel().getProject();
		
			if (project.isAccessible()) {
				String path = project.getFullPath().toString();
				// Drops the leading slash of the project's workspace path, so "/Sales" yields
				// "Sales"; the name stays null when the model is not an IModel or the project is
				// inaccessible.
				projectName = path.substring(1,path.length());
			}
		} 
		
		if (accessPlan != null) {
			DataAccessPlanEditorInput input = new DataAccessPlanEditorInput(rootPackage, accessPlan, accessPlan.getName());
			input.setProjectName(projectName);
			
			try {
				// Opens the plain plan editor, not the form editor the new action uses; a
				// PartInitException is logged under this plug-in's id.
				DataAccessPlanHelper.openEditor(input, "com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanEditor"); //$NON-NLS-1$
			} catch (PartInitException e) {
				DataProjectExplorerPolicyUIPlugin.getDefault().log(DataProjectExplorerPolicyUIPlugin.PLUGIN_ID, e.getMessage(), e);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		
		// Only the first selected element counts, read from the inherited event field after the
		// superclass call.
		Object selected = ((IStructuredSelection) this.event.getSelection())
				.getFirstElement();
		
		if (selected instanceof DataAccessPlanNode) {
			this.selectedNode = (DataAccessPlanNode) selected;

			this.setEnabled(true);
		} else {
			// Disabling leaves the previously stored node untouched.
			this.setEnabled(false);
		}
	}

	/**
	 * Gets the selected node.
	 * 
	 * @return The selected node.
	 */
	public DataAccessPlanNode getSelectedNode() {
		return selectedNode;
	}


	/**
	 * Sets the selected node.
	 * 
	 * @param selectedTable
	 *            The selected node.
	 */
	public void setSelectedNode(DataAccessPlanNode selectedTable) {
		// Lets callers set the node directly, without selection handling; run uses whatever node
		// is set here.
		this.selectedNode = selectedTable;
	}
}
