/*
 * Collects a host and a port as text and checks them on every edit through modifyText, which sets
 * the error message and enables OK only while both are valid. Pressing OK copies the trimmed
 * entries into the fields that getHost and getPort return. Before that, or after Cancel, the
 * getters return the values passed to the constructor, with null turned into an empty string.
 */
package com.ibm.nex.design.dir.ui.preferences;

import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Asks for the host and the port of a connection manager server, new or edited. OK is enabled
 * while there is a host and the port is a number from 1 to 65535.
 */
public class AddServerDialog extends AbstractTitleAreaDialog implements ModifyListener {

	/**
	 * Starts as the value given to the constructor and, after OK, becomes the trimmed entry; never
	 * null.
	 */
	private String host;

	/**
	 * Kept as text; it is checked but never stored as a number.
	 */
	private String port;

	private Text hostText;

	private Text portText;

	public AddServerDialog(Shell parentShell) {
		// Blank fields for a new server, so the missing host is flagged as soon as the dialog
		// opens.
		this(parentShell, "", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public AddServerDialog(Shell parentShell, String host, String port) {
		super(parentShell, Messages.AddServerDialog_Title, Messages.AddServerDialog_Title, Messages.AddServerDialog_Message);
		// SWT Text.setText rejects null, so a missing value becomes empty.
		this.host = host == null ? "" : host; //$NON-NLS-1$
		this.port = port == null ? "" : port; //$NON-NLS-1$
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		setDialogElements();
		Composite composite = new Composite(dialogArea, SWT.NONE);
		// Two columns: a label, then its field.
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		new Label(composite, SWT.NONE).setText(Messages.RepositoryConnectionPanel_HostLabelText);
		hostText = new Text(composite, SWT.BORDER);
		hostText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		hostText.setText(host);
		hostText.addModifyListener(this);
		new Label(composite, SWT.NONE).setText(Messages.RepositoryConnectionPanel_PortLabelText);
		portText = new Text(composite, SWT.BORDER);
		portText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		portText.setText(port);
		portText.addModifyListener(this);
		return dialogArea;
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		// Checks the initial values here rather than in createDialogArea, because the OK button
		// exists only once the button bar has been built.
		validate();
		return contents;
	}

	public void modifyText(ModifyEvent e) {
		validate();
	}

	private void validate() {
		String error = null;
		// Trimming means a host of only spaces counts as missing.
		if (hostText.getText().trim().isEmpty()) {
			error = Messages.RepositoryConnectionPage_NoHostMessage;
		} else if (!isValidPort(portText.getText().trim())) {
			error = Messages.RepositoryConnectionPage_InvalidPortMessage;
		}
		setErrorMessage(error);
		Button okButton = getButton(IDialogConstants.OK_ID);
		// Validation can run before the button bar exists, so the OK button may not be there yet.
		if (okButton != null) {
			okButton.setEnabled(error == null);
		}
	}

	private static boolean isValidPort(String port) {
		try {
			int number = Integer.parseInt(port);
			// "8080" passes, while "0", "65536", "-1", "80a" and "" fail; "+80" also passes
			// because parseInt accepts a leading plus sign.
			return number > 0 && number <= 65535;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@Override
	protected void okPressed() {
		// Read before super.okPressed, which closes the dialog and disposes the text widgets.
		host = hostText.getText().trim();
		port = portText.getText().trim();
		super.okPressed();
	}

	/**
	 * The host given, once the dialog is closed with OK.
	 */
	public String getHost() {
		return host;
	}

	/**
	 * The port given, once the dialog is closed with OK.
	 */
	public String getPort() {
		return port;
	}
}
