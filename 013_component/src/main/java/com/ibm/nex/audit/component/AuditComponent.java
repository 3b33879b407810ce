package com.ibm.nex.audit.component;

/**
 * The component that holds the audit providers by name.
 */
public interface AuditComponent {

	/**
	 * A provider is looked up by its name.
	 */
	AuditProvider getProvider(String name);
}
