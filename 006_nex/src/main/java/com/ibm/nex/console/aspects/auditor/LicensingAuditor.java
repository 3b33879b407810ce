/*
 * Audits adding and removing licenses: audit reads the action, uri and licenseKey request
 * parameters, builds a localized detail message from the uri and key, and sends the event built by
 * the base class to the audit provider.
 */
package com.ibm.nex.console.aspects.auditor;

import com.ibm.nex.audit.component.AuditEvent;
import com.ibm.nex.console.aspects.handler.HandlerInfo;
import com.ibm.nex.console.framework.i18n.Messages;

import javax.servlet.http.HttpServletRequest;

public class LicensingAuditor extends AbstractAuditor {

	/** The constant representing the copyright notice */
	public static final String COPYRIGHT = "© Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	public static final String REMOVE_LICENSE = "handleRemoveLicenseInfo";
	public static final String ADD_LICENSE = "handleAddLicense";

	public void audit(HandlerInfo handlerInfo, String outcome) {

		HttpServletRequest request = handlerInfo.getRequest();

		String attemptedAction = request.getParameter("action");

		String uri = request.getParameter("uri");
		String licenseKey = request.getParameter("licenseKey");

		// The license key read from the request goes into the detail text, and so into the stored
		// audit event.
		String details = getDetails(attemptedAction, uri, licenseKey);

		AuditEvent auditEvent = getConsoleAuditEvent(handlerInfo, outcome,
				attemptedAction, details);

		this.auditProvider.audit(auditEvent);
	}

	public boolean isAuditable(String actionURI) {
		return (this.actionURIs.contains(actionURI));
	}

	private String getDetails(String action, String uri, String licenseKey) {
		// Returned empty when the action is neither handleRemoveLicenseInfo nor handleAddLicense.
		String details = "";
		if (action.equals(REMOVE_LICENSE)) {
			details = Messages.getString("Audit.licenseRemoveDetails",
					new String[] { uri, licenseKey });
		} else if (action.equals(ADD_LICENSE)) {
			details = Messages.getString("Audit.licenseAddDetails",
					new String[] { uri, licenseKey });
		}
		return details;
	}

}
