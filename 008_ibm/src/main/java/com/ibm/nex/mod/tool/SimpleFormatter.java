package com.ibm.nex.mod.tool;

import java.text.SimpleDateFormat;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * java.util.logging formatter that writes "[yyyy/MM/dd HH:mm:ss]: message" on each line and adds a
 * severity letter to IOQnnnn message ids.
 */
public class SimpleFormatter extends Formatter {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	/**
	 * SimpleDateFormat is not thread-safe, and this single instance is shared by every formatter,
	 * so it is only used while holding its own lock.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			
	private static Pattern ioqPattern = Pattern.compile("^(IOQ[0-9]{4})(:.*)$");
	
	public SimpleFormatter() {
	}

	@Override
	public String format(LogRecord record) {
		
		// Match the message text against a regex that tries to find the 4-digit number
		String msg = record.getMessage();
		Matcher matcher = ioqPattern.matcher(msg);
		// Only whole messages of the form "IOQ" + 4 digits + ":..." are rewritten. For example,
		// "IOQ1234: x" at WARNING becomes "IOQ1234W: x". Levels starting with I, W or S map to I,
		// W and E; any other level, such as FINE, leaves the message unchanged.
		if (matcher.matches()) {
			// Find the first character of the level name
			String msgType = "";
			switch (record.getLevel().getName().charAt(0)) {
			case 'I':
				// Info
				msgType = "I";
				break;
			case 'W':
				// Warning
				msgType = "W";
				break;
			case 'S':
				// Severe
				msgType = "E";
				break;
			}
			if (!msgType.isEmpty()) {
				StringBuilder builder = new StringBuilder(matcher.group(1));
				builder.append(msgType);
				builder.append(matcher.group(2));
				// This changes the LogRecord itself, so other handlers that see the same record
				// also get the rewritten text.
				record.setMessage(builder.toString());
			}
		}
		
		StringBuilder builder = new StringBuilder();
		builder.append('[');
		synchronized (dateFormat) {
			builder.append(dateFormat.format(Long.valueOf(record.getMillis())));
		}
		builder.append(']');
		builder.append(':');
		builder.append(' ');
		// formatMessage applies the record's parameters and localization to the rewritten message.
		builder.append(this.formatMessage(record));
		builder.append('\n');
		return builder.toString();
	}

}
