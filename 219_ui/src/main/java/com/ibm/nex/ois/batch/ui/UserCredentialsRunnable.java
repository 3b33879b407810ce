package com.ibm.nex.ois.batch.ui;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Shell;

/**
 * The <code>UserCredentialsRunnable</code> class is an implementation of the
 * <code>Runnable</code> interface that prompts the user for a user name and a
 * password.
 */
public class UserCredentialsRunnable implements Runnable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private Shell shell;
	private String userName;
	private String password;

	/**
	 * Creates a new instance of the <code>UserCredentialsRunnable</code> class
	 * with the specified shell, user name, and password.
	 * 
	 * @param shell The shell.
	 * @param userName The user name.
	 * @param password The password.
	 */
	public UserCredentialsRunnable(Shell shell, String userName, String password) {
		this.shell = shell;
		this.userName = userName;
		this.password = password;
	}

	/**
	 * Gets the user name.
	 * 
	 * @return The user name or <code>null</code> if the user canceled out of
	 *         the user credentials dialog.
	 */
	public String getUserName() {
		return this.userName;
	}
	
	/**
	 * Gets the password.
	 * 
	 * @return The password or <code>null</code> if the user canceled out of the
	 *         user credentials dialog.
	 */
	public String getPassword() {
		return this.password;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// The initial user name and password prefill the dialog; run must be called on the UI
		// thread since it opens a dialog.
		UserCredentialsDialog dialog = new UserCredentialsDialog(this.shell);
		dialog.setUserName(this.userName);
		dialog.setPassword(this.password);
		
		int returnCode = dialog.open();

		// Only OK keeps the entered values; cancel or closing the dialog sets both to null, which
		// the getters report as a cancellation.
		if (returnCode == IDialogConstants.OK_ID) {
			userName = dialog.getUserName();
			password = dialog.getPassword();
		} else {
			userName = null;
			password = null;
		}
	}

}
