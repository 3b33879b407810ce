/*
 * Declares the single operation through which audit events are recorded.
 */
package com.ibm.nex.audit.component;

import com.ibm.nex.common.component.Provider;

/**
 * Records audit events.
 */
public interface AuditProvider extends Provider {

	void audit(AuditEvent auditEvent);
}
