/*
 * Stand-in for the installation agent's console output buffer (com.ibm.imcc, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.imcc.panel.utils.internal;

/** Collects the lines a console view presents. */
public class ConUtilOutputFormatter {

	private final StringBuilder text = new StringBuilder();

	public void addLine(String line) {
		text.append(line == null ? "" : line).append(System.lineSeparator());
	}

	/** A separator line of "=". */
	public void addDoubleLine() {
		addLine("================================================================================");
	}

	/** The text on a new line, then a new line. */
	public void appendNTnl(String text) {
		this.text.append(System.lineSeparator());
		addLine(text);
	}

	public String getText() {
		return text.toString();
	}
}
