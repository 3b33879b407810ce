/*
 * Hosts a FormattedEmailPanel in a wizard page and keeps the page's completion state in step with
 * the panel's combos. createControl builds the panel once, fills its attribute combos and
 * registers the page as selection and modify listener on them. Every such event re-runs validate,
 * which maps the panel's status onto the error message and the completion flag.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class FormattedEmailWizardPage extends AbstractBindWizardPage implements
		SelectionListener, ModifyListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	private FormattedEmailPanel panel;
	private String attributePath;
	
	public FormattedEmailWizardPage(String pageName, String title,
			ImageDescriptor titleImage, String attributeReference) {
		super(pageName, title, titleImage);
		this.attributePath = attributeReference;
	}

	public FormattedEmailWizardPage(String pageName, String attributeReference) {
		super(pageName);
		this.attributePath = attributeReference;
	}

	@Override
	public void createControl(Composite parent) {

		// The panel is built only on the first call; a later call reuses it and only sets the
		// control and completion again.
		if (panel == null) {

			panel = new FormattedEmailPanel(parent, SWT.NONE, attributePath);
			panel.loadAttributeCombos();
			
			// Add selection and modify listeners to check for the changes
			panel.getFirstPartCombo().addSelectionListener(this);
			panel.getFirstPartCombo().addModifyListener(this);
			panel.getSecondPartCombo().addSelectionListener(this);
			panel.getSecondPartCombo().addModifyListener(this);
			panel.getSeparatorCharacterCombo().addSelectionListener(this);
			panel.getCapitalizationCombo().addSelectionListener(this);
			panel.getFirstCharacter().addSelectionListener(this);

		}

		setControl(panel);
		setPageComplete(validate());

	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {

		// Choosing a first part enables the first-character control; nothing here disables it
		// again.
		if (e.getSource() == panel.getFirstPartCombo()) {

			panel.getFirstCharacter().setEnabled(true);

		} else if (e.getSource() == panel.getSecondPartCombo()) {

			// With no second part a separator has no use, so it is reset to its first entry and
			// locked.
			if (panel.getSecondPartCombo().getText() == null
					|| panel.getSecondPartCombo().getText().isEmpty()) {
				
				panel.getSeparatorCharacterCombo().select(0);
				panel.getSeparatorCharacterCombo().setEnabled(false);

			} else {

				panel.getSeparatorCharacterCombo().setEnabled(true);

			}

		}

		setPageComplete(validate());

	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// Both kinds of selection share one handler, so each revalidates the page.
		this.widgetDefaultSelected(e);
	}

	public FormattedEmailPanel getPanel() {
		return panel;
	}
	
	/**
	 * Returns false before createControl has built the panel. OK clears the message and completes
	 * the page. INFO also clears the message but keeps the page incomplete. Any other severity
	 * shows its message.
	 */
	public boolean validate() {

		IStatus status = Status.OK_STATUS;

		if (panel == null) {
			return false;
		}

		status = panel.validatePropertyValues();

		if (status.getSeverity() == IStatus.OK) {

			this.setErrorMessage(null);
			return true;

		} else if (status.getSeverity() == IStatus.INFO) {

			this.setErrorMessage(null);
			return false;

		} else {

			this.setErrorMessage(status.getMessage());
			return false;

		}

	}

	@Override
	public void modifyText(ModifyEvent e) {
		// Typing in either part combo revalidates the page just like a selection does.
		setPageComplete(validate());
	}

}
