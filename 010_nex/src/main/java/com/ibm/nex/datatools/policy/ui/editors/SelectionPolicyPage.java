/*
 * Form page that shows the start and related entities section of a selection policy and saves the
 * model behind the editor input. The section object is made in the constructor, but it builds its
 * widgets only when createFormContent runs, so setFormText must be called before then to take
 * effect. The page keeps a dirty flag of its own alongside the managed form's state. setDirty
 * tells the form about a change, and doSave commits the form, writes the model's resource and
 * clears the flag.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * The page of the selection policy editor: the start and related entities of
 * the selection policy, saved with the model of the editor input.
 */
public class SelectionPolicyPage extends FormPage {

	private SelectStartRelatedEntitiesSection startRelatedSection;

	private String formText;

	private boolean isDirty;

	/**
	 * A single editor service serves every page; it is taken from the shared UI service manager
	 * when the class loads.
	 */
	private final static IEditorService editorService = IDataToolsUIServiceManager.INSTANCE.getEditorService();

	public SelectionPolicyPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
		startRelatedSection = new SelectStartRelatedEntitiesSection(this);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		// Without a prior setFormText call the form keeps its default title, and a later call does
		// not change a form that is already built.
		if (formText != null) {
			managedForm.getForm().setText(formText);
		}
		startRelatedSection.createContent(managedForm);
	}

	/**
	 * Set the title of the form.
	 */
	public void setFormText(String formText) {
		this.formText = formText;
	}

	public void doSave(IProgressMonitor monitor) {
		if (getManagedForm() != null) {
			// Committing first moves pending edits from the form parts into the model, so they are
			// part of what gets written below.
			getManagedForm().commit(true);
		}
		if (getEditorInput() instanceof SelectionPolicyEditorInput) {
			SelectionPolicyEditorInput editorInput = (SelectionPolicyEditorInput) getEditorInput();
			try {
				// A model that has no resource has nothing to write, but the page is still marked
				// clean below.
				if (editorInput.getModel() != null && editorInput.getModel().eResource() != null) {
					editorService.saveEditor(editorInput.getModel().eResource());
				}
				setDirty(false);
				firePropertyChange(IEditorPart.PROP_DIRTY);
			} catch (Exception e) {
				DataAccessPlanUIPlugin.getDefault().log(DataAccessPlanUIPlugin.PLUGIN_ID, e.getMessage(), e);
			}
		}
	}

	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;
		if (getManagedForm() != null) {
			getManagedForm().dirtyStateChanged();
		}
	}

	@Override
	public boolean isDirty() {
		if (getManagedForm() != null) {
			// The page counts as dirty if either the form or the page's own flag says so; before
			// the form exists it is never dirty.
			return super.isDirty() | isDirty;
		}
		return false;
	}

	public SelectStartRelatedEntitiesSection getStartRelatedSection() {
		return startRelatedSection;
	}
}
