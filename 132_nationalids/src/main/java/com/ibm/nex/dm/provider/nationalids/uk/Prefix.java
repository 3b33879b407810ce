package com.ibm.nex.dm.provider.nationalids.uk;

import java.util.Arrays;

/**
 * This class represents a single prefix in the UK String natid scheme.
 * 
 * 
 */
public class Prefix implements Comparable<Prefix> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	public final static String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/uk/Prefix.java,v 1.2 2007-09-27 20:34:12 devuser01 Exp $"; //$NON-NLS-1$

	/**
	 * Valid two character encodings, sorted by value so that they can be
	 * searched with a binary search.
	 */
	public static final Prefix VALID_PREFIXES[] = { new Prefix("AA"),
			new Prefix("AB"), new Prefix("AE"), new Prefix("AH"),
			new Prefix("AK"), new Prefix("AL"), new Prefix("AM"),
			new Prefix("AP"), new Prefix("AR"), new Prefix("AS"),
			new Prefix("AT"), new Prefix("AW"), new Prefix("AX"),
			new Prefix("AY"), new Prefix("AZ"), new Prefix("BA"),
			new Prefix("BB"), new Prefix("BE"), new Prefix("BH"),
			new Prefix("BK"), new Prefix("BL"), new Prefix("BM"),
			new Prefix("BT"), new Prefix("CA"), new Prefix("CB"),
			new Prefix("CE"), new Prefix("CH"), new Prefix("CK"),
			new Prefix("CL"), new Prefix("CR"), new Prefix("EA"),
			new Prefix("EB"), new Prefix("EE"), new Prefix("EH"),
			new Prefix("EK"), new Prefix("EL"), new Prefix("EM"),
			new Prefix("EP"), new Prefix("ER"), new Prefix("ES"),
			new Prefix("ET"), new Prefix("EW"), new Prefix("EX"),
			new Prefix("EY"), new Prefix("EZ"), new Prefix("GY"),
			new Prefix("HA"), new Prefix("HB"), new Prefix("HE"),
			new Prefix("HH"), new Prefix("HK"), new Prefix("HL"),
			new Prefix("HM"), new Prefix("HP"), new Prefix("HR"),
			new Prefix("HS"), new Prefix("HT"), new Prefix("HW"),
			new Prefix("HX"), new Prefix("HY"), new Prefix("HZ"),
			new Prefix("JA"), new Prefix("JB"), new Prefix("JC"),
			new Prefix("JE"), new Prefix("JG"), new Prefix("JH"),
			new Prefix("JJ"), new Prefix("JK"), new Prefix("JL"),
			new Prefix("JM"), new Prefix("JN"), new Prefix("JP"),
			new Prefix("JR"), new Prefix("JS"), new Prefix("JT"),
			new Prefix("JW"), new Prefix("JX"), new Prefix("JY"),
			new Prefix("JZ"), new Prefix("KA"), new Prefix("KB"),
			new Prefix("KE"), new Prefix("KH"), new Prefix("KK"),
			new Prefix("KL"), new Prefix("KM"), new Prefix("KP"),
			new Prefix("KR"), new Prefix("KS"), new Prefix("KT"),
			new Prefix("KW"), new Prefix("KX"), new Prefix("KY"),
			new Prefix("KZ"), new Prefix("LA"), new Prefix("LB"),
			new Prefix("LE"), new Prefix("LH"), new Prefix("LK"),
			new Prefix("LL"), new Prefix("LM"), new Prefix("LP"),
			new Prefix("LR"), new Prefix("LS"), new Prefix("LT"),
			new Prefix("LW"), new Prefix("LX"), new Prefix("LY"),
			new Prefix("LZ"), new Prefix("MA"), new Prefix("MW"),
			new Prefix("MX"), new Prefix("NA"), new Prefix("NB"),
			new Prefix("NE"), new Prefix("NH"), new Prefix("NL"),
			new Prefix("NM"), new Prefix("NP"), new Prefix("NR"),
			new Prefix("NS"), new Prefix("NW"), new Prefix("NX"),
			new Prefix("NY"), new Prefix("NZ"), new Prefix("OA"),
			new Prefix("OB"), new Prefix("OE"), new Prefix("OH"),
			new Prefix("OK"), new Prefix("OL"), new Prefix("OM"),
			new Prefix("OP"), new Prefix("OR"), new Prefix("OS"),
			new Prefix("OX"), new Prefix("PA"), new Prefix("PB"),
			new Prefix("PC"), new Prefix("PE"), new Prefix("PG"),
			new Prefix("PH"), new Prefix("PJ"), new Prefix("PK"),
			new Prefix("PL"), new Prefix("PM"), new Prefix("PN"),
			new Prefix("PP"), new Prefix("PR"), new Prefix("PS"),
			new Prefix("PT"), new Prefix("PW"), new Prefix("PX"),
			new Prefix("PY"), new Prefix("RA"), new Prefix("RB"),
			new Prefix("RE"), new Prefix("RH"), new Prefix("RK"),
			new Prefix("RM"), new Prefix("RP"), new Prefix("RR"),
			new Prefix("RS"), new Prefix("RT"), new Prefix("RW"),
			new Prefix("RX"), new Prefix("RY"), new Prefix("RZ"),
			new Prefix("SA"), new Prefix("SB"), new Prefix("SC"),
			new Prefix("SE"), new Prefix("SG"), new Prefix("SH"),
			new Prefix("SJ"), new Prefix("SK"), new Prefix("SL"),
			new Prefix("SM"), new Prefix("SN"), new Prefix("SP"),
			new Prefix("SR"), new Prefix("SS"), new Prefix("ST"),
			new Prefix("SW"), new Prefix("SX"), new Prefix("SY"),
			new Prefix("SZ"), new Prefix("TA"), new Prefix("TB"),
			new Prefix("TE"), new Prefix("TH"), new Prefix("TK"),
			new Prefix("TL"), new Prefix("TM"), new Prefix("TP"),
			new Prefix("TR"), new Prefix("TS"), new Prefix("TT"),
			new Prefix("TW"), new Prefix("TX"), new Prefix("TY"),
			new Prefix("TZ"), new Prefix("WA"), new Prefix("WB"),
			new Prefix("WE"), new Prefix("WK"), new Prefix("WL"),
			new Prefix("WM"), new Prefix("WP"), new Prefix("YA"),
			new Prefix("YB"), new Prefix("YE"), new Prefix("YH"),
			new Prefix("YK"), new Prefix("YL"), new Prefix("YM"),
			new Prefix("YP"), new Prefix("YR"), new Prefix("YS"),
			new Prefix("YT"), new Prefix("YW"), new Prefix("YX"),
			new Prefix("YY"), new Prefix("YZ"), new Prefix("ZA"),
			new Prefix("ZB"), new Prefix("ZE"), new Prefix("ZH"),
			new Prefix("ZK"), new Prefix("ZL"), new Prefix("ZM"),
			new Prefix("ZP"), new Prefix("ZR"), new Prefix("ZS"),
			new Prefix("ZT"), new Prefix("ZW"), new Prefix("ZX"),
			new Prefix("ZY") };

	/**
	 * Determine if a String represents a valid prefix.
	 * 
	 * @param prefix
	 *            - String representation of a prefix.
	 * @return True if the String is a valid prefix, false otherwise.
	 */
	public static boolean isValid(final String prefix) {

		try {
			// A string shorter than two characters makes the constructor throw, which is reported
			// here as invalid rather than propagated; characters after the second are ignored, so
			// "AB123" is judged on "AB" alone.
			final Prefix letterPair = new Prefix(prefix);
			return letterPair.isValid();
		} catch (IllegalArgumentException iae) {
			return false; // Unable to parse the string
		}
	}

	/**
	 * The first character.
	 */
	private char firstCharacter;

	/**
	 * The second character.
	 */
	private char secondCharacter;

	/**
	 * The int representation of the prefix. Note that since the prefix code is
	 * case-insensitive, this representation is also case-insensitive.
	 */
	private int value;

	/**
	 * Constructor. Create a prefix from the first two characters of a string
	 * (must be at least two characters long.)
	 * 
	 * @param prefix
	 *            - String value. Must be at least two characters long.
	 */
	public Prefix(final String prefix) {

		if (prefix.length() < 2) {
			throw new IllegalArgumentException(
					"Prefix string does not contain two characters."); //$NON-NLS-1$
		}

		// Both characters are upper-cased so that "ab" and "AB" build equal prefixes and land on
		// the same entry of the sorted table.
		this.firstCharacter = Character.toUpperCase(prefix.charAt(0));
		this.secondCharacter = Character.toUpperCase(prefix.charAt(1));

		// -1 marks the value as not yet computed; no two-letter prefix produces -1 (any letters
		// give at least 27), so the marker never collides with a real value.
		this.value = -1;
	}

	/**
	 * Constructor. Create a prefix from two characters.
	 * 
	 * @param firstChar
	 *            - The first character of the prefix (as a character.)
	 * @param secondChar
	 *            - The second character of the prefix.
	 */
	public Prefix(final char firstChar, final char secondChar) {

		this.firstCharacter = Character.toUpperCase(firstChar);
		this.secondCharacter = Character.toUpperCase(secondChar);
		this.value = -1; // Indicate that value has not yet been calculated
	}

	/**
	 * Return the first character.
	 * 
	 * @return Returns the first character.
	 */
	public final char getFirstCharacter() {
		return this.firstCharacter;
	}

	/**
	 * Return the second character.
	 * 
	 * @return Returns the second character.
	 */
	public final char getSecondCharacter() {
		return this.secondCharacter;
	}

	/**
	 * Get the prefix value as an integer.
	 * 
	 * @return Returns the int value of the prefix.
	 */
	public final int getValue() {

		if (this.value == -1) {

			int result = 0;
			// Letters map to 1..26, so the value is first*26 + second; for example "AB" is 1*26 +
			// 2 = 28 and "ZY" is 26*26 + 25 = 701. Starting at 1 keeps "AA" (27) apart from the
			// uncomputed marker.
			result += (int) this.firstCharacter - (int) 'A' + 1;
			result *= 26;
			result += (int) this.secondCharacter - (int) 'A' + 1;

			// The result is cached, which is sound only because the two characters never change
			// after construction.
			this.value = result;
		}

		return this.value;
	}

	/**
	 * Is this prefix a valid NI prefix? Certain letter combos are excluded as
	 * being invalid.
	 * 
	 * @return True if the prefix is valid, false otherwise.
	 */
	public final boolean isValid() {

		// The range check must come first: the value formula is only meaningful for 'A'..'Z', and
		// a non-letter could otherwise compute to the same value as a listed prefix and match it.
		if ((this.firstCharacter < 'A') || (this.firstCharacter > 'Z')
				|| (this.secondCharacter < 'A') || (this.secondCharacter > 'Z')) {

			return false;

		} else if (Arrays.binarySearch(VALID_PREFIXES, this) >= 0) {

			// The binary search relies on VALID_PREFIXES staying sorted by getValue(); an entry
			// added out of order can make valid prefixes report false.
			return true;

		} else {

			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(final Prefix other) {

		// Subtraction cannot overflow here because values computed from characters stay far from
		// the int limits; ordering matches the value, so it matches alphabetical order for
		// 'A'..'Z'.
		return this.getValue() - other.getValue();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(final Object other) {

		if (!(other instanceof Prefix)) {
			return false;
		}

		Prefix otherLetterPair = (Prefix) other;

		// Equality uses the same value as compareTo, keeping equals consistent with the ordering
		// used by the binary search. No hashCode override is shown, so equal prefixes may hash
		// differently in hash-based collections.
		if (this.getValue() == otherLetterPair.getValue()) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {

		StringBuilder builder = new StringBuilder();

		// Prints the upper-cased characters, so a prefix built from "ab" prints as "AB".
		builder.append(this.firstCharacter);
		builder.append(this.secondCharacter);

		return builder.toString();
	}
}
