package com.ibm.nex.dm.provider.nationalids.naphone;

import com.ibm.nex.datamask.id.AbstractBaseId;

import java.util.Date;
import java.util.Random;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Encapsulates behavior for a North American phone number. This expression is
 * based on the code patterns of the North American Numbering Plan. It should
 * NOT be considered a complete phone plan validation algorithm, but serves a
 * good starting point.
 * <ul>
 * <li>Prefix
 * <ul>
 * <li>Accepts prefixes of 1 (U.S.) and +1 (ITU)</li>
 * <li>Prefixes are optional.</li>
 * </ul>
 * </li>
 * <li>Area code
 * <ul>
 * <li>First digit of area codes must be between 2 and 9 (inclusive).</li>
 * <li>Area codes are optional; when present they are checked against the
 * known North American area codes.</li>
 * </ul>
 * </li>
 * <li>Exchange
 * <ul>
 * <li>First digit must be between 2 and 9 (inclusive).</li>
 * <li>The last two digits must not be 11.</li>
 * </ul>
 * </li>
 * <li>Line number
 * <ul>
 * <li>Four digits, not 0000.</li>
 * <li>Line numbers are NOT optional.</li>
 * </ul>
 * </li>
 * </ul>
 */
public class NAPhoneNumber extends AbstractBaseId {
	/**
	 * The IBM Copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * The version string in CVS
	 */
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/naphone/NAPhoneNumber.java,v 1.3 2007-11-16 20:09:04 cvsuser01 Exp $";

	/**
	 * The format for this ID
	 */
	public static final String PHONE_ID_REGEX = // Example values
			// +1-999-999-9999 or
			"(^((\\+(1)\\-|(1)\\-)?(\\(([2-9]\\d{2})\\)|([2-9]\\d{2}))\\-([2-9]\\d{2})\\-(\\d{4})$)"
					// +1 (999)-999-9999 or
					+ "|(^(\\+(1) |(1) )?(\\(([2-9]\\d{2})\\)|([2-9]\\d{2}))\\-([2-9]\\d{2})\\-(\\d{4})$)"
					// +1 (999) 999 9999 or
					+ "|(^(\\+(1) |(1) )?(\\(([2-9]\\d{2})\\)|([2-9]\\d{2})) ([2-9]\\d{2})([\\- \\.])(\\d{4})$)"
					// +19999999999 or
					+ "|(^(\\+(1)|(1))?([2-9]\\d{2})([2-9]\\d{2})(\\d{4})$)"
					// 999 9999 or 999-9999 or 9999999 or
					+ "|(^([2-9]\\d{2})([ \\-]?)(\\d{4})$)"
					// +1 999.999.9999 or 999.999.9999 or 999.9999
					+ "|(^((\\+?(1)([ \\.]))?(\\(([2-9]\\d{2})\\)|([2-9]\\d{2}))\\.)?([2-9]\\d{2})\\.(\\d{4})$))";

	public static final String FAIL_VALIDATION_NUMBER = "+1-393-911-1111";

	public static final String PHONE_ID_NAME = "NAPhoneNumber";
	
	private static final Object FAKE_NA_NUMBER = "9085551212";

	private boolean hasPrefix = false;

	private boolean hasAreaCode = false;

	private boolean maskAreaCode = false;
	
	private boolean maskExchange = false;

	/**
	 * Default Constructor.
	 */
	public NAPhoneNumber() {
		super(PHONE_ID_REGEX, FAKE_NA_NUMBER);
	}

	/**
	 * Constructor based on supplied String value (validated as NA Phone Number).
	 * 
	 * @param value - the String value (validated based on {@link #PHONE_ID_REGEX}).
	 */
	public NAPhoneNumber(String value) {
		// Trimmed here too, so the stored value and the derived format agree on the same text.
		super(PHONE_ID_REGEX, value.trim());
		// Must run after the super call, since it reads the pattern that call stores.
		initFormat(value.trim());
	}

	/**
	 * @param value the phone number
	 * @param patternOverride the pattern used instead of {@link #PHONE_ID_REGEX}
	 */
	public NAPhoneNumber(String value, Pattern patternOverride) {
		super(patternOverride.pattern(), value.trim());
		initFormat(value.trim());
	}

	/**
	 * @param regex the expression used instead of {@link #PHONE_ID_REGEX}
	 * @param value the phone number
	 */
	public NAPhoneNumber(String regex, String value) {
		super(regex, value.trim());
		initFormat(value.trim());
	}

	/**
	 * Returns the name of the ID
	 * 
	 * @return The name of the ID
	 */
	public String getName() {
		return PHONE_ID_NAME;
	}

	/**
	 * Returns only the numeric portion of this numeric string.
	 * @return
	 *          The phone number isolated from any formatting or separators.
	 */
	public long getNumberAsLong() {
		String number;
		if (hasPrefix) {
			// Format strings must have as many "%s" as there are parts, or getValue treats the
			// mismatch as adding or dropping a prefix.
			number = getValue("%s%s%s%s");
		} else if (hasAreaCode) {
			number = getValue("%s%s%s");
		} else { // Truncated; but valid telephone number
			number = getValue("%s%s");
		}
		// Ten or eleven digits do not fit in an int, so a long is needed.
		return Long.parseLong(number);
	}

	/**
	 * @return whether the value has an area code
	 */
	public boolean hasAreaCode() {
		return hasAreaCode;
	}

	/**
	 * @return whether the value has a prefix
	 */
	public boolean hasPrefix() {
		return hasPrefix;
	}

	/**
	 * Returns the parts that are part of this phone number.
	 * 
	 * @return String[] The various parts of this phone number
	 */
	public String[] getParts() {
		return getParts(getRawValue(), getPattern());
	}

	/**
	 * Returns the parts that are part of the supplied phone number.
	 * 
	 * @param value
	 *            The North American phone number to split into parts.
	 * @return String[] The various parts of the supplied phone number.
	 */
	public static String[] getParts(String value) {
		return getParts(value, Pattern.compile(PHONE_ID_REGEX));
	}

	/**
	 * Returns a random North American phone number in the format of this ID.
	 * 
	 */
	public String random() {
		Random randGen = getRandomGenerator();
		// Seeds with the current time only on first use, so later calls continue the same
		// sequence.
		if (!isSeeded) {
			Date now = new Date();
			long time = now.getTime();
			setSeed(time);
			isSeeded = true;
		}

		int area = 0;
		int exchange = 0;
		int serial = 0;
		String phoneId = null;
		area = NorthAmericanAreaCodes.northAmericanAreaCodes[randGen
				.nextInt(NorthAmericanAreaCodes.northAmericanAreaCodes.length)];
		// Set last digit of the exchange
		exchange = randGen.nextInt(10);
		// A last digit of 1 needs a middle digit other than 1: nextInt(9) gives 0 to 8, and
		// shifting 1..8 up to 2..9 skips 1.
		if (exchange == 1) {
			// Middle digit 0 or 2 to 9, so the exchange never ends in 11
			int digit = randGen.nextInt(9);
			if (digit > 0) {
				digit = digit + 1;
			}
			exchange = exchange + (10 * digit);
		} else {
			// Valid 0 to 9
			exchange = exchange + (10 * randGen.nextInt(10));
		}
		// Valid 2 to 9 first digit
		exchange = exchange + (100 * (randGen.nextInt(8) + 2));
		// Lastly, get the serial number, exclude 0000
		serial = randGen.nextInt(9999) + 1;

		// Builds a plain ten digit string; it matches the no-separator branch, so parsing it
		// yields the area code, exchange and line number.
		phoneId = String.format("%03d%03d%04d", area, exchange, serial);
		NAPhoneNumber retId = null;
		try {
			retId = new NAPhoneNumber(phoneId);
			// Reformats into this object's own layout; a format wanting a prefix gets "1" supplied
			// by getValue.
			return retId.getValue(getFormat());
		} catch (Exception ex) {
			throw new IllegalStateException("Failed to validate generated string: " + phoneId, ex);
		}
	}

	/**
	 * @param testValue the value to validate; must be a String
	 * @return False if validation is NOT successful
	 */
	public boolean validate(Object testValue) {
		if (testValue instanceof String) {
			return validate((String) testValue);
		} else {
			throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " only validates strings");
		}
	}

	/**
	 * Validates supplied value against constraints of object.
	 * 
	 * @return False if validation is NOT successful
	 */
	public boolean validate(String testStringValue) {
		if (!validatePattern(testStringValue)) {
			return false;
		}
		// Parts are read with this object's pattern, which may be an override, rather than the
		// default expression.
		String parts[] = getParts(testStringValue, getPattern());

		// Last four numbers (not 0000)
		if (parts[parts.length - 1].equals("0000")) {
			return false;
		}
		// North America area code
		if (parts.length > 2) {
			// With 3 or 4 parts the area code sits third from the end, before the exchange and
			// line number.
			if (!NorthAmericanAreaCodes.isNAAreaCode(Integer.parseInt(parts[parts.length - 3]))) {
				return false;
			}
		}
		// Exchange cannot end with 11
		if (parts[parts.length - 2].substring(1).equals("11")) {
			return false;
		}

		// Valid id
		return true;
	}

	/**
	 * @return the maskAreaCode
	 */
	public final boolean getMaskAreaCode() {
		return maskAreaCode;
	}

	/**
	 * @return the maskExchange
	 */
	public final boolean getMaskExchange() {
		return maskExchange;
	}

	/**
	 * @param maskAreaCode the maskAreaCode to set
	 */
	public final void setMaskAreaCode(boolean maskAreaCode) {
		this.maskAreaCode = maskAreaCode;
	}

	/**
	 * @param maskExchange the maskExchange to set
	 */
	public final void setMaskExchange(boolean maskExchange) {
		this.maskExchange = maskExchange;
	}

	@Override
	public String getValue(String format) {
		if (format == null || format.length() == 0) {
			return getRawValue();
		}
		// Counts "%s" placeholders: splitting "%s-%s-%s" with a limit of -1 keeps trailing empties
		// and gives 4 pieces, so 3 arguments.
		int numArgs = format.split("%s", -1).length - 1;
		String[] parts = getParts();
		if (parts == null || parts.length == 0) {
			throw new IllegalArgumentException("Invalid formatter or value specified for ID.");
		}
		int numParts = parts.length;

		if (numArgs > numParts) {
			// A value without a prefix can still be printed in a prefixed format by supplying "1",
			// e.g. "393-911-1111" with "+%s-%s-%s-%s" gives "+1-393-911-1111".
			if (numParts == 3 && numArgs == 4) { // Prefix added
				// Create a new 1st format string
				return String.format(format, "1", parts[0], parts[1], parts[2]);
			} else if (numParts == 2) {
				throw new IllegalArgumentException("Format expects nonexistent area code: " + format);
			}
			throw new IllegalArgumentException("Illegal format: " + format);
		} else if (numArgs < numParts) { // May have removed number
			// Reached only when there are 4 parts, so index 0 is the prefix being dropped.
			if (numArgs == 3) { // Remove prefix
				return String.format(format, parts[1], parts[2], parts[3]);
			} else if (numArgs == 2) { // Remove prefix and area code
				// They want to truncate the number; keep only the
				// Exchange and the Service number
				return String.format(format, parts[numParts - 2], parts[numParts - 1]);
			}
			throw new IllegalArgumentException("Illegal format: " + format);
		}
		return String.format(format, parts);
	}

	/**
	 * Returns the parts that are part of the supplied phone number. This method
	 * could use pre-compiled regular expression (expression parsing is an
	 * expensive operation).
	 * 
	 * @param value
	 *            The North American phone number to split into parts.
	 * @param pattern
	 *            The expression associated with value.
	 * @return String[] The various parts of the supplied phone number.
	 */
	private static String[] getParts(String value, Pattern pattern) {
		Matcher match = pattern.matcher(value);
		boolean matches = match.matches();
		if (!matches) {
			throw new IllegalArgumentException("Value does not match regular expression.");
		}
		// There are at most 4 parts (prefix, area code, exchange, line
		// number)
		int numMatches = match.groupCount();
		// Only the non-null groups are added, so the result has 2, 3 or 4 entries: the line number
		// is always last and the exchange second to last.
		Vector<String> parts = new Vector<String>(numMatches);

		// Get the parts of the phone number (there are optional parts)
		// Only one set of format will match any supplied value
		if (match.group(2) != null) { // +1-999-999-9999 or 999-999-9999 or
										// (999)-999-9999
			int[] matchIdx = { 4, 5, 7, 8, 9, 10 };
			selectParts(match, matchIdx, parts);
		} else if (match.group(11) != null) { // +1 999-999-9999
			int[] matchIdx = { 13, 14, 16, 17, 18, 19 };
			selectParts(match, matchIdx, parts);
		} else if (match.group(20) != null) { // +1 999 999 9999
			// Bare spaces on both sides here put the prefix in group 22 and the area code in 23 or
			// 25; group 28 is the final separator, so 29 is the line number.
			int[] matchIdx = { 22, 23, 25, 26, 27, 29 };
			selectParts(match, matchIdx, parts);
		} else if (match.group(30) != null) { // +19999999999
			int[] matchIdx = { 32, 33, 34, 35, 36 };
			selectParts(match, matchIdx, parts);
		} else if (match.group(37) != null) { // 9999999 or 999 9999
			int[] matchIdx = { 38, 40 };
			selectParts(match, matchIdx, parts);
		} else if (match.group(41) != null) { // 999.9999 or 999.999.9999 or
												// 1.999.999.9999
			int[] matchIdx = { 44, 47, 48, 49, 50 };
			selectParts(match, matchIdx, parts);
		}
		// You should never reach the last match because the pattern
		// won't have matched
		return parts.toArray(new String[0]);
	}

	/**
	 * Obtain matched groups from the current match and build a vector of
	 * matches (used for creating a String[]).
	 * 
	 * @param match
	 *            The current matcher that matches the phone number pattern.
	 * @param indexArray
	 *            The index of the matched groups to add rows for use in String[].
	 * @param partsArray
	 *            The array of all matched required parts (required because
	 *            certain groups may be null); but a String[] will be created.
	 */
	private static void selectParts(Matcher match, int[] indexArray, Vector<String> partsArray) {
		for (int idx : indexArray) {
			String matchStr = match.group(idx);
			if (matchStr != null) {
				partsArray.add(matchStr);
			}
		}
	}

	/**
	 * Derives the output format from the layout of the supplied value.
	 */
	private void initFormat(String trimmedVal) {
		// This will be the OUTPUT format
		StringBuffer formatString = new StringBuffer();

		Pattern pattern = getPattern();
		Matcher match = pattern.matcher(trimmedVal);

		// Should match; but verify all the same
		boolean matches = match.matches();
		if (!matches) {
			throw new IllegalArgumentException("Current Value does not match regular expression. Should be impossible!");
		}

		// Get the parts of the phone number (there are optional parts)
		// Only one set of format will match any supplied value
		if (match.group(2) != null) { // +1-999-999-9999 or (999)-999-9999;
			// Phone Prefix
			String prefix = match.group(3);
			if (prefix != null) {
				hasPrefix = true;
				// Group 3 is "+1-" or "1-"; its first character shows which form the input used.
				if (prefix.charAt(0) == '+') {
					// Use a specified prefix (+1-)
					formatString.append("+%s-");
				} else {
					// Use a specified prefix (1-)
					formatString.append("%s-");
				}
			}

			// Getting area code
			String areaCode = match.group(6);
			hasAreaCode = true;
			// Group 6 keeps the brackets when present, so its first character tells the two
			// layouts apart.
			if (areaCode.charAt(0) == '(') {
				formatString.append("(%s)-%s-%s");
			} else {
				formatString.append("%s-%s-%s");
			}
		} else if (match.group(11) != null) { // +1 999-999-9999
			// Phone Prefix
			String prefix = match.group(12);
			if (prefix != null) {
				hasPrefix = true;
				if (prefix.charAt(0) == '+') {
					// Use a specified prefix (+1)
					formatString.append("+%s ");
				} else {
					// Use a specified prefix (1)
					formatString.append("%s ");
				}
			}

			// Getting area code
			String areaCode = match.group(15);
			hasAreaCode = true;
			if (areaCode.charAt(0) == '(') {
				formatString.append("(%s)-%s-%s");
			} else {
				formatString.append("%s-%s-%s");
			}
		} else if (match.group(20) != null) { // +1 999 999 9999
			// Phone Prefix
			String prefix = match.group(21);
			if (prefix != null) {
				hasPrefix = true;
				if (prefix.charAt(0) == '+') {
					// Use a specified prefix (+1)
					formatString.append("+%s ");
				} else {
					// Use a specified prefix (1)
					formatString.append("%s ");
				}
			}

			// Getting area code
			String areaCode = match.group(24);
			hasAreaCode = true;
			// Different separator
			String separator = match.group(28);
			if (areaCode.charAt(0) == '(') {
				formatString.append("(%s) %s");
			} else {
				formatString.append("%s %s");
			}
			formatString.append(separator);
			formatString.append("%s");
		} else if (match.group(30) != null) { // +19999999999
			// Every value in this branch has an area code, since the digits run without
			// separators.
			hasAreaCode = true;
			// Phone Prefix
			String prefix = match.group(31);
			if (prefix != null) {
				hasPrefix = true;
				if (prefix.charAt(0) == '+') {
					// Use a specified prefix (+1)
					formatString.append("+%s%s%s%s");
				} else {
					// Use a specified prefix (1)
					formatString.append("%s%s%s%s");
				}
			} else {
				formatString.append("%s%s%s");
			}
		} else if (match.group(37) != null) { // 9999999
			hasAreaCode = false;
			// No prefix and no area code
			// Keep the separator (999 9999) or (999-9999)
			String separator = match.group(39);
			// The separator group can match an empty string, so a length check is needed as well
			// as a null check.
			if (separator != null && separator.length() > 0) {
				formatString.append("%s");
				formatString.append(separator);
				formatString.append("%s");
			} else {
				formatString.append("%s%s");
			}
		} else if (match.group(41) != null) {
			// Area code and prefix are optional here
			hasAreaCode = match.group(42) != null;
			if (hasAreaCode) { // 1.331.999.9999; for example
				// Phone Prefix
				String prefix = match.group(43);
				if (prefix != null) {
					hasPrefix = true;
					if (prefix.charAt(0) == '+') {
						// Use a specified prefix (+1)
						formatString.append("+%s" + match.group(45) + "%s.%s.%s");
					} else {
						// Use a specified prefix (1)
						formatString.append("%s" + match.group(45) + "%s.%s.%s");
					}
				} else {
					formatString.append("%s.%s.%s");
				}
			} else {
				// No area code with dots
				formatString.append("%s.%s");
			}
		}
		// Every branch sets either a format or the exception above, because a match always hits
		// one of the six alternatives.
		setFormat(formatString.toString());
	}
}
