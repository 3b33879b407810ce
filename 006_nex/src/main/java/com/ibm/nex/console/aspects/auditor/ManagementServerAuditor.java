/*
 * Audits adding, updating and deleting management server configurations: audit reads the action
 * plus the msCanonicalName and msUri parameters, selects a message key by action, and passes the
 * event built by the base class to the audit provider.
 */
package com.ibm.nex.console.aspects.auditor;

import com.ibm.nex.audit.component.AuditEvent;
import com.ibm.nex.console.aspects.handler.HandlerInfo;
import com.ibm.nex.console.framework.i18n.Messages;

import javax.servlet.http.HttpServletRequest;

public class ManagementServerAuditor extends AbstractAuditor {

	/** The constant representing the copyright notice */
	public static final String COPYRIGHT = "© Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	public static final String ADD_MSCONFIG = "handleAddMsConfig";
	public static final String DELETE_MSCONFIG = "handleDeleteMsConfig";
	public static final String RENAME_MSCONFIG = "handleUpdateMsConfig";

	public void audit(HandlerInfo handlerInfo, String outcome) {

		HttpServletRequest request = handlerInfo.getRequest();

		String attemptedAction = request.getParameter("action");
		
		// These values go to the detail message as read, with no check for absent parameters.
		String mgmtServerName = request.getParameter("msCanonicalName");
		String uri = request.getParameter("msUri");

		String details = getDetails(attemptedAction, mgmtServerName, uri);

		AuditEvent auditEvent = getConsoleAuditEvent(handlerInfo, outcome,
				attemptedAction, details);

		this.auditProvider.audit(auditEvent);
	}

	public boolean isAuditable(String actionURI) {
		return (this.actionURIs.contains(actionURI));
	}

	/**
	 * Each branch passes the same two arguments, server name then URI, and only the message key
	 * differs. An action that matches none of the three constants yields an empty string.
	 */
	private String getDetails(String action, String mgmtServerName, String uri) {
		String details = "";
		if (action.equals(ADD_MSCONFIG)) {
			details = Messages.getString("Audit.msConfigAddDetails", new String[] { mgmtServerName, uri });
		} else if (action.equals(RENAME_MSCONFIG)) {
			details = Messages.getString("Audit.msConfigAddMsConfigDetails", new String[] { mgmtServerName, uri });
		} else if (action.equals(DELETE_MSCONFIG)) {
			details = Messages.getString("Audit.msConfigDeleteMsConfigDetails", new String[] { mgmtServerName, uri });
		}
		return details;
	}

}
