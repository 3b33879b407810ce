package com.ibm.nex.audit.component;

/**
 * Something that happened and is to be audited; it is stamped with the time it was created.
 */
public class AuditEvent {

	/**
	 * Set once, when the event is constructed, not when it is audited or stored.
	 */
	private final long millis = System.currentTimeMillis();

	/**
	 * @return the creation time, in milliseconds since the epoch
	 */
	public long getMillis() {
		return millis;
	}
}
