/*
 * Adds an "overwrite existing file datastore" choice to a name-and-description wizard page.
 * createControl installs the specialised panel, lets the base page build the UI, then listens to
 * the panel's check box. Each toggle stores the box state as the "useExistingTargetFileDatastore"
 * boolean in the property context, enables or disables and clears the name and description fields,
 * and sets page completion to match the box.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * 
 * Wizard page that prompts the user for the target file datastore name.
 *
 * 
 */
public class TargetFileDatastoreNamePage extends FileDatastoreNamePage
		implements SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	public TargetFileDatastoreNamePage(String pageName) {
		super(pageName);
		setTitle(Messages.TargetPropertiesPage_Title);
		setMessage(Messages.TargetPropertiesPage_Description);
	}

	public void createControl(Composite parent) {
		// The panel is created here and handed to the base page before the base page builds its
		// control.
		TargetFileDatastoreNamePanel panel = new TargetFileDatastoreNamePanel(
				parent, SWT.NONE);
		setPanel(panel);
		super.createControl(parent);

		panel.getOverwriteExistingFileDatastoreButton().addSelectionListener(
				this);
		// The property defaults to false only when a context exists; widgetSelected later casts
		// the context without this check.
		if (getContext() != null) {
			((PropertyContext) getContext()).addBooleanProperty(
					"useExistingTargetFileDatastore", false);
		}
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Pressing Enter on the check box is handled the same as a click.
		widgetSelected(e);
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// Only events from the overwrite check box change state; any other source is ignored.
		if (e.getSource() == getPanel()
				.getOverwriteExistingFileDatastoreButton()) {
			boolean overwrite = getPanel()
					.getOverwriteExistingFileDatastoreButton().getSelection();
			((PropertyContext) getContext()).addBooleanProperty(
					"useExistingTargetFileDatastore", overwrite);

			// disable name and description when overwriting
			enableNameAndDescription(!overwrite);

			// Checked makes the page complete; unchecked makes it incomplete.
			setPageComplete(overwrite);
		}
	}

	/**
	 * @return the panel
	 */
	public TargetFileDatastoreNamePanel getPanel() {
		return (TargetFileDatastoreNamePanel) super.getPanel();
	}

	/**
	 * @param newWizard
	 *            the newWizard to set
	 */
	public void setWizard(IWizard newWizard) {
		super.setWizard(newWizard);

		// Attaching the page to a wizard always leaves it incomplete at first.
		setPageComplete(false);
	}

	private void enableNameAndDescription(boolean enable) {
		getPanel().getNameLabel().setEnabled(enable);
		getPanel().getNameTextField().setEnabled(enable);
		getPanel().getDescriptionLabel().setEnabled(enable);
		getPanel().getDescriptionText().setEnabled(enable);
		
		// Text is cleared only when disabling, so re-enabling leaves both fields empty.
		if (!enable) {
			getPanel().getNameTextField().setText("");
			getPanel().getDescriptionText().setText("");
		}
	}
}
