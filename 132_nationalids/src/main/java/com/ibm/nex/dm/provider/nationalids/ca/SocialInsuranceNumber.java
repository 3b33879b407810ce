package com.ibm.nex.dm.provider.nationalids.ca;

import com.ibm.nex.datamask.id.AbstractBaseId;

import java.util.Date;
import java.util.Random;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A class that stores a Canadian national insurance number (Numero Assurance Sociale - NAS).
 * 
 */
public class SocialInsuranceNumber extends AbstractBaseId {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2007, 2008, 2009";
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/ca/SocialInsuranceNumber.java,v 1.3 2007-11-16 20:09:02 devuser1 Exp $";
	
	/**
	 * Fake SIN number used as the default value. 
	 */
	public static final String FAKE_SIN_NUMBER = "208820001";
	
	
	public static int SIN_GROUP_SIZE = 3;
	public static int SIN_SIZE = 9;
	public static int MAX_SIN_PART = 999;
	public static final String SIN_VALUE_PROVIDER = "SIN Value Provider";
	
	public final static String SPACE_FORMATTER = "%s %s %s";
	public final static String DASH_FORMATTER = "%s-%s-%s";
	public final static String DOT_FORMATTER = "%s.%s.%s";
	public final static String STRAIGHT_FORMATTER = "%s%s%s";
	
	/**
	 * Regular expression which identifies a formatted SIN.<br>
	 * The pattern consists of the following groups:
	 * <ol>
	 * <li>a three-digit number beginning with 0-7 or 9</li>
	 * <li>an optional separator (space, dash (-) or dot (.))</li>
	 * <li>a three-digit number</li>
	 * <li>a three-digit number</li>
	 * </ol>
	 * The separator between the second and third number must be the same as the first separator.
	 */
	public static final String SIN_REGULAR_EXPRESSION = "^([0-79]\\d{2})([ \\-\\.]?)(\\d{3})\\2(\\d{3})$";

	public static final int MODULUS = 35;
	
	static final short [][] sequence = { 
		{ 1, 2, 3, 4, 6, 5, 7, 8, 9, 10, 12, 11 }, { 2, 3, 1, 5, 6, 4, 8, 9, 7, 11, 12, 10 },
		{ 2, 1, 3, 4, 6, 5, 8, 7, 9, 10, 12, 11 }, { 2, 3, 1, 6, 5, 4, 8, 9, 7, 12, 11, 10 },
		{ 3, 2, 1, 4, 6, 5, 9, 8, 7, 10, 12, 11 }, { 2, 1, 3, 6, 4, 5, 8, 7, 9, 12, 10, 11 },
		{ 1, 3, 2, 6, 5, 4, 7, 9, 8, 12, 11, 10 }, { 1, 3, 2, 4, 5, 6, 7, 9, 8, 10, 11, 12 },
		{ 3, 1, 2, 5, 4, 6, 9, 7, 8, 11, 10, 12 }, { 3, 2, 1, 6, 5, 4, 9, 8, 7, 12, 11, 10 },
		{ 2, 3, 1, 4, 6, 5, 8, 9, 7, 10, 12, 11 }, { 1, 2, 3, 5, 6, 4, 7, 8, 9, 11, 12, 10 },
		{ 3, 1, 2, 5, 6, 4, 9, 7, 8, 11, 12, 10 }, { 1, 3, 2, 6, 4, 5, 7, 9, 8, 12, 10, 11 },
		{ 3, 1, 2, 6, 5, 4, 9, 7, 8, 12, 11, 10 }, { 3, 2, 1, 5, 4, 6, 9, 8, 7, 11, 10, 12 },
		{ 2, 1, 3, 4, 5, 6, 8, 7, 9, 10, 11, 12 }, { 3, 1, 2, 4, 5, 6, 9, 7, 8, 10, 11, 12 },
		{ 1, 2, 3, 5, 4, 6, 7, 8, 9, 11, 10, 12 }, { 2, 1, 3, 5, 6, 4, 8, 7, 9, 11, 12, 10 },
		{ 3, 2, 1, 4, 5, 6, 9, 8, 7, 10, 11, 12 }, { 3, 2, 1, 6, 4, 5, 9, 8, 7, 12, 10, 11 },
		{ 1, 3, 2, 5, 4, 6, 7, 9, 8, 11, 10, 12 }, { 2, 1, 3, 5, 4, 6, 8, 7, 9, 11, 10, 12 },
		{ 1, 2, 3, 6, 5, 4, 7, 8, 9, 12, 11, 10 }, { 2, 3, 1, 5, 4, 6, 8, 9, 7, 11, 10, 12 },
		{ 1, 2, 3, 6, 4, 5, 7, 8, 9, 12, 10, 11 }, { 3, 2, 1, 5, 6, 4, 9, 8, 7, 11, 12, 10 },
		{ 3, 1, 2, 4, 6, 5, 9, 7, 8, 10, 12, 11 }, { 1, 3, 2, 4, 6, 5, 7, 9, 8, 10, 12, 11 },
		{ 2, 3, 1, 4, 5, 6, 8, 9, 7, 10, 11, 12 }, { 2, 1, 3, 6, 5, 4, 8, 7, 9, 12, 11, 10 },
		{ 3, 1, 2, 6, 4, 5, 9, 7, 8, 12, 10, 11 }, { 1, 3, 2, 5, 6, 4, 7, 9, 8, 11, 12, 10 },
		{ 2, 3, 1, 6, 4, 5, 8, 9, 7, 12, 10, 11 }
	};
	
	private boolean maskHead = false;
	
	/**
	 * Default constructor that constructs a Canadian Social Insurance Number 
	 * with a fake value.
	 */
	public SocialInsuranceNumber() {
		// The fake value has no separator, so the format stays whatever the parent sets;
		// initializeSIN is not called here.
		super(SIN_REGULAR_EXPRESSION, FAKE_SIN_NUMBER);
	}
	
	/**
	 * Constructs SIN from long representing value.
	 * @param inputSIN SIN represented in long.
	 */
	public SocialInsuranceNumber(long inputSIN) {
		super(SIN_REGULAR_EXPRESSION, longSINToString(inputSIN));
		initializeSIN();
	}
	
	/**
	 * Constructs SIN from long representing value whose head digit is maskable.
	 * @param inputSIN SIN represented in long.
	 * @param maskHead True if the head of this SIN should be maskable, false if not.
	 */
	public SocialInsuranceNumber(long inputSIN, boolean maskHead) {
		super(SIN_REGULAR_EXPRESSION, longSINToString(inputSIN));
		initializeSIN();
		// Set after the parent constructor and initializeSIN, so the head flag does not affect
		// validation or format selection.
		this.maskHead = maskHead;
	}
	
	/**
	 * Constructs SIN from long representing value.
	 * @param inputSIN SIN represented in long.
	 * @param patternOverride A regular expression that overrides the default regular expression
	 * for determining if a SIN value is valid.
	 */
	public SocialInsuranceNumber(long inputSIN, Pattern patternOverride) {
		super(patternOverride.pattern(), longSINToString(inputSIN));
		initializeSIN();
	}
	
	/**
	 * Constructs SIN from String value.
	 * @param value String representation of SIN.
	 */
	public SocialInsuranceNumber(String value) {
		super(SIN_REGULAR_EXPRESSION, value.trim());
		initializeSIN();
	}	
	
	/**
	 * Constructs SIN from String value whose head digit is maskable.
	 * @param value String representation of SIN.
	 * @param maskHead True if the head of this SIN should be maskable, false if not.
	 */
	public SocialInsuranceNumber(String value, boolean maskHead) {
		super(SIN_REGULAR_EXPRESSION, value.trim());
		initializeSIN();
		this.maskHead = maskHead;
	}
	
	/**
	 * Constructs SIN from String value.
	 * @param value String representation of SIN.
	 * @param patternOverride A regular expression that overrides the default regular expression
	 * for determining if a SIN value is valid.
	 */
	public SocialInsuranceNumber(String value, Pattern patternOverride) {
		super(patternOverride.pattern(), value.trim());
		initializeSIN();
	}
	
	/**
	 * Constructs a SocialInsuranceNumber from a String representation.
	 * @param regex Regular expression to use to verify the value of this SIN.
	 * @param value The String that represents the Social Insurance Number.
	 */
	public SocialInsuranceNumber(String regex, String value) {
		super(regex, value.trim());
		initializeSIN();
	}

	public String getName() {
		return SIN_VALUE_PROVIDER;
	}
	
	/**
	 * Get the value of this SIN split apart into its three three-digit parts.
	 * @return A String array where each array index holds one of the parts of the SIN.
	 */
	public  String [] getParts() {
		return getParts(getRawValue(), getPattern());
	}
	
	/**
	 * Split the given value into its three parts using the default SIN regular expression.
	 * @param value The SIN value to split.
	 * @return A String array where each array index holds one of the parts of the SIN.
	 */
	public static String [] getParts(String value) {
		return getParts(value, Pattern.compile(SIN_REGULAR_EXPRESSION));
	}
	
	/**
	 * Get the value of this SIN formatted as a String with the three parts of the SIN (separated according to the parameter).
	 * @param separator The character to use as a logical delimiter in between the three parts of the SIN.
	 * @return A String representation of this SIN with the three parts separated by separator.
	 * @throws IllegalArgumentException Thrown if a separator other than ' ', '-' or '.' is specified.
	 */
	public  String getValue(char separator) {
		if (separator == '-') {
			return getValue(DASH_FORMATTER);
		}
		else if (separator == ' ') {
			return getValue(SPACE_FORMATTER);
		}
		else if (separator == '.') {
			return getValue(DOT_FORMATTER);
		}
		else {
			throw new IllegalArgumentException(String.format("Invalid separator specified for SIN '%c'", (Character)separator));
		}
	}

	/**
	 * Return this SIN as a string without any separators in between the parts of the number.
	 */
	public String getValueWithoutSeparators() {
		return getValue(STRAIGHT_FORMATTER);
	}
	
	/**
	 * Returns this SIN as a long value.
	 */
	public long getLongValue() {
		return Long.parseLong(getValueWithoutSeparators());
	}

	public boolean getMaskHead() {
		return this.maskHead;
	}
	
	public void setMaskHead(boolean maskHead) {
		this.maskHead = maskHead;
	}
	
	/**
	 * Generates a random SIN that passes the check digit validation, formatted with the current format.
	 */
	public  String random() {

		if (isSeeded == false) {
			java.util.Date date = new java.util.Date();
			long seed = date.getTime();
			super.setSeed(seed);
			isSeeded = true;
		}

		Random randGen = getRandomGenerator();
		//Get digits
		long sin = 0;
		sin = randGen.nextInt(9); // random between 0..8
		//correct for 8 (which is invalid for SINs)
		if(sin == 8L)
		sin = 9;
		
		int firstGroup = 0;
		if(sin == 0L)
			firstGroup = randGen.nextInt(99) + 1; // random from 1 to 99
		else
			firstGroup = randGen.nextInt(100); // random from 0 to 99

		int secondGroup = randGen.nextInt(999) + 1; // random from 1 to 999
		int thirdGroup = randGen.nextInt(100); // random from 0 to 99

		// Places one random digit in the hundred-million position, two in the millions, three in
		// the thousands and two in the tens; the ones digit is left 0 for the check digit.
		// Example: 3, 45, 678, 12 gives 345678120.
		sin = sin * 100000000 + (firstGroup * 1000000) + (secondGroup * 1000) + (thirdGroup * 10);
		
		// check for (non)valid digits
		String digitString = String.format("%1$09d", sin); 
		// Cannot trigger for the ranges above: the largest value is 9 99 999 990, still nine
		// digits, and %09d pads the smallest.
		if (digitString.length() != SIN_SIZE)
			throw new IllegalStateException("Number of digits for " + digitString + " is " + digitString.length() + " and should be " + SIN_SIZE + ".");
		
		// Luhn sum over the nine digits, doubling those at odd indexes (second, fourth, ...); a
		// doubled digit over 9 has 9 subtracted, so 7 becomes 14-9=5.
		int digitSum = 0;
		for (int i = 0; i < SIN_SIZE; i++) {
			if (i % 2 == 0)
				digitSum = digitSum + Integer.parseInt(digitString.substring(i, i+1));
			else {
				int product = Integer.parseInt(digitString.substring(i, i+1))*2;
				if (product > 9)
					product = product - 9;
				digitSum = digitSum + product;
			}
		}
	
		// The ones digit is 0 and at an even index, so adding 10 - sum%10 puts the total on a
		// multiple of 10 without changing any other digit.
		if (digitSum % 10 != 0)
			sin += (10 - (digitSum % 10));
		
		// group cannot be 000
		if (sin % 1000 == 0)
			sin += 26;

		// now sum should be a valid SIN, but we verify as double check
		try {
		// The long constructor pads to nine digits and re-runs the parent's validation, so a
		// generated number that breaks the rules surfaces as the IllegalStateException below.
		SocialInsuranceNumber tempSIN = new SocialInsuranceNumber(sin);
		// will throw exception if not valid
		return tempSIN.getValue(getFormat());
		} catch (IllegalArgumentException e) {
			throw new IllegalStateException("Error generating random SIN! Validation failed: " + sin);
		}
	}

	/**
	 * Calculates the Luhn check sum of the digits in the given value. Non-digit characters
	 * are ignored; every second digit, starting with the second one, is doubled.
	 * @param value The String value to calculate the check sum for.
	 * @return The sum of all (possibly doubled) digits modulo 10; 0 for a valid number.
	 */
	public static  int calculateLuhn(String value) {
		int sum = 0;
		boolean alternate = false;
		// Non-digit characters are skipped and do not flip the alternation, so "123 456 782" and
		// "123456782" give the same result.
		for (int i = 0; i < value.length(); i++) {
			char character = value.charAt(i);
			if ( (character >= '0') && ( character <= '9')) 
			{
				int n = character - '0';
				if (alternate) {
					n *= 2;
					if (n > 9) {
						n -= 9;
					}
				}
				sum += n;
				// Keeps the running sum in 0..9, so the return value is the total modulo 10
				// without a final division.
				if (sum > 9) {
					sum -= 10;
				}
				alternate = !alternate;
			}
		}
		
		return sum;
	}
	
	/**
	 * Validates a String representation of the SIN.
	 * @param testValue A String SIN value to validate.
	 * @return True if testValue validates as a SIN, false if testValue does not validate as a SIN.
	 * @throws UnsupportedOperationException Thrown if testValue is not a String.
	 */
	public boolean validate(Object testValue) {
		if (testValue instanceof String) 
			return validate((String)testValue);
		else
			throw new UnsupportedOperationException(getClass().getCanonicalName() + " only validates strings");
	}

	/**
	 * A static method that splits a provided value in the parts specified by the provided regular expression. 
	 * @param value The value to split into parts.
	 * @param pattern The pattern whose groups define the parts of the SIN; the second group
	 *                (the separator) is skipped.
	 * @return The parts of the value.
	 */
	private static String [] getParts(String value, Pattern pattern) {
		Matcher match = pattern.matcher(value);
		boolean matches = match.matches();
		if(!matches)
		{
			throw new IllegalArgumentException("Value does not match regular expression.");
		}
		// With the default expression there are four groups; skipping group 2, the separator,
		// leaves three parts.
		int numMatches = match.groupCount();
		Vector<String> parts = new Vector<String>(numMatches);
		// start at index 1 as 0 covers the entire matched expression
		// also, skip index 2, which represents a separator and is not included in parts of SIN
		for (int i = 1; i <= numMatches; i++)
		{
			if (i == 2) {
				continue;
			}
			String matchStr;
			try {
				matchStr = match.group(i);
			} catch (IllegalStateException e) {
				//No last match, continue
				continue;
			} catch (IndexOutOfBoundsException e) {
				break;
			}
			// The != "" test compares references, not contents; only the null test decides which
			// branch is taken for a group that did not take part in the match.
			if (matchStr != "" && matchStr != null)
			{
				parts.add(matchStr);
			}
			else
			{
				parts.add("");
			}
		}
		
		

		return parts.toArray(new String []{});
	}

	/**
	 * A method that converts a long representation of the SIN to a string without separators.
	 * @param inputSIN The long representation of the SIN that will be converted to a string.
	 * @return A string representation of the SIN of SIN_SIZE digits.
	 */
	private static String longSINToString(long inputSIN) {
		return formatPart(Long.toString(inputSIN), SIN_SIZE);
	}
	
	/**
	 * Validates the String form of a SIN.
	 * @param testStringValue String form of the SIN.
	 * @return True if the String parses against the Canadian SIN regular expression, passes 
	 *         validation using Luhn's algorithm and has no part equal to "000".
	 * @see #calculateLuhn(String)
	 */
	private boolean validate(String testStringValue) {
		if (validatePattern(testStringValue)) {
			if (calculateLuhn(testStringValue) == 0)
			{
				String [] parts = getParts(testStringValue, getPattern());
				// An overriding pattern with a different group count yields a different number of
				// parts, and such values always fail here.
				if (parts.length == 3)
				{
					return !parts[0].equals("000") && !parts[1].equals("000") && !parts[2].equals("000");
				}
				else
					return false;
			} else
				return false;
		} else
			return false;
	}

	/**
	 * Initialize the format of the SIN from the separator found after the first group of the value
	 */
	private void initializeSIN(){		
		// Index 3 is the character after the first three-digit group; a string shorter than four
		// characters throws StringIndexOutOfBoundsException. Any character other than the three
		// separators selects the format without separators.
		char separator = getValue().charAt(3);
		if (separator == '-')
			setFormat(DASH_FORMATTER);
		else if (separator == ' ')
			setFormat(SPACE_FORMATTER);
		else if (separator == '.')
			setFormat(DOT_FORMATTER);
		else
			setFormat(STRAIGHT_FORMATTER);
	}
}
