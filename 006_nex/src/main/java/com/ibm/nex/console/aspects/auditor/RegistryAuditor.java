/*
 * Audits deletion of registry entries: audit reads the action and registrationIds parameters,
 * formats a localized detail message only for the delete handler, and passes the event built by
 * the base class to the audit provider.
 */
package com.ibm.nex.console.aspects.auditor;

import com.ibm.nex.audit.component.AuditEvent;
import com.ibm.nex.console.aspects.handler.HandlerInfo;
import com.ibm.nex.console.framework.i18n.Messages;

import javax.servlet.http.HttpServletRequest;

public class RegistryAuditor extends AbstractAuditor {

	/** The constant representing the copyright notice */
	public static final String COPYRIGHT = "© Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	public static final String DELETE_REGISTRY_ENTRY = "handleDeleteRegistrations";

	public void audit(HandlerInfo handlerInfo, String outcome) {

		HttpServletRequest request = handlerInfo.getRequest();

		String attemptedAction = request.getParameter("action");

		// Taken as one raw string; the identifiers are not split or counted before going into the
		// message.
		String registrationIds = request.getParameter("registrationIds");

		String details = getDetails(attemptedAction, registrationIds);

		AuditEvent auditEvent = getConsoleAuditEvent(handlerInfo, outcome,
				attemptedAction, details);

		this.auditProvider.audit(auditEvent);

	}

	public boolean isAuditable(String actionURI) {
		return (this.actionURIs.contains(actionURI));
	}

	private String getDetails(String action, String registrationIds) {
		// Any action besides handleDeleteRegistrations yields empty details, though the event is
		// still sent.
		String details = "";
		if (action.equals(DELETE_REGISTRY_ENTRY)) {
			details = Messages.getString("Audit.registryEntryDeleteDetails",
					new String[] { registrationIds });
		}
		return details;
	}

}
