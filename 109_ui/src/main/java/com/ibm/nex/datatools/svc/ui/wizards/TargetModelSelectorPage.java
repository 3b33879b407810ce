package com.ibm.nex.datatools.svc.ui.wizards;

import com.ibm.nex.datatools.models.u.wizards.LogicalModelSelectorPage;
import com.ibm.nex.datatools.svc.ui.Messages;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Model selector page for the target model of a service, with the choice to insert into or
 * update the target's rows.
 */
public class TargetModelSelectorPage extends LogicalModelSelectorPage {

	private ServiceWizardContext serviceWizardContext;
	private Button insertButton;
	private Button updateButton;

	public TargetModelSelectorPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public void createControl(Composite parent) {
		super.createControl(parent);
		// The radio buttons are added after the superclass's controls in its composite.
		Composite composite = (Composite) getControl();
		insertButton = new Button(composite, SWT.RADIO);
		insertButton.setText(Messages.TargetModel_Selector_insert);
		insertButton.setToolTipText(Messages.TargetModel_Selector_insert_help);
		// Insert is preselected, so isUpdateAction is false unless update is picked, and also
		// before the controls exist.
		insertButton.setSelection(true);
		updateButton = new Button(composite, SWT.RADIO);
		updateButton.setText(Messages.TargetModel_Selector_update);
		updateButton.setToolTipText(Messages.TargetModel_Selector_update_help);
	}

	public boolean isUpdateAction() {
		return updateButton != null && updateButton.getSelection();
	}

	/**
	 * Puts the model converted on the target conversion pages in place of the selected one.
	 */
	public void updateTargetModel(IFile convertedModelFile) {
		// Nothing to select without a converted model.
		if (convertedModelFile == null) {
			return;
		}
		onVisible();
		// The selection is skipped while the panel is null.
		if (panel != null) {
			panel.getItemViewer().setSelection(new StructuredSelection(convertedModelFile), true);
		}
	}

	public void setServiceWizardContext(ServiceWizardContext serviceWizardContext) {
		this.serviceWizardContext = serviceWizardContext;
	}
}
