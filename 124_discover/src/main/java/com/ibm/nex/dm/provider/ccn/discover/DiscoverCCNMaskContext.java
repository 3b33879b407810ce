package com.ibm.nex.dm.provider.ccn.discover;

import com.ibm.nex.dm.provider.ccn.AbstractCCNMaskContext;

import java.util.regex.Pattern;

/**
 * The Discover CCN implementation of {@link AbstractCCNMaskContext}.
 * 
 */
public class DiscoverCCNMaskContext extends AbstractCCNMaskContext {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	public static final String NAME = "Discover CCN Value Object";

	public static final int LENGTH = 16;
	/**
	 * Matches "6011" followed by exactly twelve digits, sixteen in all, anchored only at the
	 * start, so LENGTH and this pattern must change together.
	 */
	public static final String REGEX = "^6011\\d{12}";
	public static final Pattern PATTERN = Pattern.compile(REGEX);
	/**
	 * Default seed; it satisfies REGEX, being "6011" plus twelve digits.
	 */
	public static final String SEED = "6011000000000004";

	// Splits the given value into its parts using the Discover pattern.
	public static String[] getParts(String toMask) {
		return getParts(toMask, PATTERN);
	}

	/**
	 * Create a new instance with all default values.
	 */
	public DiscoverCCNMaskContext() {
		// Passes LENGTH twice, so the minimum and maximum lengths are both sixteen.
		super(REGEX, SEED, LENGTH, LENGTH, SEED);
	}

	/**
	 * Create a new instance with the specified seed value.
	 * 
	 * @param seedValue the specified seed value.
	 */
	public DiscoverCCNMaskContext(String seedValue) {
		super(REGEX, seedValue, LENGTH, LENGTH, SEED);
	}

	/**
	 * Create a new instance with a specified regex and default key value.
	 * 
	 * @param rawValue the specified regex.
	 * @param defaultKeyValue a default key.
	 */
	public DiscoverCCNMaskContext(String rawValue, Object defaultKeyValue) {
		// Here rawValue goes where the other constructors pass REGEX.
		super(rawValue, defaultKeyValue, LENGTH, LENGTH, SEED);
	}

	/**
	 * Gets name.
	 *
	 * @return the name
	 */
	public String getName() {
		return NAME;
	}
	
	public String[] getParts() {
		// Splits the raw value with this context's pattern rather than the static Discover
		// PATTERN.
		return getParts(getRawValue(), getPattern());
	}

}
