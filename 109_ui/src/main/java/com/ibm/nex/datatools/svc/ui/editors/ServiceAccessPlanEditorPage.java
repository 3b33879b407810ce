/*
 * A form page that shows the policies section of a service access plan and saves by writing the
 * resource that holds the edited model. Its dirty state combines a flag of its own with the dirty
 * state of the managed form.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * The page of the service access plan editor: the policies of the service's
 * access plan, saved with the service.
 */
public class ServiceAccessPlanEditorPage extends FormPage {

	/**
	 * Fetched once when the class loads and shared by every page.
	 */
	private static final IEditorService editorService = IDataToolsUIServiceManager.INSTANCE.getEditorService();

	private ServiceAccessPlanEditorPoliciesSection policiesSection;

	private boolean isDirty;

	public ServiceAccessPlanEditorPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
		policiesSection = new ServiceAccessPlanEditorPoliciesSection(this);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		policiesSection.createContent(managedForm);
	}

	/**
	 * Commits the form and saves the service holding the access plan.
	 */
	public void doSave(IProgressMonitor monitor) {
		// The form is committed first so the section's pending edits reach the model before the
		// resource is written.
		getManagedForm().commit(true);
		if (getEditor().getEditorInput() instanceof ServiceAccessPlanEditorInput) {
			ServiceAccessPlanEditorInput editorInput = (ServiceAccessPlanEditorInput) getEditor().getEditorInput();
			try {
				editorService.saveEditor(editorInput.getModel().eResource());
				setDirty(false);
				getEditor().editorDirtyStateChanged();
			} catch (Exception e) {
				// On failure the flag is not cleared, so the editor still shows unsaved changes.
				ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e); //$NON-NLS-1$
			}
		}
	}

	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;
		getManagedForm().dirtyStateChanged();
	}

	@Override
	public boolean isDirty() {
		// Before the form content exists there is no managed form, and the page reports itself
		// clean.
		if (getManagedForm() != null) {
			return isDirty | getManagedForm().isDirty();
		}
		return false;
	}
}
