/*
 * Declares one read-only operation that returns provider names as an array.
 */
package com.ibm.nex.audit.component;

public interface DefaultAuditComponentMBean {

	public String[] getProviderNames();

}
