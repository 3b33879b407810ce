package com.ibm.nex.audit.component;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An audit provider that keeps its records in the log (java.util.logging), for the components that
 * run without the console's audit database, such as the executor.
 */
public class LoggingAuditProvider extends AbstractAuditProvider {

	private static final Logger logger = Logger.getLogger(LoggingAuditProvider.class.getName());

	public void audit(AuditEvent auditEvent) {
		if (mustAudit(auditEvent)) {
			// The log line holds the event's class name and its creation time, not the time of
			// auditing. {0} and {1} are filled from the array.
			logger.log(Level.INFO, "Audit event {0} at {1}", new Object[] { auditEvent.getClass().getName(), new Date(auditEvent.getMillis()) }); //$NON-NLS-1$
			store(new AuditRecord(AuditGroup.getSharedAuditGroup(), auditEvent));
		}
	}

	protected void store(AuditRecord auditRecord) {
		// the log line written for the event is the record
	}
}
