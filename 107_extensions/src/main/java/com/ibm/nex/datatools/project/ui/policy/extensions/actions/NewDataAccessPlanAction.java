/*
 * Contributes the New Data Access Plan command for a plan folder node. Selection changes record
 * the folder and enable the action only for folders. run opens the creation wizard for the
 * folder's parent package. When the wizard finishes with a plan, run opens that plan in the form
 * editor and then selects its new node in the explorer through executePostAction.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanFormEditorInput;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.project.ui.policy.extensions.DataProjectExplorerPolicyUIPlugin;
import com.ibm.nex.datatools.project.ui.policy.extensions.PluginImages;
import com.ibm.nex.datatools.project.ui.policy.extensions.node.IDataAccessPlanFolder;
import com.ibm.nex.datatools.project.ui.policy.extensions.providers.content.node.DataAccessPlanNode;
import com.ibm.nex.datatools.project.ui.policy.extensions.wizards.NewDataAccessPlanWizard;
import com.ibm.nex.model.svc.DataAccessPlan;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;

public class NewDataAccessPlanAction extends AbstractAction {
	
	private static final String TEXT = Messages.NewDataAccessPlanAction_NewDataAccessPlan;
	
	private IDataAccessPlanFolder selectedFolder;
	
	public void dispose() {
	}

	protected void initialize() {
		ImageDescriptor descriptor = DataProjectExplorerPolicyUIPlugin.getImageDescriptor(PluginImages.DATA_ACCESS_PLAN);
		// The same plan icon is used for the enabled and disabled states.
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void run() {
		// The folder's parent is cast to the logical model Package that is passed to both the
		// wizard and the editor input.
		Package rootPackage = (Package) selectedFolder.getParent();
		
		IEMFExplorerAdapters adapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(rootPackage);
		Object model = adapter.getModel(rootPackage);
		
		String projectName = null;
		
		// The project name stays null unless the explorer model is an IModel whose project is
		// accessible.
		if (model instanceof IModel) {
			IModel iModel = (IModel)model;
			IProject project = iModel.getModel().getProject();
		
			if (project.isAccessible()) {
				String path = project.getFullPath().toString();
				// Strips the leading slash of the workspace path, e.g. "/Sales" becomes "Sales".
				projectName = path.substring(1,path.length());
			}
		} 
		
		NewDataAccessPlanWizard wizard = new NewDataAccessPlanWizard(rootPackage);
		WizardDialog dlg = new WizardDialog(Display.getDefault().getActiveShell(),
				wizard);

		// Nothing is opened if the wizard is cancelled or returns no plan.
		if (dlg.open() == WizardDialog.OK) {
			DataAccessPlan accessPlan = wizard.getDataAccessPlan();
			
			if (accessPlan != null) {
				DataAccessPlanFormEditorInput input = new DataAccessPlanFormEditorInput(rootPackage, accessPlan, accessPlan.getName());
				input.setProjectName(projectName);
				
				try {
					// Always open the new one in the form editor
					DataAccessPlanHelper.openEditor(input, "com.ibm.nex.datatools.dap.ui.editors.DataAccessPlanFormEditor"); //$NON-NLS-1$
					
					// Only reached when the editor opened; a PartInitException is logged under the
					// policy UI plug-in's id and the explorer selection is left as is.
					executePostAction(accessPlan);
				} catch (PartInitException e) {
					DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e); //$NON-NLS-1$
				}
			}
		}	
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		
		Object selected = ((IStructuredSelection) this.event.getSelection())
				.getFirstElement();
		
		if (selected instanceof IDataAccessPlanFolder) {
			this.selectedFolder = (IDataAccessPlanFolder) selected;

			this.setEnabled(true);
		} else {
			// A non-folder selection disables the action but keeps the last folder stored.
			this.setEnabled(false);
		}
	}

	public void executePostAction(EObject node) {
		viewer.refresh();
		if (selectedFolder != null && (node instanceof DataAccessPlan)) {
			// Expanding the folder one level after the refresh makes its plan nodes available to
			// select.
			viewer.expandToLevel(selectedFolder, 1);
		
			Object[] children = selectedFolder.getChildrenArray();
			for (Object child : children) {
				if (child instanceof DataAccessPlanNode) {
					// Matches by object identity, so only the node wrapping this exact plan
					// instance is selected and revealed.
					if (((DataAccessPlanNode)child).getDataAccessPlan() == (DataAccessPlan)node) {
						viewer.setSelection(new StructuredSelection(child), true);
					}
				}
			}
		}
	}

}
