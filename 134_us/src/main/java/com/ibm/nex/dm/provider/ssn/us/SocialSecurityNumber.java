/*
 * Represents a US Social Security number as a three-part value (area, group, serial) on top of
 * AbstractBaseId, parsed by a regular expression whose second capture group is the separator. A
 * static initializer groups the 1-based area numbers from AreaEntry.areaTable into geoTable by
 * geographic code. random() draws a geo entry and then an area from it, builds a number from that
 * area's current group and serial, and formats it in this instance's format. validate() checks the
 * pattern, all-zero parts, one excluded sample number, and the area's group and geographic limits.
 * Each constructor hands a pattern and value to the superclass and then calls initializeSSN to
 * pick the output format from the separator.
 */
package com.ibm.nex.dm.provider.ssn.us;

import com.ibm.nex.datamask.id.AbstractBaseId;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/* <pre><b>Class</b>: SocialSecurityNumber.java </pre>
* <pre><b>Purpose</b>: Basic implementation of a US Social Security Number</pre>
* 
*/

public class SocialSecurityNumber extends AbstractBaseId {

//      +-----------------------------------------------------------------+   
//      |                             Constants                           |   
//      +-----------------------------------------------------------------+   

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public final static String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.ssn/src/main/java/com/ibm/nex/datamask/ssn/SocialSecurityNumber.java,v 1.3 2008-01-27 16:36:01 cvsuser01 Exp $";

	/** Default placeholder SSN used when no value is supplied. */
	public static final String FAKE_SS_NUMBER = "001010001";	

	/** Number of characters in area number */
	public final static int SSN_AREA_SIZE = 3;

	/** Number of characters in group number */
	public final static int SSN_GROUP_SIZE = 2;

	/** Number of characters in serial number */
	public final static int SSN_SERIAL_SIZE = 4;

//      +-----------------------------------------------------------------+   
//      |                          Static Properties                      |   
//      +-----------------------------------------------------------------+   

	public static ArrayList<GeoEntry> geoTable = new ArrayList<GeoEntry>(55);

	/**
	 * Returned by getName as this provider's name.
	 */
	public static final String SSN_VALUE_PROVIDER = "SSN Value Provider";

	/**
	 * Each format string has three %s slots, for area, group and serial; only the joining
	 * character differs between them.
	 */
	public static final String SPACE_FORMATTER = "%s %s %s";

	public static final String DASH_FORMATTER = "%s-%s-%s";

	public static final String DOT_FORMATTER = "%s.%s.%s";

	public static final String STRAIGHT_FORMATTER = "%s%s%s";

	static {

		// Walks AreaEntry.areaTable once at class load; areas with a geo code above 55 or an
		// absolute maximum group of zero never enter geoTable, so random() cannot draw them.
		short     i;
		int       geoCode;
		GeoEntry  geoEntry = null;
		AreaEntry areaEntry;

		// Initialized geographic table.
		//
		for (i = 0; i < AreaEntry.areaTable.length; i++) {
			areaEntry = AreaEntry.areaTable[i];
			geoCode   = areaEntry.getGeoCode();

			if (geoCode <= 55 && areaEntry.getAbsoluteMaxGroup() > 0) {
				// A new GeoEntry is appended while the list is no longer than geoCode; otherwise
				// the area joins the entry already at position geoCode.
				if (geoTable.size() <= geoCode) {
					// First Time
					geoEntry      = new GeoEntry();
					// Stores i+1, which is the area number itself, so slot 0 becomes area 1
					// ("001"); readers subtract one to get back to the table slot.
					geoEntry.areas[geoEntry.numAreas] = (short)(i+1);
					geoEntry.numAreas++;
					geoTable.add(geoEntry);
				}
				else {
					// Seen this one before, just add to area array.
					//
					geoEntry = geoTable.get(geoCode);
					// Caps each geo entry at 85 areas; further areas with the same code are
					// dropped.
					if (geoEntry.numAreas < 85) {
						geoEntry.areas[geoEntry.numAreas] = (short)(i+1);
						geoEntry.numAreas++;
					}
				}
			}
		}

	}

//      +-----------------------------------------------------------------+   
//      |                             Static Methods                      |   
//      +-----------------------------------------------------------------+   

	/*
	 * <b><code>longSSNToString</code></b>
	 * 
	 * <pre>
	 * 
	 * @param inputSSN
	 * 
	 * This will return the inputSSN as a zero padded String.
	 */
	private static String longSSNToString(long inputSSN) {
		// The decimal digits are padded to nine characters, so 1010001 becomes "001010001",
		// restoring leading zeros the long cannot hold.
		return formatPart(Long.toString(inputSSN), 9);
	}

//      +-----------------------------------------------------------------+   
//      |                             Constructors                        |   
//      +-----------------------------------------------------------------+   

	/**
	 * Number supplied is assumed to be a properly formatted SSN.
	 */
	public SocialSecurityNumber(long inputSSN) {

		// The long is widened to nine digits first, so the default pattern, which needs a
		// three-digit area, can match numbers below 100000000.
		super(SSN_REGULAR_EXPRESSION, longSSNToString(inputSSN));

		initializeSSN();
		return;

	}

	/**
	 * Number supplied is "prefilled"
	 */
	public SocialSecurityNumber() {

		super(SSN_REGULAR_EXPRESSION, FAKE_SS_NUMBER);

		initializeSSN();
		return;

	}

	/**
	 * Number supplied is assumed to be a valid SS Number
	 */
	public SocialSecurityNumber(long inputArea, long inputGroup, long inputSerial) {

		// Packs the parts into one number: area 123, group 45 and serial 6789 give 123000000 +
		// 450000 + 6789 = 123456789.
		super(SSN_REGULAR_EXPRESSION, longSSNToString((inputArea*1000000)+(inputGroup*10000)+inputSerial));

		initializeSSN();
		return;

	}

	/**
	 * Number supplied is assumed to be a valid SS Number
	 */
	public SocialSecurityNumber(long inputArea, long inputGroup, long inputSerial, Pattern patternOverride) {

		// The override is used by its source text; getParts still treats capture group 2 of any
		// pattern as the separator and drops it.
		super(patternOverride.pattern(), longSSNToString((inputArea*1000000)+(inputGroup*10000)+inputSerial));

		initializeSSN();
		return;

	}

	/**
	 * Number supplied is assumed to be a valid SS Number
	 */
	public SocialSecurityNumber(long inputSSN, Pattern patternOverride) {

		super(patternOverride.pattern(), longSSNToString(inputSSN));

		initializeSSN();
		return;

	}

	/**
	 * Number supplied is assumed to be a valid SS Number
	 */
	public SocialSecurityNumber(String value) {

		// Surrounding whitespace is trimmed before matching; a null value throws
		// NullPointerException here.
		super(SSN_REGULAR_EXPRESSION, value.trim());
		initializeSSN();
		return;
		
	}

	/**
	 * Same as the String constructor, but the value is matched against the override's pattern.
	 */
	public SocialSecurityNumber(String value, Pattern patternOverride) {

		super(patternOverride.pattern(), value.trim());
		initializeSSN();
		return;
		
	}

	/**
	 * Takes the regular expression as source text instead of a compiled Pattern.
	 */
	public SocialSecurityNumber(String regex, String value) {

		super(regex, value.trim());
		initializeSSN();
		return;
		
	}

	/**
	 * Each part getter re-parses the stored raw value with the instance pattern, so every call
	 * runs the regex again.
	 */
	public String getArea() {

		String[] parts;

		parts = getParts();

		return(parts[0]);

	}

	public String getGroup() {

		String[] parts;

		parts = getParts();

		return(parts[1]);

	}

	public String getName() {
		return(SSN_VALUE_PROVIDER);
	}

	public String[] getParts() {

		return(getParts(getRawValue(), getPattern()));

	}

	/**
	 * Compiles the default pattern anew on each call and throws IllegalArgumentException when the
	 * value does not match.
	 */
	public static String[] getParts(String value) {

		return(getParts(value, Pattern.compile(SSN_REGULAR_EXPRESSION)));

	}

	private static String[] getParts(String value, Pattern pattern) {

		int     i;
		Matcher match;
		boolean matches;
		String  matchStr;
		Vector<String> parts;

		match   = pattern.matcher(value);
		matches = match.matches();

		if (!matches) {
			throw new IllegalArgumentException("Value does not match regular expression.");
		}

		// With the default pattern there are four groups, so "123-45-6789" yields 123, "-", 45 and
		// 6789, and the loop returns {123, 45, 6789}.
		int numMatches = match.groupCount();

		parts = new Vector<String>(numMatches);

		// Group 2 is the separator; skip it.
		for (i = 1; i <= numMatches; i++) {
			if (i == 2) {
				continue;
			}
			try {
				matchStr = match.group(i);
			} catch (IllegalStateException ex) {
				continue;
			} catch (IndexOutOfBoundsException ex) {
				break;
			}
			// An optional group that took no part in the match returns null and is left out, so
			// the array can be shorter than the group count.
			if (matchStr == "" || matchStr == null) {
				continue;
			}
			parts.add(matchStr);
		}

		return(parts.toArray(new String[0]));

	}

	public String getSerial() {

		String[] parts;

		parts = getParts();

		return(parts[2]);

	}

	/** Gets the SSN formatted with the given separator. */
	public String getValue(char separator) {

		// Only dash, space and dot are mapped; any other character throws, and
		// getValueWithoutSeparators gives the plain form.
		if (separator == '-') {
			return(getValue(DASH_FORMATTER));
		}
		else if (separator == ' ') {
			return(getValue(SPACE_FORMATTER));
		} 
		else if (separator == '.') {
			return(getValue(DOT_FORMATTER));
		}
		else {
			throw new IllegalArgumentException(String.format("Invalid separator specified for SSN '%c'", separator));
		}

	}

	public String getValueWithoutSeparators() {

		// Anything longer than nine characters, the combined width 3+2+4 of the parts, is
		// rejected.
		String ssnNoSeparator = getValue(STRAIGHT_FORMATTER);

		if (ssnNoSeparator.length() > (SSN_AREA_SIZE + SSN_GROUP_SIZE + SSN_SERIAL_SIZE)) {
			throw new IllegalStateException("The SSN has more than 9 characters after removing any dashes or spaces.");
		}

		return(ssnNoSeparator);

	}

	public String random() {

		boolean ssnIsInvalid      = true;
		int     invalidValueCount = 0;
		int     geoCode;

		int     index;
		int     areaIndex = 0;
		GeoEntry  geoEntry;
		AreaEntry areaEntry = null;
		SocialSecurityNumber ssn = null;
		Random randGen;

		// Seeds from the current time in milliseconds only while isSeeded is false.
		if (!isSeeded) {
			// Seed the generator on first use.
			//
			Date now = new Date();
			long time = now.getTime();
			setSeed(time);
			isSeeded = true;
		}

		randGen = getRandomGenerator();
		// The outer loop runs once: it ends either by the break after a successful build or by an
		// exception.
		while (true) {

			// For 5 times, try to use a different area/entry to obtain a valid SS Number.
			//
			while (ssnIsInvalid) { 

				/** Grab a Random Geo Entry.
				 */
				geoCode = randGen.nextInt(geoTable.size());
				geoEntry = geoTable.get(geoCode);

				/** Grab a random area within this Geo Entry.
				 */
				index   = randGen.nextInt(geoEntry.numAreas);
				areaIndex = geoEntry.areas[index];
				areaEntry = AreaEntry.areaTable[areaIndex - 1];

				// An area is accepted when its geo code is below 55 and its current maximum group
				// is non-zero; geoTable admits code 55, so such areas can be drawn but are
				// rejected here.
				if (areaEntry.getGeoCode() < 55 && areaEntry.getMaxGroup() != 0) {
					ssnIsInvalid = false;
				}
				invalidValueCount++;
				// The count rises on every draw, accepted or not, and the fifth draw throws
				// IllegalStateException.
				if (invalidValueCount == 5) {
					// This case should never be hit.
					throw new IllegalStateException("We have seen 5 invalid SSN area entries. This should not be possible.");
				}
			}

			if (areaEntry == null) {
				throw new IllegalStateException("areaEntry is NULL. Should be impossible.");
			}

			try {
				// areaIndex is the area number itself, as stored by the static initializer; an
				// IllegalArgumentException from building the number is rethrown as
				// IllegalStateException naming the parts tried.
				ssn = new SocialSecurityNumber(areaIndex, areaEntry.getCurGroup(), areaEntry.getCurSerial());
				break;
			}
			catch (IllegalArgumentException ex) {
				throw new IllegalStateException("Error in generating a random mask! Failure in validating the result: "+areaIndex+"-"+areaEntry.getCurGroup()+"-"+areaEntry.getCurSerial());
			}

		}

		// Advanced only after the number was built, so the value returned uses the group and
		// serial from before the advance.
		areaEntry.calculateNextValue();

		// The generated number is printed in this instance's format, not the format its own
		// constructor picked.
		return(ssn.getValue(getFormat()));

	}

	/**
	 * <b><code>validate</code></b>
	 * 
	 * @param testStringValue
	 * @return boolean
	 * 
	 * <pre>
	 *  
	 *    Performs logic check on the UNMASKED SSN Value to see if it's valid.
	 *  
	 */
	public boolean validate(Object testStringValue) {

		String stringValue;
		String[] parts = (String[])null;

		// A null input reaches validatePattern as null rather than being turned into text.
		stringValue = (testStringValue != null) ? testStringValue.toString() : null;

		if (!validatePattern(stringValue)) {
			return (false);
		}

		parts = getParts(stringValue, getPattern());

		if (parts.length != 3) {
			return (false);
		}

		// Reject all 0s
		//
		if (parts[0].equals("000") || parts[1].equals("00") || parts[2].equals("0000")) {
			return (false);
		}

		// Reject the widely published sample SSN 078-05-1120.
		//
		if (parts[0].equals("078") && parts[1].equals("05") && parts[2].equals("1120")) {
			return (false);
		}

		// Start by validating the GeoCode
		//

		int areaIndex = 1;
		int groupNum  = 1;
		AreaEntry areaEntry = null;
		int relGroupNum = 0;

		try {
			// Area "000" was rejected above, so areaIndex - 1 below is at least zero; under the
			// default pattern it is at most 771.
			areaIndex = Integer.parseInt(parts[0]);
			groupNum  = Integer.parseInt(parts[1]);
		} catch (NumberFormatException ex) {
			return (false);
		}

		areaEntry = AreaEntry.areaTable[areaIndex - 1];

		// The group is compared by its relative order, not by its digits, against the area's
		// current maximum group.
		relGroupNum = AreaEntry.convertAbsoluteGroupToRelative(groupNum);

		if (relGroupNum > areaEntry.getMaxGroup()) {
			return (false);
		}

		// Areas with geo code 55 or above fail even when the group is in range.
		if (areaEntry.getGeoCode() >= 55) {
			return (false);
		}

		return true;

	}

	protected long getLongValue() {

		return(Long.parseLong(getValueWithoutSeparators()));

	}

	protected void initializeSSN() {

		char separator;

		// Index 3 is the character right after a three-digit area: a stored "123-45-6789" picks
		// DASH_FORMATTER, while "123456789" yields '4' and falls through to STRAIGHT_FORMATTER.
		separator = this.getValue().charAt(3);

		if (separator == '-') {
			setFormat(DASH_FORMATTER);
		} 
		else if (separator == ' ') {
			setFormat(SPACE_FORMATTER);
		}
		else if (separator == '.') {
			setFormat(DOT_FORMATTER);
		}
		else {
			setFormat(STRAIGHT_FORMATTER);
		}

	}

	/**
	 * Equals the number of rows in sequence, 23.
	 */
	public static final int MODULE = 23;

	/**
	 * The area alternatives accept 000 through 772; group 2 captures an optional space, dash or
	 * dot, and the backreference \2 forces the same separator between group and serial, so
	 * "123-45.6789" fails.
	 */
	public static final String SSN_REGULAR_EXPRESSION = "^([0-6]\\d{2}|7[0-6]\\d|77[0-2])([ \\-\\.]?)(\\d{2})\\2(\\d{4})$";

	/**
	 * Each of the 23 rows permutes 1 to 12 in three blocks of four, and the second and third
	 * blocks repeat the first block's order offset by 4 and 8.
	 */
	static final short[][] sequence = { {1, 2, 4, 3, 5, 6, 8, 7, 9, 10, 12, 11},
										   {4, 3, 1, 2, 8, 7, 5, 6, 12, 11, 9, 10}, 
										   {3, 4, 1, 2, 7, 8, 5, 6, 11, 12, 9, 10},
										   {2, 1, 4, 3, 6, 5, 8, 7, 10, 9, 12, 11}, 
										   {4, 2, 1, 3, 8, 6, 5, 7, 12, 10, 9, 11},
										   {1, 4, 3, 2, 5, 8, 7, 6, 9, 12, 11, 10}, 
										   {2, 4, 1, 3, 6, 8, 5, 7, 10, 12, 9, 11},
										   {3, 1, 4, 2, 7, 5, 8, 6, 11, 9, 12, 10}, 
										   {2, 3, 1, 4, 6, 7, 5, 8, 10, 11, 9, 12},
										   {1, 4, 2, 3, 5, 8, 6, 7, 9, 12, 10, 11}, 
										   {4, 1, 3, 2, 8, 5, 7, 6, 12, 9, 11, 10},
										   {3, 4, 2, 1, 7, 8, 6, 5, 11, 12, 10, 9}, 
										   {3, 2, 1, 4, 7, 6, 5, 8, 11, 10, 9, 12},
										   {1, 3, 2, 4, 5, 7, 6, 8, 9, 11, 10, 12}, 
										   {4, 2, 3, 1, 8, 6, 7, 5, 12, 10, 11, 9},
										   {2, 4, 3, 1, 6, 8, 7, 5, 10, 12, 11, 9}, 
										   {1, 3, 4, 2, 5, 7, 8, 6, 9, 11, 12, 10},
										   {2, 1, 3, 4, 6, 5, 7, 8, 10, 9, 11, 12}, 
										   {3, 1, 2, 4, 7, 5, 6, 8, 11, 9, 10, 12},
										   {4, 3, 2, 1, 8, 7, 6, 5, 12, 11, 10, 9}, 
										   {4, 1, 2, 3, 8, 5, 6, 7, 12, 9, 10, 11},
										   {3, 2, 4, 1, 7, 6, 8, 5, 11, 10, 12, 9}, 
										   {2, 3, 4, 1, 6, 7, 8, 5, 10, 11, 12, 9}  };

}
