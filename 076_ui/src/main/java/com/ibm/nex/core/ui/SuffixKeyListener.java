package com.ibm.nex.core.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * The suffix listener supports appending a suffix to a combo
 * when the tab key is pressed. It can be attached to 
 * A Text, CCombo or Combo.
 *
 */
public class SuffixKeyListener implements KeyListener, TraverseListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

	private Combo combo;
	private Text textWidget;
	private CCombo ccombo;
	private String suffix;
	
	/**
	 * Create new SuffixKeyListener with specified combo widget and suffix value.
	 * @param combo specified combo widget.
	 * @param suffix specified suffix value.
	 */
	public SuffixKeyListener(Combo combo, String suffix) {
		this.combo = combo;
		this.suffix = suffix;
	}
	
	/**
	 * Create new SuffixKeyListener with specified text widget and suffix value.
	 * @param text specified text widget.
	 * @param suffix specified suffix value.
	 */
	public SuffixKeyListener(Text text, String suffix) {
		this.textWidget = text;
		this.suffix = suffix;
	}
	
	/**
	 * Create new SuffixKeyListener with specified CCombo widget and suffix value.
	 * @param ccombo specified CCombo widget.
	 * @param suffix specified suffix value.
	 */
	public SuffixKeyListener(CCombo ccombo, String suffix) {
		this.ccombo = ccombo;
		this.suffix = suffix;
	}
	
	@Override
	/**
	 * Listen to the tab key. When the tab key is pressed validate
	 * if the append the suffix to the current combo text.
	 */
	public void keyPressed(KeyEvent e) {
		// Only the tab character triggers the append; other keys leave the text unchanged.
		if (e.character == SWT.TAB) {
			updateCurrentString();
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		
	}
	
	/**
	 * Validate if the append the suffix to the current combo text.
	 */
	private void updateCurrentString() {
		String currentString = getCurrentString();
		// Empty text or no attached widget means there is nothing to extend.
		if (currentString == null || currentString.isEmpty()) {
			return;
		}
		
		// Any text that already holds a dot is left alone, whatever the suffix is.
		if (currentString.indexOf(".") != -1) {  //$NON-NLS-1$
			return;
		}
					
		// The suffix is appended only when it does not appear anywhere in the text, so a second
		// tab or traversal does not add it twice. Example: "report" with suffix "_x" becomes
		// "report_x"; "report_x" stays as is.
		if (currentString.indexOf(suffix) == -1) {
			currentString = currentString + suffix;
			setText(currentString);
		}
	}
	
	/**
	 * Set the text in the widget.
	 * @param text The text to set in the widget.
	 */
	private void setText(String text) {
		if (combo != null) {
			combo.setText(text);
			// The caret is moved to the end of the new text so that typing continues after the
			// appended suffix.
			int textLength = combo.getText().length();
			combo.setSelection(new Point(textLength, textLength));
		} else if (textWidget != null) {
			textWidget.setText(text);
		} else if (ccombo != null) {
			ccombo.setText(text);
			int textLength = ccombo.getText().length();
			ccombo.setSelection(new Point(textLength, textLength));
		}
	}
	
	/**
	 * Exactly one widget field is set by each constructor; the checks run in order combo, text,
	 * ccombo, and the result is null when none is set.
	 */
	private String getCurrentString() {
		if (combo != null) {
			return combo.getText();
		}
		else if (textWidget != null) {
			return textWidget.getText();
		} else if (ccombo != null) {
			return ccombo.getText();
		} else {
			return null;
		}
	}
	
	/** 
	 * Get the suffix value.
	 * @return The current suffix.
	 */
	public String getSuffix() {
		return suffix;
	}

	/**
	 * Set new suffix value.
	 * @param suffix The new suffix.
	 */
	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	@Override
	/**
	 * Validate if the append the suffix to the current combo text
	 * when the current widget loses focus to another widget.
	 */	
	public void keyTraversed(TraverseEvent e) {
		// Called on every traversal, not just on tab, so leaving the widget by another traversal
		// key also applies the suffix.
		updateCurrentString();
	}
}
