/*
 * Lets the user enter a server name and description, and after every name edit checks that the
 * trimmed name is present and unused by the other entries of the list the caller set. To edit, the
 * caller also passes the existing preference; on OK a new ServerPreference with trimmed values
 * replaces the field, and the caller reads it back through getServerPreference.
 */
package com.ibm.nex.ois.pr0cmnd.ui.preferences;

import com.ibm.nex.core.ui.ServerPreference;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The dialog in which the user adds a server to the command processor preferences or edits one:
 * a server needs a name that no other server has.
 */
public class Pr0cmndPreferenceDialog extends AbstractTitleAreaDialog implements ModifyListener {

	/**
	 * Starts empty, so validation works when the caller sets no list.
	 */
	private List<ServerPreference> serverPreferences = new ArrayList<ServerPreference>();

	private ServerPreference serverPreference;

	private Text serverNameText;

	private Text descriptionText;

	public Pr0cmndPreferenceDialog(Shell parentShell) {
		super(parentShell, Messages.Pr0cmndPreferenceDialog_Name, Messages.Pr0cmndPreferenceDialog_Title,
				Messages.Pr0cmndPreferenceDialog_Message);
	}

	public void setServerPreferences(List<ServerPreference> serverPreferences) {
		this.serverPreferences = serverPreferences;
	}

	public void setServerPreference(ServerPreference serverPreference) {
		this.serverPreference = serverPreference;
	}

	public ServerPreference getServerPreference() {
		return serverPreference;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		setDialogElements();
		Composite composite = new Composite(dialogArea, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		new Label(composite, SWT.NONE).setText(Messages.Pr0cmndPreferencePanel_ServerNameTableColumn);
		serverNameText = new Text(composite, SWT.BORDER);
		serverNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(composite, SWT.NONE).setText(Messages.Pr0cmndPreferencePanel_ServerDescriptionTableColumn);
		descriptionText = new Text(composite, SWT.BORDER);
		descriptionText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		if (serverPreference != null) {
			serverNameText.setText(serverPreference.getServerName());
			// SWT's Text rejects null, so a missing description shows as empty.
			descriptionText.setText(serverPreference.getDescription() == null ? "" : serverPreference.getDescription()); //$NON-NLS-1$
		}
		// The listener is added after the initial text is set, because validate needs the OK
		// button, which does not exist yet while the dialog area is built.
		serverNameText.addModifyListener(this);
		return dialogArea;
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		// The first check runs here, once super.createContents has made the buttons, so an empty
		// name disables OK from the start.
		validate();
		return contents;
	}

	public void modifyText(ModifyEvent e) {
		validate();
	}

	/**
	 * A server needs a name, and no other server may have it.
	 */
	private void validate() {
		String name = serverNameText.getText().trim();
		String errorMessage = null;
		if (name.isEmpty()) {
			errorMessage = Messages.Pr0cmndPreferenceDialog_ServerNameRequired;
		} else {
			for (ServerPreference other : serverPreferences) {
				// The identity test skips the preference being edited, so it may keep its own
				// name: editing "A" among "A" and "B" accepts "A" but rejects "B".
				if (other != serverPreference && name.equals(other.getServerName())) {
					errorMessage = Messages.Pr0cmndPreferenceDialog_ServerNameNotUnique;
				}
			}
		}
		setErrorMessage(errorMessage);
		getButton(IDialogConstants.OK_ID).setEnabled(errorMessage == null);
	}

	@Override
	protected void okPressed() {
		// A new object replaces the edited one rather than changing it; values are trimmed as in
		// validate, so " A " is stored as "A".
		serverPreference = new ServerPreference(serverNameText.getText().trim(), descriptionText.getText().trim());
		super.okPressed();
	}
}
