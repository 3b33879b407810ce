package com.ibm.nex.ois.executor.ui.wizard;

import com.ibm.nex.ois.executor.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This class represents the Assets and Services Repository location panel. It
 * is provided for presentation only, and all of its operations are handled
 * externally.
 * 	
 * 
 */
public class RepositoryLocationPanel extends Composite {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private Text registryLocationText;
	private Button lookupButton;
	private Text repositoryLocationText;
	private Button validateButton;

	public RepositoryLocationPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	/**
	 * Returns the registry location text.
	 * 
	 * @return The registry location text.
	 */
	public Text getRegistryLocationText() {
		return registryLocationText;
	}

	/**
	 * Returns the lookup button.
	 * 
	 * @return The lookup button.
	 */
	public Button getLookupButton() {
		return lookupButton;
	}

	/**
	 * Returns the repository location text.
	 * 
	 * @return The repository location text.
	 */
	public Text getRepositoryLocationText() {
		return repositoryLocationText;
	}

	/**
	 * Returns the validate button.
	 * 
	 * @return The validate button.
	 */
	public Button getValidateButton() {
		return validateButton;
	}

	private void initGUI() {
		// Three columns: each row is a label, a text field and a button.
		GridLayout thisLayout = new GridLayout(3, false);
		this.setLayout(thisLayout);
		{
			Label registryLocationLabel = new Label(this, SWT.NONE);
			registryLocationLabel
					.setText(Messages.RepositoryLocationPanel_RegistryLocationLabel);
			GridData registryLocationLabelLData = new GridData(
					SWT.LEFT,
					SWT.TOP, false, false);
			registryLocationLabel.setLayoutData(registryLocationLabelLData);
		}
		{
			// The text fields alone grab extra horizontal space, so they widen with the page.
			registryLocationText = new Text(this, SWT.BORDER);
			GridData registryLocationTextLData = new GridData(
					SWT.FILL,
					SWT.TOP, true, false);
			registryLocationText.setLayoutData(registryLocationTextLData);
		}
		{
			// Buttons start enabled here; RepositoryLocationPage disables them until text is
			// entered.
			lookupButton = new Button(this, SWT.PUSH);
			lookupButton
					.setText(Messages.RepositoryLocationPanel_LookupButton);
			GridData lookupButtonLData = new GridData(
					SWT.CENTER,
					SWT.TOP, false, false);
			lookupButton.setLayoutData(lookupButtonLData);
		}
		{
			Label repositoryLocationLabel = new Label(this, SWT.NONE);
			repositoryLocationLabel
					.setText(Messages.RepositoryLocationPanel_RepositoryLocationLabel);
			GridData repositoryLocationLabelLData = new GridData(
					SWT.LEFT,
					SWT.TOP, false, false);
			repositoryLocationLabel.setLayoutData(repositoryLocationLabelLData);
		}
		{
			repositoryLocationText = new Text(this, SWT.BORDER);
			GridData repositoryLocationTextLData = new GridData(
					SWT.FILL,
					SWT.TOP, true, false);
			repositoryLocationText.setLayoutData(repositoryLocationTextLData);
		}
		{
			validateButton = new Button(this, SWT.PUSH);
			validateButton
					.setText(Messages.RepositoryLocationPanel_ValidateButton);
			GridData validateButtonLData = new GridData(
					SWT.CENTER,
					SWT.TOP, false, false);
			validateButton.setLayoutData(validateButtonLData);
		}
	}
}
