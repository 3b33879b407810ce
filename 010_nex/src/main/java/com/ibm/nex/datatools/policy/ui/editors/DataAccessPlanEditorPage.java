package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;

/**
 *  This is the data access plan editor page
 *
 */
public class DataAccessPlanEditorPage extends FormPage {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	private DataAccessPlanEditorPoliciesSection policiesSection;
	
	private String planName;

	private boolean isDirty;
	
	private final static IEditorService editorService = IDataToolsUIServiceManager.INSTANCE.getEditorService();
	
	/**
	 * Constructs the data access editor page with the associated editor, id, and 
	 * title
	 * @param editor
	 * @param id
	 * @param title
	 */
	public DataAccessPlanEditorPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
		policiesSection = new DataAccessPlanEditorPoliciesSection(this);
	}
		
	/**
	 * Creates the form content for the data access editor page
	 * @param managedForm
	 */
	@Override
    protected void createFormContent(IManagedForm managedForm) {
		policiesSection.createContent(managedForm);
    }
	
	/**
	 * Commits the managed form and saves the access plan
	 * @param monitor
	 */
	@SuppressWarnings("null")
	public void doSave(IProgressMonitor monitor) {
		/*
		 * Commit all section to ensure dirty flags are cleared
		 */
		getManagedForm().commit(true);
		
		if (getEditor().getEditorInput() instanceof DataAccessPlanEditorInput) {
			DataAccessPlanEditorInput editorInput = 
				(DataAccessPlanEditorInput) getEditor().getEditorInput();
			try {
				/*
				 * Need to save open selection policy editors 
				 */
				List<PolicyBinding> selecitonPolicy = 
					PolicyModelHelper.getPolicyBindingsByType(editorInput.getAccessPlan().getSourcePolicyBindings(), 
							"com.ibm.nex.ois.runtime.policy.selectionPolicy");
				// An open selection policy editor for the first selection binding is saved before
				// the plan, so its changes go into the same resource save.
				if (selecitonPolicy.size() > 0) {
					SelectionPolicyEditorInput selectionEditorInput = 
						new SelectionPolicyEditorInput((com.ibm.db.models.logical.Package) editorInput.getModel(), 
								selecitonPolicy.get(0).getName(), editorInput.getAccessPlan(), selecitonPolicy.get(0));
					IEditorPart editor;
					try {
						editor = DataAccessPlanHelper.findOpenEditor(selectionEditorInput, 
								"com.ibm.nex.datatools.policy.ui.selectionPolicyEditor");
						if (editor != null && editor instanceof SelectionPolicyEditor) {
							editor.doSave(monitor);
						}				
					} catch (PartInitException e) {
						DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e);
					}
				}
				/*
				 * Save the access plan via the model editor service.
				 */
				editorService.saveEditor(editorInput.getModel().eResource());
				// The dirty flags are reset only after the save returns; if any step throws, the
				// error is logged and the editor stays dirty.
				policiesSection.setDirty(false);
				setDirty(false);

				firePropertyChange(IEditorPart.PROP_DIRTY);
			}
			catch(Exception e) {
				DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e);
			}
		}
		
	}
	
	/**
	 * @return the plan name
	 */
	public String getPlanName() {
		return planName;
	}

	/**
	 * @param planName sets the name of the plan
	 */
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	
	/**
	 * Sets the dirty state of the page
	 * @param isDirty
	 */
	public void setDirty(boolean isDirty) {		
		this.isDirty = isDirty;
		/*
		 * Notify the managed form so the parent editor is notified as well
		 */
		getManagedForm().dirtyStateChanged();
	}

	/**
	 * Determines if the managed form (all sections) are dirty
	 * @see org.eclipse.ui.forms.editor.FormPage#isDirty()
	 */
	@Override
	public boolean isDirty() {
		// Before the form content exists the page reports clean, and policiesSection is not asked.
		if (getManagedForm() != null) {
			// Non-short-circuit OR is used, so all three dirty sources are always evaluated.
			return (super.isDirty() | policiesSection.isDirty() | isDirty);
		} 
		return false;
	}	
	
	/**
	 * Removes the policies section from the policy updated listeners
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	@Override
	public void dispose() {
		// The section is unregistered before disposal, so later policy updates do not reach a
		// disposed section.
		SourcePolicyUpatedListenersManager.DEFAULT.removePolicyUpdatedListener(this.policiesSection);
		super.dispose();
	}	
}
