/*
 * Sets up the masking context for this card type: a 15–16 length range, a pattern and a fixed
 * seed, all passed to the shared credit-card context base class. The constructors differ only in
 * which pattern and raw value they pass on.
 */
package com.ibm.nex.dm.provider.ccn.jcb;

import com.ibm.nex.dm.provider.ccn.AbstractCCNMaskContext;

import java.util.regex.Pattern;

public class JCBCCNMaskContext extends AbstractCCNMaskContext {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	public static final String NAME = "JCB CCN Value Object"; //$NON-NLS-1$

	public static final int MINIMUM_LENGTH = 15;
	public static final int MAXIMUM_LENGTH = 16;
	/**
	 * Anchored only at the start; two single-character classes plus 13 or 14 digits give 15 or 16
	 * characters, matching the length bounds.
	 */
	public static final String REGEX = "^[1,2,3][0,1,5,8]\\d{13,14}"; //$NON-NLS-1$
	public static final Pattern PATTERN = Pattern.compile(REGEX);
	public static final String SEED = "3088000000000009"; //$NON-NLS-1$
	
	public static String[] getParts(String text) {
		return getParts(text, PATTERN);
	}
	
	public JCBCCNMaskContext() {
		super(
			REGEX,
			SEED,
			MINIMUM_LENGTH,
			MAXIMUM_LENGTH, 
			SEED);	
	}
	
	public JCBCCNMaskContext(String rawValue) {
		super(
			REGEX,
			rawValue,
			MINIMUM_LENGTH,
			MAXIMUM_LENGTH, 
			SEED);	
	}
	
	public JCBCCNMaskContext(String regex, Object rawValue) {
		super(
			regex,
			rawValue,
			MINIMUM_LENGTH,
			MAXIMUM_LENGTH, 
			SEED);	
	}

	public String getName() {
		return NAME;
	}
	
	/**
	 * Uses getPattern(), which may hold a caller-supplied regex from the two-argument constructor,
	 * unlike the static form.
	 */
	public String[] getParts() {
		return getParts(getRawValue(), getPattern());
	}

}
