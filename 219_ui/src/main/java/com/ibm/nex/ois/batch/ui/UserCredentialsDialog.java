package com.ibm.nex.ois.batch.ui;

import com.ibm.nex.ois.batch.ui.util.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * The <code>UserCredentialsDialog</code> class is an implementation of the
 * <code>TitleAreaDialog</code> class that prompts the user for a user name and
 * a password.
 */
public class UserCredentialsDialog extends TitleAreaDialog implements
		ModifyListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private UserCredentialsPanel panel;
	private String userName;
	private String password;

	/**
	 * Creates a new instance of the <code>UserCredentialsDialog</code> class
	 * that takes the shell of its parent.
	 * 
	 * @param parentShell The shell of the parent.
	 */
	public UserCredentialsDialog(Shell parentShell) {
		super(parentShell);

		setShellStyle(SWT.RESIZE | SWT.MAX | SWT.CLOSE | SWT.TITLE | SWT.BORDER
				| SWT.APPLICATION_MODAL | getDefaultOrientation());
	}

	/**
	 * Gets the user name.
	 * 
	 * @return The user name.
	 */
	public String getUserName() {
		return this.userName;
	}

	/**
	 * Sets the user name.
	 * 
	 * @param userName The user name.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Gets the password.
	 * 
	 * @return The password.
	 */
	public String getPassword() {
		return this.password;
	}

	/**
	 * Sets the password.
	 * 
	 * @param password The password.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(
	 * org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		boolean complete = false;
		// Both values are trimmed, so input consisting only of whitespace counts as empty.
		String userName = panel.getUserNameText().getText().trim();
		String password = panel.getPasswordText().getText().trim();

		// The user name is checked before the password, so only one error message is shown at a
		// time.
		if (userName.isEmpty()) {
			setMessage(Messages.UserCredentialsDialog_EmptyUserNameMessage,
					IMessageProvider.ERROR);
		} else if (password.isEmpty()) {
			setMessage(Messages.UserCredentialsDialog_EmptyPasswordMessage,
					IMessageProvider.ERROR);
		} else {
			complete = true;
		}

		// The stored values change only when both fields are non-empty, so the getters keep the
		// last complete pair.
		if (complete) {
			setMessage(null);

			this.userName = userName;
			this.password = password;
		}

		// The enabled state is only changed when it differs from the current state.
		if (getButton(IDialogConstants.OK_ID).isEnabled() != complete) {
			getButton(IDialogConstants.OK_ID).setEnabled(complete);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createContents(
	 * org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {
		// The panel already exists here because super.createContents calls createDialogArea.
		Control contents = super.createContents(parent);

		String userName = panel.getUserNameText().getText().trim();
		String password = panel.getPasswordText().getText().trim();

		// Prefilled values that are not both non-empty leave OK disabled until the user completes
		// them.
		if (userName.isEmpty() || password.isEmpty()) {
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		}

		// Listeners are added after the prefill in createDialogArea, so setting the initial text
		// does not trigger validation.
		panel.getUserNameText().addModifyListener(this);
		panel.getPasswordText().addModifyListener(this);

		getShell().setText(Messages.UserCredentialsDialog_WindowTitle);
		setTitle(Messages.UserCredentialsDialog_Title);
		setMessage(Messages.UserCredentialsDialog_Message);

		return contents;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(
	 * org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		panel = new UserCredentialsPanel(composite, SWT.NONE);

		// A null value leaves the field blank.
		if (this.userName != null) {
			panel.getUserNameText().setText(this.userName);
		}

		if (this.password != null) {
			panel.getPasswordText().setText(this.password);
		}

		return composite;
	}

}
