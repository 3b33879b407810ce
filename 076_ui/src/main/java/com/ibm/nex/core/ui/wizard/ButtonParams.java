package com.ibm.nex.core.ui.wizard;

/**
 * The text, SWT style and position of a button placed above a table; buttons are laid out in the
 * order of their index.
 */
public class ButtonParams implements Comparable<ButtonParams> {

	private String text;

	private int style;

	private int index;

	public ButtonParams(String text, int style, int index) {
		this.text = text;
		this.style = style;
		this.index = index;
	}

	public String getText() {
		return text;
	}

	public int getStyle() {
		return style;
	}

	public int compareTo(ButtonParams other) {
		// Lower indices sort first; equal indices compare as equal.
		return Integer.compare(index, other.index);
	}
}
