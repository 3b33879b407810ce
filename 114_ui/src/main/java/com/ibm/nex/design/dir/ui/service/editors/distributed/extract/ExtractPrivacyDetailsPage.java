package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import com.ibm.nex.design.dir.ui.editors.PolicyBindingFormPage;
import com.ibm.nex.design.dir.ui.editors.PolicyPropertyPanel;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * This class defines the policy binding based form page for privacy details.
 * 
 * 
 */
public class ExtractPrivacyDetailsPage extends PolicyBindingFormPage {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	public static final String DEFAULT_PAGE_ID = "com.ibm.nex.datatools.svc.ui.editors.distributed.extract.ExtractPrivacyDetailsPage";

	private ExtractPrivacyPanel panel;
	/** the extract privacy policy binding */
	private PolicyBinding privacyBinding;

	/**
	 * Create an instance of this class.
	 */
	public ExtractPrivacyDetailsPage() {
		super(DEFAULT_PAGE_ID);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.design.dir.ui.editors.PolicyBindingFormPage#getPanel()
	 */
	@Override
	public PolicyPropertyPanel getPanel() {
		return panel;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.editors.PolicyBindingFormPage#getPolicyBindings()
	 */
	@Override
	public List<PolicyBinding> getPolicyBindings() {
		// The single privacy binding is wrapped into the list the base page expects.
		return createPolicyBindings(privacyBinding);
	}

	@Override
	public void setPolicyBindings(List<PolicyBinding> policyBindings) {
		// Only the data privacy extract policy binding is kept from the list; the others are
		// ignored by this page.
		this.privacyBinding = findPolicyBinding(policyBindings,
				"com.ibm.nex.ois.runtime.policy.dataPrivacyExtractPolicy");
	}

	/**
	 * This page never reports a validation error.
	 */
	public IStatus validatePage() {
		return Status.OK_STATUS;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.design.dir.ui.editors.PolicyBindingFormPage#refresh()
	 */
	@Override
	public void refresh() {
		// The dirty flag is read before anything runs, because super.refresh() and updateGroups()
		// rewrite control values and can mark the page dirty.
		boolean isDirty = isDirty();
		super.refresh();
		updateGroups();
		if (!isDirty) {
			// a refresh alone should not leave a clean page dirty
			setDirty(false);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.design.dir.ui.editors.PolicyBindingFormPage#widgetSelected
	 * (org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();

		// Enablement follows the run convert checkbox before the base handler sees the event;
		// every other source goes straight to the base handler.
		if (source == panel.getRunConvertButton()) {
			updateGroups();
			super.widgetSelected(e);

		} else
			super.widgetSelected(e);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.forms.editor.FormPage#createFormContent(org.eclipse.ui .forms.IManagedForm)
	 */
	@Override
	protected void createFormContent(IManagedForm managedForm) {

		// create the panel contents
		Composite body = managedForm.getForm().getBody();

		// create the GUI layout of the body and initialize the layout
		TableWrapLayout layout = new TableWrapLayout();
		layout.numColumns = 1;
		body.setLayout(layout);
		// The panel must exist before refresh(), which reads its run convert button and process
		// options controls.
		panel = new ExtractPrivacyPanel(body, SWT.NONE, managedForm.getToolkit());
		// Nothing is loaded without a binding; updateGroups() would otherwise read discardRowLimit
		// from a null binding.
		if (privacyBinding != null) {
			refresh();
		}
	}

	/**
	 * Update the controls of the process options group based on the state of
	 * the run convert button.
	 */
	private void updateGroups() {
		boolean isRunConvertSelected = panel.getRunConvertButton().getSelection();
		enableGroupControls(isRunConvertSelected);
	}

	/**
	 * Enable the process options group controls according to the given
	 * enabled flag.
	 * 
	 * @param enable
	 *            the enabled flag
	 */

	private void enableGroupControls(boolean enable) {

		panel.getProcessOptionsGroup().setEnabled(enable);
		panel.getDiscardRowLabel().setEnabled(enable);
		panel.getDiscardRowText().setEnabled(enable);

		// Re-enabling reloads the stored limit from the binding, so text typed before the group
		// was disabled is not restored; disabling blanks the field.
		if (enable) {
			panel.getDiscardRowText().setText(getCurrentPropertyValue(privacyBinding, "com.ibm.nex.core.models.policy.discardRowLimit"));
		} else
			panel.getDiscardRowText().setText("");

	}
}
