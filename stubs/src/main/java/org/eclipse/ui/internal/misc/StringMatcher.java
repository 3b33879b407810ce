/*
 * Stand-in for org.eclipse.ui.internal.misc.StringMatcher, which left org.eclipse.ui.workbench
 * after Eclipse 4.17 (the served 4.31 set lacks it). It hands the matching ('*' and '?'
 * wildcards) on to the served org.eclipse.core.text.StringMatcher. No pattern matches a missing
 * text (a table cell without text), which the served one refuses.
 */
package org.eclipse.ui.internal.misc;

public class StringMatcher {

	private final org.eclipse.core.text.StringMatcher matcher;

	public StringMatcher(String pattern, boolean ignoreCase, boolean ignoreWildCards) {
		matcher = new org.eclipse.core.text.StringMatcher(pattern, ignoreCase, ignoreWildCards);
	}

	public boolean match(String text) {
		return text != null && matcher.match(text);
	}
}
