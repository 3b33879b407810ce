package com.ibm.nex.core.ui;

import org.eclipse.jface.window.DefaultToolTip;
import org.eclipse.swt.widgets.Control;

/**
 * A tooltip for text too long for its label, such as a file path: it shows the text broken into
 * lines and keeps the whole text for whoever needs it.
 */
public class WordWrapToolTip extends DefaultToolTip {

	/**
	 * The longest line the tooltip shows.
	 */
	private static final int LINE_LENGTH = 50;

	private String text;

	public WordWrapToolTip(Control control) {
		super(control);
	}

	/**
	 * The whole text, without the line breaks the tooltip shows.
	 */
	public String getText() {
		return text;
	}

	/**
	 * Gives the tooltip a text; it is shown in lines of at most 50 characters, broken after a
	 * blank or a path separator where there is one in the line, else at the line's end.
	 */
	public static void handleWordWrapToolTipText(WordWrapToolTip toolTip, String text) {
		toolTip.text = text;
		toolTip.setText(wrap(text));
	}

	private static String wrap(String text) {
		// A null text stays null.
		if (text == null) {
			return null;
		}
		StringBuilder wrapped = new StringBuilder();
		int start = 0;
		// Only text longer than 50 characters is broken. A 120-character path without separators
		// becomes lines of 50, 50 and 20.
		while (text.length() - start > LINE_LENGTH) {
			int end = start + LINE_LENGTH;
			int breakAt = -1;
			for (int i = end; i > start; i--) {
				char c = text.charAt(i - 1);
				if (c == ' ' || c == '/' || c == '\\') {
					// The break falls just after the separator, which stays at the end of its
					// line. The scan runs back from the 50th character.
					breakAt = i;
					break;
				}
			}
			if (breakAt < 0) {
				breakAt = end;
			}
			wrapped.append(text, start, breakAt).append('\n');
			start = breakAt;
		}
		wrapped.append(text.substring(start));
		return wrapped.toString();
	}
}
