/*
 * Lays out the confirmation page's widgets in a two-column grid. Labeled read-only executable and
 * host-name fields come first, then a group holding the multi-line read-only request text, then
 * the save and export buttons and the foreground check box. It holds no logic: ConfirmationPage
 * fills the widgets and listens to them through the getters.
 */
package com.ibm.nex.ois.common.ui.wizard;

import com.ibm.nex.ois.common.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This panel is displayed on the confirmation page.
 * 
 *
 */
public class ConfirmationPanel extends Composite {
	/**
	 * All six widgets are created by initGUI in the constructor, so the getters return non-null
	 * once construction ends.
	 */
	private Text executableText;
	private Text hostNameText;
	private Text requestText;
	private Button saveButton;
	private Button exportButton;
	private Button useForegroundCheckbox;

	/**
	 * Constructor
	 * 
	 * @param parent the parent composite
	 * @param style the SWT style
	 */
	public ConfirmationPanel(Composite parent, int style) {
		super(parent, style);
		this.initGUI();
	}

	public Text getExecutableText() {
		return this.executableText;
	}

	public Text getHostNameText() {
		return this.hostNameText;
	}
	
	public Text getRequestText() {
		return this.requestText;
	}
	
	public Button getSaveButton() {
		return this.saveButton;
	}
	
	public Button getExportButton() {
		return this.exportButton;
	}
	
	public Button getUseForegroundCheckbox() {
		return this.useForegroundCheckbox;
	}
	
	/**
	 * Initializes all the GUI elements.
	 */
	private void initGUI() {
		GridLayout thisLayout = new GridLayout();
		// Two columns, so each label is followed by its field on the same row.
		thisLayout.numColumns = 2;
		this.setLayout(thisLayout);
		Label executableLabel = new Label(this, SWT.NONE);
		GridData executableLabelLData = new GridData();
		executableLabel.setLayoutData(executableLabelLData);
		executableLabel.setText(Messages.ConfirmationPanel_ExecutableLabel);
		GridData executableTextLData = new GridData();
		executableTextLData.horizontalAlignment = GridData.FILL;
		// The text fields stretch with the dialog width while the labels keep their natural size.
		executableTextLData.grabExcessHorizontalSpace = true;
		this.executableText = new Text(this, SWT.BORDER | SWT.READ_ONLY);
		this.executableText.setLayoutData(executableTextLData);
		Label hostNameLabel = new Label(this, SWT.NONE);
		GridData hostNameLabelLData = new GridData();
		hostNameLabel.setLayoutData(hostNameLabelLData);
		hostNameLabel.setText(Messages.ConfirmationPanel_HostNameLabel);
		GridData hostNameTextLData = new GridData();
		hostNameTextLData.horizontalAlignment = GridData.FILL;
		hostNameTextLData.grabExcessHorizontalSpace = true;
		this.hostNameText = new Text(this, SWT.BORDER | SWT.READ_ONLY);
		this.hostNameText.setLayoutData(hostNameTextLData);
		Group requestGroup = new Group(this, SWT.NONE);
		GridLayout requestGroupLayout = new GridLayout();
		requestGroupLayout.makeColumnsEqualWidth = true;
		requestGroup.setLayout(requestGroupLayout);
		GridData requestGroupLData = new GridData();
		requestGroupLData.horizontalAlignment = GridData.FILL;
		requestGroupLData.grabExcessHorizontalSpace = true;
		// Spanning both columns gives the group a full row, and it is the only element that grabs
		// extra vertical space.
		requestGroupLData.horizontalSpan = 2;
		requestGroupLData.verticalAlignment = GridData.FILL;
		requestGroupLData.grabExcessVerticalSpace = true;
		requestGroup.setLayoutData(requestGroupLData);
		requestGroup.setText(Messages.ConfirmationPanel_RequestGroup);
		GridData requestTextLData = new GridData();
		requestTextLData.verticalAlignment = GridData.FILL;
		requestTextLData.grabExcessVerticalSpace = true;
		requestTextLData.horizontalAlignment = GridData.FILL;
		requestTextLData.grabExcessHorizontalSpace = true;
		// Read-only and scrollable both ways, so long serialized requests can be viewed but not
		// edited.
		this.requestText = new Text(requestGroup, SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.MULTI);
		this.requestText.setLayoutData(requestTextLData);
		// The save and export buttons take one cell each, so they share a row.
		this.saveButton = new Button(this, SWT.PUSH | SWT.CENTER);
		GridData saveButtonLData = new GridData();
		this.saveButton.setLayoutData(saveButtonLData);
		this.saveButton.setText(Messages.ConfirmationPanel_SaveButton);
		this.exportButton = new Button(this, SWT.PUSH | SWT.CENTER);
		GridData exportButtonLData = new GridData();
		this.exportButton.setLayoutData(exportButtonLData);
		this.exportButton.setText(Messages.ConfirmationPanel_ExportButton);
		this.useForegroundCheckbox = new Button(this, SWT.CHECK);
		GridData useForegroundCheckboxLData = new GridData();
		this.useForegroundCheckbox.setLayoutData(useForegroundCheckboxLData);
		// The span is set after setLayoutData. This still applies because the control keeps a
		// reference to the same GridData, which the layout call below reads. The check box fills
		// its own full row.
		useForegroundCheckboxLData.horizontalSpan = 2;
		this.useForegroundCheckbox.setText(Messages.ConfirmationPanel_UseForegroundCheckbox);
		// Lays out the children and then shrinks the panel to its preferred size.
		this.layout();
		this.pack();
	}
}
