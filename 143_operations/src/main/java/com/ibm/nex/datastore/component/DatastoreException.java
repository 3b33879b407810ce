package com.ibm.nex.datastore.component;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

/**
 * Thrown when a data store cannot be reached, read or written. Failures known by number carry
 * their code; a failure described only by a message carries no code and keeps its text as given.
 */
public class DatastoreException extends ErrorCodeException {

	private static final long serialVersionUID = 4173815603419577602L;

	public DatastoreException(int errorCode, Severity severity, String[] arguments, String message, Throwable cause) {
		super(errorCode, severity, arguments, message, cause);
	}

	public DatastoreException(int errorCode, String[] arguments, String message, Throwable cause) {
		super(errorCode, null, arguments, message, cause);
	}

	public DatastoreException(int errorCode, String[] arguments, String message) {
		super(errorCode, null, arguments, message);
	}

	public DatastoreException(int errorCode, Object[] arguments, String message, Throwable cause) {
		this(errorCode, toStrings(arguments), message, cause);
	}

	public DatastoreException(String message, Throwable cause) {
		// The text is quoted the way MessageFormat patterns quote literal text: it is wrapped in
		// single quotes and each inner quote is doubled, so braces or quotes in it are kept as
		// written. A null message stays null.
		super((Severity) null, message != null ? "'" + message.replace("'", "''") + "'" : null, (String[]) null, cause);
	}

	public DatastoreException(String message) {
		this(message, null);
	}

	public DatastoreException(Throwable cause) {
		// The cause's message is taken as is and goes through the same quoting.
		this(cause.getMessage(), cause);
	}

	/**
	 * A null array stays null. A null element becomes the string "null" through String.valueOf.
	 */
	private static String[] toStrings(Object[] arguments) {
		if (arguments == null) {
			return null;
		}
		String[] strings = new String[arguments.length];
		for (int i = 0; i < arguments.length; i++) {
			strings[i] = String.valueOf(arguments[i]);
		}
		return strings;
	}
}
