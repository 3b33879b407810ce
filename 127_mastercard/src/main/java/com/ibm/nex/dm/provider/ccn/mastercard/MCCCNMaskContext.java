/*
 * Describes MasterCard card numbers for masking and passes a pattern, a seed value and a length of
 * 16 (given twice) to the inherited context through every constructor. The static getParts and the
 * instance getParts both delegate to the inherited two-argument getParts.
 */
package com.ibm.nex.dm.provider.ccn.mastercard;

import com.ibm.nex.dm.provider.ccn.AbstractCCNMaskContext;

import java.util.regex.Pattern;

/**
 * {@link MCCCNMaskContext} Data Mask Context for MAster Card CCN field
 *
 */
public class MCCCNMaskContext extends AbstractCCNMaskContext {
	/**
	 * copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	public static final String NAME = "MasterCard CCN Value Object"; //$NON-NLS-1$
	public static final int LENGTH = 16;
	/**
	 * A 5, one character from the bracketed class and 14 digits make 16 characters, matching
	 * LENGTH. The pattern is anchored only at the start.
	 */
	public static final String REGEX = "^5[1,2,3,4,5]\\d{14}";
	public static final Pattern PATTERN = Pattern.compile(REGEX);
	public static final String SEED = "5500000000000004"; //$NON-NLS-1$
	
	public static String [] getParts(String rawValue){
		return getParts(rawValue, PATTERN);
	}
	

	public MCCCNMaskContext() {
		super(REGEX, SEED, LENGTH, LENGTH, SEED);
	}

	public MCCCNMaskContext(String value) {
		super(REGEX, value, LENGTH, LENGTH, SEED);
	}

	/**
	 * Unlike the other constructors, this one uses the caller's pattern in place of REGEX and
	 * accepts any object as the value.
	 */
	public MCCCNMaskContext(String regex, Object value) {
		super(regex, value, LENGTH, LENGTH, SEED);
	}

	public String getName() {
		return NAME;
	}
	
	public String [] getParts(){
		return getParts(getRawValue(), getPattern());
	}

}
