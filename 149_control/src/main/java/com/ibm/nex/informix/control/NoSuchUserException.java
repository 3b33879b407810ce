/*
 * Defines an exception type for a user that cannot be found, as a subtype of
 * InstanceManagerException. Each constructor passes its arguments unchanged to the superclass
 * constructor with the same parameters, so message lookup, severity and cause handling all happen
 * there.
 */
package com.ibm.nex.informix.control;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

public class NoSuchUserException extends InstanceManagerException {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Fixed value so serialized instances stay compatible as long as this number is unchanged.
	 */
	private static final long serialVersionUID = -1678480067086406573L;

	/**
	 * Accepts an existing ErrorCodeException and hands it straight to the superclass.
	 */
	public NoSuchUserException(ErrorCodeException e) {
		super(e);
	}

	/**
	 * The overloads differ in taking one non-insert string or an array of inserts, and in whether
	 * severity, source id and cause are given.
	 */
	public NoSuchUserException(int messageId, Severity severity,
			String nonInsert, String sourceId, Throwable cause) {
		super(messageId, severity, nonInsert, sourceId, cause);
	}

	public NoSuchUserException(int messageId, Severity severity,
			String nonInsert, String sourceId) {
		super(messageId, severity, nonInsert, sourceId);
	}

	public NoSuchUserException(int messageId, Severity severity,
			String[] inserts, String sourceId, Throwable cause) {
		super(messageId, severity, inserts, sourceId, cause);
	}

	public NoSuchUserException(int messageId, Severity severity,
			String[] inserts, String sourceId) {
		super(messageId, severity, inserts, sourceId);
	}

	public NoSuchUserException(int messageId, String nonInsert,
			String sourceId, Throwable cause) {
		super(messageId, nonInsert, sourceId, cause);
	}

	public NoSuchUserException(int messageId, String nonInsert,
			Throwable cause) {
		super(messageId, nonInsert, cause);
	}

	public NoSuchUserException(int messageId, String nonInsert) {
		super(messageId, nonInsert);
	}

	public NoSuchUserException(int messageId, String[] inserts,
			String sourceId, Throwable cause) {
		super(messageId, inserts, sourceId, cause);
	}

	public NoSuchUserException(int messageId, String[] inserts, Throwable cause) {
		super(messageId, inserts, cause);
	}

	public NoSuchUserException(int messageId, String[] inserts) {
		super(messageId, inserts);
	}

	public NoSuchUserException(int messageId, Throwable cause) {
		super(messageId, cause);
	}

	public NoSuchUserException(int messageId) {
		super(messageId);
	}
}
