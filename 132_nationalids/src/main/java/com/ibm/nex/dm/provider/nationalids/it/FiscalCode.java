package com.ibm.nex.dm.provider.nationalids.it;

import com.ibm.nex.datamask.id.AbstractBaseId;

import java.text.Normalizer;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FiscalCode extends AbstractBaseId {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/it/FiscalCode.java,v 1.4 2007-11-16 20:09:01 devuser01 Exp $";
	public static final int CF_SIZE = 16;
	public static final int CF_FAMILY_SIZE = 3;
	public static final int CF_NAME_SIZE = 3;
	public static final int CF_BIRTH_YEAR_SIZE = 2;
	public static final int CF_BIRTH_MONTH_SIZE = 1;
	public static final int CF_BIRTH_DAY_SIZE = 2;
	public static final int CF_REGION_SIZE = 4;
	public static final int CF_CONTROL_SIZE = 1;
	public static final int FEMALE = 40;
	public static final String CF_VALUE_PROVIDER = "CF Value Provider";
	public static final String SPACE_FORMATTER = "%s %s %s%s%s %s%s";
	public static final String DASH_FORMATTER = "%s-%s-%s%s%s-%s%s";
	public static final String STRAIGHT_FORMATTER = "%s%s%s%s%s%s%s";
	public static final char VOWELS[] = {'A','E','I','O','U'};
	public static final char CONSONANTS[]= {'B','C','D','F','G','H','J','K','L'
		,'M','N','P','Q','R','S','T','V','W','X','Y','Z'};

	// static init data required for the control algorithm
	private static final int ODD_VALUES[] = new int[26];
	static {
		// These weights apply to characters in odd positions of the control computation. Index 0
		// is 'A', and digits reuse the entries for 'A' to 'J'.
		ODD_VALUES['A'-'A'] = 1;
		ODD_VALUES['B'-'A'] = 0;
		ODD_VALUES['C'-'A'] = 5;
		ODD_VALUES['D'-'A'] = 7;
		ODD_VALUES['E'-'A'] = 9;
		ODD_VALUES['F'-'A'] = 13;
		ODD_VALUES['G'-'A'] = 15;
		ODD_VALUES['H'-'A'] = 17;
		ODD_VALUES['I'-'A'] = 19;
		ODD_VALUES['J'-'A'] = 21;
		ODD_VALUES['K'-'A'] = 2;
		ODD_VALUES['L'-'A'] = 4;
		ODD_VALUES['M'-'A'] = 18;
		ODD_VALUES['N'-'A'] = 20;
		ODD_VALUES['O'-'A'] = 11;
		ODD_VALUES['P'-'A'] = 3;
		ODD_VALUES['Q'-'A'] = 6;
		ODD_VALUES['R'-'A'] = 8;
		ODD_VALUES['S'-'A'] = 12;
		ODD_VALUES['T'-'A'] = 14;
		ODD_VALUES['U'-'A'] = 16;
		ODD_VALUES['V'-'A'] = 10;
		ODD_VALUES['W'-'A'] = 22;
		ODD_VALUES['X'-'A'] = 25;
		ODD_VALUES['Y'-'A'] = 24;
		ODD_VALUES['Z'-'A'] = 23;
	}

	/**
	 * These are the MONTHS codes for February, April, June, September and November. They must stay
	 * in ascending order for binarySearch.
	 */
	private static final char SHORT_MONTHS[] = {'B','D','H','P','S'};
	/**
	 * The position plus 1 gives the month number, so 'A' is 1 and 'T' is 12. The ascending order
	 * is required because getBirthMonthAsInt uses binarySearch on this array.
	 */
	public static final char MONTHS[] = {'A','B','C','D','E','H','L','M','P','R','S','T'};
	/**
	 * The index of a letter is the digit it replaces, so 'L' is 0 and 'V' is 9. The array must
	 * stay sorted for binarySearch.
	 */
	public static final char REPLACEMENTS[] = {'L','M','N','P','Q','R','S','T','U','V'};

	/**
	 * Generates a family and first name codes for use in creating a CF, returns
	 * the result.
	 * <p>
	 * Name codes are 3 character strings.
	 * <p>
	 * If there are any consonants
	 * in the input string they are included, if not vowels are used.
	 * If not enough consonants are present vowels are used, if
	 * there are none available X is used.
	 * 
	 * @return the generated code
	 */
	public static String generateNameCode(String lastName, String firstName) {
		lastName = Normalizer.normalize(lastName.toUpperCase(), Normalizer.Form.NFD);
		firstName = Normalizer.normalize(firstName.toUpperCase(), Normalizer.Form.NFD);

		StringBuilder builder = new StringBuilder();

		// Get Consonants first
		for(int i=0; i<lastName.length() && builder.length()<CF_NAME_SIZE; ++i) {
			char c = lastName.charAt(i);
			// Only letters A to Z that are not vowels are kept, so a space, apostrophe or accent
			// mark in the surname is skipped.
			if (c>='A' && c<='Z' && !isVowel(c)) builder.append(c);
		}
		// If Not enough append Vowels
		for(int i=0; i<lastName.length() && builder.length()<CF_NAME_SIZE; ++i) {
			char c = lastName.charAt(i);
			if (isVowel(c)) builder.append(c);
		}
		// If still not enough append X's
		while(builder.length()<CF_NAME_SIZE) builder.append('X');

		// Handle first name
		// Get Consonants first, but only the first 4, skip the 2nd
		// Unless there are only 1 to 3 consonants, if that is the case
		// append them instead of the following ones.
		int consonantCount = 0;
		char otherConsonants[] = new char[3];
		// The loop stops once a fourth consonant has been handled. The condition is <=, so it runs
		// while the count is 0 to 3.
		for(int i=0; i<firstName.length() && consonantCount<=otherConsonants.length; ++i) {
			char c = firstName.charAt(i);
			if (c>='A' && c<='Z' && !isVowel(c)) {
				// On the fourth consonant the code appends the 1st, 3rd and 4th consonants. For
				// example, FRANCESCO has F, R, N, C and gives FNC.
				if (consonantCount>=otherConsonants.length) {
					// If we have 4 consonants ignore the 2nd one
					// and add the 4th
					builder.append(otherConsonants[0]);
					builder.append(otherConsonants[2]);
					builder.append(c);
				} else {
					otherConsonants[consonantCount] = c;
				}
				++consonantCount;
			}
		}

		// 1 to 3 consonants present, append them
		if (consonantCount<=CF_NAME_SIZE && consonantCount>0) {
			for(int i=0; i<consonantCount; ++i) {
				builder.append(otherConsonants[i]);
			}
		}

		// If we don't yet have enough letters append vowels
		for(int i=0; i<firstName.length() && builder.length()<CF_NAME_SIZE*2; ++i) {
			char c = firstName.charAt(i);
			if (isVowel(c)) builder.append(c);
		}
		// If still not enough append X's
		while(builder.length()<CF_NAME_SIZE*2) builder.append('X');

		return builder.toString();
	}

	/**
	 * Returns the proper control character for a fiscal code.
	 * <p>
	 * If the inputValue has the length of a complete fiscal code (16 characters
	 * without separators or 19 with them) its last character is ignored; otherwise
	 * the whole value is used. Only letters and digits are taken into account.
	 * 
	 * @param inputValue
	 * @return A capitalized character representing the proper control code.
	 */
	public static char getControlCharacter(String inputValue) {
		int length = inputValue.length();
		// A full code is 16 characters, or 19 with three separators, so the last character is
		// treated as an existing control letter and dropped. Any other length is taken to be the
		// body without a control letter.
		if ( length==CF_SIZE || length==CF_SIZE+3 ) {
			inputValue = inputValue.substring(0, length-1);
		}

		int acc = 0;
		boolean isOdd = true;
		// Only letters and digits advance the odd/even position, so separators never shift the
		// parity. The 1st, 3rd and 5th counted characters use ODD_VALUES, and the 2nd, 4th and 6th
		// use their alphabet index. For example, "AB" gives ODD_VALUES[0] + 1 = 2, which is the
		// letter 'C'.
		for(int i=0; i<inputValue.length(); ++i) {
			char c = inputValue.charAt(i);
			if (c>='0' && c<='9') {
				// A digit takes the same values as the letter at that offset, so '0' scores like
				// 'A' and '9' scores like 'J'.
				c = (char) ('A' + (c - '0'));// digits map to the letters A-J
			}
			if (c>='A' && c<='Z') {
				if (isOdd) acc += ODD_VALUES[c-'A'];
				else       acc += c-'A';
				isOdd = !isOdd;
			}
		}

		// The sum is never negative, so the result is always a letter from 'A' to 'Z'.
		return (char) ('A' + acc%26);
	}

    public static boolean isVowel(char letter) {
	    // binarySearch only works because VOWELS is kept in ascending order. Any character that is
	    // not A, E, I, O or U counts as a non-vowel, including digits, spaces and apostrophes.
	    int searchResult = Arrays.binarySearch(VOWELS, letter);
	    if (searchResult >= 0) {
	    	return true;
	    }
    	return false;
    }

	public static final String FAKE_FISCAL_CODE = "AAAAAA01A01H501A";
	/**
	 * Group 2 captures the optional separator, and the backreference \2 forces the same separator
	 * in all three places. Each numeric pair may mix digits with replacement letters L, M, N and P
	 * to V.
	 */
	public static final String CF_REGULAR_EXPRESSION =
		"^([A-Z]{3})([ \\-]?)([A-Z]{3})\\2"+	// family name, separator, first name
		"([0-9L-NP-V]{2})([A-EHLMPRST])"	+	// birth year, birth month
		"([0-9L-NP-V]{2})\\2([A-ILMZ][0-9L-NP-V]{3})" +	// birth day, region
		"([A-Z])$"; 							// control letter
	static final char[] REGION_INITIALS = new char[]
	           {'A','B','C','D','E','F','G','H','I','L','M','Z'};

	private boolean maskName = false;
	private boolean maskBirthdate = true;
	private boolean maskRegion = true;

	/**
	 * Creates a new FiscalCode with a default value
	 */
	public FiscalCode() {
		// The CF has default form of "No Space" so pass in the default
		//     value relative to this form.
		super (CF_REGULAR_EXPRESSION, FAKE_FISCAL_CODE.trim().toUpperCase());
		initializeCF();
	}

	/**
	 * Creates a new FiscalCode that uses no spaces in its value string.
	 */
	public FiscalCode(String lastName, String firstName,
			int birthYear, int birthMonth, int birthDay, boolean isFemale, String birthRegionCode) {
		// The CF has now default form of "No Space" so pass in the value
		//     relative to this form.
		super (CF_REGULAR_EXPRESSION,
				formatCF(lastName.trim().toUpperCase(),
						   firstName.trim().toUpperCase(), birthYear,
						      birthMonth, birthDay, isFemale, birthRegionCode.trim().toUpperCase() ));
		initializeCF();
	}    

	/**
	 * Creates a new FiscalCode that uses no spaces in its value string.
	 */
	public FiscalCode(String lastName, String firstName,
			int birthYear, int birthMonth, int birthDay, boolean isFemale, String birthRegionCode,
			boolean maskName, boolean maskBirthDate, boolean maskRegion) {
		// The CF has now default form of "No Space" so pass in the value
		//     relative to this form.
		super (CF_REGULAR_EXPRESSION,
				formatCF(lastName.trim().toUpperCase(),
						   firstName.trim().toUpperCase(), birthYear,
						      birthMonth, birthDay, isFemale, birthRegionCode.trim().toUpperCase() ));
		initializeCF();
		
		setMaskName(maskName);
		setMaskBirthDate(maskBirthDate);
		setMaskRegion(maskRegion);
	}    

	/**
	 * Creates a new FiscalCode with the specified value for the field
	 * 
	 * @param value
	 */
	public FiscalCode(String value) {
		super (CF_REGULAR_EXPRESSION, value.trim().toUpperCase());
		initializeCF();
	}

	/**
	 * Creates a new FiscalCode with the specified value for the field
	 * 
	 * @param value
	 */
	public FiscalCode(String value, boolean maskName, boolean maskBirthDate, boolean maskRegion) {
		super (CF_REGULAR_EXPRESSION, value.trim().toUpperCase());
		initializeCF();

		setMaskName(maskName);
		setMaskBirthDate(maskBirthDate);
		setMaskRegion(maskRegion);		
	}

	/**
	 * Creates a new FiscalCode against the specified
	 * regular expression pattern.
	 * 
	 * @param value
	 * @param pattern
	 */
	public FiscalCode(String value, Pattern pattern) {
		// The CF has now default form of "No Space" so pass in the value
		//     relative to this form.
		super (pattern.pattern(), value.trim().toUpperCase());
		initializeCF();
	}
	/**
	 * Creates a new FiscalCode against the specified
	 * regular expression pattern.
	 * 
	 * @param pattern
	 * @param value
	 */
	public FiscalCode(String pattern, String value) {
		// The CF has now default form of "No Space" so pass in the value
		//     relative to this form.
		super (pattern, value.trim().toUpperCase());
		initializeCF();
	}

    public String getName() {
	    return CF_VALUE_PROVIDER;
    }
    
	/**
	 * Get maskName value.
	 * @return maskName value.
	 */
	public boolean getMaskName() {
		return maskName;
	}
	
	/**
	 * Set maskName value.
	 * @param newMaskName whether the name part should be masked
	 */
	public void setMaskName(boolean newMaskName) {
		maskName = newMaskName;
	}

	/**
	 * Get maskBirthDate value.
	 * @return maskBirthDate value.
	 */
	public boolean getMaskBirthDate() {
		return maskBirthdate;
	}
	
	/**
	 * Set maskBirthDate value.
	 * @param newMaskBirthDate whether the birth date part should be masked
	 */
	public void setMaskBirthDate(boolean newMaskBirthDate) {
		maskBirthdate = newMaskBirthDate;
	}

	/**
	 * Get maskRegion value.
	 * @return maskRegion value.
	 */
	public boolean getMaskRegion() {
		return maskRegion;
	}
	
	/**
	 * Set maskRegion value.
	 * @param newMaskRegion whether the region part should be masked
	 */
	public void setMaskRegion(boolean newMaskRegion) {
		maskRegion = newMaskRegion;
	}
	
	/**
	 * Returns the family name as an ID only significant part of the CF.
	 * 
	 * @return the 3 digit name code
	 */
	public String getFamilyNameCode()    { return getParts()[0]; }

	/**
	 * Returns the given name as an ID only significant part of the CF.
	 * 
	 * @return the 3 digit name code
	 */
	public String getFirstNameCode() { return getParts()[1]; }

	/**
	 * Gets the 2 digits of the birth year that comprise the 1st part of the
	 * date of birth.
	 * 
	 * @return the 2 digits as they appear in the fiscal code
	 */
	public String getBirthYear()    { return getParts()[2]; }

	/**
	 * Gets the birth year as an integer.
	 * This integer is the actual value of the 2 digits of the birth year
	 * as they appear in the code. It is <b>not</b> the full year value.
	 * There may be numeric (e.g. 12) or replacement (e.g. RP) representation.
	 * 
	 * @return the integer value of the 2 digits portion of birth year.
	 */
	public int getBirthYearAsInt()    { return decodeInt(getBirthYear()); }
	
	/**
	 * Gets the month of birth coded as a character.
	 * @return the coded month
	 */
	public char getBirthMonthCode() { return getParts()[3].charAt(0); }

	/**
	 * Returns the month of birth as an integer from 1-12
	 * @return the month, 1-12
	 */
	public int getBirthMonthAsInt() {
		// The result is 1 to 12 only for codes found in MONTHS. The regex admits only those codes.
		return Arrays.binarySearch(MONTHS, getBirthMonthCode())+1;
	}

	/**
	 * Gets the day of birth as a 1 or 2 digit numeric value. (could also have
	 * replacement values such as LT or L0)
	 * @return the 1 or 2 digit code
	 */
	public String getBirthDay()    { return getParts()[4]; }

	/**
	 * Gets the day of birth as an integer.
	 * This integer is the actual value of the day of birth, parsed from
	 * the Day/Gender digits.  It will be > 40 if the CF is for a female.
	 * 
	 * @return the day of birth
	 */
	public int getBirthDayAsInt()    { return decodeInt(getBirthDay()); }
	
	/**
	 * Gets the day of birth as an integer
	 * Unlike the getBirthDayAsInt() method this method will
	 * return the actual day.  For instance if the day entered
	 * is for Feb, 17 but for a woman this method will return 17
	 * not 57.
	 * 
	 * @return the day of the month
	 */
	public int getRealBirthDay() {
		int day = getBirthDayAsInt();
		// Female days are stored plus 40, so 57 becomes 17.
		if(day > FEMALE)
			day -= FEMALE;
		return day;
	}

	/**
	 * Gets the code for the place of birth, also referred to as 
	 * the cadastre code of the birth region.
	 * This is 4 chars, a letter followed by 3 digits (digits can have
	 * replacement values such as LT or L0)
	 * 
	 * @return the 4 digit birth region
	 */
	public String getRegionCode()    { return getParts()[5]; }

	/**
	 * Gets the code for the place of birth, also referred to as 
	 * the cadastre code of the birth region.
	 * This is 4 chars, a letter followed by 3 digits. 
	 * All the digits are numerical, so replacement values such as 
	 * LT or L0 are interpreted.
	 * The returned value also has the digits padded with zeros if
	 * necessary.
	 * 
	 * @return the 4 character code
	 */
	public String getActualRegionCode() {
		String tmp = getRegionCode();
		StringBuilder sb = new StringBuilder();
		sb.append(tmp.charAt(0));
		// Replacement letters are turned back into digits here. For example, "H50L" becomes H500.
		sb.append(formatPart(Integer.toString(decodeInt(tmp.substring(1))),3));
		return sb.toString();
	}
	
	/**
	 * Gets the control character of this fiscal code
	 * 
	 * @return the last character in the CF
	 */
	public char getControlCharacter()   { return getParts()[6].charAt(0); }
	
	@Override
	public String[] getParts() {
		return getParts(getRawValue(), getPattern());
	}

	/**
	 * Returns the given valid string representation of the fiscal code
	 * 
	 * @param separator space or dash. Other values will result in
	 *                  an IllegalArgumentException
	 */
	public String getValue(char separator) {
		// Only '-' and ' ' are accepted as separators. The straight form is available through
		// getValueWithoutSeparators.
		if (separator == '-') return getValue(DASH_FORMATTER);
		if (separator == ' ') return getValue(SPACE_FORMATTER);
		throw new IllegalArgumentException(String.format("Invalid separator specified for CF '%c'", separator) );
	}

	public String getValueWithoutSeparators() {
		return getValue(STRAIGHT_FORMATTER);
	}

	/**
	 * Returns true if this fiscal code uniquely identifies a female person
	 */
	public boolean isFemale() {
		if (getBirthDayAsInt() > FEMALE) return true;
		return false;
	}

	/**
	 * Splits a value in to its component parts based on the fiscal code regular expression.
	 * 
	 * @param value
	 * @return the parts of the value, without the separator
	 * @throws IllegalArgumentException if the value does not match
	 */
	public static String[] getParts(String value) {
		return getParts(value, Pattern.compile(FiscalCode.CF_REGULAR_EXPRESSION));
	}

	private static String[] getParts(String value, Pattern pattern) {
		Matcher match = pattern.matcher(value);
		boolean matches = match.matches();// must be called for matcher groups to function
		if (!matches) {
			throw new IllegalArgumentException("Value does not match regular expression.");
		}

		int matchGroups = match.groupCount();
		Vector<String> list = new Vector<String>(matchGroups);

		for(int i=1; i <= matchGroups; ++i) {
			// Group 2 is the separator, so a matching value yields 7 parts: surname, first name,
			// year, month, day, region and control.
			if(i==2) continue; // Ignore this, it's just the separator
			String tmp;
			try {
				tmp = match.group(i);
			} catch (IllegalStateException ex) { // Group not matched
				continue;
			} catch (IndexOutOfBoundsException ex) { // Should never happen, but just in case
				break;
			}
			if (tmp=="" || tmp==null) continue;
			list.add(tmp);
		}

		return list.toArray(new String[0]);
	}

	/**
	 * Generates a random value that is compliant with the given pattern.
	 * The pattern MUST be one of the fiscal code regular expressions for
	 * this to generate a proper fiscal code.
	 */
	public String random() {
		// Without an explicit seed, the current time is used as the seed, so output is repeatable
		// only after setSeed.
		if (!isSeeded) {
			Date now = new Date();
			setSeed(now.getTime());
		}

		Random randGen = getRandomGenerator();
		int size = CF_SIZE;
		StringBuilder sb = new StringBuilder(size);

		// Family Name
		boolean lastCharIsVowel = false; // once a vowel appears only vowels or X follow
		for(int i=0; i<CF_NAME_SIZE; ++i) {
			if (!lastCharIsVowel) {
				char c = (char)('A'+randGen.nextInt(26));
				sb.append(c);
				lastCharIsVowel = isVowel(c);
			} else {
				int vowelIndex = randGen.nextInt(VOWELS.length+1);
				// The extra sixth outcome fills the rest of the name code with X.
				if (vowelIndex >= VOWELS.length) {// sometimes we have to give up
					for (;i<CF_NAME_SIZE; ++i) {
						sb.append('X');
					}
					break;
				}
				sb.append(VOWELS[vowelIndex]);
			}
		}
		// first name
		lastCharIsVowel = false;
		for(int i=0; i<CF_NAME_SIZE; ++i) {
			if (!lastCharIsVowel) {
				char c = (char)('A'+randGen.nextInt(26));
				sb.append(c);
				lastCharIsVowel = isVowel(c);
			} else {
				int vowelIndex = randGen.nextInt(VOWELS.length+1);
				if (vowelIndex >= VOWELS.length) {
					for (;i<CF_NAME_SIZE; ++i) {
						sb.append('X');
					}
					break;
				}
				sb.append(VOWELS[vowelIndex]);
			}
		}
		// birth year
		int year = randGen.nextInt(100);
		sb.append(formatPart( Integer.toString(year), CF_BIRTH_YEAR_SIZE));
		// birth month
		char month = MONTHS[randGen.nextInt(MONTHS.length)];
		sb.append(month);
		int day;
		if (Arrays.binarySearch(SHORT_MONTHS, month) < 0) { // 31 days
			day = randGen.nextInt(31)+1;
		} else { // 30 days or fewer
			if (month == 'B') {// February
				// Only the two-digit year is known, so the leap test is divisibility of that value
				// by 4.
				if ( (year&0x3) == 0 ) { // leap year: divisible by 4
					day = randGen.nextInt(29)+1;
				} else {
					day = randGen.nextInt(28)+1;
				}
			} else {// Apr, Giu, Sep, Nov
				day = randGen.nextInt(30)+1;
			}
		}
		// Adding 40 marks a female code, giving days 41 to 71.
		if (randGen.nextInt(2) == 1) day += FEMALE;// female?
		// day
		sb.append(formatPart( Integer.toString(day), CF_BIRTH_DAY_SIZE) );
		// cadastral
		String cityCode = "";
		int badregions = -1;
		do {
			// The loop allows at most 51 draws before giving up with an exception.
			if (++badregions > 50) {
				throw new IllegalStateException("Problem generating random CF region. Latest: "+cityCode);
			}
			char initial = REGION_INITIALS[randGen.nextInt(REGION_INITIALS.length)];
			int number = randGen.nextInt(1000);
			// The three-digit number follows the initial letter, so the region code is 4
			// characters long.
			cityCode = initial + formatPart( Integer.toString(number), CF_REGION_SIZE-1 );
		} while( !RegionCode.isValid(cityCode) );//Must loop because there is not a generator for BRs for now
		sb.append(cityCode);
		// control code
		sb.append( getControlCharacter(sb.toString()) );

		try {
			// The generated straight value is re-parsed so it can be returned in this instance's
			// separator format. A parse failure is reported as an IllegalStateException.
			FiscalCode cf = new FiscalCode(sb.toString());
			return cf.getValue(this.getFormat());
		} catch(IllegalArgumentException ex) {
			throw new IllegalStateException("Error generating random CF! Validation failed: "+sb.toString());
		}
	}

	public boolean validate(Object value) {
		if (value instanceof String) {
			return validate((String)value);
		}
		throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " only validates strings");
	}

	private boolean validate(String inputValue) {
		if (!validatePattern(inputValue)) return false;
		String[] parts = getParts(inputValue, getPattern());
		if(parts.length!=7) return false;

		// 0-2 are either consonants or, if not enough consonants, then vowel (or X padding)
		// check control code first
		char control = getControlCharacter( inputValue );
		if( parts[6].charAt(0) != control ) return false;
		// control code is good, proceed

		if (!validateNameCode(parts[0])) return false;
		if (!validateNameCode(parts[1])) return false;

		{// 5/6 Validate Day of Birth and Year
			boolean hasLetter = false;
			// These are the seven numeric positions in order: the year pair, the day pair and the
			// three region digits. Once one is a replacement letter, every later position must be
			// one too.
			char toValidate[] = {parts[2].charAt(0), parts[2].charAt(1),
								 parts[4].charAt(0), parts[4].charAt(1), parts[5].charAt(1),
								 parts[5].charAt(2), parts[5].charAt(3)};
			for(int i=0; i<toValidate.length; ++i) {
				// Check for allowed combinations of letters and numbers
				if (!hasLetter) {
					hasLetter = isReplacement(toValidate[i]);
				} else {
					if (!isReplacement(toValidate[i])) return false;
				}
			}
			// Check number value validity
			{
			// 6 Check Day/Gender
			int day = decodeInt(parts[4]);
			int year = decodeInt(parts[2]);
			char monthChar = parts[3].charAt(0);

			// A day above 40 is a female day and is reduced before the range check.
			if(day > FEMALE) { // female
				day -= FEMALE;
			}
			if (Arrays.binarySearch(SHORT_MONTHS, monthChar) >= 0) {// 30 days
				if (day < 1 || day > 30) return false;
				if (monthChar=='B') { // February
					if (day==30) return false; // No Feb's have 30 days
					// The leap-year test uses only the two-digit year, the same rule the generator
					// uses.
					if (day==29 && (year&3) != 0) return false;// If not leap year there is no Feb 29
				}
			} else { // 31 days
				if (day < 1 || day > 31) return false;
			}
			}

			// 5b/6b Check Cadastural Code and City
			String tmp = parts[5].substring(0,1) + formatPart(Integer.toString(decodeInt(parts[5].substring(1))),3);
			if(!RegionCode.isValid(tmp)) return false;
		}

		return true;
	}

	/**
	 * Name Codes are made of consonants if consonants were
	 * present, if not then we pad with vowels, if we can. If we don't have
	 * enough consonants or vowels then we pad with X's.
	 * <p>
	 * Once a vowel has appeared, only vowels may follow; a non-vowel after
	 * a vowel is only allowed if it and all remaining characters are X's.
	 * @return true if valid, false if not.
	 */
	private static boolean validateNameCode(String testString) {
		boolean lastIsVowel = false;
		// The scan stops one character early, so the last character is checked only after the
		// loop.
		for(int i=0; i<testString.length()-1; ++i) {
			char c = testString.charAt(i);
			if ( !lastIsVowel ) {
				lastIsVowel = isVowel(c);
			} else {
				if ( !isVowel(c) ) {
					// Ensure the rest of the Name Code is X's
					for(; i<testString.length(); ++i) {
						if (testString.charAt(i) != 'X') return false;
					}
					// break from outer loop, we're not going to check the last
					// character, or rather we already have
					return true;
				}
			}
		}

		if (lastIsVowel) {// Validate last character
			char c = testString.charAt(testString.length()-1);
			if (!isVowel(c)) {
				if (c!='X') return false;
			}// consontants following
		}// else if valid vowels following consonants

		return true;// it passed it's OK
	}

	 /**
	 * Returns the replacement code of a character
	 * 
	 * @param c the character to decode
	 * @return the number to which the letter was mapped, negative if it is no replacement
	 */
	private static int decodeReplacement(char c) {
		return Arrays.binarySearch(REPLACEMENTS, c);
	}

	/**
	 * Returns true if the character is a valid replacement, false if not.
	 * 
	 * @param c the character to test
	 * @return true if the character is a replacement letter
	 */
	protected static boolean isReplacement(char c) {
		if (decodeReplacement(c) >= 0) return true;
		return false;
	}

	/**
	 * Returns true if the month is typically shorter than 31 days
	 * 
	 * @param month the month as an index into MONTHS, 0-11
	 * @return true if 30 (Or 28/29) days, false if 31 or out of range
	 */
	protected static boolean isShortMonth(int month) {
		try {
			// An index outside 0 to 11 gives false instead of throwing.
			if (Arrays.binarySearch(SHORT_MONTHS, MONTHS[month]) >= 0) return true;
			return false;
		} catch(ArrayIndexOutOfBoundsException ex) {
			return false;
		}
	}

	protected void initializeCF() {
		// Determine format by checking the character after the family name code
		char delim = getValue().charAt(3);
		if (delim == '-') setFormat(DASH_FORMATTER);
		else if (delim == ' ') setFormat(SPACE_FORMATTER);
		else setFormat(STRAIGHT_FORMATTER);
	}

	private static int decodeInt(String intList) {
		// If all we have is a number, return it
		try {
			// A plain numeric string is returned directly.
			return Integer.parseInt(intList);
		} catch(NumberFormatException ex) {
			// do nothing, continue
		}

		int value = 0;
		// Each character adds one decimal digit. A replacement letter counts as its index in
		// REPLACEMENTS, and any other character counts as its digit value. For example, "LT" is
		// 0*10+7 = 7, and "1T" is 17.
		for(int i=0; i<intList.length(); ++i) {
			value *= 10;
			char c = intList.charAt(i);
			int replacementIndex = decodeReplacement(c);
			if (replacementIndex < 0) replacementIndex = c-'0';
			value += replacementIndex;
		}
		return value;
	}

	/**
	 * Builds a fiscal code from the given personal data, including
	 * its control character.
	 * 
	 * @param lastName 
	 * @param firstName
	 * @param bYear
	 * @param bMonth
	 * @param bDay
	 * @param bRegion
	 * @return the fiscal code without separators
	 */
	private static String formatCF(String lastName, String firstName,
			int bYear, int bMonth, int bDay,
			boolean isFemale, String bRegion) {
		StringBuilder fakeCF = new StringBuilder();
		fakeCF.append( generateNameCode(lastName, firstName) );
		// Only the last two digits of the year are kept, so 1985 becomes 85.
		fakeCF.append( formatPart( Integer.toString(bYear%100), CF_BIRTH_YEAR_SIZE));
		// bMonth must be between 1 and 12, otherwise MONTHS indexing throws.
		fakeCF.append( MONTHS[bMonth-1]);
		// The female marker is added before padding, so the 5th of the month becomes 45.
		if (isFemale) bDay += FEMALE;
		fakeCF.append( formatPart( Integer.toString(bDay), CF_BIRTH_DAY_SIZE) );
		// The region code is appended as given without a check. Validity is left to the regex in
		// the superclass constructor.
		fakeCF.append( bRegion );
		fakeCF.append( getControlCharacter( fakeCF.toString() ) );

		return fakeCF.toString();
	}

}
