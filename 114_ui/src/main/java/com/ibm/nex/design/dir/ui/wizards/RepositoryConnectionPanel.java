/*
 * Builds a form for a repository connection: a location group and an authentication group of
 * labelled text fields, then a connect-at-startup check box below them. The panel has one column,
 * so the groups stack top to bottom. Each group has two columns, so a label and its text field
 * share a row. The getters hand out the widgets themselves, and callers read and fill them
 * directly.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The fields of a repository (design directory) connection: its name and description, where the
 * directory database is, and as whom to connect.
 */
public class RepositoryConnectionPanel extends BasePanel {

	private Text connectionNameText;

	private Text descriptionText;

	private Text hostText;

	private Text portText;

	private Text databaseNameText;

	private Text serverText;

	private Text userNameText;

	private Text passwordText;

	private Button connectAtStartupButton;

	private Button alwaysAskPasswordButton;

	/**
	 * Widgets are added to a grid in the order they are created, so the order of these calls sets
	 * the order of the rows on screen. Only the password field adds SWT.PASSWORD, which masks what
	 * is typed.
	 */
	public RepositoryConnectionPanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		Group locationGroup = createGroup(Messages.RepositoryConnectionPanel_LocationGroupText);
		connectionNameText = createField(locationGroup, Messages.RepositoryConnectionPanel_ConnectionNameLabelText, SWT.BORDER);
		descriptionText = createField(locationGroup, Messages.RepositoryConnectionPanel_RepositoryDescriptionLabel, SWT.BORDER);
		hostText = createField(locationGroup, Messages.RepositoryConnectionPanel_HostLabelText, SWT.BORDER);
		portText = createField(locationGroup, Messages.RepositoryConnectionPanel_PortLabelText, SWT.BORDER);
		databaseNameText = createField(locationGroup, Messages.RepositoryConnectionPanel_DatabaseNameLabelText, SWT.BORDER);
		serverText = createField(locationGroup, Messages.RepositoryConnectionPanel_ServerLabelText, SWT.BORDER);
		Group authenticationGroup = createGroup(Messages.RepositoryConnectionPanel_AuthenticationGroupText);
		userNameText = createField(authenticationGroup, Messages.RepositoryConnectionPanel_UserNameLabelText, SWT.BORDER);
		passwordText = createField(authenticationGroup, Messages.RepositoryConnectionPanel_PasswordLabelText, SWT.BORDER | SWT.PASSWORD);
		alwaysAskPasswordButton = createCheckBox(authenticationGroup, Messages.RepositoryConnectionPanel_AlwaysPasswordPromptButton);
		connectAtStartupButton = createCheckBox(this, Messages.RepositoryConnectionPanel_ConnectAtStartupButton);
	}

	/**
	 * Two columns pair each label with the field created after it. The group grabs extra width but
	 * not extra height, so it stays as tall as its rows.
	 */
	private Group createGroup(String text) {
		Group group = new Group(this, SWT.NONE);
		group.setText(text);
		GridLayout groupLayout = new GridLayout(2, false);
		groupLayout.marginWidth = 10;
		group.setLayout(groupLayout);
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		return group;
	}

	/**
	 * The label is created before the text so that, in the parent's two-column grid, it takes the
	 * left cell of the row. A width hint of 200 sets the field's preferred width, and the field
	 * still grows with the dialog.
	 */
	private static Text createField(Composite parent, String label, int style) {
		Label fieldLabel = new Label(parent, SWT.NONE);
		fieldLabel.setText(label);
		Text text = new Text(parent, style);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.widthHint = 200;
		text.setLayoutData(gridData);
		return text;
	}

	/**
	 * A horizontal span of 2 gives the check box a whole row of a group's grid rather than only
	 * the label column.
	 */
	private static Button createCheckBox(Composite parent, String label) {
		Button button = new Button(parent, SWT.CHECK);
		button.setText(label);
		button.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		return button;
	}

	public Text getConnectionNameText() {
		return connectionNameText;
	}

	public Text getDescriptionText() {
		return descriptionText;
	}

	public Text getHostText() {
		return hostText;
	}

	public Text getPortText() {
		return portText;
	}

	public Text getDatabaseNameText() {
		return databaseNameText;
	}

	public Text getServerText() {
		return serverText;
	}

	public Text getUserNameText() {
		return userNameText;
	}

	public Text getPasswordText() {
		return passwordText;
	}

	public Button getConnectAtStartupButton() {
		return connectAtStartupButton;
	}

	public Button getAlwaysAskPasswordButton() {
		return alwaysAskPasswordButton;
	}
}
