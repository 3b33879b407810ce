/*
 * Wizard page asking for a model name and an optional description. Each label, text and the name
 * limit lives in a field until createControl builds the panel, which applies the stored values;
 * after that the getters and setters work on the widgets directly. Edits in either text field run
 * validatePage, which requires a non-empty trimmed name and, if a NameModifyListener is set, a
 * name it reports as unique.
 */
package com.ibm.nex.ois.resources.ui;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.core.ui.wizard.NameModifyListener;
import com.ibm.nex.ois.resources.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class DiscoverOptimModelPage extends AbstractWizardPage
		implements
			ModifyListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private DiscoverOptimModelPanel panel;

	private String modelNameLabel;

	private String descriptionText;

	private String descriptionLabel;

	private String modelNameText;

	/**
	 * Defaults to SWT's Text.LIMIT and is applied to the name field in createControl.
	 */
	private int nameLimit = Text.LIMIT;

	/**
	 * Optional; when null the uniqueness check is skipped.
	 */
	private NameModifyListener nameModifyListener;

	public DiscoverOptimModelPage(String pageName) {
		super(pageName);
	}

	public DiscoverOptimModelPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public String getModelNameLabel() {
		if (panel != null) {
			return panel.getModelNameLabel().getText();
		}
		return modelNameLabel;
	}

	public void setModelNameLabel(String modelNameLabel) {
		this.modelNameLabel = modelNameLabel;
		if (panel != null) {
			panel.getModelNameLabel().setText(modelNameLabel);
		}
	}

	/**
	 * Text read from the widget is trimmed, but a value stored before the panel exists is returned
	 * as set, e.g. " a " stays " a ".
	 */
	public String getModelNameText() {
		if (panel != null) {
			return panel.getModelNameText().getText().trim();
		}
		return modelNameText;
	}

	public void setModelNameText(String nameText) {
		this.modelNameText = nameText;
		if (panel != null) {
			panel.getModelNameText().setText(nameText);
		}
	}

	public int getNameLimit() {
		if (panel != null) {
			return panel.getModelNameText().getTextLimit();
		}
		return nameLimit;
	}

	public void setNameLimit(int nameLimit) {
		this.nameLimit = nameLimit;
		if (panel != null) {
			panel.getModelNameText().setTextLimit(nameLimit);
		}
	}

	public String getDescriptionLabel() {
		if (panel != null) {
			return panel.getDescriptionLabel().getText();
		}
		return descriptionLabel;
	}

	public void setDescriptionLabel(String descriptionLabel) {
		this.descriptionLabel = descriptionLabel;
		if (panel != null) {
			panel.getDescriptionLabel().setText(descriptionLabel);
		}
	}

	public String getDescriptionText() {
		if (panel != null) {
			return panel.getDescriptionText().getText();
		}
		return descriptionText;
	}

	public void setDescriptionText(String descriptionText) {
		this.descriptionText = descriptionText;
		if (panel != null) {
			panel.getDescriptionText().setText(descriptionText);
		}
	}

	public NameModifyListener getNameModifyListener() {
		return nameModifyListener;
	}

	public void setNameModifyListener(NameModifyListener nameModifyListener) {
		this.nameModifyListener = nameModifyListener;
	}

	/**
	 * Name row is always present (trimmed once the panel exists); the description row only when
	 * non-empty.
	 */
	public List<String[]> getSummaryData() {

		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData.add(new String[] { Messages.DiscoverOptimModelPage_ModelNameLabel,
				getModelNameText() });

		String descriptionText = getDescriptionText();
		if (descriptionText != null && (descriptionText.length() > 0)) {
			summaryData.add(new String[] { Messages.DiscoverOptimModelPage_DescriptionLabel,
					descriptionText });
		}

		return summaryData;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		panel = new DiscoverOptimModelPanel(parent, SWT.NONE);
		panel.getModelNameText().setTextLimit(nameLimit);

		// Only non-null stored values are pushed, so the panel keeps its own default texts
		// otherwise.
		if (modelNameLabel != null) {
			panel.getModelNameLabel().setText(modelNameLabel);
		}

		if (modelNameText != null) {
			panel.getModelNameText().setText(modelNameText);
		}

		if (descriptionLabel != null) {
			panel.getDescriptionLabel().setText(descriptionLabel);
		}

		if (descriptionText != null) {
			panel.getDescriptionText().setText(descriptionText);
		}

		// Listeners are added after the initial texts are set, so those settings trigger no
		// validation and the page stays incomplete until the first edit.
		panel.getModelNameText().addModifyListener(this);
		panel.getDescriptionText().addModifyListener(this);
		setControl(panel);

		setPageComplete(false);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		validatePage();
	}

	private void validatePage() {
		boolean complete = true;

		// Trimmed, so a name of only spaces counts as missing.
		String modelName = getModelNameText();
		if (modelName == null || modelName.length() == 0) {

			complete = false;
			setMessage(Messages.DiscoverOptimModelPage_NameRequired, IMessageProvider.ERROR);
		} else {
			if (nameModifyListener != null
					&& !nameModifyListener.isNameUnique(modelName)) {
				complete = false;
				setMessage(MessageFormat.format(Messages.DiscoverOptimModelPage_NonUniqueNameError,
						modelName), IMessageProvider.ERROR);
			}
		}

		if (isPageComplete() != complete) {

			setPageComplete(complete);
		}

		// The error is cleared only when complete; otherwise the message from the failing check
		// remains.
		if (isPageComplete()) {
			setMessage(null, IMessageProvider.NONE);
		}
	}
}
