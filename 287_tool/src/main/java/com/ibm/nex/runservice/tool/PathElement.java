/*
 * Holds one parsed step of a slash-separated path: a local element name plus an optional selector
 * name and selector value, which OverrideGenerator builds from tokens such as name[key='x'] and
 * uses to pick a child element.
 */
package com.ibm.nex.runservice.tool;

public class PathElement {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2010"; //$NON-NLS-1$

	private String localName;
	private String selectorName;
	private String selectorValue;

	public PathElement(String localName, String selectorName, String selectorValue) {
		this.localName = localName;
		this.selectorName = selectorName;
		this.selectorValue = selectorValue;
	}

	public String getLocalName() {
		return localName;
	}

	public String getSelectorName() {
		return selectorName;
	}

	public String getSelectorValue() {
		return selectorValue;
	}

	/**
	 * Returns the selector value as an int, or -1 when there is none or it is not an integer; for
	 * example "2" gives 2 and "abc" gives -1.
	 */
	public int getSelectorIndex() {
		int selectorIndex = -1;

		if (selectorValue != null) {
			try {
				selectorIndex = Integer.parseInt(selectorValue);
			} catch (NumberFormatException nfe) {
				// Not an integer - fine
			}
		}

		return selectorIndex;
	}

}
