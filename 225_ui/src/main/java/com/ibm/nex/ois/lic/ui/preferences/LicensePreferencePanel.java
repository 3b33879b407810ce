/*
 * Lays out the license preference controls on a three-column grid and hands them to the owning
 * page through getters. The constructor builds every widget at once, so each getter returns a live
 * control as soon as the panel exists. The page then attaches its modify and selection listeners
 * and the viewer's content and label providers, and sets the multi-purpose button's caption.
 */
package com.ibm.nex.ois.lic.ui.preferences;

import com.ibm.nex.ois.lic.ui.util.Messages;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Creates the panel for the License Preference page.
 */
public class LicensePreferencePanel extends Composite {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Corp. 2008, 2009";
	
	private Text urlText;
	private Button validateButton;
	private TreeViewer licenseViewer;
	private Button multiPurposeButton;
	
	/**
	 * Creates a {@link LicensePreferencePanel}.
	 * @param parent The parent control.
	 * @param style The SWT style value.
	 */
	public LicensePreferencePanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	} 

	/**
	 * @return The URL text field.
	 */
	public Text getUrlText() {
		return urlText;
	}

	/**
	 * @return The validate button.
	 */
	public Button getValidateButton() {
		return validateButton;
	}

	/**
	 * @return The license viewer.
	 */
	public TreeViewer getLicenseViewer() {
		return licenseViewer;
	}

	/**
	 * @return the multi-purpose button.
	 */
	public Button getMultiPurposeButton() {
		return multiPurposeButton;
	}

	private void initGUI() {
		// Rows fill left to right across three columns: the description, then label, URL field and
		// validate button, then label and viewer, then a filler and the multi-purpose button.
		GridLayout licensePanelLayout = new GridLayout(3, false);
		this.setLayout(licensePanelLayout);
		{
			Label descriptionLabel = new Label(this, SWT.WRAP);
			descriptionLabel.setText(Messages.LicensePreferencePanel_Description);
			GridData descriptionLabelLData = new GridData(SWT.FILL, SWT.TOP, true, false);
			// Spanning all three columns puts the wrapped description on a row of its own.
			descriptionLabelLData.horizontalSpan = 3;
			descriptionLabel.setLayoutData(descriptionLabelLData);
		}
		{
			Label urlLabel = new Label(this, SWT.NONE);
			urlLabel.setText(Messages.LicensePreferencePanel_LicenseUrlLabel);
			GridData urlLabelLData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
			urlLabel.setLayoutData(urlLabelLData);
		}
		{
			urlText = new Text(this, SWT.BORDER);
			// Only the URL field grabs horizontal space, so it stretches between its label and the
			// validate button.
			GridData urlTextLData = new GridData(SWT.FILL, SWT.TOP, true, false);
			urlText.setLayoutData(urlTextLData);
		}
		{
			validateButton = new Button(this, SWT.PUSH);
			validateButton.setText(Messages.LicensePreferencePanel_ValidateButton);
			GridData valiateButtonLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
			validateButton.setLayoutData(valiateButtonLData);
		}
		{
			Label licenseLabel = new Label(this, SWT.NONE);
			licenseLabel.setText(Messages.LicensePreferencePanel_LicenseLabel);
			GridData licenseLabelLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
			licenseLabel.setLayoutData(licenseLabelLData);
		}
		{
			licenseViewer = new TreeViewer(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
			// The viewer grabs space in both directions, so it takes up whatever height the page
			// leaves over.
			GridData licenseViewerLData = new GridData(SWT.FILL, SWT.FILL, true, true);
			licenseViewerLData.horizontalSpan = 2;
			licenseViewer.getTree().setLayoutData(licenseViewerLData);
		}
		{
			// The blank label fills the first column so that the button that follows lines up
			// under the viewer.
			Label fillerLabel = new Label(this, SWT.NONE);
			fillerLabel.setText("");
			GridData fillerLabelLData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
			fillerLabel.setLayoutData(fillerLabelLData);
		}
		{
			multiPurposeButton = new Button(this, SWT.PUSH);
			// The caption starts empty because the page sets it to fit the current trial license
			// state.
			multiPurposeButton.setText("");
			GridData multiPurposeButtonLData = new GridData(SWT.FILL, SWT.TOP, true, false);
			multiPurposeButtonLData.horizontalSpan = 2;
			multiPurposeButton.setLayoutData(multiPurposeButtonLData);
		}
	}
}
