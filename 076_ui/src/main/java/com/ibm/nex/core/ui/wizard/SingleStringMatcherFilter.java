package com.ibm.nex.core.ui.wizard;

import java.util.Arrays;
import java.util.List;

/**
 * This abstract class a single value version of MultiStringMatcherFilter, since the key value
 * is always the same this version supports manipulation of the single match value by
 * using a fixed key "_SingleValueKey".
 * 
 * It is expected that the subclass will implement the abstract method getElementValue(Object element)
 */
public abstract class SingleStringMatcherFilter extends MultiStringMatcherFilter {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2013"; //$NON-NLS-1$

	/**
	 * Single key under which the match value is stored in the multi-key parent.
	 */
	private static final String KEY = "_SingleValueKey";

	private static List<String> createList(String value) {
		return Arrays.asList(new String[] { value });
	}

	/**
	 * Constructs an empty single value filter. This filter matches everything.
	 */
	public SingleStringMatcherFilter() {
		super(createList(KEY));
	}

	/**
	 * Constructs a single value filter with the given match value.
	 */
	public SingleStringMatcherFilter(String matchValue) {
		// Pairs the fixed key with the one match value, so the parent sees a single key/value
		// pair.
		super(createList(KEY), createList(matchValue));
	}

	/**
	 * Sets the single match value.  It uses a fixed key "_SingleValueKey"
	 */
	public final void setMatchValue(String matchValue) {
		setMatchValue(KEY, matchValue);
	}

	/**
	 * Sets the default single match value.  It uses a fixed key "_SingleValueKey"
	 */	
	public final void setDefaultMatchValue(String defaultMatchValue) {
		setDefaultMatchValue(KEY, defaultMatchValue);
	}

	/**
	 * Returns the value for the specified into the specified column of the specified element.
	 * @param Object element - Element for which the value is being evaluated.
	 * @param String key - The name of the attribute of the object for which the value will be returned.
	 * 
	 * In this version, the key value is ignored and we simply return the value of the object
	 */
	protected String getElementValue(Object element, String key) {
		// The key is ignored because there is only ever one key, so subclasses implement only the
		// one-argument form.
		return getElementValue(element);
	}
	
	/**
	 * Returns the value for the specified into the specified column of the specified element.
	 * @param Object element - Element for which the value is being evaluated.
	 */
	abstract protected String getElementValue(Object element) ;
}
