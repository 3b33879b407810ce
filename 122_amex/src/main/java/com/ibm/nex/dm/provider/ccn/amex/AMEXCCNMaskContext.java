package com.ibm.nex.dm.provider.ccn.amex;

import com.ibm.nex.dm.provider.ccn.AbstractCCNMaskContext;

import java.util.regex.Pattern;

/**
 * The <code>AMEXCCNMaskContext</code> class is a value object
 * for American Express CCNs.
 */
public class AMEXCCNMaskContext extends AbstractCCNMaskContext {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	public static final String NAME = "American Express CCN Value Object";

	public static final int LENGTH = 15;

	/**
	 * Matches 15 digits starting 34 or 37; the comma inside the class also admits "3,". Anchored
	 * only at the start, so trailing characters after 15 digits still match.
	 */
	public static final String REGEX = "^3[4,7]\\d{13}";

	public static final Pattern PATTERN = Pattern.compile(REGEX);

	/**
	 * Satisfies REGEX and LENGTH: 15 digits starting 37.
	 */
	public static final String SEED = "370000000000002";

	public static String[] getParts(String ccn) {
		return getParts(ccn, PATTERN);
	}

	/**
	 * Constructs a new mask context for American Express CCNs
	 * starting with the seed number.
	 */
	public AMEXCCNMaskContext() {
		// Min and max length are both LENGTH, so only 15-character numbers fit; the seed doubles
		// as the initial value.
		super(REGEX, SEED, LENGTH, LENGTH, SEED);
	}

	/**
	 * Constructs a new mask context for American Express CCNs.
	 * 
	 * @param value The value to mask.
	 */
	public AMEXCCNMaskContext(String value) {
		super(REGEX, value, LENGTH, LENGTH, SEED);
	}

	/**
	 * Constructs a new mask context for American Express CCNs.
	 * 
	 * @param pattern The regex pattern to be used for identifying and isolating a portion of the ccn.
	 * @param value The value to mask.
	 */
	public AMEXCCNMaskContext(String pattern, Object value) {
		// The caller's pattern replaces REGEX, so getParts() splits by that pattern instead of the
		// AMEX one.
		super(pattern, value, LENGTH, LENGTH, SEED);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.dm.provider.ccn.AbstractCCNMaskContext#getName()
	 */
	@Override
	public String getName() {
		return NAME;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.dm.provider.ccn.AbstractCCNMaskContext#getParts()
	 */
	@Override
	public String[] getParts() {
		// Uses this context's pattern, which may differ from PATTERN when built with the
		// two-argument constructor.
		return getParts(getRawValue(), getPattern());
	}
}
