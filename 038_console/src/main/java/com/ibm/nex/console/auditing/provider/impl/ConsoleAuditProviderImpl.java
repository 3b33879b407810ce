package com.ibm.nex.console.auditing.provider.impl;

import com.ibm.nex.audit.component.AbstractAuditProvider;
import com.ibm.nex.audit.component.AuditEvent;
import com.ibm.nex.audit.component.AuditGroup;
import com.ibm.nex.audit.component.AuditRecord;
import com.ibm.nex.console.auditing.beans.ConsoleAuditRecord;
import com.ibm.nex.console.auditing.common.ConsoleAuditEvent;
import com.ibm.nex.console.auditing.provider.ConsoleAuditProvider;
import com.ibm.nex.console.dao.ConsoleAuditEventDbManager;

/**
 * This class is console audit provider.  This is used as an auditing operator in console 
 * operations.
 * 
 * 
 */
public class ConsoleAuditProviderImpl extends AbstractAuditProvider implements	
		ConsoleAuditProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";

	private ConsoleAuditEventDbManager consoleAuditDbManager;

	/**
	 * Get the providerName
	 * @return String
	 */
	public String getName() {
		// This must stay equal to AUDIT_PROVIDER_NAME, which other code can use to look up this
		// provider.
		return "consoleAuditProvider";
	}
	
	/**
	 * Audits the event
	 * @param auditEvent 
	 */
	public void audit(AuditEvent auditEvent) {
		
		// Events rejected by mustAudit are dropped silently and never reach the database.
		if (mustAudit(auditEvent)) {
			
			// Wrapping the event in a ConsoleAuditRecord is required, because store casts the
			// record back to that type.
			store(new ConsoleAuditRecord(AuditGroup.getSharedAuditGroup(), auditEvent));
		}
	
	}
	
	/**
	 * Save the event held by the given audit record
	 * @param auditRecord
	 */
	protected void store(AuditRecord auditRecord) {
		
		// Only ConsoleAuditRecord instances holding ConsoleAuditEvent are accepted. Any other
		// record or event type fails here with ClassCastException.
		ConsoleAuditRecord consoleAuditRecord = (ConsoleAuditRecord) auditRecord;

		// The second cast requires callers of audit to pass a ConsoleAuditEvent, even though the
		// parameter type is AuditEvent.
		ConsoleAuditEvent consoleAuditEvent = (ConsoleAuditEvent) consoleAuditRecord
				.getEvent();

		/**
		 * Save the event
		 */
		this.consoleAuditDbManager.saveAuditEvent(consoleAuditEvent);

	}

	/**
	 * Clean unused resources
	 */
	protected void doDestroy() {
		
		// There is nothing to do here
	}

	/**
	 * Do any necessary initialization
	 */
	protected void doInit() {
		// There is nothing to do here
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
	 * Get the ConsoleAuditDbManager
	 */
	public ConsoleAuditEventDbManager getConsoleAuditDbManager() {
		return consoleAuditDbManager;
	}

	/**
	 * This constant must match the value returned by getName.
	 */
	public static final String AUDIT_PROVIDER_NAME = "consoleAuditProvider";

}
