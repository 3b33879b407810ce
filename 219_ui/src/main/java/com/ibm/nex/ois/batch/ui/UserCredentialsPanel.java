/*
 * Lays out a user name field and a password field in a two-column grid, each after its label, and
 * hands the two Text widgets to the page through getters; the panel itself neither reads nor
 * checks what is typed.
 */
package com.ibm.nex.ois.batch.ui;

import com.ibm.nex.ois.batch.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The controls of the user credentials page; the page reads and fills them.
 */
public class UserCredentialsPanel extends Composite {

	private Text userNameText;
	private Text passwordText;

	public UserCredentialsPanel(Composite parent, int style) {
		super(parent, style);
		// The columns are not of equal width: the labels keep their own width and the texts take
		// the rest, since they grab the excess horizontal space.
		setLayout(new GridLayout(2, false));
		new Label(this, SWT.NONE).setText(Messages.UserCredentialsPanel_UserNameLabel);
		userNameText = new Text(this, SWT.BORDER);
		userNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText(Messages.UserCredentialsPanel_PasswordLabel);
		// SWT.PASSWORD masks the characters as they are typed.
		passwordText = new Text(this, SWT.BORDER | SWT.PASSWORD);
		passwordText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	}

	public Text getUserNameText() {
		return userNameText;
	}

	public Text getPasswordText() {
		return passwordText;
	}
}
