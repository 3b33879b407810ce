/*
 * Audits adding and deleting database drivers: audit takes the action, driver name and driver
 * version from request parameters, formats them into a localized detail message, and sends the
 * resulting event to the audit provider.
 */
package com.ibm.nex.console.aspects.auditor;

import com.ibm.nex.audit.component.AuditEvent;
import com.ibm.nex.console.aspects.handler.HandlerInfo;
import com.ibm.nex.console.framework.i18n.Messages;

import javax.servlet.http.HttpServletRequest;

public class DatabaseDriverAuditor extends AbstractAuditor {

	/** The constant representing the copyright notice */
	public static final String COPYRIGHT = "© Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	public static final String ADD_DB_DRIVER = "handleAddDBDrivers";
	public static final String DELETE_DB_DRIVER = "handleDeleteDBDrivers";

	public void audit(HandlerInfo handlerInfo, String outcome) {

		HttpServletRequest request = handlerInfo.getRequest();

		String attemptedAction = request.getParameter("action");

		String driverName = request.getParameter("dbDriverName");
		String driverVersion = request.getParameter("dbDriverVersion");

		// The driver name and version go to getDetails as read from the request, with no checks
		// for absent values.
		String details = getDetails(attemptedAction, driverName, driverVersion);

		AuditEvent auditEvent = getConsoleAuditEvent(handlerInfo, outcome,
				attemptedAction, details);

		this.auditProvider.audit(auditEvent);
	}

	public boolean isAuditable(String actionURI) {
		return (this.actionURIs.contains(actionURI));
	}

	private String getDetails(String action, String driverName,
			String driverVersion) {
		// For example, action handleAddDBDrivers uses the add message with name and version as
		// arguments; any other action leaves this empty.
		String details = "";
		if (action.equals(ADD_DB_DRIVER)) {
			details = Messages.getString("Audit.dbDriverAddDetails",
					new String[] { driverName, driverVersion });
		} else if (action.equals(DELETE_DB_DRIVER)) {
			details = Messages.getString("Audit.dbDriverDeleteDetails",
					new String[] { driverName, driverVersion });
		}
		return details;
	}

}
