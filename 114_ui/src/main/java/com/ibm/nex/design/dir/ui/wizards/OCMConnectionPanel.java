/*
 * Lays out a titled group with two columns, a label and then a text field, for each of four
 * fields. OCMConnectionPage reads these fields and listens to them through the getters. Read only
 * blocks editing of the host and port alone; the user name and password stay editable. The
 * password field masks what is typed.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The host, HTTPS port, user name and password of a connection manager. Read only, the host and
 * the port cannot be changed.
 */
public class OCMConnectionPanel extends BasePanel {

	private Text hostText;

	private Text httpsPortText;

	private Text userNameText;

	private Text passwordText;

	public OCMConnectionPanel(Composite parent, int style, boolean readOnly) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		Group group = new Group(this, SWT.NONE);
		group.setText(Messages.OCMConnectionPage_Group);
		GridLayout groupLayout = new GridLayout(2, false);
		groupLayout.marginWidth = 10;
		group.setLayout(groupLayout);
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		hostText = createField(group, Messages.RepositoryConnectionPanel_HostLabelText, SWT.BORDER);
		httpsPortText = createField(group, Messages.RepositoryConnectionPanel_HttpsPortLabelText, SWT.BORDER);
		userNameText = createField(group, Messages.RepositoryConnectionPanel_UserNameLabelText, SWT.BORDER);
		passwordText = createField(group, Messages.RepositoryConnectionPanel_PasswordLabelText, SWT.BORDER | SWT.PASSWORD);
		// Not editable rather than disabled, so the fields still show their values and the page
		// can read them.
		hostText.setEditable(!readOnly);
		httpsPortText.setEditable(!readOnly);
	}

	/**
	 * Adds a label and a text field to the parent's two-column grid, so each call fills one row.
	 * The field fills the row's width, with a width hint of 200.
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

	public Text getHostText() {
		return hostText;
	}

	public Text getHttpsPortText() {
		return httpsPortText;
	}

	public Text getUserNameText() {
		return userNameText;
	}

	public Text getPasswordText() {
		return passwordText;
	}
}
