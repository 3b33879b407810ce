package com.ibm.nex.console.auditing.provider;

import com.ibm.nex.audit.component.AuditEvent;
import com.ibm.nex.audit.component.AuditProvider;
import com.ibm.nex.console.dao.ConsoleAuditEventDbManager;

/**
 * Implementations persist audit events through a ConsoleAuditEventDbManager. It must be set before
 * audit is called.
 */
public interface ConsoleAuditProvider extends AuditProvider 
{
	/**
	 * Use getName to identify the provider rather than this constant.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";

	/**
	 * Get the provider name
	 * @return String
	 */
	public String getName();
	
	/**
	 * Audit the given event
	 * @param auditEvent
	 */
	public void audit(AuditEvent auditEvent);
	
	/**
	 * Set the console audit db manager.
	 * @param auditEventManager
	 */
	public void setConsoleAuditDbManager(ConsoleAuditEventDbManager auditEventManager);
	
	/**
	 * Get console audit db manager
	 * @return ConsoleAuditEventDbManager
	 */
	public ConsoleAuditEventDbManager getConsoleAuditDbManager();
}
