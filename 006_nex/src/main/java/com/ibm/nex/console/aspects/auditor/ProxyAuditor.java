/*
 * Audits adding, renaming and deleting proxies: audit reads the action and proxyId parameters,
 * chooses a localized detail message by action, and passes the event built by the base class to
 * the audit provider.
 */
package com.ibm.nex.console.aspects.auditor;

import com.ibm.nex.audit.component.AuditEvent;
import com.ibm.nex.console.aspects.handler.HandlerInfo;
import com.ibm.nex.console.framework.i18n.Messages;

import javax.servlet.http.HttpServletRequest;

public class ProxyAuditor extends AbstractAuditor {

	/** The constant representing the copyright notice */
	public static final String COPYRIGHT = "© Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	public static final String ADD_PROXY = "handleAddProxy";
	public static final String DELETE_PROXY = "handleDeleteProxy";
	public static final String RENAME_PROXY = "handleRenameProxy";

	public void audit(HandlerInfo handlerInfo, String outcome) {

		HttpServletRequest request = handlerInfo.getRequest();

		String attemptedAction = request.getParameter("action");

		// This identifier is the only detail argument for every proxy action.
		String proxyId = request.getParameter("proxyId");

		String details = getDetails(attemptedAction, proxyId);

		AuditEvent auditEvent = getConsoleAuditEvent(handlerInfo, outcome,
				attemptedAction, details);

		this.auditProvider.audit(auditEvent);
	}

	/**
	 * True only for URIs present in the configured list, so an empty list audits nothing.
	 */
	public boolean isAuditable(String actionURI) {
		return (this.actionURIs.contains(actionURI));
	}

	private String getDetails(String action, String proxyId) {
		// For example, handleRenameProxy with proxyId p1 formats the rename message with the
		// single argument p1; unmatched actions leave this empty.
		String details = "";
		if (action.equals(ADD_PROXY)) {
			details = Messages.getString("Audit.msConfigAddProxyDetails", new String[] { proxyId });
		} else if (action.equals(RENAME_PROXY)) {
			details = Messages.getString("Audit.msConfigRenameProxyDetails", new String[] { proxyId });
		} else if (action.equals(DELETE_PROXY)) {
			details = Messages.getString("Audit.msConfigDeleteProxyDetails", new String[] { proxyId });
		}
		return details;
	}

}
