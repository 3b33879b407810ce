/*
 * Drives ConfigurableStringMatcher through its settings. By default a value matches anywhere in a
 * name regardless of case, and % acts as a wildcard. The default value or an empty value matches
 * everything, and the automatic prefix and suffix wildcards and wildcard handling can each be
 * switched off.
 */
package com.ibm.nex.core.ui.wizard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The name filter of the wizards' lists.
 */
public class ConfigurableStringMatcherTest {

	@Test
	public void matchesAnywhereIgnoringCaseWithDatabaseWildcards() {
		ConfigurableStringMatcher matcher = new ConfigurableStringMatcher();
		matcher.setMatchValue("cust");
		assertTrue(matcher.match("MY_CUSTOMER"));
		assertFalse(matcher.match("ORDERS"));
		// C%R matches CUSTOMER because % spans the letters between its C and its last R; ORDERS
		// has no C, so it fails.
		matcher.setMatchValue("C%R");
		assertTrue(matcher.match("CUSTOMER"));
		assertFalse(matcher.match("ORDERS"));
	}

	@Test
	public void anEmptyOrDefaultValueMatchesEverything() {
		ConfigurableStringMatcher matcher = new ConfigurableStringMatcher();
		matcher.setDefaultMatchValue("<filter>");
		// A value equal to the default counts as no filter at all.
		matcher.setMatchValue("<filter>");
		assertTrue(matcher.match("ANYTHING"));
		matcher.setMatchValue("");
		assertTrue(matcher.match(""));
	}

	@Test
	public void withoutAutomaticWildcardsTheWholeNameMustMatch() {
		ConfigurableStringMatcher matcher = new ConfigurableStringMatcher();
		// With both automatic wildcards off, CUST must cover the whole name, though case is still
		// ignored.
		matcher.setAutoAddWildcardPrefix(false);
		matcher.setAutoAddWildcardSuffix(false);
		matcher.setMatchValue("CUST");
		assertFalse(matcher.match("CUSTOMER"));
		assertTrue(matcher.match("cust"));
	}

	@Test
	public void ignoringWildcardsMatchesAnOrdinaryName() {
		ConfigurableStringMatcher matcher = new ConfigurableStringMatcher();
		// With wildcards ignored, a plain name still matches regardless of case.
		matcher.setIgnoreWildcards(true);
		matcher.setMatchValue("CUSTOMER");
		assertTrue(matcher.match("customer"));
		assertFalse(matcher.match("ORDERS"));
	}
}
