package com.ibm.nex.dm.provider.nationalids.uk;

import com.ibm.nex.datamask.id.AbstractBaseId;

import java.util.Date;
import java.util.Random;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Provides an implementation class to accept, validate or create random UK
 * National Insurance Numbers.
 */
public class NationalInsuranceNumber extends AbstractBaseId {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";

	/** Provides the header for this file */
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/uk/NationalInsuranceNumber.java,v 1.4 2008-01-27 16:34:28 devuser Exp $";

	/** Should remain at two for the first two letters of the NINO */
	public static final int NINO_PREFIX_SIZE = 2;

	/** Should remain at six for the numerical part of the NINO */
	public static final int NINO_NUMERICAL_SIZE = 6;

	/** Specifies the largest number that can be used in the numerical section
	 * of the NINO. */
	public final static int MAX_NINO_NUMBER = 999999;

	/** The suffixes used when generating random values; the empty string
	 * stands for no suffix. */
	public final static String[] NINO_SUFFIXES = { "", "A", "B", "C", "D" };

	/** The name of this value provider. */
	public final static String NINO_VALUE_PROVIDER = "NINO Value Provider";

	public static final String SPACE_FORMATTER = "%s %s %s %s %s";

	public static final String DASH_FORMATTER = "%s-%s-%s-%s-%s";

	public static final String DOT_FORMATTER = "%s.%s.%s.%s.%s";

	public static final String STRAIGHT_FORMATTER = "%s%s%s%s%s";

	public static final String STRAIGHT_SPACE_FORMATTER = "%s %s%s%s %s";

	public static final String STRAIGHT_DASH_FORMATTER = "%s-%s%s%s-%s";

	public static final String STRAIGHT_DOT_FORMATTER = "%s.%s%s%s.%s";

	public static final String NO_SUFFIX_SPACE_FORMATTER = "%s %s %s %s";

	public static final String NO_SUFFIX_DASH_FORMATTER = "%s-%s-%s-%s";

	public static final String NO_SUFFIX_DOT_FORMATTER = "%s.%s.%s.%s";
	
	public static final String NO_SUFFIX_STRAIGHT_FORMATTER = "%s%s%s%s";

	public static final String NO_SUFFIX_STRAIGHT_SPACE_FORMATTER = "%s %s%s%s";

	public static final String NO_SUFFIX_STRAIGHT_DASH_FORMATTER = "%s-%s%s%s";

	public static final String NO_SUFFIX_STRAIGHT_DOT_FORMATTER = "%s.%s%s%s";


	/** Modulus constant. */
	public final static int MODULUS = 47;

	/**
	 * Regex Pattern to be associated with National Insurance Numbers.
	 */
	public static final String NINO_REGULAR_EXPRESSION = "^([A-CEGHJ-PR-TW-Z][A-CEGHJ-NPR-TW-Z])([ \\-\\.]?)(\\d{2})\\2?(\\d{2})\\2?(\\d{2})(\\2([ABCD]))?$";

	/** Table of 12-element sequences. */
	final static short[][] sequence = { { 1, 2, 3, 4, 6, 5, 7, 8, 9, 10, 12, 11 }, { 6, 5, 3, 4, 1, 2, 12, 11, 9, 10, 7, 8 }, { 5, 6, 2, 1, 3, 4, 11, 12, 8, 7, 9, 10 }, { 2, 1, 4, 3, 6, 5, 8, 7, 10, 9, 12, 11 }, { 4, 3, 1, 2, 5, 6, 10, 9, 7, 8, 11, 12 }, { 2, 1, 6, 5, 4, 3, 8, 7, 12, 11, 10, 9 }, { 3, 4, 6, 5, 2, 1, 9, 10, 12, 11, 8, 7 }, { 4, 3, 2, 1, 5, 6, 10, 9, 8, 7, 11, 12 }, { 6, 5, 4, 3, 1, 2, 12, 11, 10, 9, 7, 8 }, { 1, 2, 6, 5, 4, 3, 7, 8, 12, 11, 10, 9 }, { 3, 4, 6, 5, 1, 2, 9, 10, 12, 11, 7, 8 }, { 6, 5, 1, 2, 3,
			4, 12, 11, 7, 8, 9, 10 }, { 4, 3, 1, 2, 6, 5, 10, 9, 7, 8, 12, 11 }, { 1, 2, 6, 5, 3, 4, 7, 8, 12, 11, 9, 10 }, { 4, 3, 6, 5, 2, 1, 10, 9, 12, 11, 8, 7 }, { 6, 5, 4, 3, 2, 1, 12, 11, 10, 9, 8, 7 }, { 4, 3, 5, 6, 1, 2, 10, 9, 11, 12, 7, 8 }, { 1, 2, 4, 3, 5, 6, 7, 8, 10, 9, 11, 12 }, { 6, 5, 2, 1, 3, 4, 12, 11, 8, 7, 9, 10 }, { 1, 2, 5, 6, 3, 4, 7, 8, 11, 12, 9, 10 }, {
			2, 1, 5, 6, 3, 4, 8, 7, 11, 12, 9, 10 }, { 1, 2, 4, 3, 6, 5, 7, 8, 10, 9, 12, 11 }, { 3, 4, 2, 1, 5, 6, 9, 10, 8, 7, 11, 12 }, { 2, 1, 6, 5, 3, 4, 8, 7, 12, 11, 9, 10 }, { 5, 6, 1, 2, 3, 4, 11, 12, 7, 8, 9, 10 }, { 5, 6, 2, 1, 4, 3, 11, 12, 8, 7, 10, 9 }, { 4, 3, 6, 5, 1, 2, 10, 9, 12, 11, 7, 8 }, { 3, 4, 5, 6, 1, 2, 9, 10, 11, 12, 7, 8 }, {
			2, 1, 3, 4, 6, 5, 8, 7, 9, 10, 12, 11 }, { 2, 1, 5, 6, 4, 3, 8, 7, 11, 12, 10, 9 }, { 5, 6, 3, 4, 2, 1, 11, 12, 9, 10, 8, 7 }, { 3, 4, 2, 1, 6, 5, 9, 10, 8, 7, 12, 11 }, { 5, 6, 4, 3, 1, 2, 11, 12, 10, 9, 7, 8 }, { 3, 4, 1, 2, 5, 6, 9, 10, 7, 8, 11, 12 }, { 6, 5, 2, 1, 4, 3, 12, 11, 8, 7, 10, 9 }, { 2, 1, 4, 3, 5, 6, 8, 7, 10, 9, 11, 12 }, { 5, 6, 3, 4, 1, 2, 11, 12, 9, 10, 7,
			8 }, { 3, 4, 5, 6, 2, 1, 9, 10, 11, 12, 8, 7 }, { 6, 5, 1, 2, 4, 3, 12, 11, 7, 8, 10, 9 }, { 5, 6, 4, 3, 2, 1, 11, 12, 10, 9, 8, 7 }, { 2, 1, 3, 4, 5, 6, 8, 7, 9, 10, 11, 12 }, { 3, 4, 1, 2, 6, 5, 9, 10, 7, 8, 12, 11 }, { 6, 5, 3, 4, 2, 1, 12, 11, 9, 10, 8, 7 }, { 5, 6, 1, 2, 4, 3, 11, 12, 7, 8, 10, 9 }, { 1, 2, 5, 6, 4, 3, 7, 8, 11, 12, 10, 9 }, {
			4, 3, 5, 6, 2, 1, 10, 9, 11, 12, 8, 7 }, { 4, 3, 2, 1, 6, 5, 10, 9, 8, 7, 12, 11 } };

	/** Specifies whether or not the prefix of the NINO value gets masked. */
	private boolean maskPrefix = false;

	/** Marks the value as having a suffix or not. This is used in determining
	 * the proper way to format the actual NINO value. */
	private boolean hasSuffix = false;
	
	/** Fake value used by the default constructor. */
	public final static String FAKE_FISCAL_CODE = "ZY214365C";


	/**
	 * Default constructor - uses the NINO regular expression and the fake
	 * value.
	 */
	public NationalInsuranceNumber() {
		// initializeNINO reads the value set by super, so it must run after the super call.
		super(NINO_REGULAR_EXPRESSION, FAKE_FISCAL_CODE.trim().toUpperCase());

		initializeNINO();
	}

	/**
	 * A full constructor that allows for customized definition of the NINO
	 * itself.
	 */
	public NationalInsuranceNumber(String prefix, long number, String suffix) {
		super(NINO_REGULAR_EXPRESSION, formatNINO(prefix, number, suffix));

		initializeNINO();
	}

	/**
	 * A full constructor that allows for customized definition of the NINO
	 * itself, as well as specify whether or not that prefix value should be
	 * masked or not.
	 */
	public NationalInsuranceNumber(String prefix, long number, String suffix,
			boolean maskPrefix) {
		super(NINO_REGULAR_EXPRESSION, formatNINO(prefix, number, suffix));

		initializeNINO();

		// This is set after initializeNINO, which does not read maskPrefix.
		this.maskPrefix = maskPrefix;
	}

	/**
	 * A full constructor that allows for customized definition of the NINO
	 * itself. The prefix part is provided by a separate {@link Prefix}.
	 */
	public NationalInsuranceNumber(Prefix prefix, long number, String suffix) {
		super(NINO_REGULAR_EXPRESSION, formatNINO(prefix.toString(), number, suffix));

		initializeNINO();

	}

	/**
	 * A full constructor that allows for customized definition of the NINO
	 * itself. The prefix part is provided by a separate {@link Prefix}. It also
	 * allows specification of whether or not that prefix value should be masked.
	 */
	public NationalInsuranceNumber(Prefix prefix, long number, String suffix,
			boolean maskPrefix) {
		super(NINO_REGULAR_EXPRESSION, formatNINO(prefix.toString(), number, suffix));

		initializeNINO();

		this.maskPrefix = maskPrefix;
	}

	/**
	 * This constructs a new NINO object, using the provided value as the
	 * actual string for it. It uses the regular expression defined earlier as
	 * the pattern to compare for matching those strings.
	 *
	 * @param value the value to associate with this object
	 */
	public NationalInsuranceNumber(String value) {
		super(NINO_REGULAR_EXPRESSION, value.trim().toUpperCase());

		initializeNINO();
	}

	/**
	 * This constructor allows specification for whether or not the prefix of the
	 * NINO value gets masked or not.
	 *
	 * @param value the value to associate with this object
	 * @param maskPrefix whether or not the prefix gets masked
	 */
	public NationalInsuranceNumber(String value, boolean maskPrefix) {
		super(NINO_REGULAR_EXPRESSION, value.trim().toUpperCase());

		initializeNINO();

		this.maskPrefix = maskPrefix;
	}

	/**
	 * This constructor permits overriding not only the value but the
	 * regular expression specified by the base constructor itself in order to
	 * utilize matching against alternative forms of the values this class
	 * may represent.
	 * @param value the value to associate with this object
	 * @param patternOverride the regular expression pattern to use in pattern
	 * matching functionality.
	 */
	public NationalInsuranceNumber(String value, Pattern patternOverride) {
		super(patternOverride.pattern(), value.trim().toUpperCase());

		initializeNINO();
	}

	/**
	 * This constructor permits overriding not only the value but the
	 * regular expression specified by the base constructor itself in order to
	 * utilize matching against alternative forms of the values this class
	 * may represent.
	 * @param regex the regular expression to use in pattern matching
	 * functionality.
	 * @param value the value to associate with this object
	 */
	public NationalInsuranceNumber(String regex, String value) {
		super(regex, value.trim().toUpperCase());

		initializeNINO();
	}

	/**
	 * This method returns whether or not the prefix of the NINO value gets
	 * masked.
	 * @return whether or not the prefix of the NINO value gets
	 * masked.
	 */
	public boolean getMaskPrefix() {
		return maskPrefix;
	}

	/**
	 * This sets whether or not that prefix value should be masked or not.
	 * @param maskPrefix whether or not that prefix value should be masked or not
	 */
	public void setMaskPrefix(boolean maskPrefix) {
		this.maskPrefix = maskPrefix;
	}

	public String getName() {
		return NINO_VALUE_PROVIDER;
	}

	public String getNumber() {
		String[] parts = getParts();
		StringBuilder builder = new StringBuilder(parts[1]);

		builder.append(parts[2]);
		builder.append(parts[3]);

		return builder.toString();
	}

	/**
	 * This implementation performs the same scheme as {@link #getNumber()} but
	 * returns the value as a long integer.
	 * @return the number portion of the NINO
	 */
	public long getNumberAsLong() {
		return Long.parseLong(getNumber());
	}

	/**
	 * This method retrieves the groups specified by the regular expression used
	 * in pattern matching.
	 * @return the String array of the different parts of the passed in ID
	 * @throws IllegalArgumentException if the pattern match does not match
	 * the pattern precisely. The groups are returned by the capture group
	 * of each group definition in the regular expression. The return structure
	 * is zero-based.
	 */
	public String[] getParts() {
		return getParts(getRawValue(), getPattern());
	}

	/**
	 * This method retrieves the groups specified by the regular expression used
	 * in pattern matching.
	 * @return the String array of the different parts of the passed in ID
	 * @throws IllegalArgumentException if the pattern match does not match
	 * the pattern precisely. The groups are returned by the capture group
	 * of each group definition in the regular expression. The return structure
	 * is zero-based.
	 */
	public static String[] getParts(String value) {
		return getParts(value, Pattern.compile(NINO_REGULAR_EXPRESSION));
	}

	/**
	 * This method retrieves the prefix of the value so matched.
	 * @return the prefix part of the NINO value
	 */
	public String getPrefix()
	{
		String[] parts = getParts();

		return parts[0];
	}

	/**
	 * This method retrieves the suffix of the passed in ID.
	 * @return the suffix part of the NINO value
	 */
	public String getSuffix()
	{
		String[] parts = getParts();

		return parts[4];
	}

	/**
	 * This implementation is here to allow a single character separator to be
	 * provided and allow both grouping and non-grouping formats. Whether the
	 * numerical groups are separated is taken from the current format.
	 * @param separator the separator used between groups (dash, space, or dot)
	 * @return the correctly formatted and separated String based on ID components
	 * @throws IllegalArgumentException when the separator specified is not valid
	 * or when the format string is not well formed
	 */
	public String getValue(char separator)
	{
		boolean separateNumber = false;

		String format = getFormat();

		// the current format tells whether the numerical groups are separated
		if ( hasSuffix )
		{
			// The grouping is inferred by exact comparison with the constants, so any custom
			// format yields false.
			separateNumber = (format.equals(DASH_FORMATTER) ||
							  format.equals(SPACE_FORMATTER) ||
							  format.equals(DOT_FORMATTER));
		}
		else
		{
			separateNumber = (format.equals(NO_SUFFIX_DASH_FORMATTER) ||
							  format.equals(NO_SUFFIX_SPACE_FORMATTER) ||
							  format.equals(NO_SUFFIX_DOT_FORMATTER));
		}

		return getValue(separator, separateNumber);
	}

	/**
	 * This implementation is here to allow a single character separator to be
	 * provided and allow both grouping and non-grouping formats.
	 * @param separator the separator used between groups (dash, space, or dot)
	 * @param separateNumber true if the numerical portion of the NINO is to be
	 * separated using the separator provided, false otherwise. The prefix
	 * and suffix are always separated based on the separator provided.
	 * @return the correctly formatted and separated String based on ID components
	 * @throws IllegalArgumentException when the separator specified is not valid
	 * or when the format string is not well formed
	 */
	public String getValue(char separator, boolean separateNumber)
	{
		// format is definitely different based on the separator and the fact
		// that the separate number flag is set to true
		if (separator == '-')
		{
			if( hasSuffix )
			{
				if(separateNumber)
				{
					return getValue(DASH_FORMATTER);
				}
				return getValue(STRAIGHT_DASH_FORMATTER);
			}
			if(separateNumber)
			{
				return getValue(NO_SUFFIX_DASH_FORMATTER);
			}
			return getValue(NO_SUFFIX_STRAIGHT_DASH_FORMATTER);
		}
		else if (separator == ' ')
		{
			if( hasSuffix )
			{
				if(separateNumber)
				{
					return getValue(SPACE_FORMATTER);
				}
				return getValue(STRAIGHT_SPACE_FORMATTER);
			}
			if(separateNumber)
			{
				return getValue(NO_SUFFIX_SPACE_FORMATTER);
			}
			return getValue(NO_SUFFIX_STRAIGHT_SPACE_FORMATTER);
		}
		else if (separator == '.')
		{
			if( hasSuffix )
			{
				if(separateNumber)
				{
					return getValue(DOT_FORMATTER);
				}
				return getValue(STRAIGHT_DOT_FORMATTER);
			}
			if(separateNumber)
			{
				return getValue(NO_SUFFIX_DOT_FORMATTER);
			}
			return getValue(NO_SUFFIX_STRAIGHT_DOT_FORMATTER);
		}
		else
		{
			throw new IllegalArgumentException(String.format("Invalid separator specified for NINO '%c'", separator));
		}

	}

	/**
	 * This implementation handles the case when we need the representation with
	 * no separator, but we still may need to include the suffix value. This is
	 * merged into a single string representation and no separators are allowed.
	 * @return the correctly formatted representation without any separators,
	 * but with the suffix, if present.
	 * @throws IllegalStateException when the result is longer than 9 characters
	 */
	public String getValueWithoutSeparators()
	{
		String ninoNoSeparator;

		if( hasSuffix )
		{
			ninoNoSeparator = getValue(STRAIGHT_FORMATTER);
		}
		else
		{
			ninoNoSeparator = getValue(NO_SUFFIX_STRAIGHT_FORMATTER);
		}

		// A value that has no separators is at most 9 characters: 2 letters, 6 digits and 1 suffix
		// letter.
		if (ninoNoSeparator.length() > 9)
		{
			throw new IllegalStateException("The NINO has more than 9 characters after removing any dashes or spaces.");
		}

		return ninoNoSeparator;
	}

	/**
	 * This implementation allows external determination of whether or not
	 * the NINO has a suffix.
	 * @return true if the NINO has a suffix, false otherwise
	 */
	public boolean hasSuffix()
	{
		return hasSuffix;
	}

	/**
	 * This implementation generates a random, valid National Insurance number.
	 *
	 * @return the randomly generated value of a valid National Insurance number
	 */
	public String random() {
		// The generator is seeded once from the clock, on the first call only.
		if (!isSeeded) {
			Date now = new Date();
			long time = now.getTime();

			setSeed(time);
			isSeeded = true;
		}

		Random randGen = getRandomGenerator();

		/* Random generation of all values */
		Prefix prefix = Prefix.VALID_PREFIXES[randGen.nextInt(Prefix.VALID_PREFIXES.length)];
		// nextInt(999999) + 1 gives a value from 1 to 999999, so the all-zero number that validate
		// rejects is never produced.
		long number = randGen.nextInt(MAX_NINO_NUMBER) + 1;
		// The "" entry means one in five generated values has no suffix.
		String suffix = NINO_SUFFIXES[randGen.nextInt(NINO_SUFFIXES.length)];

		NationalInsuranceNumber nino = null;

		try
		{
			// The temporary instance derives its own hasSuffix, so getValue below trims correctly
			// whether or not a suffix was picked.
			nino = new NationalInsuranceNumber(prefix, number, suffix);
		}
		catch(IllegalArgumentException e)
		{
			// This should never be thrown during processing. But in case it is,
			// we need to be able to catch and indicate it.
			throw new IllegalStateException("Error in generating random mask! " +
					"Failure in validating result: " +
					prefix.toString() + number + suffix);
		}

		// Formats with this context's format, not the one detected for the new value.
		return nino.getValue(getFormat());
	}

	/**
	 * Validates the given value, which must be a String.
	 * @return true if the Id matches the pattern and is considered valid
	 * according to context, false otherwise
	 * @throws UnsupportedOperationException if the value is not a String
	 */
	public boolean validate(Object testValue) {
		if (testValue instanceof String)
		{
			// Only strings are validated; every other type throws instead of returning false.
			return this.validate((String)testValue);
		}

		throw new UnsupportedOperationException(this.getClass().getCanonicalName() +
				" only validates strings");
	}

	/**
	 * This validation scheme tests the value provided through the regular
	 * expression pattern, then checks the prefix and the numerical portion:
	 * the prefix must be valid and the number must not be all zeros.
	 * @param testStringValue the value to validate
	 * @return true if the value is a valid NINO, false otherwise
	 */
	public boolean validate(String testStringValue) {
		String[] parts = null;
		boolean validValueParts = false;

		// the value must match the regular expression first
		validValueParts = validatePattern(testStringValue);

		if ( validValueParts )
		{
			parts = getParts(testStringValue, getPattern());

			// prefix, three numerical groups and suffix are expected
			if (parts.length == 5)
			{

				if ( ! Prefix.isValid(parts[0]) )
				{
					return false;
				}

				// before we even attempt to convert to an integer, we need to
				// check for consecutive 0s
				if (parts[1].equals("00") && parts[2].equals("00") && parts[3].equals("00"))
				{
					// if the NINO has all zeros in it, then it is not valid.
					return false;
				}
				// the numerical groups must consist of integers
				int[] groups = { 1, 1, 1 };

				// test to see if this is an actual integer
				try
				{
					groups[0] = Integer.parseInt(parts[1]);
					groups[1] = Integer.parseInt(parts[2]);
					groups[2] = Integer.parseInt(parts[3]);

					return true;
				}
				catch( NumberFormatException e )
				{
					return false;
				}
			}
		}

		return false;
	}

	@Override
	public String getValue(String format) {
		// if the format is null or empty, we want to just return the value as
		// it is already formatted - no processing is necessary
		if (format == null || format.length() == 0)
		{
			// An empty format returns the stored value exactly as it is, separators included.
			return getRawValue();
		}
		
		// Splitting with limit -1 keeps trailing empty pieces, so the count of "%s" is exact. For
		// example, "%s-%s" splits into "", "-", "" and so counts 2.
		int numArgs = format.split("%s", -1).length - 1;
		String[] parts = getParts();

		if (parts == null || parts.length == 0 )
		{
			throw new IllegalArgumentException("Invalid formatter or value specified for ID.");
		}
		else if (numArgs == 5 && !hasSuffix)
		{
			// if the format expects 5 arguments but there is no suffix, the
			// trailing separator left by the empty suffix has to be removed.
			String result = String.format(format, parts);
			char last = result.charAt(result.length()-1);

			if ( last == ' ' || last == '-' || last == '.' )
			{
				return result.substring(0, result.length()-1);
			}
			return result;
		}
		else if (numArgs == 4 && hasSuffix)
		{
			// if the format expects 4 arguments but there is a suffix, the
			// suffix is left out
			return String.format(format, parts[0], parts[1], parts[2], parts[3]);
		}
		else
		{
			return String.format(format, parts);
		}
	}

	/**
	 * Performs, as best as possible, the proper configuration of the UK
	 * National Insurance Number
	 */
	protected void initializeNINO()
	{
		// These positions assume a value of at least 6 characters and read the separators as the
		// pattern places them. For "AB123456C" index 2 holds '1', so the format without separators
		// is chosen.
		char separator = getValue().charAt(2);
		char secondSeparator = getValue().charAt(5);

		// Only a trailing A-D counts as a suffix. This sets hasSuffix, which decides between the
		// five-slot and four-slot formats everywhere else.
		char suffix = getValue().charAt(getValue().length()-1);

		if (suffix == 'A' || suffix == 'B' || suffix == 'C' || suffix == 'D')
		{
			hasSuffix = true;

			if (separator == '-')
			{
				if ( secondSeparator == '-' )
				{
					setFormat(DASH_FORMATTER);
				}
				else
				{
					setFormat(STRAIGHT_DASH_FORMATTER);
				}
			}
			else if (separator == ' ')
			{
				if ( secondSeparator == ' ' )
				{
					setFormat(SPACE_FORMATTER);
				}
				else
				{
					setFormat(STRAIGHT_SPACE_FORMATTER);
				}
			}
			else if (separator == '.')
			{
				if ( secondSeparator == '.' )
				{
					setFormat(DOT_FORMATTER);
				}
				else
				{
					setFormat(STRAIGHT_DOT_FORMATTER);
				}
			}
			else
			{
				setFormat(STRAIGHT_FORMATTER);
			}
		}
		else
		{
			if (separator == '-')
			{
				if ( secondSeparator == '-' )
				{
					setFormat(NO_SUFFIX_DASH_FORMATTER);
				}
				else
				{
					setFormat(NO_SUFFIX_STRAIGHT_DASH_FORMATTER);
				}
			}
			else if (separator == ' ')
			{
				if ( secondSeparator == ' ' )
				{
					setFormat(NO_SUFFIX_SPACE_FORMATTER);
				}
				else
				{
					setFormat(NO_SUFFIX_STRAIGHT_SPACE_FORMATTER);
				}
			}
			else if (separator == '.')
			{
				if ( secondSeparator == '.' )
				{
					setFormat(NO_SUFFIX_DOT_FORMATTER);
				}
				else
				{
					setFormat(NO_SUFFIX_STRAIGHT_DOT_FORMATTER);
				}
			}
			else
			{
				super.setFormat(NO_SUFFIX_STRAIGHT_FORMATTER);
			}
		}
	}


	/**
	 * Merges the prefix, number, and suffix values and returns this as a
	 * single string value.
	 * @param prefix the prefix part
	 * @param number the number
	 * @param suffix the suffix part which may be blank or 1 of the special letters
	 * @return the NINO string that has been normalized with padding zeroes
	 */
	private static String formatNINO(String prefix, long number, String suffix)
	{
		StringBuilder builder = new StringBuilder(prefix.trim());

		// The javadoc says the number is padded with zeros to NINO_NUMERICAL_SIZE digits, so 42
		// becomes "000042", giving for example "AB000042C".
		builder.append(formatPart(Long.toString(number), NINO_NUMERICAL_SIZE));
		builder.append(suffix);

		// The trim lets an empty suffix and surrounding blanks drop out.
		return builder.toString().trim();
	}

	/**
	 * This method retrieves the groups specified by the regular expression used
	 * in pattern matching.
	 * @return the String array of the different parts of the passed in ID
	 * @throws IllegalArgumentException if the pattern match does not match
	 * the pattern precisely. The groups are returned by the capture group
	 * of each group definition in the regular expression. The return structure
	 * is zero-based.
	 */
	private static String[] getParts(String value, Pattern pattern) {
		// Match according to the specified regular expression
		// If it does not match, then the ID itself is not valid.
		Matcher match = pattern.matcher(value);
		boolean matches = match.matches();

		if (!matches) {
			// A value that does not match fails here rather than returning fewer parts.
			String msg = "Value does not match regular expression.";

			throw new IllegalArgumentException(msg);
		}

		int numMatches = match.groupCount();
		Vector<String> parts = new Vector<String>(numMatches);

		for (int i = 1; i <= numMatches; i++) {
			// group 2 is the separator group and group 6 wraps the separator
			// and the suffix; both are skipped
			if(i==2 || i==6) continue;

			String matchStr = null;

			try {
				matchStr = match.group(i);
			} catch (IllegalStateException e) {
				continue;
			} catch (IndexOutOfBoundsException e) {
				break;
			}

			// A suffix group that did not take part in the match yields null and is stored as "",
			// so parts[4] is always present.
			if (matchStr != "" && matchStr != null) {
				parts.add(matchStr);
			} else {
				parts.add("");
			}
		}

		return parts.toArray(new String[0]);
	}
}
