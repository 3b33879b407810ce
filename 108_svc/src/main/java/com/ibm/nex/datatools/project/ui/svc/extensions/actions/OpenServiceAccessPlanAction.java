/*
 * Popup action that opens the service access plan editor for the ServiceAccessPlanNode picked in
 * the explorer. selectionChanged records the node and enables the action only for such a node, and
 * run reads the plan and root service from that node, so a selection must have been recorded
 * before run. run finds the IService model through the explorer adapter to name the editor and to
 * pass the project name along.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.project.ui.svc.extensions.Messages;
import com.ibm.nex.datatools.project.ui.svc.extensions.node.IService;
import com.ibm.nex.datatools.project.ui.svc.extensions.providers.content.node.ServiceAccessPlanNode;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.editors.ServiceAccessPlanEditorInput;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.PartInitException;

public class OpenServiceAccessPlanAction extends AbstractAction {
    private static final String TEXT =Messages.OpenServiceAccessPlanAction_Open;
    
    /**
     * Set by selectionChanged or the setter; a later selection of another kind disables the action
     * but keeps the last node.
     */
    private ServiceAccessPlanNode selectedNode;
    
    public OpenServiceAccessPlanAction() {
        super();    
    }

    public void dispose() {

    }

    protected void initialize() {   	
        initializeAction(null, null, TEXT, TEXT);        
    }

    
    public void run() {

    	ServiceAccessPlan svcAccessPlan = selectedNode.getServiceAccessPlan();   
    	Service rootPackage = selectedNode.getRootService();
    	
		// The explorer adapter maps the root service to its model object; only an IService model
		// supplies a project name and the editor's service name.
		IEMFExplorerAdapters adapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(rootPackage);
		
		Object model=adapter.getModel(rootPackage);
		
		String projectName = null;
		
		if(model instanceof IService){
			IProject project = ((IService)model).getModel().getProject();
			if(project.isAccessible()){
				// Drops the leading slash of the workspace path, so /Sales becomes Sales; for a
				// project that is not accessible projectName stays null.
				String path = project.getFullPath().toString();
				projectName = path.substring(1, path.length());
			}
		}

        // When the node has no plan, the action does nothing. The editor is named after the
        // IService model, or after the root service when the model is not an IService.
        if (svcAccessPlan != null) { 
        	String serviceName = model instanceof IService ? ((IService)model).getName() : rootPackage.getName();
        	// The editor title comes from the localized pattern with the service name as its
        	// single argument.
        	ServiceAccessPlanEditorInput input = new ServiceAccessPlanEditorInput(rootPackage,
                    selectedNode.getServiceAccessPlan(),MessageFormat.format(Messages.OpenServiceAccessPlanAction_ServiceAccessPlan_Name, new Object[]{serviceName}));
        	input.setProjectName(projectName);
        	
            try {
                // A PartInitException from opening the editor is logged under the service UI
                // plug-in id and not rethrown.
                DataAccessPlanHelper.openEditor(input,
                        "com.ibm.nex.datatools.svc.ui.serivceAccessPlanEditor");
            } catch (PartInitException e) {
            	ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(),e);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
     */
    @Override
    public void selectionChanged(SelectionChangedEvent event) {
        super.selectionChanged(event);
        
        // Reads the event field set by the superclass, so the super call must come first.
        Object selected = ((IStructuredSelection) this.event.getSelection())
                .getFirstElement();

        if (selected instanceof ServiceAccessPlanNode) {
            this.selectedNode = (ServiceAccessPlanNode) selected;
            this.setEnabled(true);

        } else {
            this.setEnabled(false);
        }
    }

	public ServiceAccessPlanNode getSelectedNode() {
		return selectedNode;
	}

	public void setSelectedNode(ServiceAccessPlanNode selectedNode) {
		this.selectedNode = selectedNode;
	}
}
