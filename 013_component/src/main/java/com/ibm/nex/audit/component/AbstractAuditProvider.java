package com.ibm.nex.audit.component;

import com.ibm.nex.common.component.AbstractProvider;
import com.ibm.nex.core.lifecycle.State;

/**
 * Base of the audit providers: an event is audited only while the provider is initialized, and
 * the subclass stores the record made of it.
 */
public abstract class AbstractAuditProvider extends AbstractProvider implements AuditProvider {

	/**
	 * A null event, or any event arriving in a state other than INITIALIZED, is dropped without
	 * notice.
	 */
	protected boolean mustAudit(AuditEvent auditEvent) {
		return auditEvent != null && isInState(State.INITIALIZED);
	}

	protected abstract void store(AuditRecord auditRecord);
}
