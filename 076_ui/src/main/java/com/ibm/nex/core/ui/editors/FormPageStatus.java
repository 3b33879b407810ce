package com.ibm.nex.core.ui.editors;

import org.eclipse.core.runtime.IStatus;

/**
 * Value passed as the new value of a "formPageStatus" property event. The editor uses the page
 * title both as the message key and to match the tab text.
 */
public class FormPageStatus {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	private String pageTitle;
	private IStatus status;

	public FormPageStatus(String pageTitle, IStatus status) {
		this.pageTitle = pageTitle;
		this.status = status;
	}

	/**
	 * @return the pageTitle
	 */
	public String getPageTitle() {
		return pageTitle;
	}

	/**
	 * @param pageTitle
	 *            the pageTitle to set
	 */
	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

	/**
	 * @return the status
	 */
	public IStatus getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(IStatus status) {
		this.status = status;
	}

}
