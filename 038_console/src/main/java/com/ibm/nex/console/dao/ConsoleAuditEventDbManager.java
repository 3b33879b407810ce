/*
 * Declares the store for console audit events: save one event; read all events, those in a time
 * range or those for one user; purge by the same three criteria or a given list; and run a search
 * described by an AuditReport form.
 */
package com.ibm.nex.console.dao;

import com.ibm.nex.console.auditing.beans.AuditReport;
import com.ibm.nex.console.auditing.common.ConsoleAuditEvent;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public interface ConsoleAuditEventDbManager {

	public abstract void saveAuditEvent(ConsoleAuditEvent auditEvent);

	public abstract List<ConsoleAuditEvent> getAllAudits();

	public abstract List<ConsoleAuditEvent> getAllAuditsBetween(
			Date startTimestamp, Date endTimestamp);

	public abstract List<ConsoleAuditEvent> getAllAuditsForUser(String userName);

	public abstract void purgeAllAudits();

	public abstract void purgeAllAuditsBetween(Date startTimestamp,
			Date endTimestamp);

	public abstract void purgeAllAuditsForUser(String userName);

	public abstract void purgeSelectedAudits(List<ConsoleAuditEvent> events);

	/**
	 * The JPA implementation parses the form's date and time strings with this locale, and returns
	 * an empty list if they do not parse.
	 */
	public abstract List<ConsoleAuditEvent> getEventsFromQuery(AuditReport form, Locale locale);
}
