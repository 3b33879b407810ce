package com.ibm.nex.design.dir.ui.wizards.imp;

/**
 * How an object to import compares with the directory: not there yet, there and the same, or
 * there but different.
 */
public enum SummaryStatus {
	/**
	 * Reordering the constants changes their ordinal() and compareTo results.
	 */
	NOT_PRESENT, PRESENT_SAME, PRESENT_DIFFERENT
}
