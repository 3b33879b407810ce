/*
 * Wraps the logon page of its own OCMLogonWizardPageProvider in a dialog. The page is set read
 * only and then filled with the defaults once the dialog's contents exist. The OK button is
 * relabelled for signing in. The dialog closes only when authorizeLogOn succeeds, after recording
 * the session in the plug-in; otherwise the page's error stays shown.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.wizard.AbstractPageDialog;
import com.ibm.nex.core.ui.wizard.DialogWrapperPage;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Signs on to the default connection manager: its host and port are shown read only, the user
 * gives the user name and the password.
 */
public class OCMLogonDialog extends AbstractPageDialog {

	private OCMLogonWizardPageProvider pageProvider;

	private OCMConnectionPage logonPage;

	public OCMLogonDialog(Shell parentShell, String name, String message) {
		super(parentShell, name, Messages.OCMLogonDialog_Dialog, message);
		setImage(DesignDirectoryUI.getImage("icons/wizard/wiz_reposConn.png")); //$NON-NLS-1$
	}

	@Override
	public DialogWrapperPage createPage() {
		// The provider is made only once, so repeated calls reuse its logon page.
		if (pageProvider == null) {
			pageProvider = new OCMLogonWizardPageProvider();
		}
		logonPage = pageProvider.getLogonPage();
		// Set before the page builds its panel, since the panel reads the flag only then.
		logonPage.setReadOnly(true);
		return logonPage;
	}

	@Override
	protected Control createContents(Composite parent) {
		Control control = super.createContents(parent);
		// Filled only after super.createContents, because the panel's fields exist only then.
		if (logonPage != null) {
			logonPage.populatePanel();
		}
		return control;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		Button signinButton = getButton(IDialogConstants.OK_ID);
		signinButton.setText(Messages.OCMLogonDialog_SignIn);
	}

	@Override
	protected void okPressed() {
		// On failure the dialog stays open with the reason shown on the page.
		if (logonPage.authorizeLogOn()) {
			DesignDirectoryUI.getDefault().setOcmAuthorized(true, logonPage.getHost(),
					Integer.toString(logonPage.getHttpsPort()), logonPage.getUserName(), logonPage.getPassword());
			super.okPressed();
		}
	}
}
