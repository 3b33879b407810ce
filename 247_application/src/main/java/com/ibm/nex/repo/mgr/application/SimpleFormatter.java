package com.ibm.nex.repo.mgr.application;

import java.text.SimpleDateFormat;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Formats each record as "[yyyy/MM/dd HH:mm:ss][L]: message" on a single line, where L is the
 * first letter of the level name.
 */
public class SimpleFormatter extends Formatter {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * SimpleDateFormat is not thread-safe, and this one instance is shared by every format() call,
	 * so it is only used while holding its own lock.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy/MM/dd HH:mm:ss"); //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.logging.Formatter#format(java.util.logging.LogRecord)
	 */
	@Override
	public String format(LogRecord logRecord) {
		StringBuilder stringBuilder = new StringBuilder();

		// the timestamp
		stringBuilder.append('[');
		synchronized (dateFormat) {
			stringBuilder.append(dateFormat.format(logRecord.getMillis()));
		}
		stringBuilder.append(']');

		// the level
		stringBuilder.append('[');
		// Only the first character is kept, so FINE, FINER and FINEST all show as "F".
		stringBuilder.append(logRecord.getLevel().getName().charAt(0));
		stringBuilder.append(']');
		stringBuilder.append(':');
		stringBuilder.append(' ');

		// the message
		stringBuilder.append(formatMessage(logRecord));
		stringBuilder.append('\n');

		return stringBuilder.toString();
	}

}
