package com.ibm.nex.core.ui;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * An image decoration shown beside a control (error, information or required-field marks); the
 * decoration is drawn on the given composite and remembers its position. A decoration made with a
 * {@link ControlDecorationStyle} lays its hover text out in that style; its id and name name the
 * kind of decoration (such as DEC_INFORMATION) for the caller.
 */
public class ControlDecoration extends org.eclipse.jface.fieldassist.ControlDecoration {

	/**
	 * The number of characters after which word-wrapped hover text is broken.
	 */
	private static final int WRAP_WIDTH = 60;

	/**
	 * The position given at construction, kept for getPosition.
	 */
	private int position;

	private ControlDecorationStyle style;

	public ControlDecoration(Control control, int position) {
		super(control, position);
		this.position = position;
	}

	public ControlDecoration(Control control, int position, Composite composite) {
		super(control, position, composite);
		this.position = position;
	}

	public ControlDecoration(Control control, int position, Composite composite, ControlDecorationStyle style,
			String decorationId, String name) {
		// The other constructors leave style null, and then the hover text is passed through
		// unchanged.
		this(control, position, composite);
		this.style = style;
	}

	public int getPosition() {
		return position;
	}

	@Override
	public void setDescriptionText(String text) {
		super.setDescriptionText(format(text));
	}

	private String format(String text) {
		if (text == null || style == null) {
			return text;
		}
		switch (style) {
		case WORDWRAP:
			return wrap(text);
		case BULLET:
			StringBuilder bullets = new StringBuilder();
			for (String line : text.split("\n")) { //$NON-NLS-1$
				if (bullets.length() > 0) {
					bullets.append('\n');
				}
				bullets.append("\u2022 ").append(line.trim()); //$NON-NLS-1$
			}
			return bullets.toString();
		default:
			return text;
		}
	}

	private static String wrap(String text) {
		StringBuilder wrapped = new StringBuilder();
		int lineLength = 0;
		for (String word : text.split(" ")) { //$NON-NLS-1$
			// Words are never split, so a word longer than 60 characters stands alone on its line.
			// The first word on a line never gets a break before it.
			if (lineLength > 0 && lineLength + 1 + word.length() > WRAP_WIDTH) {
				wrapped.append('\n');
				lineLength = 0;
			} else if (lineLength > 0) {
				wrapped.append(' ');
				lineLength++;
			}
			wrapped.append(word);
			// A word holding its own newline restarts the count after that newline. Breaks already
			// in the text are kept, and only the last line is measured.
			int newline = word.lastIndexOf('\n');
			lineLength = newline >= 0 ? word.length() - newline - 1 : lineLength + word.length();
		}
		return wrapped.toString();
	}
}
