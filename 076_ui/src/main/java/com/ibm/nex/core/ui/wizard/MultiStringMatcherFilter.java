package com.ibm.nex.core.ui.wizard;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * A multi field viewer filter.
 * 
 */
public abstract class MultiStringMatcherFilter extends ViewerFilter {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2013"; //$NON-NLS-1$
	
	/**
	 * One matcher per key; select iterates over its keys.
	 */
	private Map<String, ConfigurableStringMatcher> matchers;
	private boolean matchAll;

	/**
	 * Creates a MultiStringMatcherFilter.
	 * 
	 * @param keys
	 *            the keys into the matches map
	 */
	public MultiStringMatcherFilter(List<String> keys) {
		matchers = new HashMap<String, ConfigurableStringMatcher>();
		matchAll = true;

		if (keys == null || keys.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'keys' cannot be null or empty."); //$NON-NLS-1$
		}

		initializeMatchers(keys);
	}

	/**
	 * Creates a MultiStringMatcherFilter.
	 * 
	 * @param keys
	 *            the keys into the matches map
	 * @param matchValues
	 *            the values for the respective keys
	 */
	public MultiStringMatcherFilter(List<String> keys, List<String> matchValues) {
		// The keys are checked and given matchers first; the values are then paired with the keys
		// by position.
		this(keys);

		if (matchValues == null || matchValues.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'matchValues' cannot be null or empty."); //$NON-NLS-1$
		}

		if (keys.size() != matchValues.size()) {
			throw new IllegalArgumentException(
					"Arguments 'keys' and 'matchValues' must be the same size."); //$NON-NLS-1$
		}

		for (int index = 0; index < keys.size(); index++) {
			String key = keys.get(index);
			String matchValue = matchValues.get(index);

			setMatchValue(key, matchValue);
		}
	}

	/**
	 * Sets the match value for the specified key.
	 * 
	 * @param key
	 *            the key of the match value to set
	 * @param matchValue
	 *            the match value
	 * 
	 * @see #setDefaultMatchValue(String, String)
	 */
	public final void setMatchValue(String key, String matchValue) {
		// Setting a value for an unknown key adds a new matcher, and that key then also takes part
		// in select.
		ConfigurableStringMatcher matcher = getOrCreateMatcher(key);

		matcher.setMatchValue(matchValue);
	}

	/**
	 * Sets the default match value for the specified key.
	 * 
	 * @param key
	 *            the key of the default match value to set
	 * @param defaultMatchValue
	 *            the default match value
	 * 
	 * @see #setMatchValue(String, String)
	 */
	public final void setDefaultMatchValue(String key, String defaultMatchValue) {
		ConfigurableStringMatcher matcher = getOrCreateMatcher(key);

		matcher.setDefaultMatchValue(defaultMatchValue);
	}

	public boolean isMatchAll() {
		return matchAll;
	}

	/**
	 * If <code>matchAll</code> is set to true, match criteria with different keys will be AND'd together. So in order for an 
	 * element to be matched (i.e., included), it must match all of these criteria. If set to false, these criteria will be OR'd together.
	 * @param matchAll
	 */
	public void setMatchAll(boolean matchAll) {
		this.matchAll = matchAll;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// With matchAll, the first failing key rejects the element; without it, the first matching
		// key accepts it.
		Iterator<String> keyIterator = matchers.keySet().iterator();
		
		while (keyIterator.hasNext()) {
			String key = keyIterator.next();
			String value = getElementValue(element, key);
			// Every iterated key already has a matcher, so nothing is created here and the map is
			// not changed during iteration.
			ConfigurableStringMatcher matcher = getOrCreateMatcher(key);
			boolean isMatch = matcher.match(value);
			
			if (matchAll && !isMatch) {
				return false;
			}
			
			if (!matchAll && isMatch) {
				return true;
			}
		}
		
		// Reached only when no key decided the result: true under AND if every key matched, false
		// under OR if none matched.
		return matchAll;
	}

	/**
	 * Gets the string value from the specified object for the specified key.
	 * 
	 * @param element
	 *            the object
	 * @param key
	 *            the key
	 * @return the string value
	 */
	protected abstract String getElementValue(Object element, String key);

	private void initializeMatchers(List<String> keys) {
		if (keys == null || keys.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'keys' cannot be null or empty."); //$NON-NLS-1$
		}

		// Any earlier matchers are discarded; repeated keys share one matcher.
		matchers.clear();

		for (String key : keys) {
			// Null or empty keys are rejected; keys before the bad one have already been added.
			if (key == null || key.isEmpty()) {
				throw new IllegalArgumentException(
						"Argument 'keys' contains invalid values."); //$NON-NLS-1$
			}

			createMatcher(key);
		}
	}

	private ConfigurableStringMatcher getOrCreateMatcher(String key) {
		ConfigurableStringMatcher matcher = matchers.get(key);

		if (matcher == null) {
			matcher = createMatcher(key);
		}

		return matcher;
	}

	private ConfigurableStringMatcher createMatcher(String key) {
		ConfigurableStringMatcher matcher = new ConfigurableStringMatcher();

		matchers.put(key, matcher);

		return matcher;
	}
}
