/*
 * OCMConnectionPanel is built here, and the page listens to all four of its fields. Each edit
 * revalidates the port and completes the page only when all fields are filled. Pressing Next, or
 * OK in OCMLogonDialog, calls authorizeLogOn. It checks the port, then that the manager runs, then
 * the credentials, and shows the first reason it fails. On success the session is recorded in the
 * plug-in, where OCMDirectorySelectionPage later reads it.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.OCMRestClientHelper;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

/**
 * Signs on to the connection manager: its host, HTTPS port, user name and password. Read only,
 * the host and the port of the default connection manager cannot be changed.
 */
public class OCMConnectionPage extends AbstractPropertyContextWizardPage implements ModifyListener {

	private OCMConnectionPanel panel;

	private boolean readOnly;

	public OCMConnectionPage(String pageName) {
		super(pageName);
		setTitle(Messages.OCMConnectionPage_Title);
		setMessage(Messages.OCMConnectionPage_Message);
	}

	/**
	 * Must be called before createControl, because the panel reads the flag only when it is built.
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
		setMessage(readOnly ? Messages.OCMConnectionPage_Message_ReadOnly : Messages.OCMConnectionPage_Message);
	}

	public void createControl(Composite parent) {
		panel = new OCMConnectionPanel(parent, SWT.NONE, readOnly);
		panel.getHostText().addModifyListener(this);
		panel.getHttpsPortText().addModifyListener(this);
		panel.getUserNameText().addModifyListener(this);
		panel.getPasswordText().addModifyListener(this);
		setControl(panel);
		// Starts incomplete until modifyText sees every field filled.
		setPageComplete(false);
	}

	/**
	 * Fills the fields with the default connection manager and the user last signed on to it.
	 */
	public void populatePanel() {
		// Needs createControl to have run first, since it writes into the panel's fields.
		DesignDirectoryUI plugin = DesignDirectoryUI.getDefault();
		panel.getHostText().setText(plugin.getDefaultOCMHost());
		panel.getHttpsPortText().setText(plugin.getDefaultOCMPort());
		panel.getUserNameText().setText(UIUtilities.getPreferenceValue(DesignDirectoryUI.PLUGIN_ID, "DSIUser")); //$NON-NLS-1$
		// Focus goes to the password, the only field left unfilled here.
		panel.getPasswordText().setFocus();
	}

	public void modifyText(ModifyEvent e) {
		// Cleared first, so a port error from an earlier edit disappears once the port is
		// corrected.
		setErrorMessage(null);
		String port = panel.getHttpsPortText().getText().trim();
		// An empty port only leaves the page incomplete; a filled but bad one, such as "70000" or
		// "abc", also shows an error.
		if (!port.isEmpty() && !OCMLogonWizardPageProvider.isValidPort(port)) {
			setErrorMessage(Messages.RepositoryConnectionPage_InvalidHttpsPortMessage);
			setPageComplete(false);
			return;
		}
		// The password is not trimmed, so a password of only spaces counts as filled.
		setPageComplete(!getHost().isEmpty() && !port.isEmpty() && !getUserName().isEmpty() && !getPassword().isEmpty());
	}

	/**
	 * Signs on with the values of the fields; tells why if it cannot.
	 */
	public boolean authorizeLogOn() {
		// Checked again because this is called from the dialog too, where the fields may still be
		// empty; "" fails isValidPort.
		String port = panel.getHttpsPortText().getText().trim();
		if (!OCMLogonWizardPageProvider.isValidPort(port)) {
			setErrorMessage(Messages.RepositoryConnectionPage_InvalidHttpsPortMessage);
			return false;
		}
		// The running check comes before the credential check, so the user learns whether the
		// manager is unreachable or the sign on was refused.
		if (!OCMRestClientHelper.isOCMRunning(getHost(), port)) {
			setErrorMessage(Messages.OCMLogonDialog_not_running);
			return false;
		}
		try {
			if (OCMRestClientHelper.isAuthorized(getHost(), port, getUserName(), getPassword())) {
				setErrorMessage(null);
				return true;
			}
			setErrorMessage(Messages.OCMLogonDialog_Fail);
		} catch (HttpClientException e) {
			DesignDirectoryUI.getDefault().logException(e);
			setErrorMessage(e.getLocalizedMessage());
		}
		return false;
	}

	/**
	 * Goes on to the next page only once signed on.
	 */
	@Override
	public boolean onWizardNext() {
		if (!authorizeLogOn()) {
			return false;
		}
		// getHttpsPort can parse here because authorizeLogOn has accepted the port. The plug-in
		// keeps the port as text.
		DesignDirectoryUI.getDefault().setOcmAuthorized(true, getHost(), Integer.toString(getHttpsPort()), getUserName(),
				getPassword());
		return true;
	}

	public String getHost() {
		return panel.getHostText().getText().trim();
	}

	public int getHttpsPort() {
		return Integer.parseInt(panel.getHttpsPortText().getText().trim());
	}

	public String getUserName() {
		return panel.getUserNameText().getText().trim();
	}

	public String getPassword() {
		// Unlike the other getters this one does not trim, so spaces in a password are kept.
		return panel.getPasswordText().getText();
	}
}
