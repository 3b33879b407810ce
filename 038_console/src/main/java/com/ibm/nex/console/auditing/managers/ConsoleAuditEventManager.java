package com.ibm.nex.console.auditing.managers;

import com.ibm.nex.console.auditing.beans.AuditReport;
import com.ibm.nex.console.auditing.common.ConsoleAuditEvent;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * This interface manages the auditing operations.
 * 
 * 
 */
public interface ConsoleAuditEventManager 
{
	/**
	 * Save the auditEvent to repository.
	 * @param auditEvent
	 */
	public void saveAuditEvent(ConsoleAuditEvent auditEvent);

	/**
	 * Get all the audit events
	 * @return List of Audit Events
	 */
	public List<ConsoleAuditEvent> getAllAudits();

	/**
	 * Get all the audit events between the given dates
	 * @param startTimestamp, endTimestamp
	 * @return List of Audit Events
	 */
	public List<ConsoleAuditEvent> getAllAuditsBetween(Date startTimestamp,
			Date endTimestamp);

	/**
	 * Get all the audit events for a given user
	 * @param userName
	 * @return List<ConsoleAuditEvent>
	 */
	public List<ConsoleAuditEvent> getAllAuditsForUser(String userName);

	/**
	 * Delete all the audit events
	 */
	public void purgeAllAudits();

	/**
	 * Delete all the audit events between the given dates
	 * @param startTimestamp, endTimestamp
	 */
	public void purgeAllAuditsBetween(Date startTimestamp, Date endTimestamp);

	/**
	 * Delete all the audit events for a given user
	 * @param userName
	 */
	public void purgeAllAuditsForUser(String userName);

	/**
	 * Delete all the selected audit events
	 * @param auditEventList
	 */
	public void purgeSelectedAudits(List<ConsoleAuditEvent> auditEventList);

	/**
	 * Get all the audit events by the given query parameters
	 * @param auditReportBean
	 * @param locale
	 * @return List<ConsoleAuditEvent>
	 */
	public List<ConsoleAuditEvent> getEventsFromQuery(AuditReport auditReportBean,
			Locale locale);
}
