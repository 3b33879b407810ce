package com.ibm.nex.dm.provider.nationalids.uk;

import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskProvider;
import com.ibm.nex.datamask.id.IdMaskContext;

public class NINOMask {


	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";

	/** Provides the header for this file */
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/uk/NINOMask.java,v 1.3 2008-03-28 21:42:11 devuser Exp $";

	/**
	 * This value only seeds the shared context; masking always works on the NINO passed in, not on
	 * this value.
	 */
	private static final String FAKE_NINO = "AB000001C";
	/**
	 * This context is shared by every static call and is changed in place by changeMaskSettings,
	 * so a prefix setting applies to all later calls; overloads that set a format work on a clone
	 * instead.
	 */
	private static NationalInsuranceNumber regexContext = new NationalInsuranceNumber(
			FAKE_NINO);
	private static DataMaskProvider provider = new DefaultNINOMaskProvider();

	/**
	 * Masks the specified National Insurance number. If no value is given, a
	 * random one is generated.
	 * 
	 * For more details on the specific business rules and mask patterns, please
	 * see {@link DefaultNINOMaskProvider}
	 * 
	 * @param nino
	 *            the original NINO to mask
	 * @return the mask NINO
	 */
	public static String maskNINO(String nino) throws DataMaskException {

		// A null or empty NINO gives a freshly generated value, not an error; this path passes no
		// context to random, unlike randomNINO.
		if (nino == null || nino.length() < 1)
			return provider.random(null);
		try {
			// Only this overload turns the provider's IllegalArgumentException into a
			// DataMaskException; the other overloads let it propagate.
			return provider.mask(nino, regexContext);
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}

	}

	/**
	 * Masks the specified National Insurance number, optionally keeping the
	 * separators found at positions 2 and 5 of the original value.
	 * 
	 * For more details on the specific business rules and mask patterns, please
	 * see {@link DefaultNINOMaskProvider}
	 * 
	 * @param nino
	 *            the original NINO to mask
	 * @param preserveSeparator
	 *            whether the separators of the original value are kept
	 * @return the mask NINO
	 */
	public static String maskNINO(String nino, boolean preserveSeparator)
			throws DataMaskException {
		if (nino == null || nino.length() < 1)
			return provider.random(null);

		boolean separateNumber = false;

		// Clone first so that setFormat below never changes the format of the shared context.
		IdMaskContext context = cloneContext(regexContext);
		// By default the result has no separators at all.
		String format = "%s%s%s%s%s";

		if (preserveSeparator) {
			// Positions 2 and 5 are where the pattern puts the separators, as in "AB 12 34 56 C";
			// the value must be at least 6 characters long. For "AB123456C" index 2 holds '1', and
			// getFormatter falls back to the format without separators.
			char separator = nino.charAt(2);
			char secondSeparator = nino.charAt(5);

			// The numerical groups count as separated only when both positions hold the same
			// character. For "AB-123456-C" index 5 is '4', which gives "%s-%s%s%s-%s".
			if (secondSeparator == separator) {
				separateNumber = true;
			}

			format = getFormatter(separator, separateNumber);
		}

		context.setFormat(format);
		return provider.mask(nino, context);
	}

	/**
	 * Masks the specified NINO and formats the result with the given
	 * separator.
	 * 
	 * For more details on the specific business rules and mask patterns, please
	 * see {@link DefaultNINOMaskProvider}
	 * 
	 * @param nino
	 *            the original NINO to mask
	 * @param separator
	 *            the separator used between groups (space, dash or dot)
	 * @param separateNumber
	 *            whether the numerical groups are separated as well
	 * @return the mask NINO
	 */
	public static String maskNINO(String nino, char separator,
			boolean separateNumber) throws DataMaskException {
		if (nino == null || nino.length() < 1)
			return provider.random(null);

		// Only space, dash and dot are accepted here, and anything else throws before masking,
		// even though getFormatter has a fallback.
		if (separator != ' ' && separator != '-' && separator != '.') {
			throw new IllegalArgumentException("Specified separator "
					+ separator + " is invalid.");
		}

		IdMaskContext context = cloneContext(regexContext);
		String format = getFormatter(separator, separateNumber);

		context.setFormat(format);
		return provider.mask(nino, context);
	}

	/**
	 * Masks the specified NINO within the given data.
	 * 
	 * For more details on the specific business rules and mask patterns, please
	 * see {@link DefaultNINOMaskProvider}
	 * 
	 * @param nino
	 *            the original NINO to mask
	 * @param data
	 *            the data containing the NINO
	 * @return the data with the NINO replaced, or the data unchanged if no
	 *         NINO is given
	 */
	public static String maskNINO(String nino, String data)
			throws DataMaskException {

		// With no NINO there is nothing to find, so the data is returned as given.
		if (nino == null || nino.length() < 1)
			return data;

		return provider.mask(nino, data, regexContext).getReplacedData();
	}

	/**
	 * Masks the specified NINO within the given data, optionally keeping the
	 * separators found at positions 2 and 5 of the original value.
	 * 
	 * For more details on the specific business rules and mask patterns, please
	 * see {@link DefaultNINOMaskProvider}
	 * 
	 * @param nino
	 *            the original NINO to mask
	 * @param data
	 *            the data containing the NINO
	 * @param preserveSeparator
	 *            whether the separators of the original value are kept
	 * @return the data with the NINO replaced, or the data unchanged if no
	 *         NINO is given
	 */
	public static String maskNINO(String nino, String data,
			boolean preserveSeparator) throws DataMaskException {

		if (nino == null || nino.length() < 1)
			return data;

		boolean separateNumber = false;

		// Clone so the format set for this call does not leak into the shared context.
		IdMaskContext context = cloneContext(regexContext);
		String format = "%s%s%s%s%s";

		if (preserveSeparator) {
			char separator = nino.charAt(2);
			char secondSeparator = nino.charAt(5);

			if (secondSeparator == separator) {
				separateNumber = true;
			}

			format = getFormatter(separator, separateNumber);
		}

		context.setFormat(format);
		return provider.mask(nino, data, context).getReplacedData();
	}

	/**
	 * Masks the specified NINO within the given data and formats the result
	 * with the given separator.
	 * 
	 * For more details on the specific business rules and mask patterns, please
	 * see {@link DefaultNINOMaskProvider}
	 * 
	 * @param nino
	 *            the original NINO to mask
	 * @param data
	 *            the data containing the NINO
	 * @param separator
	 *            the separator used between groups (space, dash or dot)
	 * @param separateNumber
	 *            whether the numerical groups are separated as well
	 * @return the data with the NINO replaced, or the data unchanged if no
	 *         NINO is given
	 */
	public static String maskNINO(String nino, String data, char separator,
			boolean separateNumber) throws DataMaskException {

		if (nino == null || nino.length() < 1)
			return data;

		if (separator != ' ' && separator != '-' && separator != '.') {
			throw new IllegalArgumentException("Specified separator "
					+ separator + " is invalid.");
		}

		IdMaskContext context = cloneContext(regexContext);
		context.setFormat(getFormatter(separator, separateNumber));

		return provider.mask(nino, data, context).getReplacedData();
	}

	/**
	 * Generates a random National Insurance number.
	 * 
	 * @return the random NINO
	 */
	public static String randomNINO() throws DataMaskException {
		// Uses the shared context, so the current prefix setting and format apply.
		return provider.random(regexContext);
	}

	/**
	 * Validates a National Insurance number value using the basic format and
	 * prefix rules.
	 */
	public static boolean validateNINO(String nino) throws DataMaskException {
		return provider.validate(nino,regexContext);
	}
	
	/**
	 * Changes the settings for masking the National Insurance number
	 * @param maskPrefix whether the prefix gets masked
	 */
	public static void changeMaskSettings(boolean maskPrefix)
	{
		// Changes the shared context and so affects every later call, including contexts cloned
		// after this point.
		regexContext.setMaskPrefix(maskPrefix);
	}
	
	public static boolean getMaskSettings()
	{
		return regexContext.getMaskPrefix();
	}
	
	/**
	 * Creates a new mask context with the same settings as the one provided.
	 * @param in the context to copy
	 * @return the new context
	 */
	protected static IdMaskContext cloneContext(IdMaskContext in)
	{
		// The copy is always built on FAKE_NINO; only the pattern, generator, format and prefix
		// setting are taken from the input.
		NationalInsuranceNumber out = new NationalInsuranceNumber(in.getRegularExpression(), FAKE_NINO);
		
		out.setRandomGenerator(in.getRandomGenerator());
		out.setFormat(in.getFormat());
		
		// For other context types the prefix setting keeps its default of false.
		if(in instanceof NationalInsuranceNumber)
		{
			NationalInsuranceNumber context = (NationalInsuranceNumber)in;
			out.setMaskPrefix(context.getMaskPrefix());
		}
		
		return out;
	}
	
	/**
	 * Builds a five-slot format for the prefix, the three digit pairs and the suffix. For example,
	 * '-' with separateNumber false gives "%s-%s%s%s-%s", which turns AB, 12, 34, 56, C into
	 * "AB-123456-C".
	 */
	private static String getFormatter(char separator, boolean separateNumber) {
		String format = "";
		if (separator == '-') {
			if (separateNumber) {
				format = "%s-%s-%s-%s-%s";
			} else {
				format = "%s-%s%s%s-%s";
			}
		} else if (separator == ' ') {
			if (separateNumber) {
				format = "%s %s %s %s %s";
			} else {
				format = "%s %s%s%s %s";
			}
		} else if (separator == '.') {
			if (separateNumber) {
				format = "%s.%s.%s.%s.%s";
			} else {
				format = "%s.%s%s%s.%s";
			}
		} else {
			// Any other character gives the format without separators instead of an error.
			format = "%s%s%s%s%s";
		}

		return format;
	}

}
