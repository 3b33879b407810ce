package com.ibm.nex.dm.provider.ccn.generic;

import com.ibm.nex.dm.provider.ccn.AbstractCCNMaskContext;

import java.util.regex.Pattern;

/**
 * This class holds onto the input parameters (seed values, etc) that are
 * used during either masking or random generation of credit card numbers.
 *
 */
public class GenericCCNMaskContext extends AbstractCCNMaskContext {

	/**
	 * Fixed notice string; it takes no part in masking.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * The instance name.
	 */
	public static final String NAME = "Generic CCN Value Object"; //$NON-NLS-1$

	/**
	 * Together with MAX_LENGTH this gives the 13 to 16 character range passed to the base context.
	 */
	public static final int MIN_LENGTH = 13;

	public static final int MAX_LENGTH = 16;

	/**
	 * Alternatives are tried in order and are anchored at both ends. For example, 34 followed by
	 * 13 digits gives 15 characters, and 4 followed by 12 to 15 digits gives 13 to 16 characters.
	 */
	public static final String REGEX = "^(3[4,7]\\d{13}|6011\\d{12}|3[0,6,8]\\d{12}|[1,2,3][0,1,5,8]\\d{13,14}|5[1,2,3,4,5]\\d{14}|4\\d{12,15})$";

	public static final Pattern PATTERN = Pattern.compile(REGEX);

	/**
	 * Sixteen characters matching the 6011 branch of REGEX (6011 plus 12 digits), so the default
	 * value fits the pattern and length limits.
	 */
	public static final String SEED = "6011000000000004";

	/**
	 * Constructs a GenericCCNMaskContext holding the default seed as its
	 * value.
	 */
	public GenericCCNMaskContext() {
		// The seed is used both as the initial value and as the seed.
		super(REGEX, SEED, MIN_LENGTH, MAX_LENGTH, SEED);
	}

	/**
	 * Constructs a GenericCCNMaskContext with the supplied value.
	 * 
	 * @param value
	 *            The value held by the context.
	 */
	public GenericCCNMaskContext(String value) {
		super(REGEX, value, MIN_LENGTH, MAX_LENGTH, SEED);
	}

	/**
	 * Constructs a GenericCCNMaskContext with the supplied regular expression
	 * and value.
	 * 
	 * @param regex
	 *            The regular expression to validate the credit card number
	 *            against.
	 * @param value
	 *            The value held by the context.
	 */
	public GenericCCNMaskContext(String regex, Object value) {
		// A custom regex still uses the fixed 13 to 16 length limits and the default seed.
		super(regex, value, MIN_LENGTH, MAX_LENGTH, SEED);
	}

	/**
	 * Constructs a GenericCCNMaskContext with the supplied regular expression,
	 * value, minimum length, maximum length and seed.
	 * 
	 * @param regex
	 *            The regular expression to validate the credit card number
	 *            against.
	 * @param value
	 *            The value held by the context.
	 * @param minLength
	 *            The minimum length of a credit card number.
	 * @param maxLength
	 *            The maximum length of a credit card number.
	 * @param seed
	 *            The seed credit card number.
	 */
	public GenericCCNMaskContext(String regex, Object value, int minLength,
			int maxLength, String seed) {
		super(regex, value, minLength, maxLength, seed);
	}

	/**
	 * Returns the parts of the supplied credit card number. The retuened array
	 * always contains one element for the generic credit card context.
	 * 
	 * @param value
	 *            The credit card number.
	 * @return An array of parts from the credit card number.
	 */
	public static String[] getParts(String value) {
		// The generic context does no splitting, so the whole number is one part; for example,
		// "4111111111111111" gives a one-element array.
		return new String[] { value };
	}

	/**
	 * Returns the instance name.
	 * 
	 * @return The instance name.
	 */
	public String getName() {
		return NAME;
	}

	/**
	 * Returns the parts of the supplied credit card number. The retuened array
	 * always contains one element.
	 * 
	 * @return An array of parts from the credit card number.
	 */
	public String[] getParts() {
		// Works on the raw value held by the context rather than a formatted value.
		return GenericCCNMaskContext.getParts(this.getRawValue());
	}
}
