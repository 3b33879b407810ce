package com.ibm.nex.audit.component;

/**
 * An audit event as it is stored, within its group.
 */
public class AuditRecord {

	private final AuditGroup group;

	private final AuditEvent event;

	/**
	 * Both parts are required, so a record never lacks its group or its event.
	 */
	public AuditRecord(AuditGroup group, AuditEvent event) {
		if (group == null) {
			throw new IllegalArgumentException("The argument 'group' is null");
		}
		if (event == null) {
			throw new IllegalArgumentException("The argument 'event' is null");
		}
		this.group = group;
		this.event = event;
	}
}
