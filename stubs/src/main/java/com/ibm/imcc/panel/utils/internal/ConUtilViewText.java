/*
 * Stand-in for the installation agent's console text view (com.ibm.imcc, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.imcc.panel.utils.internal;

/** A text with an optional title and a closing prompt. */
public class ConUtilViewText {

	private final String text;
	private final String title;
	private final String prompt;

	public ConUtilViewText(String text, String title, String prompt) {
		this.text = text;
		this.title = title;
		this.prompt = prompt;
	}

	public void present(ConUtilOutputFormatter output) {
		if (title != null && title.length() > 0) {
			output.addLine(title);
		}
		output.addLine(text);
		if (prompt != null && prompt.length() > 0) {
			output.addLine(prompt);
		}
	}
}
