package com.ibm.nex.ois.resources.ui;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.wizard.NameModifyListener;
import com.ibm.nex.ois.resources.ui.util.FileNameValidateUtility;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

/**
 * The model page for a new request wizard.
 * 
 */
public class NewRequestModelPage extends
		AbstractRequestWizardPage<NewRequestWizardContext> implements ModifyListener, OISResourcesConstants {

	/**
	 * The copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Null until createControl runs. Until then the label and text accessors fall back to the
	 * fields below.
	 */
	private NewRequestModelPanel panel;
	private String modelNameLabel;
	private String modelNameText;
	private NameModifyListener nameModifyListener;

	/**
	 * Creates a new instance.
	 * 
	 * @param pageName
	 *            The name of the page.
	 */
	public NewRequestModelPage(String pageName) {
		super(pageName);
	}

	/**
	 * Creates a new instance.
	 * 
	 * @param pageName
	 *            The name of the page.
	 * @param title
	 *            The title to display for the page.
	 * @param titleImage
	 *            The image to display for the page.
	 */
	public NewRequestModelPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Returns the model name label string.
	 * 
	 * @return The model name label string.
	 */
	public String getModelNameLabel() {
		// After createControl, the widget is the source of truth, so edits typed into the panel
		// are returned.
		if (panel != null) {
			return panel.getModelNameLabel().getText();
		} else {
			return modelNameLabel;
		}
	}

	/**
	 * Sets the model name label string.
	 * 
	 * @param modelNameLabel
	 *            The model name label string.
	 */
	public void setModelNameLabel(String modelNameLabel) {
		this.modelNameLabel = modelNameLabel;
		if (panel != null) {
			panel.getModelNameLabel().setText(modelNameLabel);
		}
	}

	/**
	 * Returns the model name text string.
	 * 
	 * @return The model name text string.
	 */
	public String getModelNameText() {
		if (panel != null) {
			// Trimmed, so a name of only spaces comes back empty and fails the name-required
			// check.
			return panel.getModelNameText().getText().trim();
		} else {
			return modelNameText;
		}
	}

	/**
	 * Sets the model name text string.
	 * 
	 * @param nameText
	 *            The model name text string.
	 */
	public void setModelNameText(String nameText) {
		// validatePage later overwrites this field with the trimmed, extension-adjusted name.
		this.modelNameText = nameText;
		if (panel != null) {
			panel.getModelNameText().setText(nameText);
		}
	}

	/**
	 * Returns the listener used to check that the name is unique.
	 * 
	 * @return The listener used to check that the name is unique.
	 */
	public NameModifyListener getNameModifyListener() {
		return nameModifyListener;
	}

	/**
	 * Sets the listener used to check that the name is unique.
	 * 
	 * @param nameModifyListener
	 *            The listener used to check that the name is unique.
	 */
	public void setNameModifyListener(NameModifyListener nameModifyListener) {
		this.nameModifyListener = nameModifyListener;
	}

	/**
	 * Reads the field rather than the widget, so it shows the name as of the last validation,
	 * ending in ".oim".
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData.add(new String[] { Messages.NewRequestModelPage_ModelNameLabel,
				modelNameText });
		return summaryData;
	}

	/**
	 * Sets the focus on the name.
	 */
	@Override
	protected void onVisible() {
		// Assumes createControl has already run; panel is null before that.
		panel.getModelNameText().setFocus();
	}

	/**
	 * Gets called when this page is created.
	 * 
	 * @param parent
	 *            The parent container.
	 */
	public void createControl(Composite parent) {
		panel = new NewRequestModelPanel(parent, SWT.NONE);
		if (modelNameLabel != null) {
			panel.getModelNameLabel().setText(modelNameLabel);
		}
		if (modelNameText != null) {
			panel.getModelNameText().setText(modelNameText);
		}
		// Added after any preset text is applied, so the preset triggers no validation. The page
		// stays incomplete until the user edits the name.
		panel.getModelNameText().addModifyListener(this);
		setControl(panel);
		setPageComplete(false);
	}

	@Override
	public void modifyText(ModifyEvent e) {
		validatePage();
	}

	/**
	 * Enables or disables the next and finish buttons on the wizard depending
	 * upon whether or not the name is non-empty, contains only valid
	 * characters and is unique. Appends the extension onto the model name.
	 * 
	 */
	private void validatePage() {
		// Each failing check overwrites the message, so a uniqueness error replaces an
		// invalid-name error.
		boolean complete = true;
		modelNameText = getModelNameText();
		if ((modelNameText == null) || (modelNameText.length() == 0)) {
			complete = false;
			setMessage(Messages.NewRequestModelPage_NameRequired, IMessageProvider.ERROR);
		} else {

			IStatus nameStatus = FileNameValidateUtility.validateFileName(modelNameText);

			if (!nameStatus.isOK()) {
				complete = false;
				setMessage(MessageFormat.format(
						Messages.NewRequestModelPage_ModelNameInvalid,
						new Object[] { modelNameText }), IMessageProvider.ERROR);
			}
			// Ensure the model name has the correct extension (.oim). If it
			// doesn't
			// the model name is changed
			if (!modelNameText.endsWith(".oim")) {
				// The check is case-sensitive, so "x.OIM" also goes through this branch. It runs
				// even for an invalid name, and uniqueness is then tested on the adjusted name.
				String modelNameWithoutExtension = FileNameValidateUtility.getModelNameWithoutFileExtension(modelNameText);
				modelNameText = modelNameWithoutExtension + ".oim";
			} 
			if (nameModifyListener != null) {
				if (!nameModifyListener.isNameUnique(modelNameText)) {
					complete = false;
					setMessage(MessageFormat.format(
							Messages.NewRequestModelPage_NonUniqueNameError,
							new Object[] { modelNameText }), IMessageProvider.ERROR);
				}
			}
		}

		// The context gets the name even when the page is incomplete, so it may hold an empty or
		// rejected name.
		getContext().setRequestModelName(modelNameText);

		// Calls setPageComplete only when the state actually changes.
		if (isPageComplete() != complete) {
			setPageComplete(complete);
		}
		// The message is cleared only on success, so an error stays visible until the name is
		// valid.
		if (isPageComplete()) {
			setMessage(null, IMessageProvider.NONE);
		}
	}

}
