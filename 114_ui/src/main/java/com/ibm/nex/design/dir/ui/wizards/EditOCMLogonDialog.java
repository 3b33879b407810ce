/*
 * Wraps the OCM logon page in a dialog. createPage takes the page from a lazily made provider and
 * makes it editable. createContents fills the page once its controls exist. The OK button is
 * relabelled as sign-in, and okPressed records the authorization in DesignDirectoryUI only when
 * logon succeeds.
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

public class EditOCMLogonDialog extends AbstractPageDialog {
	 /**
	 * Constant Copyright field.
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014"; //$NON-NLS-1$
	
	private OCMLogonWizardPageProvider pageProvider;
	private OCMConnectionPage logonPage;
	
	

	/**
	 * Constructor
	 * @param parentShell
	 * @param name
	 * @param message
	 */
	public EditOCMLogonDialog(Shell parentShell, String name, String message) {
		super(parentShell, name, Messages.OCMLogonDialog_Dialog, message);
		setImage(DesignDirectoryUI.getImage("icons/wizard/wiz_reposConn.png")); //$NON-NLS-1$
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.AbstractPageDialog#createPage()
	 */
	@Override
	public DialogWrapperPage createPage() {
		// The provider is created once and reused if createPage runs again.
		if (pageProvider == null) {
			pageProvider = new OCMLogonWizardPageProvider();
		}
		logonPage = pageProvider.getLogonPage();
		logonPage.setReadOnly(false);
		return logonPage;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {
		Control control = super.createContents(parent);
		// populatePanel runs after super.createContents, because the page's widgets exist only
		// from then on.
		if (logonPage != null)
			logonPage.populatePanel();
		return control;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		Button signinButton = getButton(IDialogConstants.OK_ID);
		signinButton.setText(Messages.OCMLogonDialog_SignIn);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// A failed authorization returns without calling super.okPressed, so the dialog stays
		// open.
		if (logonPage.authorizeLogOn()) {
			String host = logonPage.getHost();
			// The HTTPS port is passed on as its decimal string form.
			String httpsPort = new Integer(logonPage.getHttpsPort()).toString();
			DesignDirectoryUI.getDefault().setOcmAuthorized(true, host, httpsPort, logonPage.getUserName(), logonPage.getPassword());
			super.okPressed();
		}
		
	}
}
