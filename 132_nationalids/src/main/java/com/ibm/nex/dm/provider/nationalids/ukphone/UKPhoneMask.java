package com.ibm.nex.dm.provider.nationalids.ukphone;

import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskProvider;
import com.ibm.nex.datamask.id.IdMaskContext;

/**
 * Provides an API for masking UK phone numbers. This API takes a UK phone number
 * string and masks it.
 * 
 * <UL>
 * <LI><DIV>Input: UK Phone Number string</DIV>
 * </LI>
 * <LI><DIV>Output: A masked UK Phone Number string</DIV>
 * </LI>
 * </UL>
 * 
 */

public class UKPhoneMask {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	public final static String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/ukphone/UKPhoneMask.java,v 1.3 2008-03-28 21:42:11 devuser02 Exp $"; //$NON-NLS-1$

	/**
	 * A default phone-number generated for cases where a valid number isn't
	 * provided
	 * 
	 */
	private static final String FAKE_PHONE = "02055555555"; //$NON-NLS-1$

	/**
	 * A formatter used for default output. Contains 3 %s characters.
	 */
	public static final String DEFAULT_FORMATTER = "0%s%s%s"; //$NON-NLS-1$

	/**
	 * A formatter used for default output. Contains 2 %s characters.
	 */
	public static final String NO_AREA_CODE_DEFAULT_FORMATTER = "%s%s"; //$NON-NLS-1$

	/**
	 * This object contains the regular expression for UK phone numbers that is
	 * used to extract different fields from the phone-number.
	 */
	private static UKPhoneNumber regexContext;
	static {

		// This shared context is built once and read by every static call; changeMaskSettings
		// alters it for all callers.
		regexContext = new UKPhoneNumber(FAKE_PHONE);
	}

	/**
	 * The provider instance
	 */
	private static DataMaskProvider provider = new UKPhoneMaskProvider();

	/**
	 * This function masks the data passed in using the default format and regex
	 * checking performed by the UKPhoneNumber class. The masked data will not
	 * be formatted to match the input string.
	 * 
	 * If the input data is null or "", a random number matching the UK regex
	 * will be generated and returned.
	 * 
	 * @param data
	 *            - The phone_number to mask
	 * @return Returns the masked data.
	 * @throws DataMaskException
	 *             - unwrapped IllegalArgumentException
	 */
	public static String maskUKPhone(final String data)
			throws DataMaskException {

		if ((data == null) || (data.length() < 1)) {
			// Null or empty input yields a random number with the provider's default context
			// rather than the shared one, so the area-code setting and format in regexContext are
			// not passed in here.
			return provider.random(null); // Return a randomly generated UKPhone
			// number
		}

		try {

			return provider.mask(data, regexContext);
		} catch (IllegalArgumentException iae) {

			// Only IllegalArgumentException from the provider is wrapped; other runtime exceptions
			// pass through unchanged.
			throw new DataMaskException(iae);
		}
	}

	/**
	 * This function masks the data passed in. The output masked data will be
	 * formatted to match the format specified by preserveFormat. You can choose
	 * to preserve the format of the input or to use the default format.
	 * 
	 * If preserveFormat is false, it will do regex checking performed by the
	 * UKPhoneNumber class and reformat the data to the default UK phone format.
	 * 
	 * If preserveFormat is true, it will format the output mask to the input
	 * format.
	 * 
	 * @param data
	 *            - The phone number to mask
	 * @param preserveFormat
	 *            - True to preserve the format, false to use the default
	 *            format.
	 * @return Returns the masked data
	 * @throws DataMaskException
	 *             - unwrapped IllegalArgumentException
	 */
	public static String maskUKPhone(final String data,
			final boolean preserveFormat) throws DataMaskException {

		if ((data == null) || (data.length() < 1)) {
			return provider.random(null); // Return a randomly generated UKPhone
			// number
		}

		// A copy is taken so that setting the format below does not change the shared context seen
		// by other calls.
		IdMaskContext context = cloneContext(regexContext);
		String formatter = DEFAULT_FORMATTER;
		// The input is parsed here only to choose a format; the masking itself is done by the
		// provider on the raw data.
		UKPhoneNumber phone = new UKPhoneNumber(data);

		if (preserveFormat) {

			// Get the format from the phone number
			formatter = phone.getFormat();
		} else if (!phone.hasAreaCode()) {

			// Use a default formatter without the leading 0 if there is no area
			// code.
			formatter = NO_AREA_CODE_DEFAULT_FORMATTER;
		}

		// Reset the context's format
		context.setFormat(formatter);

		return provider.mask(data, context);
	}

	/**
	 * This function masks the data passed in. The output masked data will be
	 * formatted to match the format specified by separator and prefix. You can
	 * specify the separator to use between the fields as well as a string
	 * prefix to prepend to the mask.
	 * 
	 * If the separator is not one of "-" (dash), " " (space), or "." (dot), an
	 * IllegalArgumentException will be thrown.
	 * 
	 * If the prefix parameter ends with "44", the separator is inserted after
	 * it. The prefix is placed before any other output.
	 * 
	 * @param data
	 *            - the input data to mask
	 * @param separator
	 *            - The separator character to use for the formatting.
	 * @param prefix
	 *            - A string to prepend to the mask.
	 * @return Returns the masked data
	 * @throws DataMaskException
	 *             - unwrapped IllegalArgumentException
	 */
	public static String maskUKPhone(final String data, final char separator,
			final String prefix) throws DataMaskException {

		// Validate the parameters
		if ((separator != '-') && (separator != ' ') && (separator != '.')) {
			// Validation runs before the null check, so an invalid separator throws even for null
			// or empty data, and the exception is not wrapped in DataMaskException.
			throw new IllegalArgumentException("Specified separator " //$NON-NLS-1$
					+ separator + " is invalid."); //$NON-NLS-1$
		}

		IdMaskContext context = cloneContext(regexContext);
		// getFormatter accepts null data and builds a full three-field format for it, which random
		// generation below relies on.
		String format = getFormatter(data, separator, prefix);

		// Reset the context's format
		context.setFormat(format);

		if ((data == null) || (data.length() < 1)) {
			// Unlike the other overloads, empty input here is generated with the cloned, formatted
			// context, so the output still honors the separator and prefix.
			return provider.random(context);
		}

		return provider.mask(data, context);
	}

	/**
	 * This function masks the data passed in using the default format and regex
	 * checking performed by the UKPhoneNumber class. It uses the "refData"
	 * for random generation of masked characters.
	 * 
	 * If the input data is null or "", it will return the input "refData"
	 * without masking.
	 * 
	 * @param data
	 *            - The data to mask
	 * @param refData
	 *            - The reference data used for random mask generation
	 * @return Returns the masked data.
	 * @throws DataMaskException
	 *             - unwrapped IllegalArgumentException
	 */
	public static String maskUKPhone(final String data, final String refData)
			throws DataMaskException {

		if ((data == null) || (data.length() < 1)) {
			// Empty input returns refData as it is, which may itself be null.
			return refData;
		}

		return provider.mask(data, refData, regexContext).getReplacedData();
	}

	/**
	 * This function masks the data passed in using the preserveFormat
	 * parameter. The output masked data will be formatted to match the format
	 * specified by preserveFormat. It uses the "refData" for random generation
	 * of masked characters.
	 * 
	 * You can choose to preserve the format of the input or to use the default
	 * format.
	 * 
	 * If preserveFormat is false, it will do regex checking performed by the
	 * UKPhoneNumber class and reformat the data to the default UK phone format.
	 * 
	 * If preserveFormat is true, it will format the output mask to the input
	 * format.
	 * 
	 * @param data
	 *            - The phone number to mask
	 * @param refData
	 *            - The reference data used for random mask generation
	 * @param preserveFormat
	 *            - True to preserve the format, false to use the default
	 *            format.
	 * @return Returns the masked data
	 * @throws DataMaskException
	 *             - unwrapped IllegalArgumentException
	 */
	public static String maskUKPhone(final String data, final String refData,
			final boolean preserveFormat) throws DataMaskException {

		if ((data == null) || (data.length() < 1)) {
			return refData;
		}

		IdMaskContext context = cloneContext(regexContext);
		String formatter = DEFAULT_FORMATTER;
		UKPhoneNumber phone = new UKPhoneNumber(data);

		if (preserveFormat) {

			// Get the format from the phone number
			formatter = phone.getFormat();
		} else if (!phone.hasAreaCode()) {

			// Use a default formatter without the leading 0 if there is no area
			// code.
			formatter = NO_AREA_CODE_DEFAULT_FORMATTER;
		}

		// Reset the context's format
		context.setFormat(formatter);

		return provider.mask(data, refData, context).getReplacedData();
	}

	/**
	 * This function masks the data passed in. The output masked data will be
	 * formatted to match the format specified by separator and prefix. You can
	 * specify the separator to use between the fields as well as a string
	 * prefix to prepend to the mask.
	 * 
	 * If the separator is not one of "-" (dash), " " (space), or "." (dot), an
	 * IllegalArgumentException will be thrown.
	 * 
	 * If the prefix parameter ends with "44", the separator is inserted after
	 * it. The prefix is placed before any other output.
	 * 
	 * It uses the "refData" for random generation of masked characters.
	 * 
	 * @param data
	 *            - the input data to mask
	 * @param refData
	 *            - The reference data used for random mask generation
	 * @param separator
	 *            - The separator character to use for the formatting.
	 * @param prefix
	 *            - A string to prepend to the mask.
	 * @return Returns the masked data
	 * @throws DataMaskException
	 *             - unwrapped IllegalArgumentException
	 */
	public static String maskUKPhone(final String data, final String refData,
			final char separator, final String prefix)
			throws DataMaskException {

		// Here the empty check precedes separator validation, so an invalid separator is not
		// reported when data is null or empty.
		if ((data == null) || (data.length() < 1)) {
			return refData;
		}

		// Validate the parameters
		if ((separator != '-') && (separator != ' ') && (separator != '.')) {
			throw new IllegalArgumentException("Specified separator " //$NON-NLS-1$
					+ separator + " is invalid."); //$NON-NLS-1$
		}

		IdMaskContext context = cloneContext(regexContext);
		String format = getFormatter(data, separator, prefix);

		// Reset the context's format
		context.setFormat(format);

		return provider.mask(data, refData, context).getReplacedData();
	}

	/**
	 * Call this function to generate a random UK phone number using the
	 * shared regex context.
	 * 
	 * @return Returns the generated phone number.
	 * @throws DataMaskException
	 *             - unwrapped IllegalArgumentException
	 */

	public static String randomUKPhone() throws DataMaskException {

		// Generation uses the shared context directly, so its current area-code setting and format
		// apply.
		return provider.random(regexContext);
	}

	/**
	 * This method validates whether the phonenumber string argument is a
	 * valid UK phone number according to the provider. Returns false if
	 * invalid phone-number string.
	 * 
	 * @param phoneNumber
	 *            - The string containing the phone-number which is to be
	 *            validated.
	 * @return Returns true if the phone-number is valid.
	 * @throws DataMaskException
	 *             - unwrapped IllegalArgumentException
	 */

	public static boolean validateUKPhone(final String phoneNumber)
			throws DataMaskException {

		// A null context leaves the choice of rules to the provider, independent of the shared
		// context settings.
		return provider.validate(phoneNumber, null);
	}

	/**
	 * This method sets whether the areacode should be masked in all the calls
	 * of this class, including the static methods of this class.
	 * 
	 * @param maskAreaCode
	 *            -If sets to true it masks the area-code otherwise the area
	 *            code returned is same as the original one.
	 */
	public static void changeMaskSettings(final boolean maskAreaCode) {

		// This changes state shared by every caller and by all later clones; it is not
		// synchronized.
		regexContext.setMaskAreaCode(maskAreaCode);
	}

	/**
	 * This method returns the current masking settings, which will indicate if
	 * area code masking is enabled or disabled.
	 * 
	 * @return true -if areacode is to be masked otherwise false
	 */
	public static boolean getMaskSettings() {

		return (regexContext.getMaskAreaCode());
	}

	/**
	 * Clone and return a new UKPhoneNumber instance from the given parameter.
	 * 
	 * @param in
	 *            - The object to copy
	 * @return Returns the cloned object
	 */
	protected static IdMaskContext cloneContext(final IdMaskContext in) {

		// Clone the context for use by this mask.
		UKPhoneNumber out = new UKPhoneNumber(in.getRegularExpression(),
				FAKE_PHONE);

		out.setRandomGenerator(in.getRandomGenerator());
		out.setFormat(in.getFormat());

		if (in instanceof UKPhoneNumber) {

			UKPhoneNumber context = (UKPhoneNumber) in;
			// Only a UKPhoneNumber carries the area-code setting; other contexts leave the copy at
			// its own default.
			out.setMaskAreaCode(context.getMaskAreaCode());
		}

		return out;
	}

	/**
	 * Build a formatter from the given data parameter.
	 * 
	 * This function is used to create a string formatter (for use by
	 * String.format()) from an existing piece of data.
	 * 
	 * @param data
	 *            - The data to be matched to a formatter
	 * @param separator
	 *            - The separator to be used in the formatter.
	 * @param prefix
	 *            - A prefix string to prepend to the formatter string.
	 * @return Returns a format string, ready for use by String.format();
	 */
	private static String getFormatter(final String data,
			final char separator, final String prefix) {

		StringBuilder format = new StringBuilder();

		if ((data == null) || (data.length() < 1)) {

			if (prefix != null) {

				// For prefix "+44" and separator '-' this gives "+44-%s-%s-%s"; for "(0" it gives
				// "(0%s)-%s-%s", the ")" closing a parenthesis the prefix opened. An empty prefix
				// is used as is here, giving no leading 0, unlike the non-null branch below.
				return prefix
						+ (prefix.endsWith("44") ? Character
								.valueOf(separator) : "") //$NON-NLS-1$ //$NON-NLS-2$
						+ "%s" + (prefix.contains("(") ? ")" : "") + separator //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$ //$NON-NLS-4$
						+ "%s" + separator //$NON-NLS-1$
						+ "%s"; //$NON-NLS-1$
			} else {

				// Without a prefix the default layout keeps the leading 0: with ' ' this is "0%s
				// %s %s".
				return "0%s" + separator + "%s" + separator + "%s"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$//$NON-NLS-4$
			}
		}

		UKPhoneNumber phone = new UKPhoneNumber(data);

		// The prefix is only applied when the number has an area code; a number without one gets
		// the two-field form "%s-%s" and the prefix is dropped.
		if (phone.hasAreaCode()) {

			if ((prefix != null) && (prefix.length() > 0)) {

				format.append(prefix);

				// Example: prefix "+44", separator ' ' and an area code give "+44 %s %s %s".
				if (prefix.endsWith("44")) { //$NON-NLS-1$

					// Insert the separator after a 44 prefix
					format.append(separator);
				}
			} else {

				format.append('0');
			}

			format.append("%s")//$NON-NLS-1$
			.append(separator);
		}

		format.append("%s")//$NON-NLS-1$
		.append(separator)
		.append("%s");//$NON-NLS-1$

		return format.toString();
	}

}
