/*
 * Audits requests that generate or delete audit reports. audit reads the action request parameter
 * and turns the report filter parameters into a localized detail string. It then hands the event
 * built by the base class to the audit provider. isAuditable only checks whether the URI is in the
 * configured action URI list.
 */
package com.ibm.nex.console.aspects.auditor;

import com.ibm.nex.audit.component.AuditEvent;
import com.ibm.nex.console.aspects.handler.HandlerInfo;
import com.ibm.nex.console.framework.i18n.Messages;

import javax.servlet.http.HttpServletRequest;

public class AuditReportAuditor extends AbstractAuditor {

	/** The constant representing the copyright notice */
	public static final String COPYRIGHT = "© Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	public static final String GENERATE_AUDIT_REPORTS = "handleGenerateAuditReport";
	public static final String DELETE_AUDIT_REPORTS = "handleDeleteAuditReports";

	public void audit(HandlerInfo handlerInfo, String outcome) {

		HttpServletRequest request = handlerInfo.getRequest();

		// The action parameter both names the attempted action in the event and selects the detail
		// message; it must be non-null because getDetails calls equals on it.
		String attemptedAction = request.getParameter("action");
		String details = getDetails(attemptedAction, request);

		AuditEvent auditEvent = getConsoleAuditEvent(handlerInfo, outcome,
				attemptedAction, details);

		// Requires init to have run so that auditProvider is set.
		this.auditProvider.audit(auditEvent);
	}

	public boolean isAuditable(String actionURI) {
		return (this.actionURIs.contains(actionURI));
	}

	private String getDetails(String action, HttpServletRequest request) {
		// Stays empty for any action other than the two report handlers, so such events are still
		// sent but carry no detail text.
		String details = "";
		if (action.equals(GENERATE_AUDIT_REPORTS)) {
			details = Messages
					.getString(
							"Audit.generateAuditReportDetails",
							new String[] { request.getParameter("startDate"),
									request.getParameter("startTime"),
									request.getParameter("endDate"),
									request.getParameter("endTime"),
									request.getParameter("userName"),
									request.getParameter("hostName"),
									request.getParameter("auditAction"),
									request.getParameter("csvFormat"),
									request.getParameter("htmlFormat") });
		} else if (action.equals(DELETE_AUDIT_REPORTS)) {
			details = Messages.getString("Audit.auditReportDetails",
					new String[] { request.getParameter("startDate"),
							request.getParameter("startTime"),
							request.getParameter("endDate"),
							request.getParameter("endTime"),
							request.getParameter("userName"),
							request.getParameter("hostName"),
							request.getParameter("auditAction"),
							request.getParameter("csvFormat"),
							request.getParameter("htmlFormat") });

		}
		return details;
	}

}
