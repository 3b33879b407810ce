/*
 * Shared base for the console auditors: it holds the list of action URIs an auditor accepts and
 * the audit provider, and builds a ConsoleAuditEvent from the current request. setAuditComponent
 * must run before init, which looks up the provider that subclasses send finished events to. Each
 * subclass decides what is auditable and supplies the action name and detail text, while
 * getConsoleAuditEvent fills in user, host, time and duration.
 */
package com.ibm.nex.console.aspects.auditor;

import com.ibm.nex.audit.component.AuditComponent;
import com.ibm.nex.audit.component.AuditProvider;
import com.ibm.nex.console.aspects.handler.HandlerInfo;
import com.ibm.nex.console.auditing.common.ConsoleAuditEvent;
import com.ibm.nex.console.security.util.AuthenticationInfo;
import com.ibm.nex.console.security.util.SecurityUtil;
import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class AbstractAuditor extends AbstractLoggable implements
		Auditor {

	/** The constant representing the copyright notice */
	public static final String COPYRIGHT = "© Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	/**
	 * Checked by the subclasses' isAuditable methods, and empty until a list is set. setActionURIs
	 * stores the given list reference itself, not a copy.
	 */
	protected List<String> actionURIs = new ArrayList<String>();
	
	// looked up from the audit component in init()
	protected AuditProvider auditProvider;
	private AuditComponent auditComponent;

	public void init() {
		// Needs auditComponent set first; until this runs, auditProvider stays null and subclass
		// audit calls have no provider to send events to.
		this.auditProvider = auditComponent.getProvider("consoleAuditProvider");
	}

	public AuditComponent getAuditComponent() {
		return auditComponent;
	}

	public void setAuditComponent(AuditComponent auditComponent) {
		this.auditComponent = auditComponent;
	}

	public List<String> getActionURIs() {
		return actionURIs;
	}

	public void setActionURIs(List<String> actionURIs) {
		this.actionURIs = actionURIs;
	}

	public abstract void audit(HandlerInfo handlerInfo, String outcome);

	public abstract boolean isAuditable(String actionURI);

	protected ConsoleAuditEvent getConsoleAuditEvent(HandlerInfo handlerInfo,
			String outcome, String actionName, String eventDetails) {

		ConsoleAuditEvent consoleAuditEvent = new ConsoleAuditEvent();
		AuthenticationInfo authenticationInfo = SecurityUtil
				.getAuthenticationInfo(handlerInfo.getRequest());

		// Expects the request to carry an eventStartDate attribute whose string form parses as a
		// millisecond count; for example, a start of 1000 and a current time of 1750 give a
		// duration of 750 ms.
		Long eventStartTime = new Long(handlerInfo.getRequest().getAttribute(
				"eventStartDate").toString());
		Date eventEndDate = new Date();

		Long duration = (eventEndDate.getTime() - eventStartTime);

		// Kept when no authentication info comes back for the request, in which case a warning is
		// logged.
		String userName = "unknown";

		if (authenticationInfo == null) {
			warn("Unable to access secure session for username information");
		} else {
			userName = authenticationInfo.getUsername();
		}

		consoleAuditEvent.setUserName(userName);
		consoleAuditEvent.setAuditDateTime(new Date());
		String originatingHost = handlerInfo.getRequest().getRemoteHost();
		consoleAuditEvent.setOriginatingHost(originatingHost);
		consoleAuditEvent.setAttemptedAction(actionName);
		consoleAuditEvent.setDetails(eventDetails);
		consoleAuditEvent.setDuration(duration);
		consoleAuditEvent.setOutcome(outcome);

		return consoleAuditEvent;
	}

}
