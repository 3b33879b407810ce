package com.ibm.nex.console.auditing.beans;

import com.ibm.nex.audit.component.AuditEvent;
import com.ibm.nex.audit.component.AuditGroup;
import com.ibm.nex.audit.component.AuditRecord;

/**
 * This class is used during auditing of console application.
 * 
 * 
 */
public class ConsoleAuditRecord extends AuditRecord
{
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";
    
    /**
     * The event is kept here as well as passed to the superclass, so that
     * ConsoleAuditProviderImpl.store can read it back through getEvent and cast it.
     */
    private AuditEvent event;

	/**
	 * Constructor 
	 * @param group
	 * @param event
	 */
	public ConsoleAuditRecord(AuditGroup group, AuditEvent event) 
	{
		super(group, event);
		
		// Set after super so getEvent returns the same instance that was given to the base record.
		setEvent(event);
	}
	
	/**
	 * Set the event
	 * @param event
	 */
	public void setEvent(AuditEvent event) 
	{
		this.event = event;
	}

	/**
	 * Get the event
	 */
	public AuditEvent getEvent() 
	{
		return event;
	}

}
