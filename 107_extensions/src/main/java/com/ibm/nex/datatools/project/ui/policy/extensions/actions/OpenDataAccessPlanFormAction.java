/*
 * A context-menu action that opens the form editor for a data access plan chosen in an explorer
 * tree. selectionChanged records the first selected element when it is a DataAccessPlanNode and
 * enables or disables the action to match. run then finds the plan's containing logical package
 * through the containment service and gets the owning project's name through the explorer adapter
 * service. It builds an editor input from the package, the plan and the plan's name, and opens the
 * form editor with it. selectedNode links the selection callbacks to run, so run depends on a node
 * having been selected or set first.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanFormEditorInput;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.project.ui.policy.extensions.providers.content.node.DataAccessPlanNode;
import com.ibm.nex.model.svc.DataAccessPlan;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.PartInitException;

public class OpenDataAccessPlanFormAction extends AbstractAction {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";
	
	private static final String TEXT = Messages.OpenDataAccessPlanAction_Open;

	/**
	 * Fetched once when the class loads and shared by every instance; run uses it only to find the
	 * container of the selected plan.
	 */
	protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

	/**
	 * Written by selectionChanged or setSelectedNode and read by run; a later selection that is
	 * not a plan node disables the action but leaves the previous node in place.
	 */
	private DataAccessPlanNode selectedNode;

	public OpenDataAccessPlanFormAction() {
		super();
	}

	public void dispose() {
	}

	protected void initialize() {
		// No values are given for the first two arguments, and the localized open label is used
		// for both text arguments.
		initializeAction(null, null, TEXT, TEXT);
	}

	public void run() {
		/*
		 * DataAccessPlanNode should have a data access plan, but we check just
		 * in case
		 */
		DataAccessPlan dataAccessPlan = selectedNode.getDataAccessPlan();
		EObject container = null;
		com.ibm.db.models.logical.Package sqlRootPackage = null;
		container = containmentService.getContainer(selectedNode.getDataAccessPlan());
		// The plan's container is treated as the root logical package; that package is both the
		// key for the adapter lookup and the model root handed to the editor input.
		sqlRootPackage = (com.ibm.db.models.logical.Package)container;

		IEMFExplorerAdapters adapters = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(sqlRootPackage);
		Object model = adapters.getModel(sqlRootPackage);
		String projectName = null;
		// projectName stays null unless the adapter returns an IModel whose project is accessible,
		// and the editor input then receives null.
		if (model instanceof IModel) {
			IResource res = ((IModel)model).getModel();
			IProject project = res.getProject();
			if (project.isAccessible()) {
				String projectPath = project.getFullPath().toString(); // /project_name
				// A project's full path has the form "/name", so dropping the first character
				// leaves the bare name, for example "/Sales" becomes "Sales".
				projectName = projectPath.substring(1, projectPath.length());
			}
		}

		if (dataAccessPlan != null) {
			DataAccessPlanFormEditorInput input = new DataAccessPlanFormEditorInput(sqlRootPackage, dataAccessPlan, dataAccessPlan.getName());
			input.setProjectName(projectName);
			try {
				// The string id picks the form editor to open; a PartInitException is logged under
				// the plug-in id and not rethrown.
				DataAccessPlanHelper.openEditor(input, "com.ibm.nex.datatools.dap.ui.editors.DataAccessPlanFormEditor"); //$NON-NLS-1$
			} catch (PartInitException e) {
				DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui", e.getMessage(), e); //$NON-NLS-1$
			}
		}
	}

	/** 
	 * @see AbstractAction#selectionChanged(SelectionChangedEvent)
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		IStructuredSelection selection = (IStructuredSelection) this.event
				.getSelection();
		Object o = selection.getFirstElement();
		// Only the first element counts: a multi-selection whose first element is a plan node
		// still enables the action.
		if (o instanceof DataAccessPlanNode) {
			selectedNode = (DataAccessPlanNode) o;
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}

	/**
	 * @return the selectedNode
	 */
	public DataAccessPlanNode getSelectedNode() {
		return selectedNode;
	}

	/**
	 * @param selectedNode
	 *            the selectedNode to set
	 */
	public void setSelectedNode(DataAccessPlanNode selectedNode) {
		this.selectedNode = selectedNode;
	}
}
