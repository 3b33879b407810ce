package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.OCMRestClientHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * The pages that sign on to a connection manager and choose one of its directories.
 */
public class OCMLogonWizardPageProvider {

	/**
	 * Each provider owns one page pair. getPages always lists the logon page first, then the
	 * directory page.
	 */
	protected OCMConnectionPage logonPage = new OCMConnectionPage("OCMConnectionPage"); //$NON-NLS-1$

	protected OCMDirectorySelectionPage directoryPage;

	public OCMLogonWizardPageProvider() {
		directoryPage = new OCMDirectorySelectionPage("OCMDirectorySelectionPage"); //$NON-NLS-1$
	}

	public OCMConnectionPage getLogonPage() {
		return logonPage;
	}

	public List<IWizardPage> getPages() {
		List<IWizardPage> pages = new ArrayList<IWizardPage>();
		pages.add(logonPage);
		pages.add(directoryPage);
		return pages;
	}

	/**
	 * Signs on to the connection manager and gives its directories to the directory page.
	 * 
	 * @return <code>false</code> if the user may not design
	 * @throws CoreException if the connection manager does not run
	 */
	public boolean authorizeLogOn(String host, String httpsPort, String userName, String password)
			throws CoreException, HttpClientException {
		// Failures are thrown as CoreException carrying the message, so the shown code never
		// returns false. HttpClientException from the calls passes through.
		if (!OCMRestClientHelper.isOCMRunning(host, httpsPort)) {
			throw new CoreException(new Status(IStatus.ERROR, DesignDirectoryUI.PLUGIN_ID, Messages.OCMLogonDialog_not_running));
		}
		if (!OCMRestClientHelper.isAuthorized(host, httpsPort, userName, password)) {
			throw new CoreException(new Status(IStatus.ERROR, DesignDirectoryUI.PLUGIN_ID, Messages.OCMLogonDialog_Fail));
		}
		// Authorization is recorded before the list is fetched. If the fetch throws, the plugin
		// still holds the signed-on state.
		DesignDirectoryUI.getDefault().setOcmAuthorized(true, host, httpsPort, userName, password);
		directoryPage.setDirectories(OCMRestClientHelper.getOptimDirectoryList(false, host, httpsPort, userName, password));
		return true;
	}

	/**
	 * Tells whether a text is a port number, 1 to 65535.
	 */
	public static boolean isValidPort(String port) {
		try {
			// Trim lets " 80 " pass, but a null port throws. Text too large for an int, such as
			// "99999999999", fails parsing and gives false.
			int value = Integer.parseInt(port.trim());
			// For example, "0", "-1" and "65536" give false; "1" and "65535" give true.
			return value > 0 && value <= 65535;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
