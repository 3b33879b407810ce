package com.ibm.nex.dm.provider.nationalids.fr;

import com.ibm.nex.datamask.id.AbstractBaseId;

import java.util.Date;
import java.util.Random;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Value provider for French INSEE codes: 13 digits (sex, year, month, department+commune, order
 * number) plus a 2-digit control key, optionally preceded by a space or dash. Parsing uses the
 * regular expression handed to the superclass, so every constructor requires input that matches
 * it.
 */
public class INSEECode extends AbstractBaseId {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Software Ltd. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/fr/INSEECode.java,v 1.3 2007-10-09 17:59:47 devuser01 Exp $";

	/**
	 * Default French National Identification Number (INSEE Code) The following
	 * INSEE code is intended for test use only.
	 */
	public static final String FAKE_INSEE_CODE = "101010100100054";

	/**
	 * For demonstration purposes, here is the fake INSEE Code with a dash
	 * separator
	 */
	public static final String FAKE_INSEE_CODE_DASH_SEP = "1010101001000-54";

	/**
	 * For demonstration purposes, here is the fake INSEE Code with a spaces
	 * separator
	 */
	public static final String FAKE_INSEE_CODE_SPACE_SEP = "1010101001000 54";

	/**
	 * number of characters in INSEE code
	 */
	public static final int INSEE_SEX_SIZE = 1;
	public static final int INSEE_YEAR_SIZE = 2;
	public static final int INSEE_MONTH_SIZE = 2;
	public static final int INSEE_SYYMM_SIZE = 5;
	public static final int INSEE_DEPARTMENT_SIZE = 2;
	public static final int INSEE_COMMUNE_SIZE = 3;
	public static final int INSEE_ORDER_NUMBER_SIZE = 3;
	public static final int INSEE_CONTROL_KEY_SIZE = 2;

	public static final int[] SEX_ENTRY_TABLE = { 1, 2, 7, 8 };

	public static final String INSEE_VALUE_PROVIDER = "INSEE Value Provider";

	/**
	 * Formatters for the INSEE code. The arguments are, in order:
	 * 
	 * <pre>
	 * %s = Sex Character
	 * %s = Year
	 * %s = Month
	 * %s = Area (Department and Commune)
	 * %s = Order Number
	 * %s = Control Key
	 * </pre>
	 * 
	 * The control key is preceded by a space, a dash or nothing.
	 */
	public static final String SPACE_FORMATTER = "%s%s%s%s%s %s";

	public static final String DASH_FORMATTER = "%s%s%s%s%s-%s";

	public static final String STRAIGHT_FORMATTER = "%s%s%s%s%s%s";

	/**
	 * Groups are sex, year, month, 5-character area, order number and key. The area alternatives
	 * allow department 2A/2B and the 971-974 prefixes. The key is limited to 00-97 and the
	 * separator is optional, so both 15- and 16-character values match.
	 */
	public static final String INSEE_REGULAR_EXPRESSION = "^([1278])(\\d{2})(0\\d|1[0-2])(0[1-9]\\d{3}|1\\d{4}|2[AB1-9]\\d{3}|[3-8]\\d{4}|9[0-5]\\d{3}|97[1-4]\\d{2})(\\d{3})[ \\-]?([0-8]\\d|9[0-7])$";

	public static final int MODULUS = 5;

	/**
	 * permutation sequence table used to shuffle regex parts
	 */
	final static short sequence[][] = { { 1, 3, 2 }, { 2, 1, 3 }, { 2, 3, 1 }, { 3, 1, 2 }, { 3, 2, 1 } };

	/**
	 * Mask sex (actually first digit of INSEE)
	 */
	private boolean maskSex = true;

	/**
	 * Mask year (actually SS and YY)
	 */
	private boolean maskYear = true;

	/**
	 * Mask Month
	 */
	private boolean maskMonth = true;

	/**
	 * Mask Department (2 digit entry)
	 */
	private boolean maskDept = false;

	/**
	 * Mask Commune (incorporates Department entry)
	 */
	private boolean maskCommune = true;

	/**
	 * Builds around the fixed test code with the default settings: everything masked except the
	 * department.
	 */
	public INSEECode() {
		this(FAKE_INSEE_CODE, true, true, true, false, true);
	}

	public INSEECode(String sourceDataInput) {
		this(sourceDataInput, true, true, true, false, true);
	}

	public INSEECode(String sourceDataInput, boolean maskS, boolean maskYY,
			boolean maskMM, boolean maskDD, boolean maskCCC) {
		// The value is trimmed before the superclass sees it, so leading or trailing blanks never
		// reach the pattern or the separator check in initializeINSEE.
		super(INSEE_REGULAR_EXPRESSION, sourceDataInput.trim());

		maskSex = maskS;
		maskYear = maskYY;
		maskMonth = maskMM;
		maskDept = maskDD;
		maskCommune = maskCCC;
		// Must run after super(), which stores the value that initializeINSEE reads at index 13.
		initializeINSEE();
	}

	/**
	 * @param sourceDataInput
	 *            value to be masked
	 * @param patternOverride
	 *            new French INSEE pattern for masking
	 */
	public INSEECode(String sourceDataInput, Pattern patternOverride) {
		this(sourceDataInput, patternOverride, true, true, true, false, true);
	}

	/**
	 * @param sourceDataInput
	 *            value to be masked
	 * @param patternOverride
	 *            new French INSEE pattern for masking
	 */
	public INSEECode(String sourceDataInput, Pattern patternOverride, boolean maskS, boolean maskYY,
			boolean maskMM, boolean maskDD, boolean maskCCC) {
		// Only the pattern's source string is passed on. Flags compiled into patternOverride are
		// dropped.
		super(patternOverride.pattern(), sourceDataInput.trim());

		maskSex = maskS;
		maskYear = maskYY;
		maskMonth = maskMM;
		maskDept = maskDD;
		maskCommune = maskCCC;
		initializeINSEE();
	}

	/**
	 * Used to support overrides for alternate INSEE code validation
	 * @param INSEEregEx
	 *            new regular Expression
	 * @param maskInput
	 *            INSEE Code value to be masked (must support new regEx rules)
	 */
	public INSEECode(String INSEEregEx, String maskInput) {
		this(INSEEregEx, maskInput, true, true, true, false, true);
	}

	/**
	 * Used to support overrides for alternate INSEE code validation and allowed
	 * masking parts to be changed
	 * @param INSEEregEx
	 *            new regular Expression
	 * @param maskInput
	 *            INSEE Code value to be masked (must support new regEx rules)
	 */
	public INSEECode(String INSEEregEx, String maskInput, boolean maskS, boolean maskYY,
			boolean maskMM, boolean maskDD, boolean maskCCC) {
		super(INSEEregEx, maskInput.trim());

		maskSex = maskS;
		maskYear = maskYY;
		maskMonth = maskMM;
		maskDept = maskDD;
		maskCommune = maskCCC;
		initializeINSEE();
	}

	/**
	 * Split the INSEE code into its constituent parts.
	 * Expected breakdown of values:
	 * <pre>
	 *   [0] = Sex of person
	 *   [1] = Year of birth
	 *   [2] = Month of birth
	 *   [3] = Department and Commune of birth
	 *   [4] = Order Number of birth
	 *   [5] = Control Key
	 * </pre>
	 * @return the parts of the INSEE code.
	 */
	public String[] getParts() {
		// Throws IllegalArgumentException if the stored value no longer matches the instance
		// pattern.
		return getParts(getRawValue(), this.getPattern());
	}

	/**
	 * Split the INSEE code into its constituent parts.
	 * Expected breakdown of values:
	 * <pre>
	 *   [0] = Sex of person
	 *   [1] = Year of birth
	 *   [2] = Month of birth
	 *   [3] = Department and Commune of birth
	 *   [4] = Order Number of birth
	 *   [5] = Control Key
	 * </pre>
	 * @return the parts of the INSEE code.
	 */
	public static String[] getParts(String inseeCode) {
		return getParts(inseeCode, Pattern
				.compile(INSEE_REGULAR_EXPRESSION));
	}

	/**
	 * The getters below index the parts array directly. With an override pattern that has fewer
	 * than six non-empty groups, they throw ArrayIndexOutOfBoundsException.
	 */
	public String getSex() {
		String[] parts = getParts();
		return parts[0];
	}

	public String getYear() {
		String[] parts = getParts();
		return parts[1];
	}

	public String getMonth() {
		String[] parts = getParts();
		return parts[2];
	}

	public String getArea() {
		String[] parts = getParts();
		return parts[3];
	}

	public String getOrderNumber() {
		String[] parts = getParts();
		return parts[4];
	}

	public String getControlKey() {
		String[] parts = getParts();
		return parts[5];
	}

	/**
	 * Only '-' and ' ' are accepted. Use getValueWithoutSeparators for the straight form.
	 */
	public String getValue(char separator) {
		if (separator == '-')
			return getValue(DASH_FORMATTER);
		else if (separator == ' ')
			return getValue(SPACE_FORMATTER);
		else
			throw new IllegalArgumentException(String.format(
					"Invalid separator specified for INSEE code '%c'", separator));
	}

	/**
	 * Get the INSEE Code as a 15 digit string without any separators
	 * characters (space or dash)
	 * 
	 * @return 15 digit INSEE code as a string
	 * @throws IllegalStateException
	 *             if the original value contained more than 15 digits after
	 *             removing any separators.
	 */
	public String getValueWithoutSeparators() {
		// The length check guards against override patterns whose groups add up to more than 15
		// characters. With the default pattern the result is always 15.
		String inseeNoSeparator = getValue(STRAIGHT_FORMATTER);
		if (inseeNoSeparator.length() > 15) {
			throw new IllegalStateException(
					"The INSEE has more than 15 characters after removing any dashes or spaces.");
		}
		return inseeNoSeparator;
	}

	public String getName() {
		return INSEE_VALUE_PROVIDER;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datamask.id.IdMaskContext#random()
	 */
	public String random() {
		// Generates a random code with a correct control key, re-validates it, and returns it in
		// this instance's separator format. The generator is seeded from the clock only once per
		// instance.
		int index = -1;
		if (!isSeeded) {
			Date now = new Date();
			// setup clock seed for random number generation
			long time = now.getTime();
			// set the random seed based on the system time
			setSeed(time);
			isSeeded = true;
		}
		Random random = this.getRandomGenerator();
		double prob = random.nextDouble();
		// Gives sex digit 1 a 40% chance, 2 a 40% chance, 7 about 10% and 8 about 10%.
		if (prob >= 0.0 && prob < 0.4) {
			index = 0;
		} else if (prob >= 0.4 && prob < 0.8) {
			index = 1;
		} else if (prob > -0.8 && prob < 0.9) {
			index = 2;
		} else {
			index = 3;
		}
		String sex = Integer.toString(SEX_ENTRY_TABLE[index]);
		String year = formatPart(Integer.toString(random.nextInt(100)),
				INSEE_YEAR_SIZE);
		String month = formatPart(Integer.toString(random.nextInt(12) + 1),
				INSEE_MONTH_SIZE);
		// Generate random department index from 0-97, skipping 96
		int deptInt = random.nextInt(98);
		while (deptInt == 96) {
			deptInt = random.nextInt(98);
		}
		String dept = formatPart(DepartmentEntry.getDepartmentCodeString(deptInt),
				INSEE_DEPARTMENT_SIZE);
		// Commune numbers are drawn from 1 to the department's maximum and redrawn until
		// DepartmentEntry accepts the pair. This loop never ends if a department has no valid
		// commune.
		int commune = random.nextInt(DepartmentEntry.departmentTable[deptInt]
				.getMaxCommuneCode()) + 1; // commune codes start at 1
		while (!DepartmentEntry.isCommuneValid(deptInt, commune)) {
			// retry until the commune exists in the department
			commune = random.nextInt(DepartmentEntry.departmentTable[deptInt]
					.getMaxCommuneCode()) + 1;
		}
		String areaEntry = dept
				+ formatPart(Integer.toString(commune), INSEE_COMMUNE_SIZE);
		String order = formatPart(Integer.toString(random.nextInt(1000)),
				INSEE_ORDER_NUMBER_SIZE);
		String first13 = sex + year + month + areaEntry + order;
		// control key is 97 minus the first 13 digits modulo 97
		String check = formatPart(Long
				.toString(97L - first13StringToLong(first13)
						% 97L), INSEE_CONTROL_KEY_SIZE);

		// Accuracy test and throw on failure
		INSEECode output = null;
		try {
			// Building a new instance re-runs the pattern match, so a malformed generated value
			// surfaces here. The current mask settings carry over to the result.
			output = new INSEECode(first13 + check, maskSex, maskYear, maskMonth, maskDept, maskCommune);
		} catch (IllegalArgumentException e) {
			throw new IllegalStateException(
					"Error in generating a random mask! Failure in validating the result: "
							+ first13 + "-" + check);
		}

		// reformat based on dash, straight or space preference for formatting
		return output.getValue(getFormat());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datamask.id.IdMaskContext#validate(Object testValue)
	 */
	public boolean validate(Object testValue) {
		if (testValue instanceof String)
			return validate((String) testValue);
		else
			throw new UnsupportedOperationException(
					this.getClass().getCanonicalName()
							+ " only validates strings");
	}

	/**
	 * Converts the first 13 characters of an INSEE code to a long. Corsican
	 * department 2A is read as 19 and 2B as 18. Returns 1 if the
	 * value can't be parsed.
	 */
	public static long first13StringToLong(String first13String) {
		// convert first13 to long
		try {
			// Corsican 2A/2B sit at index 6, the first department character after the 1+2+2 digits
			// of sex, year and month. Replacing 2A with 19 and 2B with 18 makes the string numeric
			// before the mod-97 check. Any other non-digit falls through to return 1.
			if (first13String.charAt(6) == 'A'
					|| first13String.charAt(6) == 'B') {
				StringBuilder builder = new StringBuilder();
				builder.append(first13String.substring(0, 5));
				builder.append(first13String.charAt(6) == 'A' ? "19" : "18");
				builder.append(first13String.substring(7));
				return Long.parseLong(builder.toString());
			} else
				return Long.parseLong(first13String);
		} catch (NumberFormatException ne) {
			// A fallback of 1 makes the expected key 96, so an unparsable value still yields a
			// number rather than an exception.
			return 1;
		}
	}

	/**
	 * getMaskSetting
	 * 
	 * @return boolean array of the 5 mask components used by the INSEE masking.
	 *         Order of this array:
	 * 
	 * <pre>
	 * 1. Sex
	 * 2. Year
	 * 3. Month
	 * 4. Dept
	 * 5. Commune
	 * </pre>
	 * 
	 * Mask settings can be used to specify the vulnerability level and
	 * dependence of the masking value, based on the value present in the column
	 * used to call the mask. For date fields the sex, year or month of birth
	 * dependence can be preserved or not preserved.
	 */
	public boolean[] getMaskSetting() {
		// Returns a new array each call. Changing it does not alter the settings.
		return new boolean[] { maskSex, maskYear, maskMonth, maskDept,
				maskCommune };
	}

	/**
	 * @param maskS
	 *            = true if we mask INSEE sex
	 * @param maskYY
	 *            = true if we mask INSEE year
	 * @param maskMM
	 *            = true if we mask INSEE month
	 * @param maskDD
	 *            = true if we mask INSEE Department
	 * @param maskCCC
	 *            = true if we mask INSEE Commune
	 */
	public void setMaskSettings(boolean maskS, boolean maskYY, boolean maskMM,
			boolean maskDD, boolean maskCCC) {
		maskSex = maskS;
		maskYear = maskYY;
		maskMonth = maskMM;
		maskDept = maskDD;
		maskCommune = maskCCC;
	}

	/**
	 * Set the format based on the separator before the control key
	 */
	protected void initializeINSEE() {
		// Index 13 is the first position after the 13 digits. Input shorter than 14 characters
		// throws StringIndexOutOfBoundsException here, during construction.
		char separator = getValue().charAt(13);
		if (separator == '-')
			setFormat(DASH_FORMATTER);
		else if (separator == ' ')
			setFormat(SPACE_FORMATTER);
		else
			setFormat(STRAIGHT_FORMATTER);
	}

	/**
	 * Split the specified INSEE string
	 * @param inseeString the INSEE string
	 * @param inseeRegEx the pattern of the INSEE code
	 * @return the parts of the INSEE code
	 */
	private static String[] getParts(String inseeString, Pattern inseeRegEx) {
		// matches() requires the whole string to match, not just a substring.
		Matcher match = inseeRegEx.matcher(inseeString);
		boolean matches = match.matches();

		// Throw Illegal Argument if we don't match source data regEx
		if (matches == false)
			throw new IllegalArgumentException(
					"Value does not match regular expression.");
		int numMatches = match.groupCount();
		Vector<String> parts = new Vector<String>(numMatches);
		for (int i = 1; i <= numMatches; i++) {
			try {
				String matchStr = match.group(i);
				// Null or empty groups are skipped, so optional groups in an override pattern
				// shift the later parts to lower indexes rather than leaving gaps.
				if (matchStr != null && !matchStr.isEmpty()) {
					parts.add(matchStr);
				}
			} catch (IllegalStateException ie) {
				continue;
			} catch (IndexOutOfBoundsException ie) {
				break;
			}
		}
		return parts.toArray(new String[0]);
	}

	private boolean validate(String testStringValue) {
		String[] parts = (String[]) null;
		String COGEntry;
		String CheckKey;
		String First13;

		// Test the pattern
		if (validatePattern(testStringValue)) {
			// Now test the key entries
			parts = getParts(testStringValue);

			// A wrong number of parts means bad input
			if (parts.length != 6)
				return false;

			// See if the control key matches the value
			COGEntry = parts[3];
			// parseInt accepts the 2-digit key with a leading zero, e.g. "05" becomes 5. A key of
			// 0 can never equal a computed key, which is always 1-97.
			CheckKey = parts[5];
			First13 = parts[0] + parts[1] + parts[2] + parts[3] + parts[4];
			if ((97L - (first13StringToLong(First13) % 97L)) != Integer
					.parseInt(CheckKey))
				return false;

			// see if the COG entry matches the COG table
			String Department = COGEntry.substring(0, 2);
			// Department is the first two characters, which may be 2A/2B. The rest, e.g. "001", is
			// parsed as the commune number 1.
			int Commune = Integer.parseInt(COGEntry.substring(2));
			if (DepartmentEntry.isCommuneValid(DepartmentEntry.getDepartmentCodeInteger(Department), Commune))
				return true;
			else
				return false;
		} else
			return false;
	}
}
