package com.ibm.nex.core.ui.wizard;

import org.eclipse.ui.internal.misc.StringMatcher;

public class ConfigurableStringMatcher {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	public static String WILDCARD = "*"; //$NON-NLS-1$

	public static String DATABASE_WILDCARD = "%"; //$NON-NLS-1$

	private StringMatcher matcher;

	private String matchValue;

	private String defaultMatchValue;

	private boolean autoAddWildcardPrefix = true;

	private boolean autoAddWildcardSuffix = true;

	private boolean ignoreCase = true;

	private boolean ignoreWildcards = false;

	private boolean acceptDatabaseWildcards = true;

	public ConfigurableStringMatcher() {
		setMatchValue(WILDCARD);
	}

	public String getMatchValue() {
		return matchValue;
	}

	public void setMatchValue(String matchValue) {
		// Null, empty or the default value all mean match everything.
		if (matchValue == null || matchValue.isEmpty() || (defaultMatchValue != null && matchValue.equals(defaultMatchValue))) {
			this.matchValue = WILDCARD;
		} else {
			this.matchValue = "";
			// With both options on, "ab" becomes "*ab*"; "a%b" becomes "*a*b*" when database
			// wildcards are accepted.
			if (autoAddWildcardPrefix && !ignoreWildcards && !matchValue.startsWith(WILDCARD)) {
				this.matchValue += WILDCARD;
			}
			this.matchValue += matchValue;
			if (autoAddWildcardSuffix && !ignoreWildcards && !matchValue.endsWith(WILDCARD)) {
				this.matchValue += WILDCARD;
			}
			if (acceptDatabaseWildcards) {
				this.matchValue = this.matchValue.replace(DATABASE_WILDCARD, WILDCARD);
			}
		}

		// Option setters do not rebuild the matcher; call setMatchValue again afterwards for them
		// to apply.
		this.matcher = new StringMatcher(this.matchValue, ignoreCase, ignoreWildcards);
	}

	public String getDefaultMatchValue() {
		return defaultMatchValue;
	}

	public void setDefaultMatchValue(String defaultMatchValue) {
		this.defaultMatchValue = defaultMatchValue;
	}

	public boolean isAutoAddWildcardPrefix() {
		return autoAddWildcardPrefix;
	}

	public void setAutoAddWildcardPrefix(boolean autoAddWildcardPrefix) {
		this.autoAddWildcardPrefix = autoAddWildcardPrefix;
	}

	public boolean isAutoAddWildcardSuffix() {
		return autoAddWildcardSuffix;
	}

	public void setAutoAddWildcardSuffix(boolean autoAddWildcardSuffix) {
		this.autoAddWildcardSuffix = autoAddWildcardSuffix;
	}

	public boolean isIgnoreCase() {
		return ignoreCase;
	}

	public void setIgnoreCase(boolean ignoreCase) {
		this.ignoreCase = ignoreCase;
	}

	public boolean isIgnoreWildcards() {
		return ignoreWildcards;
	}

	public void setIgnoreWildcards(boolean ignoreWildcards) {
		this.ignoreWildcards = ignoreWildcards;
	}

	public boolean isAcceptDatabaseWildcards() {
		return acceptDatabaseWildcards;
	}

	public void setAcceptDatabaseWildcards(boolean acceptDatabaseWildcards) {
		this.acceptDatabaseWildcards = acceptDatabaseWildcards;
	}

	public boolean match(String string) {
		if (matcher == null) {
			// The constructor always builds a matcher, so this check only guards against later
			// changes.
			throw new IllegalStateException("Field 'matcher' must not be null.");
		}
		return matcher.match(string);
	}
	
	

}
