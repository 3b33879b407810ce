/*
 * Holds the Visa rules for the provider: a leading 4 and then 12 to 15 digits, giving lengths 13
 * to 16, plus a default seed given to the base context.
 */
package com.ibm.nex.dm.provider.ccn.visa;

import com.ibm.nex.dm.provider.ccn.AbstractCCNMaskContext;

import java.util.regex.Pattern;

/**
 * Defines the Visa credit card number regular expression and constants.
 * 
 * 
 */
public class VisaCCNMaskContext extends AbstractCCNMaskContext {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";
	    	
	public static final String NAME = "Visa CCN Value Object";
	
	public static final int MINIMUM_LENGTH = 13;
	
	public static final int MAXIMUM_LENGTH = 16;
	
	// 1st digit = 4
	public static final String REGEX = "^4\\d{12,15}";

	public static final Pattern PATTERN = Pattern.compile(REGEX);
	
	public static final String SEED = "4111111111111111";
	
	public static String[] getParts(String input) {
		return getParts(input, PATTERN);
		
	}	
	
	public VisaCCNMaskContext() {
		super(REGEX, SEED, MINIMUM_LENGTH, MAXIMUM_LENGTH, SEED);
	}

	public VisaCCNMaskContext(String value) {
		super(REGEX, value, MINIMUM_LENGTH, MAXIMUM_LENGTH, SEED);
	}

	/**
	 * Lets a caller replace the regex while the length limits and seed stay fixed.
	 */
	public VisaCCNMaskContext(String regex, Object value) {
		super(regex, value, MINIMUM_LENGTH, MAXIMUM_LENGTH, SEED);
	}
	
	public String getName() {
		return NAME;
	}
	
	/**
	 * Uses this instance's pattern, so a regex given to the two-argument constructor applies here,
	 * unlike the static variant.
	 */
	public String[] getParts() {
		return getParts(getRawValue(), getPattern());
	}
	
}
