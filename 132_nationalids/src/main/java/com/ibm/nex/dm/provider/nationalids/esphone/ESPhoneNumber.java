package com.ibm.nex.dm.provider.nationalids.esphone;

import com.ibm.nex.datamask.id.AbstractBaseId;

import java.util.Date;
import java.util.Random;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Masks Spanish phone numbers in four layouts: plain, with a 34 or +34 prefix, with the area code
 * in parentheses, and both. The format of the input is kept so that masked output looks like the
 * original.
 */
public class ESPhoneNumber extends AbstractBaseId {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/esphone/ESPhoneNumber.java,v 1.2 2007-09-27 20:33:48 devuser01 Exp $"; //$NON-NLS-1$

	public static final String ES_PHONE_ID_NAME = "ESPhoneNumber";

	public static final String FAKE_PHONE_NUMBER = "912345678";
	public static final String FAKE_INT_PHONE_NUMBER = "34912345678";
	public static final String FAKE_PLUS_PHONE_NUMBER = "+34912345678";

	/**
	 * Group numbers matter because getParts and initFormat read groups by index. Groups are 1-10
	 * for plain, 11-21 for prefixed, 22-31 for parenthesised and 32-42 for prefixed and
	 * parenthesised. Adding or removing any capturing group shifts every later index. Each
	 * back-reference (\8, \13, \29, \34) makes the separator after the first digit group repeat
	 * throughout, so "912 345-678" is rejected.
	 */
	public static final String ES_PHONE_ID_REGEX =
		"^(((6)(\\d{2})|(70)(\\d)|([89]\\d{2}))([ \\.\\-]?)(\\d{3})\\8(\\d{3}))$" +
		"|" +
		"^((\\+?34([ \\.\\-]?))((6)(\\d{2})|(70)(\\d)|([89]\\d{2}))\\13(\\d{3})\\13(\\d{3}))$" +
		"|" +
		"^(\\(((6)(\\d{2})|(70)(\\d)|([89]\\d{2}))\\)([ \\.\\-]?)(\\d{3})\\29(\\d{3}))$" +
		"|" +
		"^((\\+?34([ \\.\\-]?))\\(((6)(\\d{2})|(70)(\\d)|([89]\\d{2}))\\)\\34(\\d{3})\\34(\\d{3}))$";


	private boolean maskAreaCode = false;

	/**
	 * The value is trimmed before it is matched. A null value throws NullPointerException, and a
	 * value that doesn't match throws IllegalArgumentException from initFormat.
	 */
	public ESPhoneNumber(String value) {
		super(ESPhoneNumber.ES_PHONE_ID_REGEX, value.trim());
		initFormat(value.trim());
	}

	/**
	 * An override pattern must keep the same group numbering as ES_PHONE_ID_REGEX, or getParts and
	 * initFormat will read the wrong groups.
	 */
	public ESPhoneNumber(String value, Pattern patternOverride) {
		super(patternOverride.pattern(), value.trim());
		initFormat(value.trim());
	}

	public ESPhoneNumber(String value, String regex) {
		super(regex, value.trim());
		initFormat(value.trim());
	}

	/**
	 * Returns a name for this {@link ESPhoneNumber}.
	 * 
	 * @return A name identifying the class.
	 * 
	 * @see com.ibm.nex.datamask.id.AbstractBaseId#getName()
	 */
	public String getName() {
		return ESPhoneNumber.ES_PHONE_ID_NAME;
	}

	public String[] getParts() {
		return getParts(getRawValue(), getPattern());
	}

	public static String[] getParts(String value) {
		return getParts(value, Pattern.compile(ESPhoneNumber.ES_PHONE_ID_REGEX));
	}

	public String random() {
		Random randGen = getRandomGenerator();
		// The generator is seeded from the clock only once, on the first call, unless a seed was
		// already set.
		if (!isSeeded) {
			Date now = new Date();
			long time = now.getTime();
			setSeed(time);
			isSeeded = true;
		}
		// randomly select an area code
		String phoneId = null;
		int areaCode = ESAreaCode.getAreaCode(randGen.nextInt(ESAreaCode.getAreaCodeTableSize()));
		// Every branch yields nine digits, so the result matches the plain layout of the regex.
		// For example, area code 6 with subscriber 1234 gives "600001234", which splits as
		// 6|00|001|234.
		if (areaCode == 6) {
			int subscriberNumber = randGen.nextInt(100000000);
			phoneId = String.format("%01d%08d",areaCode, subscriberNumber);

		} else if (areaCode == 70) {
			int subscriberNumber = randGen.nextInt(10000000);
			phoneId = String.format("%01d%07d",areaCode, subscriberNumber);
		} else {
			// three-digit area code followed by six digits
			int subscriberNumber = randGen.nextInt(1000000);
			phoneId =  String.format("%01d%06d",areaCode, subscriberNumber);
		}
		ESPhoneNumber output = null;
		try {
			// The nine-digit string is parsed again so it can be printed in the same layout as
			// this instance, such as "+34 600 001 234".
			output = new ESPhoneNumber(phoneId);
			return output.getValue(getFormat());
		} catch (Exception ex) {
			throw new IllegalStateException(
					"Failed to validate generated string: " + phoneId,
					ex);
		}
	}

	public boolean validate(Object testValue) {
		if (testValue instanceof String) {
			return validate((String)testValue);
		} else {
			throw new UnsupportedOperationException(this.getClass().getCanonicalName()
			+ " only validates strings");
		}
	}
	
	public boolean getMaskAreaCode() {
		return maskAreaCode;
	}

	public void setMaskAreaCode(boolean toMaskAreaCode) {
		this.maskAreaCode = toMaskAreaCode;
	}

	@Override
	public String getValue(String format) {
		// A null or empty format returns the trimmed input as it stands.
		if (format == null || format.length() == 0) {
			return getRawValue();
		} else {
			// The -1 limit keeps trailing empty strings, so a "%s" at the end is still counted.
			// For example, "(%s%s) %s %s" splits into five pieces, giving 4.
			int numArgs = format.split("%s", -1).length - 1;
			String[] parts = getParts();
			// There are 4 parts when the area code is 6 or 70, because it is split into its lead
			// and the following digits. There are 3 parts for an 8xx or 9xx code. A format built
			// from another number may expect the other count, which the next two branches
			// reconcile.
			if (parts == null || parts.length == 0) {
				throw new IllegalArgumentException(
						"Invalid formatter or value specified for ID.");
			} else if (parts.length == numArgs) {
				return String.format(format, parts);
			} else if (parts.length == 4 && numArgs == 3) {
				//the area code is split into two parts but the format has
				//a single slot for it, so join the two parts
				return String.format(format, parts[0]+parts[1], parts[2], parts[3]);
			} else if (parts.length == 3 && numArgs == 4) {
				//the area code is a single part but the format has two slots
				//for it, so fill the second slot with an empty string
				return String.format(format, parts[0], "", parts[1], parts[2]);
			} else {
				throw new IllegalArgumentException("Illegal format: " + format);
			}
		}
	}

	/**
	 * This checks against the default regex through the static getParts, not this instance's
	 * pattern. parts[0] is "6", "70", or the three-digit code.
	 */
	private boolean validate(String testStringValue) {
		if (!validatePattern(testStringValue)) {
			return false;
		}
		String[] parts = getParts(testStringValue);
		return ESAreaCode.isValid(Integer.parseInt(parts[0]));
	}

	/**
	 * Returns 4 parts (area lead, rest of area, group, group) or 3 parts (area, group, group). The
	 * result is empty only if no inner branch matched.
	 */
	private static String[] getParts(String value, Pattern pattern) {
		Matcher match = pattern.matcher(value);
		if (!match.matches()) {
			throw new IllegalArgumentException(
					"Value does not match regular expression.");
		}
		Vector<String> parts = new Vector<String>(match.groupCount());
		if (match.group(1) != null) {
			// LLL NNN NNN
			if (match.group(3) != null) { // area code 6 followed by two digits
				int[] partIndicies = { 3, 4, 9, 10 };
				for (int i=0; i < partIndicies.length; i++) {
					parts.add(match.group(partIndicies[i]));
				}
			} else if (match.group(5) != null) { // area code 70 followed by one digit
				int[] partIndicies = { 5, 6, 9, 10 };
				for (int i = 0; i < partIndicies.length; i++) {
					parts.add(match.group(partIndicies[i]));
				}

			} else if (match.group(7) != null) { // three-digit area code starting with 8 or 9
				int[] partIndicies = { 7, 9, 10 };
				for (int i = 0; i < partIndicies.length; i++) {
					parts.add(match.group(partIndicies[i]));
				}
			}
		} else if (match.group(11) != null) {
			// +34 LLL NNN NNN
			if (match.group(15) != null) { // area code 6 followed by two digits
				int[] partIndicies = { 15, 16, 20, 21 };
				for (int i = 0; i < partIndicies.length; i++) {
					parts.add(match.group(partIndicies[i]));
				}
			} else if (match.group(17) != null) { // area code 70 followed by one digit
				int[] partIndicies = { 17, 18, 20, 21 };
				for (int i = 0; i < partIndicies.length; i++) {
					parts.add(match.group(partIndicies[i]));
				}
			} else if (match.group(19) != null) { // three-digit area code starting with 8 or 9
				int[] partIndicies = { 19, 20, 21 };
				for (int i = 0; i < partIndicies.length; i++) {
					parts.add(match.group(partIndicies[i]));
				}
			}
		} else if (match.group(22) != null) {
			// (LLL) NNN NNN
			if (match.group(24) != null) { // area code 6 followed by two digits
				int[] partIndicies = { 24, 25, 30, 31 };
				for (int i = 0; i < partIndicies.length; i++) {
					parts.add(match.group(partIndicies[i]));
				}
			} else if (match.group(26) != null) { // area code 70 followed by one digit
				int[] partIndicies = { 26, 27, 30, 31 };
				for (int i = 0; i < partIndicies.length; i++) {
					parts.add(match.group(partIndicies[i]));
				}
			} else if (match.group(28) != null) { // three-digit area code starting with 8 or 9
				int[] partIndicies = { 28, 30, 31 };
				for (int i = 0; i < partIndicies.length; i++) {
					parts.add(match.group(partIndicies[i]));
				}
			}
		} else if (match.group(32) != null) {
			// +34 (LLL) NNN NNN
			if (match.group(36) != null) { // area code 6 followed by two digits
				int[] partIndicies = { 36, 37, 41, 42 };
				for (int i = 0; i < partIndicies.length; i++) {
					parts.add(match.group(partIndicies[i]));
				}
			} else if (match.group(38) != null) { // area code 70 followed by one digit
				int[] partIndicies = { 38, 39, 41, 42 };
				for (int i = 0; i < partIndicies.length; i++) {
					parts.add(match.group(partIndicies[i]));
				}
			} else if (match.group(40) != null) { // three-digit area code starting with 8 or 9
				int[] partIndicies = { 40, 41, 42 };
				for (int i = 0; i < partIndicies.length; i++) {
					parts.add(match.group(partIndicies[i]));
				}
			}
		}
		return parts.toArray(new String[0]);

	}

	/**
	 * Example: "+34 912 345 678" gives the prefix "+34 ", then "%s", then " %s %s", so the format
	 * is "+34 %s %s %s" with three slots for three parts.
	 */
	private void initFormat(String trimmedValue) {
		// Builds the format used to print the parts returned by getParts,
		// keeping the value's country code prefix, parentheses around the
		// area code and the separator between the digit groups.
		StringBuffer formatString = new StringBuffer();
		Pattern pattern = getPattern();
		Matcher match = pattern.matcher(trimmedValue);
		if (!match.matches()) {
			throw new IllegalArgumentException(
					"Current Value does not match regular expression. Should be impossible!");
		}
		if (match.group(1) != null) { // LLL NNN NNN
			if (match.group(3) != null) { // area code 6 plus two digits
				formatString.append("%s%s");
			} else if (match.group(5) != null) { // area code 70 plus one digit
				formatString.append("%s%s");
			} else if (match.group(7) != null) { // three-digit area code
				formatString.append("%s");
			}
			// When the separator is empty, group 8 matches "" rather than null, so both checks are
			// needed to choose the unseparated "%s%s".
			if (match.group(8) != null && !match.group(8).equals("")) {
				formatString.append(match.group(8)).append("%s").append(match.group(8));//$NON-NLS-1$
				formatString.append("%s");//$NON-NLS-1$
			} else {
				formatString.append("%s%s");//$NON-NLS-1$
			}
			
		} else if (match.group(11) != null) { // +34 LLL NNN NNN

			// Group 12 is the whole prefix including its separator, for example "+34-" or "34", so
			// it is copied as literal text.
			formatString.append(match.group(12));
			if (match.group(15) != null) { // area code 6 plus two digits
				formatString.append("%s%s");//$NON-NLS-1$
			} else if (match.group(17) != null) { // area code 70 plus one digit
				formatString.append("%s%s");//$NON-NLS-1$
			} else if (match.group(19) != null) { // three-digit area code
				formatString.append("%s");//$NON-NLS-1$
			}
			if (match.group(13) != null && !match.group(13).equals("")) {
				formatString.append(match.group(13)).append("%s").append(match.group(13));//$NON-NLS-1$
				formatString.append("%s");//$NON-NLS-1$
			} else {
				formatString.append("%s%s");//$NON-NLS-1$
			}
		} else if (match.group(22) != null) { // (LLL) NNN NNN
			// area code goes in parentheses
			if (match.group(24) != null) { // area code 6 plus two digits
				formatString.append("(%s%s)");//$NON-NLS-1$
			} else if (match.group(26) != null) { // area code 70 plus one digit
				// Parentheses are the only literal characters the regex requires around the area
				// code, so they are written back here.
				formatString.append("(%s%s)");
			} else if (match.group(28) != null) { // three-digit area code
				formatString.append("(%s)");//$NON-NLS-1$
			}
			if (match.group(29) != null && !match.group(29).equals("")) {
				formatString.append(match.group(29)).append("%s").append(match.group(29));//$NON-NLS-1$
				formatString.append("%s");//$NON-NLS-1$
			} else {
				formatString.append("%s%s");//$NON-NLS-1$
			}
		} else if (match.group(32) != null) { // +34 (LLL) NNN NNN
			formatString.append(match.group(33));
			if (match.group(36) != null) { // area code 6 plus two digits
				formatString.append("(%s%s)");//$NON-NLS-1$
			} else if (match.group(38) != null) { // area code 70 plus one digit
				formatString.append("(%s%s)");
			} else if (match.group(40) != null) { // three-digit area code
				formatString.append("(%s)");//$NON-NLS-1$
			}
			if (match.group(34) != null && !match.group(34).equals("")) {
				formatString.append(match.group(34)).append("%s").append(match.group(34));//$NON-NLS-1$
				formatString.append("%s");//$NON-NLS-1$
			} else {
				formatString.append("%s%s");//$NON-NLS-1$
			}
		}
		// The same format is reused by random(), so generated numbers copy this value's prefix,
		// parentheses and separator.
		setFormat(formatString.toString());
	}

}
