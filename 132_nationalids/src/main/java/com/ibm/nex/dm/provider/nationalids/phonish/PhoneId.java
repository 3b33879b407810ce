package com.ibm.nex.dm.provider.nationalids.phonish;

import com.ibm.nex.datamask.id.AbstractBaseId;

import java.util.Date;
import java.util.Random;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * US phone number id that remembers the layout (parentheses, dash, space or none) of the value it
 * was built from, so output can be written back in that same layout.
 */
public class PhoneId extends AbstractBaseId {
	
	/**
	 * This is the Copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	/**
	 * This is the $Header.
	 */
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/phonish/PhoneId.java,v 1.4 2008-03-04 16:43:40 devuser01 Exp $";

	/**
	 * This is the regular expression string used to identify US phone numbers.
	 */
	public static final String PHONE_ID_REGEX = "^(\\((\\d{3})\\)|(\\d{3}))([ \\-]?)(\\d{3})\\4(\\d{4})$";
	
	/**
	 * Phone number that never passes validation.
	 */
	public static final String FAIL_VALIDATION_NUMBER = "111-111-1111";

	
	/**
	 * This is the name of the subject-supported phone id object
	 */
	public static final String PHONE_ID_NAME = "USPhoneNumber";

	public static final String PHONE_FMT_STRAIGHT = "%s%s%s";

	public static final String PHONE_FMT_PAREN_DASH = "(%s)-%s-%s";

	public static final String PHONE_FMT_NOPAREN_DASH = "%s-%s-%s";

	public static final String PHONE_FMT_PAREN_SPACE = "(%s) %s %s";

	public static final String PHONE_FMT_NOPAREN_SPACE = "%s %s %s";

	public static final String PHONE_FMT_PAREN_STRAIGHT = "(%s)%s%s";

	/**
	 * Initializes with the passed in value and the default regex.
	 * 
	 * @param value
	 */
	public PhoneId(String value) {
		// The value is trimmed before both matching and format detection, so leading or trailing
		// blanks never decide the layout.
		super(PHONE_ID_REGEX, value.trim());
		initFormat(value.trim());
	}

	/**
	 * Initializes with passed in regex and value.
	 * 
	 * @param regex
	 * @param value
	 */
	public PhoneId(String regex, String value) {
		super(regex, value.trim());
		initFormat(value.trim());
	}

	/**
	 * Get the name of the object whose instances this class validates.
	 * 
	 * @return a String consisting of a brief human-readable description of the class's validation function.
	 */
	@Override
	public String getName() {
		return PHONE_ID_NAME;
	}

	/**
	 * Helper method that returns an array of the individual parts (area code, exchange, number) of the phone number.
	 * 
	 * @return the matched parts of the current value
	 * 
	 * @throws IllegalStateException
	 *             if the current value does not match the regular expression.
	 */
	public String[] getParts() {
		// Groups 1 and 4 are skipped: group 1 is the whole area-code alternative and group 4 is
		// the separator, so the remaining non-empty groups are area code, exchange and number in
		// order.
		String value = getRawValue();
		Pattern pattern = getPattern();
		Matcher match = pattern.matcher(value);
		boolean matches = match.matches();
		if (!matches) {
			throw new IllegalStateException("Current Value does not match regular expression. Should be impossible!");
		}
		int numMatches = match.groupCount();
		Vector<String> parts = new Vector<String>(numMatches);
		for (int i = 1; i<=numMatches; i++) {
			if (i == 1 || i == 4) {
				continue;
			}
			String matchStr;
			try {
				matchStr = match.group(i);
			} catch (IllegalStateException e) {
				continue;
			} catch (IndexOutOfBoundsException e) {
				break;
			}
			// These are reference comparisons; an empty string from an optional group is only
			// dropped if it is the same instance as the literal, so the null check carries the
			// real filtering.
			if (matchStr != "" && matchStr != null) {
				parts.add(matchStr);
			}
		}
		return parts.toArray(new String[0]);
	}

	/**
	 * Function that returns String representation of a randomly generated phone number value that is formatted according to the object's format setting. If isSeeded is not set, seeds the random number generator
	 * with the current time.
	 * 
	 * @return the formatted random phone number
	 */
	@Override
	public String random() {
		Random randGen = getRandomGenerator();
		// Seeding happens once per instance; later calls continue the same random sequence.
		if (!isSeeded) {
			Date now = new Date();
			long time = now.getTime();
			setSeed(time);
			isSeeded = true;
		}

		String phoneId = null;
		int area = 0;
		int exchange = 0;
		int serial = 0;
		int count = 0;
		while (phoneId == null && count < 5) {
			// area code and exchange are never zero
			area = randGen.nextInt(999) + 1;
			exchange = randGen.nextInt(999) + 1;
			// sequential number can have 0 in the last 4 numbers (but not all).
			serial = randGen.nextInt(9999) + 1;
			phoneId = String.format("%03d%03d%04d", area, exchange, serial);
			// Since every part is at least 1, "0000000000" cannot occur; only 111-111-1111 can be
			// rejected here, giving a retry.
			if ("0000000000".equals(phoneId) || "1111111111".equals(phoneId)) {
				phoneId = null;
				count++;
			}
		}
		// count reaches 5 only after five rejected draws in a row; any accepted draw leaves the
		// loop with count below 5.
		if (count == 5) {
			throw new IllegalStateException(
					"Had 5 invalid numbers in a row.  This should be VERY unlikely!");
		}


		PhoneId retId = null;
		
		// Building a PhoneId re-runs the pattern on the digits, and the format copied from this
		// instance makes the output match the caller's layout.
		try {
			retId = new PhoneId(phoneId);
			retId.setFormat(getFormat());
		} catch (Exception e) {
			throw new IllegalStateException("Failed to validate generated string: " + phoneId);
		}
		return retId.getValue();
	}

	/**
	 * Function that returns true if the passed object is valid.
	 * 
	 * @param testValue
	 * 
	 * @return boolean true if the object is valid, false otherwise
	 * 
	 * @throws UnsupportedOperationException
	 *             if the passed parameter is not a String.
	 */
	@Override
	public boolean validate(Object testValue) {
		if (testValue instanceof String) {
			return validate((String) testValue);
		}
		throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " only validates strings");
	}

	/**
	 * Sets the format from the layout of the passed value. Called from the constructors.
	 */
	private void initFormat(String trimmedVal) {
		// Index 5 is the character after "(ddd)" and index 3 the one after "ddd"; a value shorter
		// than that index throws StringIndexOutOfBoundsException.
		if (trimmedVal.charAt(0) == '(') {
			if (trimmedVal.charAt(5) == '-') {
				setFormat(PHONE_FMT_PAREN_DASH);
			} else if (trimmedVal.charAt(5) == ' ') {
				setFormat(PHONE_FMT_PAREN_SPACE);
			} else {
				setFormat(PHONE_FMT_PAREN_STRAIGHT);
			}
		} else { // NO LEADING PAREN
			if (trimmedVal.charAt(3) == '-') {
				setFormat(PHONE_FMT_NOPAREN_DASH);
			} else if (trimmedVal.charAt(3) == ' ') {
				setFormat(PHONE_FMT_NOPAREN_SPACE);
			} else {
				setFormat(PHONE_FMT_STRAIGHT);
			}
		}
	}

	/**
	 * Helper validate method.
	 * 
	 * @param testStringValue
	 * 
	 * @return boolean true if object is valid; false otherwise.
	 */
	private boolean validate(String testStringValue) {
		// 111-111-1111 is rejected only in this dashed form; other layouts of the same digits fall
		// through to the pattern check.
		if (FAIL_VALIDATION_NUMBER.equals(testStringValue)) {
			return false;
		}
		return validatePattern(testStringValue);
	}

}
