/*
 * Formats java.util.logging records as one line each, ending in a newline: by default a bracketed
 * timestamp and the level's initial come before the message, while a static brief flag, shared by
 * every instance, drops that prefix.
 */
package com.ibm.nex.runservice.tool;

import java.text.SimpleDateFormat;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public class LogFormatter extends Formatter {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	/**
	 * SimpleDateFormat is not thread safe and this static instance is shared, so it is only used
	 * while holding its own lock.
	 */
	private static final SimpleDateFormat dateFormat = 
					new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

	private static boolean briefLogging = false;

	public static boolean isBriefLogging() {
		return briefLogging;
	}

	public static void setBriefLogging(boolean briefLogging) {
		LogFormatter.briefLogging = briefLogging;
	}

	@Override
	public String format(LogRecord record) {
		StringBuilder sb = new StringBuilder();
		if (!briefLogging) {
			sb.append('[');
			synchronized (dateFormat) {
				sb.append(dateFormat.format(record.getMillis()));
			}
			sb.append(']');
			sb.append('[');
			// Only the first letter is kept, so INFO gives "I", and FINE, FINER and FINEST all
			// give "F".
			sb.append(record.getLevel().getName().charAt(0));
			sb.append(']');
			sb.append(':');
			sb.append(' ');
		}
		// formatMessage fills {0}-style placeholders from the record's parameters.
		sb.append(this.formatMessage(record));
		sb.append('\n');
		return sb.toString();
	}

}
