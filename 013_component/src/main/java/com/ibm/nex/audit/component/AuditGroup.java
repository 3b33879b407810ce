package com.ibm.nex.audit.component;

/**
 * The group an audit record belongs to; records made without a group of their own share one.
 */
public class AuditGroup {

	/**
	 * Created eagerly, so every caller gets this one instance.
	 */
	private static final AuditGroup sharedAuditGroup = new AuditGroup();

	public static AuditGroup getSharedAuditGroup() {
		return sharedAuditGroup;
	}
}
