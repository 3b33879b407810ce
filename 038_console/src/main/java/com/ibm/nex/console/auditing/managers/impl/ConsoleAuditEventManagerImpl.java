package com.ibm.nex.console.auditing.managers.impl;

import com.ibm.nex.console.auditing.beans.AuditReport;
import com.ibm.nex.console.auditing.common.ConsoleAuditEvent;
import com.ibm.nex.console.auditing.managers.ConsoleAuditEventManager;
import com.ibm.nex.console.dao.ConsoleAuditEventDbManager;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * This class manages auditing capabilities of console. It acts as an interface to ConsoleAuditEventDbManager 
 * which is responsible for DB interactions.
 * 
 * 
 */
public class ConsoleAuditEventManagerImpl implements ConsoleAuditEventManager {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";

	/**
	 * Every operation delegates to this DB manager, so it must be injected through
	 * setConsoleAuditDbManager before any call. Otherwise each method throws NullPointerException.
	 */
	private ConsoleAuditEventDbManager consoleAuditDbManager;
	
	/**
	 * Get the consoleAuditDbManager
	 * @return ConsoleAuditEventDbManager
	 */
	public ConsoleAuditEventDbManager getConsoleAuditDbManager() {
		return consoleAuditDbManager;
	}

	/**
	 * Set the consoleAuditDbManager
	 * @param consoleAuditDbManager
	 */
	public void setConsoleAuditDbManager(
			ConsoleAuditEventDbManager consoleAuditDbManager) {
		this.consoleAuditDbManager = consoleAuditDbManager;
	}

	/**
	 * Save the newly created auditEvent
	 * @param auditEvent
	 */
	public void saveAuditEvent(ConsoleAuditEvent auditEvent) {
		
		// This class is a pure pass-through. Any validation, transaction handling or empty-result
		// behaviour comes from ConsoleAuditEventDbManager.
		consoleAuditDbManager.saveAuditEvent(auditEvent);

	}

		/**
	 * This method is used to get all the audits.
	 * @return List<ConsoleAuditEvent>
	 */
	public List<ConsoleAuditEvent> getAllAudits() {
		return consoleAuditDbManager.getAllAudits();
	}

	/**
	 * This method is used to get all the audits between.
	 * @param startTimestamp, endTimestamp
	 * @return List<ConsoleAuditEvent>
	 */
	public List<ConsoleAuditEvent> getAllAuditsBetween(Date startTimestamp,
			Date endTimestamp) {
		return consoleAuditDbManager.getAllAuditsBetween(startTimestamp, endTimestamp);
	}

	/**
	 * This method is used to get all the audits for a given user.
	 * @param userName
	 * @return List<ConsoleAuditEvent>
	 */
	public List<ConsoleAuditEvent> getAllAuditsForUser(String userName) {
		return consoleAuditDbManager.getAllAuditsForUser(userName);
	}

	/**
	 * This method is used to purge all the audits
	 */
	public void purgeAllAudits() {

		consoleAuditDbManager.purgeAllAudits();
		
	}

	
	/**
	 * This method is used to purge all the audits between the given dates.
	 * @param startTimestamp, endTimestamp
	 */
	public void purgeAllAuditsBetween(Date startTimestamp, Date endTimestamp) {
		
		// The dates pass through unchanged, so whether the bounds are inclusive depends on the DB
		// manager, not on this class.
		consoleAuditDbManager.purgeAllAuditsBetween(startTimestamp, endTimestamp);
		
	}

	/**
	 * This method is used to purge all the audits belonging to a given user.
	 * @param userName
	 */
	public void purgeAllAuditsForUser(String userName) {

		consoleAuditDbManager.purgeAllAuditsForUser(userName);
		
	}

	/**
	 * This method is used to purge all the audit events selected by user.
	 * @param auditEventList
	 */
	public void purgeSelectedAudits(List<ConsoleAuditEvent> auditEventList) {

		// The selected list goes straight through. How null or empty lists are handled is decided
		// by the DB manager.
		consoleAuditDbManager.purgeSelectedAudits(auditEventList);
		
	}

	/**
	 * This method is used to get all the audits by the query parameters
	 * @param auditreport, locale
	 * @return List<ConsoleAuditEvent>
	 */
	public List<ConsoleAuditEvent> getEventsFromQuery(
			AuditReport auditreport, Locale locale) {
		// The locale is passed along with the report so the DB manager can interpret
		// locale-dependent query parameters.
		return this.consoleAuditDbManager.getEventsFromQuery(auditreport, locale);
	}

}
