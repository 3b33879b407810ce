package com.ibm.nex.mod.ui.service;

/**
 * A line of the masking process's console output, split into the date, the
 * DITA message code, the severity letter and the message text of a line such as
 * <code>[date]: IOQDP3811I: text</code>. A line of another form is kept whole as
 * the message.
 */
public class MaskingServiceConsoleEntry {

	private final String date;

	private final String ditaCode;

	private final String severity;

	private final String message;

	/**
	 * Values are stored as given. For a line of another form only the message holds the text.
	 */
	public MaskingServiceConsoleEntry(String date, String ditaCode, String severity, String message) {
		this.date = date;
		this.ditaCode = ditaCode;
		this.severity = severity;
		this.message = message;
	}

	public String getDate() {
		return date;
	}

	public String getDitaCode() {
		return ditaCode;
	}

	public String getSeverity() {
		return severity;
	}

	public String getMessage() {
		return message;
	}
}
