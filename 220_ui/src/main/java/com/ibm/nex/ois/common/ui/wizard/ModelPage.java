/*
 * Wizard page that shows the model's location, name and description from the shared
 * request-processing context in a ModelPanel. Each field is filled once, when the control is
 * built, and the page is marked complete at once.
 */
package com.ibm.nex.ois.common.ui.wizard;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class ModelPage extends AbstractRequestProcessingWizardPage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private ModelPanel panel;
	
	public ModelPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public ModelPage(String pageName) {
		super(pageName);
	}

	public void createControl(Composite parent) {
		panel = new ModelPanel(parent, SWT.NONE);
		panel.getFileNameText().setText(getRequestProcessingContext().getModelLocation());

		String modelName = getRequestProcessingContext().getRawModel().getName();
		// Name and description may be null on the raw model, and SWT text fields reject null text,
		// so a null value leaves the field blank.
		if (modelName != null) {
			panel.getModelNameText().setText(modelName);
		}

		String description = getRequestProcessingContext().getRawModel().getDescription();
		if (description != null) {
			panel.getDescriptionText().setText(description);
		}

		setControl(panel);

		// Nothing on this page is validated, so it never holds back Finish.
		setPageComplete(true);
	}

}
