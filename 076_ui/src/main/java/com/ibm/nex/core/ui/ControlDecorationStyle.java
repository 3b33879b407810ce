package com.ibm.nex.core.ui;

/**
 * <p>
 * Indicates the style of a decoration on a control.
 * 
 */
public enum ControlDecorationStyle {
	/**
	 * Only the three styles are defined; no other value exists.
	 */
	WORDWRAP,
	SENTENCE,	
	BULLET
}
