package com.ibm.nex.dm.provider.ccn;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskErrorCodes;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.id.AbstractBaseId;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractCCNMaskContext extends AbstractBaseId implements
		DataMaskErrorCodes {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009, 2010, 2011";

	// These are the minimum and maximum lengths a valid CCN (before masking)
	// can take
	// CCNs greater than 16 digits are not supported by this provider.
	private int creditCardNumberMaxLength = 0;
	private int creditCardNumberMinLength = 0;

	// Seed used to generate random CCNs
	private String creditCardNumberSeed;

	// when true, mask the issuer value
	// when false, do not mask the issuer value
	private boolean maskIssuer = false;

	/**
	 * Returns the non-empty capture groups of a full match, in order, always leaving out group 2.
	 * A pattern without groups yields the whole value as the only part. A value that does not
	 * match the whole pattern throws IllegalArgumentException.
	 */
	protected static String[] getParts(String value, Pattern pattern) {

		Matcher match = pattern.matcher(value);
		boolean matches = match.matches();
		if (!matches) {
			throw new IllegalArgumentException(
					"Value does not match regular expression.");
		}
		final int numMatches = match.groupCount();

		if (numMatches > 0) {
			Vector<String> parts = new Vector<String>(numMatches);
			for (int i = 1; i <= numMatches; i++) {
				String matchStr;
				try {
					// group 2 is skipped
					if (i != 2) {
						matchStr = match.group(i);
					} else {
						// Group 2 is never returned, even when it captured text.
						continue;
					}
				} catch (IllegalStateException e) {
					continue;
				} catch (IndexOutOfBoundsException e) {
					break;
				}

				// Groups that did not take part in the match come back null and are dropped, as
				// are empty captures, so the array can be shorter than the group count.
				if (matchStr != null && !matchStr.isEmpty())
					parts.add(matchStr);
			}
			return parts.toArray(new String[0]);
		}

		String[] retAry = { value };
		return retAry;
	}

	/**
	 * Validate that the CCN passes the Luhn check.
	 * 
	 * @param testStringValue
	 *            the CCN to be validated
	 * 
	 * @return true if the CCN is valid, false if it is null.
	 * @throws DataMaskException
	 *             if the CCN does not pass the Luhn check
	 */
	public static boolean performLuhnValidation(Object testStringValue)
			throws DataMaskException {

		// return false if the input is null
		if (testStringValue == null) {
			return false;
		}

		// Every character must be a decimal digit, or parseInt throws NumberFormatException, which
		// is not caught here. An empty string sums to 0 and passes.
		String testValue = testStringValue.toString();

		int n;
		int sum = 0;

		boolean alternate = false; // True if we are double adding this digit

		// Digits are walked from the right, so the rightmost digit (the check digit) is added as
		// is and every second digit to its left is doubled. For example, 79927398713 sums to 70
		// and passes.
		for (int i = (testValue.length() - 1); i >= 0; i--) {
			n = Integer.parseInt(testValue.substring(i, i + 1));
			if (alternate == true) { // do we have to double this digit?
				n *= 2;
				if (n > 9) {
					// Special case: if the number created by doubling a digit
					// is 2 digits, the 2 digits have to be added separately.
					// The tens digit is always 1, so the sum is (n % 10) + 1.
					n = (n % 10) + 1;

				}
			}
			sum += n;
			alternate = !alternate;
		}
		// The method never returns false for a non-null value; a failing value always ends in a
		// DataMaskException.
		if (sum % 10 == 0) {
			return true;
		}

		throw new DataMaskException(4591,
				new String[] { testValue },
				"CCN did not pass Luhn validation: {0}");
	}

	/**
	 * Check to see if the input CCN matches the general format and range
	 * requirements of a credit card number.
	 * 
	 * @param ccn
	 *            the CCN to be validated
	 * 
	 * @return true if the CCN is valid, false otherwise.
	 * @throws DataMaskException
	 *             if the context is not an AbstractCCNMaskContext
	 */
	public static boolean performRegexValidation(final Object ccn,
			DataMaskContext context) throws DataMaskException {

		// The context type is checked before the null input, so a null CCN with a wrong context
		// still throws rather than returning false.
		if (!(context instanceof AbstractCCNMaskContext)) {

			throw new DataMaskException(4552,
					new String[] { "AbstractCCNMaskContext" },
					"Invalid context type. Expected AbstractCCNMaskContext.");
		}

		// return false if the input is null
		if (ccn == null) {
			return false;
		}

		String ccnString = ccn.toString();

		// Perform regex validation
		Matcher matcher = context.getPattern().matcher(ccnString);
		// Each length check stays true unless its bound is positive. The constructor only stores
		// bounds from 12 to 16, so both checks always run for values built by that constructor.
		boolean minLengthCheck = true, maxLengthCheck = true, matchCheck = false;

		// check to see if the minimum length requirement has been defined
		// if zero or negative, no minimum length check is performed
		// if greater than zero, check to see if the length of the CCN is valid
		// The CCN cannot be less than the defined minimum length
		int minLength = ((AbstractCCNMaskContext) context)
				.getValidCCNMinLength();
		if (minLength > 0) {
			minLengthCheck = ccnString.length() >= minLength ? true : false;
		}

		// check to see if the maximum length requirement has been defined
		// if zero or negative, no maximum length check is performed
		// if greater than zero, check to see if the length of the CCN is valid
		// The CCN cannot be greater than the defined maximum length
		int maxLength = ((AbstractCCNMaskContext) context)
				.getValidCCNMaxLength();
		if (maxLength > 0) {
			maxLengthCheck = ccnString.length() <= maxLength ? true : false;
		}

		// The pattern must match the whole string, not only a part of it.
		matchCheck = (matcher != null) && matcher.matches();

		if (minLengthCheck && maxLengthCheck && matchCheck) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Abstracts the basic CCN context requirements: a pattern (used to filter
	 * CCNs), a seed (used to generate random CCNs) and the minimum and maximum
	 * length of the CCN, each between 12 and 16 digits.
	 * 
	 * @param pattern
	 *            the CCN pattern
	 * @param instance
	 *            the value passed to the base id
	 * @param minLength
	 *            the minimum length of the CCN
	 * @param maxLength
	 *            the maximum length of the CCN
	 * @param seed
	 *            the seed used to generate random CCNs
	 */
	public AbstractCCNMaskContext(final String pattern, final Object instance,
			int minLength, int maxLength, final String seed) {

		super(pattern, instance);

		// The limits 12 to 16 bound the sizes that transpose in the provider works with. It reads
		// a fixed window of 4 or 8 digits after the first 6.
		if (minLength < 12 || minLength > 16) {

			throw new IllegalArgumentException(
					"CCN minimum Length expected to be between 12 and 16 digits.");
		}

		if (maxLength < 12 || maxLength > 16) {

			throw new IllegalArgumentException(
					"CCN maximum Length expected to be between 12 and 16 digits.");
		}

		if (minLength > maxLength) {
			throw new IllegalArgumentException(
					"CCN minimum Length expected to be less than or equal to maximum length.");
		}

		// The seed is only checked for its length, not for digits or the Luhn check. If the seed
		// fails validate, random() keeps calling itself with no other way out.
		if (seed == null || seed.length() < minLength || seed.length() > maxLength) {
		
			final StringBuilder sb = new StringBuilder();
			sb.append("Expect a non-null CCN of length such that ");
			sb.append(minLength);
			sb.append(" <= length <= ");
			sb.append(maxLength);
			final String text = sb.toString();
			
			throw new IllegalArgumentException(text);
		}

		creditCardNumberMinLength = minLength;
		creditCardNumberMaxLength = maxLength;
		creditCardNumberSeed = seed;

	}

	protected int getValidCCNMaxLength() {
		return creditCardNumberMaxLength;
	}

	protected int getValidCCNMinLength() {
		return creditCardNumberMinLength;
	}

	/**
	 * Return flag to indicate value of the issuer is to be masked.
	 * 
	 * @return the maskIssuer
	 */
	public boolean isMaskIssuer() {
		return maskIssuer;
	}

	/**
	 * Generates a random CCN from the seed of this context.
	 */
	public String random() {
		// The seed goes through randomCCN. If the seed is valid, the result keeps its leading
		// digits and gets new random middle digits and a fresh check digit.
		return AbstractCreditCardNumberProvider.randomCCN(
				creditCardNumberSeed, this);
	}

	/**
	 * Set flag to indicate value of the CCN 'issuer' is to be masked. In the
	 * CCN 'issuer' is defined as the 2 digits following the vendor indicator.
	 * 
	 * @param maskIssuer
	 *            the maskIssuer to set
	 */
	public void setMaskIssuer(boolean maskIssuer) {
		this.maskIssuer = maskIssuer;
	}

	/**
	 * Returns true if the value passes both the regex and the Luhn checks.
	 */
	public boolean validate(Object testStringValue) {

		// Regex runs first, so the Luhn check never sees a value of the wrong length or format. A
		// DataMaskException from the Luhn check becomes false. A NumberFormatException from a
		// non-digit value that still matched the pattern is not caught.
		try {

			if (performRegexValidation(testStringValue, this)
					&& performLuhnValidation(testStringValue)) {
				return true;
			} else {
				return false;
			}
		} catch (DataMaskException e) {
			return false;
		}

	}
}
