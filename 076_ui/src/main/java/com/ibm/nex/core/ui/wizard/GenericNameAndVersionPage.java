package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.Messages;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A wizard page, also shown as the general page of an editor, on which the user names the object
 * being made; the name must be given, unique and must not begin or end with a slash.
 */
public class GenericNameAndVersionPage extends AbstractPropertyContextWizardPage implements ModifyListener {

	private Label nameLabel;

	private Text nameText;

	private String nameLabelText = Messages.getString("GenericNameAndVersionPanel.name"); //$NON-NLS-1$

	private String name = ""; //$NON-NLS-1$

	/**
	 * Values set before createControl are kept in these fields, and createControl applies them to
	 * the controls.
	 */
	private boolean nameTextReadOnly;

	private NameModifyListener nameModifyListener;

	/**
	 * The project the named object goes in.
	 */
	private IProject currentProject;

	public GenericNameAndVersionPage(String pageName) {
		super(pageName);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		nameLabel = new Label(composite, SWT.NONE);
		nameLabel.setText(nameLabelText);
		nameText = new Text(composite, SWT.BORDER);
		nameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// This fires no modify event, because the listener is added after it.
		nameText.setText(name);
		nameText.setEditable(!nameTextReadOnly);
		nameText.addModifyListener(this);
		setControl(composite);
		// At first only a blank name makes the page incomplete. Uniqueness and slashes are checked
		// from the first edit on.
		setPageComplete(name.trim().length() > 0);
	}

	public void modifyText(ModifyEvent event) {
		// validateName reads the field, so the field is updated first.
		name = nameText.getText();
		setPageComplete(validateName());
	}

	/**
	 * Checks the name and shows what is wrong with it.
	 */
	protected boolean validateName() {
		String errorMessage = null;
		// The checks run in order, and only the first failing one is reported: blank, then not
		// unique, then a leading or trailing slash.
		if (name == null || name.trim().length() == 0) {
			errorMessage = Messages.getString("GenericNameAndVersionPage.nameRequired"); //$NON-NLS-1$
		} else if (nameModifyListener != null && !nameModifyListener.isNameUnique(name)) {
			errorMessage = Messages.getString("GenericNameAndVersionPage.nonUniqueNameError"); //$NON-NLS-1$
		} else if (name.startsWith("\\") || name.startsWith("/") || name.endsWith("\\") || name.endsWith("/")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			errorMessage = Messages.getString("GenericNameAndVersionPage.invalidName"); //$NON-NLS-1$
		}
		// Every check marks the page dirty, whether or not the name passes.
		setDirty(true);
		// A null message clears an earlier error.
		setErrorMessage(errorMessage);
		return errorMessage == null;
	}

	public String getNameText() {
		// Before createControl the stored name is returned.
		return nameText != null ? nameText.getText() : name;
	}

	public void setNameText(String name) {
		// Null is stored as an empty string. Once the field exists, setText fires modifyText,
		// which checks the name again.
		this.name = name == null ? "" : name; //$NON-NLS-1$
		if (nameText != null) {
			nameText.setText(this.name);
		}
	}

	public void setNameTextReadOnly(boolean readOnly) {
		this.nameTextReadOnly = readOnly;
		if (nameText != null) {
			nameText.setEditable(!readOnly);
		}
	}

	public void setNameLabel(String label) {
		this.nameLabelText = label;
		if (nameLabel != null) {
			nameLabel.setText(label);
		}
	}

	public void setNameModifyListener(NameModifyListener nameModifyListener) {
		this.nameModifyListener = nameModifyListener;
	}

	public void setCurrentProject(IProject currentProject) {
		this.currentProject = currentProject;
	}
}
