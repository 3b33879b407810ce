package com.ibm.nex.dm.provider.nationalids.es;

import com.ibm.nex.datamask.id.AbstractBaseId;

import java.util.Date;
import java.util.Random;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <code>FiscalIdentificationNumber</code> implements the user identification
 * system used by the Spanish government. This identification number system is
 * called "NIF" or Numero de Identificacion Fiscal. Identification numbers for
 * foreigners not having NIF numbers are called "NIE" or Numero de
 * Identificacion de Extranjero.
 * <ul>
 * <p>
 * Format for a Spanish NIF is: Serial Number followed by a Check Key.
 * <ul>
 * <li>7 digit Serial Number followed by a Check Key</li>
 * <li>Example: 1122333F</li>
 * </ul>
 * </p>
 * <p>
 * Format for a foreign NIE is: A Letter followed by the 7 digits and Check Key
 * above for NIFs.
 * <ul>
 * <li>Letter Literal X followed by a 7 digit Serial followed by a Check Key</li>
 * <li>Example: X1122333F</li>
 * </ul>
 * </p>
 * <p>
 * Note: The number/check code can be specified with a dash or a space as a
 * separator.</br>
 * Examples:<br/>
 * <ul>
 * <li>1122333F</li>
 * <li>1122333-F</li>
 * <li>1122333 F</li>
 * <li>X1122333F</li>
 * <li>X-1122333-F</li>
 * <li>X 1122333 F</li>
 * </ul>
 * </p>
 * </ul>
 * <p>
 * Note: This class does NOT support CIFs.
 * </p>
 * 
 * 
 * @see Pattern
 */
public class FiscalIdentificationNumber extends AbstractBaseId {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/es/FiscalIdentificationNumber.java,v 1.5 2008-03-04 16:43:40 devuser01 Exp $";

	public static final String FAKE_NIF_NUMBER = "1234567L";
	public static final String FAKE_NIE_NUMBER = "X1234567L";

	/** Number of digits in the national identification number. */
	public static final int NIF_SERIAL_SIZE = 7;

	/** Number of check digits in a national identification number. */
	public static final int NIF_CHECK_KEY_SIZE = 1;

	/** Number of prefix characters in a foreign id number. */
	public static final int NIE_PREFIX_SIZE = 1;

	/** Name of this value provider. */
	public static final String NIF_VALUE_PROVIDER = "NIF Value Provider";

	public static final String NIF_STRAIGHT_FORMATTER = "%s%s%s";
	public static final String NIE_STRAIGHT_FORMATTER = "%s%s%s";
	public static final String NIF_SPACE_FORMATTER = "%s%s %s";
	public static final String NIE_SPACE_FORMATTER = "%s %s %s";
	public static final String NIF_DASH_FORMATTER = "%s%s-%s";
	public static final String NIE_DASH_FORMATTER = "%s-%s-%s";

	/** 
	 * (X?)[ \-]?                   # the NIE prefix, which may not exist
	 * (\d{7})[ \-]?                # the NIF serial number
	 * ([A-HJ-NP-TV-Z])             # the NIF check digit
	 * 
	 * The groups include
	 * 1) NIE Prefix: (0 or 1 characters)
	 * 2) Serial Number: (7 digits)
	 * 3) Check Key: (1 character)
	 */
	public final static String NIF_REGULAR_EXPRESSION = "(X?)[ \\-]?(\\d{7})[ \\-]?([A-HJ-NP-TV-Z])";

	/** Possible check keys for the national identification number. */
	public static final String checkKeys = "TRWAGMYFPDXBNJZSQVHLCKE";

	private boolean isForeign;

	/**
	 * Construct a <code>FiscalIdentificationNumber</code> holding a fake NIE.
	 */
	public FiscalIdentificationNumber() {
		this(FAKE_NIE_NUMBER, NIF_REGULAR_EXPRESSION);
	}

	/**
	 * Construct a"NIF" using an <code>input</code> value and using the
	 * regularExpression generate an array containing the parts of the input. The
	 * separator can be either a dash or a space. The <code>input</code> may be in
	 * the form of:
	 * <ul>
	 * <li>1122333F (Spanish)</li>
	 * <li>1122333-F (Spanish)</li>
	 * <li>1122333 F (Spanish)</li>
	 * <li>X1122333F (Foreign)</li>
	 * <li>X-1122333-F (Foreign)</li>
	 * <li>X 1122333 F (Foreign)</li>
	 * </ul>
	 * 
	 * @param input
	 *            NIF|NIE input including spaces or dashes.
	 * 
	 * @see {@link Pattern}
	 */
	public FiscalIdentificationNumber(String input) {
		this(input, NIF_REGULAR_EXPRESSION);
	}

	/**
	 * Construct a "NIF" using an <code>input</code> value and use the
	 * <code>regularExpression</code> to generate an array containing the parts of
	 * the input. The separator can be either a dash or a space.
	 * 
	 * @param input
	 *            NIF|NIE input including spaces or dashes.
	 * @param regularExpression
	 *            regular expression to use to pick <code>input</code> apart.
	 * 
	 * @see {@link Pattern}
	 */
	public FiscalIdentificationNumber(String input, String regularExpression) {
		// The trimmed value is what the base class parses and what initializeNIF and initializeNIE
		// read separators from.
		super(regularExpression, input.trim());

		// The prefix is detected from the first character of input after trimming.
		// If an empty string reaches this line, charAt(0) throws StringIndexOutOfBoundsException.
		isForeign = (input.trim().charAt(0) == 'X') ? true : false;

		if (isForeign) {
			initializeNIE();
		} else {
			initializeNIF();
		}
	}

	/**
	 * Construct a "NIF" using an <code>input</code> value and use the
	 * <code>regularExpression</code> to generate an array containing the parts of
	 * the input.
	 * 
	 * @param input
	 *            NIF|NIE input including spaces or dashes.
	 * @param patternOverride
	 *            regular expression to use to pick <code>input</code> apart.
	 * 
	 * @see {@link Pattern}
	 */
	public FiscalIdentificationNumber(String input, Pattern patternOverride) {
		super(patternOverride.pattern(), input.trim());

		isForeign = (input.trim().charAt(0) == 'X') ? true : false;

		if (isForeign) {
			initializeNIE();
		} else {
			initializeNIF();
		}
	}

	/**
	 * Return a <code>String[]</code> consisting of the parts that make up this
	 * "NIF". There is not any way to know for a fact that the returned array
	 * contains valid information. It is a simple parse using the
	 * <code>NIF_REGULAR_EXPRESSION</code>.
	 * 
	 * @return A valid array of strings representing the parts of this "NIF".
	 */
	public String[] getParts() {
		return getParts(getRawValue(), getPattern());
	}

	/**
	 * Return a <code>String[]</code> consisting of the parts that make up this
	 * "NIF" or NIE. There is not any way to know for a fact that the returned
	 * array contains valid information. It is a simple parse using the
	 * <code>NIF_REGULAR_EXPRESSION</code>.
	 * 
	 * @param input
	 *            to parse
	 * @return A valid array of strings representing the parts of this "NIF".
	 */
	public static String[] getParts(String input) {
		// The pattern is compiled on every call.
		return getParts(input, Pattern.compile(NIF_REGULAR_EXPRESSION));
	}

	/**
	 * Return the value stored in this object. The value is returned as the following
	 * formats.
	 * <ul>
	 * <li>NIF</li>
	 * <ul>
	 * <li>1122333-F</li>
	 * <li>1122333 F</li>
	 * </ul> 
	 * <li>NIE</li>
	 * <ul>
	 * <li>X-1122333-F</li>
	 * <li>X 1122333 F</li>
	 * </ul> 
	 * </ul>
	 * <br/>
	 * Example: FiscalIdentificationNumber nif = new FiscalIdentificationNumber("1122333F");
	 * <ul>
	 * <li>nif.getValue('-') - returns "1122333-F"</li>
	 * <li>nif.getValue(' ') - returns "1122333 F"</li>
	 * </ul>
	 * 
	 * @param separator
	 *            to use in the value
	 * @return value append with the separator character.
	 */
	public String getValue(char separator) {

		if (isForeign) {
			if (separator == '-') {
				return getValue(NIE_DASH_FORMATTER);
			} else if (separator == ' ') {
				return getValue(NIE_SPACE_FORMATTER);
			} else {
				throw new IllegalArgumentException(String.format(
						"Invalid separator specified for INSEE code '%c'", separator));
			}
		} else {
			if (separator == '-') {
				return getValue(NIF_DASH_FORMATTER);
			} else if (separator == ' ') {
				return getValue(NIF_SPACE_FORMATTER);
			} else {
				throw new IllegalArgumentException(String.format(
						"Invalid separator specified for INSEE code '%c'", separator));
			}
		}
	}

	/**
	 * Returns the value without any spaces or dashes.
	 */
	public String getValueWithoutSeparator() {
		if (isForeign) {
			String nieNoSeparator = getValue(NIE_STRAIGHT_FORMATTER);
			// An NIE without separators is at most 1 prefix + 7 digits + 1 key = 9 characters.
			if (nieNoSeparator.length() > 9) {
				throw new IllegalStateException("The input NIE has more than 9 "
						+ "character after removing any dashes or spaces.");
			}
			return nieNoSeparator;
		} else {
			String NIFNoSeparator = getValue(NIF_STRAIGHT_FORMATTER);
			// A NIF without separators is at most 7 digits + 1 key = 8 characters.
			if (NIFNoSeparator.length() > 8) {
				throw new IllegalStateException("The input NIF number has more than 8 "
						+ "characters after removing all spaces and dashes.");
			}
			return NIFNoSeparator;
		}
	}

	/**
	 * Return the name of this value provider.
	 * 
	 * @return the name of this value provider
	 */
	public String getName() {
		return NIF_VALUE_PROVIDER;
	}

	/**
	 * Generate a random number as a string, using the regex and random
	 * generator. If the seed for the random generator has not been set, this
	 * method will initialize it as well.
	 * 
	 * @return a generated random string
	 */
	public String random() {
		// init the random generator if it has not yet been done.
		if (!isSeeded) {
			Date now = new Date();
			long time = now.getTime();
			setSeed(time);
			isSeeded = true;
		}

		Random random = getRandomGenerator();

		// Roughly 93 of every 1000 generated values get the X prefix and become NIEs. The rest are
		// plain NIFs.
		String citizenship = (random.nextInt(1000) < 93) ? "X" : "";

		// The serial is in 1..9999999, so it never exceeds the 7 digits the pattern allows, and 0
		// is never produced.
		int serial = random.nextInt(9999999) + 1;
		// The check key is the serial modulo 23, used as an index into checkKeys. For example,
		// 1234567 % 23 = 19, and index 19 is 'L', which gives FAKE_NIF_NUMBER "1234567L".
		char checkKey = checkKeys.charAt((serial % 23));

		FiscalIdentificationNumber output = null;

		try {
			// The generated value is parsed again through the constructor, so a value the pattern
			// rejects surfaces as an IllegalArgumentException here.
			output = new FiscalIdentificationNumber(citizenship
					+ formatPart(Integer.toString(serial), NIF_SERIAL_SIZE) + checkKey);
		} catch (IllegalArgumentException iae) {
			throw new IllegalStateException("Error in generating a random mask! "
					+ "Failure in validating the result: " + citizenship
					+ formatPart(Integer.toString(serial) + checkKey, 7) + checkKey);
		}

		// The result takes this instance's format, not the format of the new object.
		// getValue(String) remaps the format to the NIE or NIF variant that matches the generated
		// prefix.
		return output.getValue(getFormat());
	}

	/**
	 * Validate the string using set regular expression and check key.
	 * 
	 * @param testValue
	 *            the test value to validate, must be an instance of a String.
	 * @return <code>true</code> if value matches the regular expression and
	 *         carries the expected check key.
	 */
	public boolean validate(Object testValue) {
		if (testValue instanceof String) {
			return validate((String) testValue);
		} else {
			throw new UnsupportedOperationException(this.getClass().getCanonicalName()
					+ " only validates strings");
		}
	}

	/**
	 * Return the value stored in this object. The format string can include any
	 * of the following strings in any combination:
	 * <ul>
	 * <li>NIF</li>
	 * <ul>
	 * <li>"%s%s%s" - serial code + check key (Example: "1234567L")</li>
	 * <li>"%s%s-%s" - serial code - check key (Example: "1234567-L")</li>
	 * <li>"%s%s %s" - serial code check key (Example: "1234567 L")</li>
	 * </ul>
	 * <li>NIE</li>
	 * <ul>
	 * <li>X followed by the serial code and check key (Example: "X1234567L", "X-1234567-L", or "X 1234567 L")</li>
	 * </ul>
	 * </ul>
	 * @param format
	 *            the format to use (printf style)
	 * 
	 * @return a formatted value based on the internal value and given format.
	 */
	public String getValue(String format) {
		if (isForeign) {
			// NIF_STRAIGHT_FORMATTER and NIE_STRAIGHT_FORMATTER are the same string, "%s%s%s".
			// Only the space and dash variants actually change between the two kinds of value.
			if (format.equals(NIF_STRAIGHT_FORMATTER)) {
				return super.getValue(NIE_STRAIGHT_FORMATTER);
			} else if (format.equals(NIF_SPACE_FORMATTER)) {
				return super.getValue(NIE_SPACE_FORMATTER);
			} else if (format.equals(NIF_DASH_FORMATTER)) {
				return super.getValue(NIE_DASH_FORMATTER);
			} else {
				return super.getValue(format);
			}
		} else {
			// For a NIF, the NIE space and dash formats are mapped to their NIF forms. This lets
			// one caller-side format serve both kinds of value.
			if (format.equals(NIF_STRAIGHT_FORMATTER)) {
				return super.getValue(NIF_STRAIGHT_FORMATTER);
			} else if (format.equals(NIE_SPACE_FORMATTER)) {
				return super.getValue(NIF_SPACE_FORMATTER);
			} else if (format.equals(NIE_DASH_FORMATTER)) {
				return super.getValue(NIF_DASH_FORMATTER);
			} else {
				return super.getValue(format);
			}
		}
	}

	/**
	 * Sets the format for this object. The format string can include any of the
	 * following strings in any combination:
	 * <ul>
	 * <li>NIF</li>
	 * <ul>
	 * <li>"%s%s%s" - serial code + check key (Example: "1234567L")</li>
	 * <li>"%s%s-%s" - serial code - check key (Example: "1234567-L")</li>
	 * <li>"%s%s %s" - serial code check key (Example: "1234567 L")</li>
	 * </ul>
	 * <li>NIE</li>
	 * <ul>
	 * <li>X followed by the serial code and check key (Example: "X1234567L", "X-1234567-L", or "X 1234567 L")</li>
	 * </ul>
	 * </ul>
	 * @param format
	 *            the format to use (printf style)
	 * 
	 * @see AbstractBaseId#setFormat(String)
	 */
	public void setFormat(String format) {
		if (this.isForeign) {
			// This follows the same mapping as getValue(String), so a stored format always places
			// its separators to suit whether this value has the X prefix.
			if (format.equals(NIF_STRAIGHT_FORMATTER)) {
				super.setFormat(NIE_STRAIGHT_FORMATTER);
			} else if (format.equals(NIF_SPACE_FORMATTER)) {
				super.setFormat(NIE_SPACE_FORMATTER);
			} else if (format.equals(NIF_DASH_FORMATTER)) {
				super.setFormat(NIE_DASH_FORMATTER);
			} else {
				super.setFormat(format);
			}
		} else {
			if (format.equals(NIF_STRAIGHT_FORMATTER)) {
				super.setFormat(NIF_STRAIGHT_FORMATTER);
			} else if (format.equals(NIE_SPACE_FORMATTER)) {
				super.setFormat(NIF_SPACE_FORMATTER);
			} else if (format.equals(NIE_DASH_FORMATTER)) {
				super.setFormat(NIF_DASH_FORMATTER);
			} else {
				super.setFormat(format);
			}
		}
	}

	/**
	 * Initializes the format for this NIF. This method assumes that the
	 * value in the datamask provider is an NIF id (without a letter prefix) and
	 * sets up the formatter to be a basic NIF id, NIF id with space, or NIF id
	 * with dash depending on how the input value is formatted.
	 */
	protected void initializeNIF() {

		// Index 7 is the position right after the 7-digit serial. "1122333-F" gives '-', and
		// "1122333F" gives 'F', which falls through to the straight format.
		char separator = getValue().charAt(NIF_SERIAL_SIZE);

		// Preserve dashes, spaces, and non-existent.
		if (separator == '-') {
			super.setFormat(NIF_DASH_FORMATTER);
		} else if (separator == ' ') {
			super.setFormat(NIF_SPACE_FORMATTER);
		} else {
			super.setFormat(NIF_STRAIGHT_FORMATTER);
		}
	}

	/**
	 * Initializes the format for this NIE. This method assumes that the
	 * value in the datamask provider is an NIE id (with a character prefix) and
	 * sets up the formatter to be a basic NIE id, NIE id with space, or NIE id
	 * with dash depending on how the input value is formatted.
	 */
	protected void initializeNIE() {

		// Index 1 is right after the X prefix. "X-1122333-F" gives '-'. Only the first separator
		// is inspected, so the one before the check key is assumed to match it.
		char separator = getValue().charAt(1);

		// Preserve dashes, spaces, and non-existent.
		if (separator == '-') {
			super.setFormat(NIE_DASH_FORMATTER);
		} else if (separator == ' ') {
			super.setFormat(NIE_SPACE_FORMATTER);
		} else {
			super.setFormat(NIE_STRAIGHT_FORMATTER);
		}
	}

	private static String[] getParts(String value, Pattern pattern) {
		Matcher match = pattern.matcher(value);

		// If the matcher finds a match we can parse out the sections.
		boolean matches = match.matches();

		if (matches == false) {
			// Only a match of the whole value is accepted. Partial matches inside a longer string
			// are rejected.
			throw new IllegalArgumentException("Value does not match regular expression.");
		}

		// With NIF_REGULAR_EXPRESSION there are 3 groups: prefix, serial and key. The prefix group
		// is empty for a NIF, so a match always yields 3 parts.
		int numMatches = match.groupCount();

		Vector<String> parts = new Vector<String>(numMatches);

		for (int i = 1; i <= numMatches; i++) {
			String matchStr;
			try {
				matchStr = match.group(i);

			} catch (IllegalStateException e) {
				// no match, just continue
				continue;
			} catch (IndexOutOfBoundsException e) {
				// no more groups that match, break out of loop
				break;
			}

			// we have an empty match, record it as blank
			if (matchStr == null || matchStr.isEmpty()) {
				// An unmatched or empty group is stored as "" so that the part indices stay fixed:
				// 0 is the prefix, 1 the serial, 2 the key.
				parts.add("");
			} else {
				parts.add(matchStr);
			}

		}

		return parts.toArray(new String[0]);
	}

	private boolean validate(String testValue) {
		// contains at least 8 characters
		// The first character is a X only for foreign numbers.
		// The X is OPTIONAL.
		// Next 7 characters are digits
		// Last character is the check key

		if (testValue.length() < 8) {
			// Accepted lengths are 8 (plain NIF), 9 (plain NIE, or NIF with one separator) and 11
			// (NIE with two separators). Length 10 can only be an NIE with a single separator, and
			// it is rejected.
			return false; // Not enough characters
		} else if (testValue.length() == 10) {
			return false; // Missing a digit
		} else if (testValue.length() > 11) {
			return false; // Too many characters.
		} else if (testValue.length() == 11) {
			// In an 11-character NIE, index 1 is the separator after X and index 9 is the
			// separator before the key. "X-1122333 F" is rejected because they differ.
			if (testValue.charAt(1) != testValue.charAt(9)) {
				// 11 characters only fit an NIE with the same separator
				// after the prefix and before the check key.
				return false;
			}
		}

		String[] parts = null;

		// Skip the check key test if the pattern does not match.
		if (!validatePattern(testValue)) {
			return false; // Cannot parse the value
		}

		// The pattern is recompiled from NIF_REGULAR_EXPRESSION here, independent of any override
		// pattern this instance was built with.
		parts = getParts(testValue);

		// If the parts are not 3 then there is an issue with parsing.
		if (parts.length != 3) {
			return false;
		}

		// the check key is picked by the serial number modulo 23
		int serial = Integer.parseInt(parts[1]);
		char expectedCheckKey = checkKeys.charAt((serial % 23));

		if (parts[2].charAt(0) == expectedCheckKey) {
			return true;
		} else {
			return false;
		}
	}
}
