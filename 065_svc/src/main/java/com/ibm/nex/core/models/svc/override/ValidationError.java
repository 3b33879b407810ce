/*
 * Holds one problem found while validating an override value, built in one of three ways: from a
 * message code with arguments, from an Eclipse status, or from the exception that stopped
 * validation. Each constructor fills only its own fields, so the rest stay null or zero. toString
 * picks the status text first, then the throwable's message, then the id with prefix and number.
 */
package com.ibm.nex.core.models.svc.override;

import org.eclipse.core.runtime.IStatus;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

/**
 * A problem found with an override value: the id and UUID it concerns, with either a message
 * code (prefix, number, severity and arguments), a status, or the exception that stopped the
 * validation.
 */
public class ValidationError {

	private String id;

	private String uuid;

	private String messageIdPrefix;

	private int messageIdNumber;

	private Severity severity;

	private String[] arguments;

	private IStatus status;

	private Throwable throwable;

	public ValidationError(String id, String uuid, String messageIdPrefix, int messageIdNumber, Severity severity, String... arguments) {
		this.id = id;
		this.uuid = uuid;
		this.messageIdPrefix = messageIdPrefix;
		this.messageIdNumber = messageIdNumber;
		this.severity = severity;
		this.arguments = arguments;
	}

	public ValidationError(String id, String uuid, IStatus status) {
		this.id = id;
		this.uuid = uuid;
		this.status = status;
		// Only IStatus.WARNING maps to WARNING; every other severity, and a null status, count as
		// ERROR, so IStatus.INFO becomes ERROR.
		this.severity = status != null && status.getSeverity() == IStatus.WARNING ? Severity.WARNING : Severity.ERROR;
	}

	public ValidationError(Throwable throwable) {
		this.throwable = throwable;
		this.severity = Severity.ERROR;
		// Only an ErrorCodeException carries a message code; for any other throwable the prefix
		// stays null and the number 0, and id and uuid stay null in every case.
		if (throwable instanceof ErrorCodeException) {
			ErrorCodeException e = (ErrorCodeException) throwable;
			this.messageIdPrefix = e.getMessageIdPrefix();
			this.messageIdNumber = e.getMessageIdNumber();
		}
	}

	public String getId() {
		return id;
	}

	public String getUuid() {
		return uuid;
	}

	public String getMessageIdPrefix() {
		return messageIdPrefix;
	}

	public int getMessageIdNumber() {
		return messageIdNumber;
	}

	public Severity getSeverity() {
		return severity;
	}

	public String[] getArguments() {
		return arguments;
	}

	public IStatus getStatus() {
		return status;
	}

	public Throwable getThrowable() {
		return throwable;
	}

	@Override
	public String toString() {
		if (status != null) {
			return id + ": " + status.getMessage(); //-NLS-1$
		}
		if (throwable != null) {
			// String.valueOf turns a null message into the text "null" instead of returning null.
			return String.valueOf(throwable.getMessage());
		}
		return id + ": " + messageIdPrefix + messageIdNumber; //-NLS-1$
	}
}
