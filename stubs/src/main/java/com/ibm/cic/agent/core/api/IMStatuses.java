/*
 * Stand-in for the installation agent's status factory (com.ibm.cic, not served by any registry):
 * ERROR, WARNING and INFO build statuses that carry a message id, explanation and user action.
 */
package com.ibm.cic.agent.core.api;

import java.text.MessageFormat;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public enum IMStatuses {

	ERROR(IStatus.ERROR), WARNING(IStatus.WARNING), INFO(IStatus.INFO);

	public static final String PLUGIN_ID = "com.ibm.cic.agent.core";

	private final int severity;

	private IMStatuses(int severity) {
		this.severity = severity;
	}

	/** A status whose message is formatted from its arguments, with explanation and user action. */
	public IStatus get(String messageId, String explanation, String userAction, int code, String message, Object... args) {
		return new IMStatus(severity, code, messageId, format(message, args), explanation, userAction);
	}

	/** A status with only an id and a message. */
	public IStatus get(String messageId, int code, String message, Object... args) {
		return new IMStatus(severity, code, messageId, format(message, args), null, null);
	}

	private static String format(String message, Object[] args) {
		if (message == null || args == null || args.length == 0) {
			return message;
		}
		return MessageFormat.format(message, args);
	}

	/** The status built by the factory. */
	public static class IMStatus extends Status {

		private final String messageId;
		private final String explanation;
		private final String userAction;

		IMStatus(int severity, int code, String messageId, String message, String explanation, String userAction) {
			super(severity, PLUGIN_ID, code, message == null ? "" : message, null);
			this.messageId = messageId;
			this.explanation = explanation;
			this.userAction = userAction;
		}

		public String getMessageId() {
			return messageId;
		}

		public String getExplanation() {
			return explanation;
		}

		public String getUserAction() {
			return userAction;
		}
	}
}
