package com.ibm.nex.dm.provider.nationalids.es;

import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskProvider;
import com.ibm.nex.datamask.id.IdMaskContext;

/**
 * A utility class for working with NIFs
 * 
 * 
 * @see DataMaskProvider
 * @see FiscalIdentificationNumber
 */
public class NIFMask {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/es/NIFMask.java,v 1.3 2008-03-28 21:42:11 devuser02 Exp $";

	public static final String FAKE_NIF_NUMBER = "1234567L";
	public static final String FAKE_NIE_NUMBER = "X1234567L";

	/**
	 * This context is shared by every caller. maskNIF(String) and randomNIF use it directly, while
	 * the other overloads work on a copy made by cloneContext.
	 */
	private static FiscalIdentificationNumber regexContext = new FiscalIdentificationNumber(
			FAKE_NIF_NUMBER);

	/**
	 * Data mask provider for masking national ids.
	 * 
	 */
	private static DataMaskProvider provider = new DefaultNIFMaskProvider();

	/**
	 * Generate a new mask, new fake NIF. This will check if the number passed in
	 * is valid before proceeding and conforms to the dash and space separator (if
	 * applicable) used in the passed in value.
	 * 
	 * @param nifValue
	 *            the value to mask
	 * @return a mask for the given value
	 * @throws DataMaskException
	 *             an exception occurred with the mask
	 */
	public static String maskNIF(String nifValue) throws DataMaskException {
		// A null or empty input yields a fresh random value instead of an error.
		if (nifValue == null || nifValue.length() < 1) {
			return provider.random(null);
		}

		try {
			return provider.mask(nifValue, regexContext);
		} catch (IllegalArgumentException ex) {
			// Only IllegalArgumentException is wrapped. Other runtime exceptions propagate as they
			// are.
			throw new DataMaskException(ex);
		}
	}

	/**
	 * Generate a new mask, new fake NIF. This will check if the number passed in
	 * is valid before proceeding. If preserve separator is turned on then this
	 * will also preserve the dashes and spaces if there are any in the passed in
	 * value.
	 * 
	 * @param nifValue
	 *            the value to mask
	 * @param preserveSeparator
	 *            <b>true</b> to preserve the dash and space separator if any are
	 *            used in the passed in value.
	 * @return a mask for the given value
	 * @throws DataMaskException
	 *             an exception occurred with the mask
	 */
	public static String maskNIF(String nifValue, boolean preserveSeparator)
			throws DataMaskException {
		if (nifValue == null || nifValue.length() < 1) {
			return provider.random(null);
		}

		try {
			// The format is set on a copy, so setting it does not change the shared regexContext.
			IdMaskContext context = cloneContext(regexContext);

			context.setFormat(getFormatter(nifValue, preserveSeparator));
			return provider.mask(nifValue, context);
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}
	}

	/**
	 * Generate a new mask, new fake NIF. This will check if the number passed in
	 * is valid before proceeding.
	 * 
	 * @param nifValue
	 *            the raw value to mask.
	 * @param separator
	 *            either a dash or a space.
	 * @return a mask for the given value
	 * @throws DataMaskException
	 *             an exception occurred with the mask
	 */
	public static String maskNIF(String nifValue, char separator) throws DataMaskException {
		if (nifValue == null || nifValue.length() < 1) {
			return provider.random(null);
		}

		try {
			IdMaskContext context = cloneContext(regexContext);

			context.setFormat(getFormatter(nifValue, separator));
			return provider.mask(nifValue, context);
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}
	}

	/**
	 * Mask a value with the given mask. This will check if the number passed in is
	 * valid before proceeding.
	 * 
	 * @param nifValue
	 *            the value to mask
	 * @param data
	 *            the value to mask
	 * @return a mask for the given value
	 * @throws DataMaskException
	 *             an exception occurred with the mask
	 */
	public static String maskNIF(String nifValue, String data) throws DataMaskException {
		if (nifValue == null || nifValue.length() < 1) {
			// A null or empty input returns data unchanged.
			return data;
		}

		try {
			return provider.mask(nifValue, data, null).getReplacedData();
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}
	}

	/**
	 * Mask a value with the given mask. This will check if the number passed in is
	 * valid before proceeding. If preserve separator is turned on then this will
	 * also preserve the dashes and spaces if there are any in the passed in value.
	 * 
	 * @param nifValue
	 *            the value to mask
	 * @param data
	 *            the value to mask
	 * @param preserveSeparator
	 *            <b>true</b> to preserve the dash and space separator if any are
	 *            used in the passed in value.
	 * @return a mask for the given value
	 * @throws DataMaskException
	 *             an exception occurred with the mask
	 */
	public static String maskNIF(String nifValue, String data, boolean preserveSeparator)
			throws DataMaskException {
		if (nifValue == null || nifValue.length() < 1) {
			return data;
		}

		try {
			IdMaskContext context = cloneContext(regexContext);

			context.setFormat(getFormatter(nifValue, preserveSeparator));
			return provider.mask(nifValue, data, context).getReplacedData();
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}
	}

	/**
	 * Mask a value with the given mask. This will check if the number passed in is
	 * valid before proceeding.
	 * 
	 * @param nifValue
	 *            the raw value to mask.
	 * @param data
	 *            the value to mask
	 * @param separator
	 *            either a dash or a space.
	 * @return a mask for the given value
	 * @throws DataMaskException
	 *             an exception occurred with the mask
	 */
	public static String maskNIF(String nifValue, String data, char separator)
			throws DataMaskException {
		if (nifValue == null || nifValue.length() < 1) {
			return data;
		}

		try {
			IdMaskContext context = cloneContext(regexContext);

			context.setFormat(getFormatter(nifValue, separator));
			return provider.mask(nifValue, data, context).getReplacedData();
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}
	}

	/**
	 * Mask an NIF with a random new NIF.
	 * 
	 * @return a random NIF
	 * @throws DataMaskException
	 *             an exception occurred with the mask
	 */
	public static String randomNIF() throws DataMaskException {
		return provider.random(regexContext);
	}

	/**
	 * Validates an NIF.
	 * 
	 * @param nifValue
	 *            NIF to validate
	 * @return <b>true</b> if the <code>nifValue</code> passes validation,
	 *         <b>false</b> otherwise
	 * @throws DataMaskException
	 *             a validation error occurred
	 */
	public static boolean validateNIF(String nifValue) throws DataMaskException {
		return provider.validate(nifValue, null);
	}

	/**
	 * A simple utility to make a new context using the instance in as the pattern.
	 * While this not the best way to do things, this is a convenient means to be
	 * more threadsafe. (Although if a context is shared then it is most likely not
	 * thread safe.)
	 * 
	 * @param in
	 *            the context to use as the regex definition.
	 * @return a new context based on the regex in the <code>in</code> context.
	 */
	protected static IdMaskContext cloneContext(IdMaskContext in) {
		// The copy is always built from FAKE_NIF_NUMBER, so it is never foreign. Its setFormat
		// therefore turns the NIE space and dash formatters into the NIF ones.
		IdMaskContext out = new FiscalIdentificationNumber(FAKE_NIF_NUMBER, in.getRegularExpression());
		// The random generator object is shared with the source context, not copied.
		out.setRandomGenerator(in.getRandomGenerator());
		out.setFormat(in.getFormat());

		return out;
	}

	/**
	 * Return a format string based on the passed in and whether we are to preserve
	 * the separators.
	 * 
	 * @param nifValue
	 *            the value to look at
	 * @param preserveSeparator
	 *            <b>true</b> to look at the input string and determine if the
	 *            formatter should use a dash, a space, or no separator
	 * @return the format determined by the preserve separator flag and the
	 *         <code>nifValue</code>
	 */
	private static String getFormatter(String nifValue, boolean preserveSeparator) {
		String formatter = FiscalIdentificationNumber.NIF_STRAIGHT_FORMATTER;
		if (!preserveSeparator || nifValue == null) {
			return formatter;
		}

		// FAKE_NIE_NUMBER begins with 'X', so this is the NIE prefix check.
		if (nifValue.charAt(0) == FiscalIdentificationNumber.FAKE_NIE_NUMBER.charAt(0)) {
			// Index 1 is right after the prefix. The input must be at least 2 characters long, or
			// a StringIndexOutOfBoundsException escapes unwrapped.
			char seperator = nifValue.charAt(FiscalIdentificationNumber.NIE_PREFIX_SIZE);

			if (seperator == '-') {
				formatter = FiscalIdentificationNumber.NIE_DASH_FORMATTER;
			} else if (seperator == ' ') {
				formatter = FiscalIdentificationNumber.NIE_SPACE_FORMATTER;
			}
		} else {
			// Index 7 is right after the serial. An input shorter than 8 characters throws
			// StringIndexOutOfBoundsException, which is not turned into a DataMaskException.
			char seperator = nifValue.charAt(FiscalIdentificationNumber.NIF_SERIAL_SIZE);

			if (seperator == '-') {
				formatter = FiscalIdentificationNumber.NIF_DASH_FORMATTER;
			} else if (seperator == ' ') {
				formatter = FiscalIdentificationNumber.NIF_SPACE_FORMATTER;
			}
		}

		// Any character other than a dash or a space at the separator position leaves the straight
		// format in place.
		return formatter;
	}

	/**
	 * Return a format string based on the passed in seperator. The "NIF" format
	 * looks like: %s%s%s where the first %s is the NIE prefix (may not exist), the
	 * second %s is the serial number, and the third %s is the NIF check key.
	 * 
	 * @param nifValue
	 *            the value to look at
	 * @param seperator
	 *            either a dash or a space
	 * @return the format determined by the seperator and the
	 *         <code>nifValue</code>
	 */
	private static String getFormatter(String nifValue, char seperator) {
		if (seperator == '-') {
			// The prefix check reads nifValue.charAt(0), so the caller has already made sure
			// nifValue is non-empty.
			return (nifValue.charAt(0) == FiscalIdentificationNumber.FAKE_NIE_NUMBER.charAt(0)) ? FiscalIdentificationNumber.NIE_DASH_FORMATTER
					: FiscalIdentificationNumber.NIF_DASH_FORMATTER;
		} else if (seperator == ' ') {
			return (nifValue.charAt(0) == FiscalIdentificationNumber.FAKE_NIE_NUMBER.charAt(0)) ? FiscalIdentificationNumber.NIE_SPACE_FORMATTER
					: FiscalIdentificationNumber.NIF_SPACE_FORMATTER;
		}

		// Callers catch this IllegalArgumentException and rethrow it as a DataMaskException.
		throw new IllegalArgumentException("Specified separator " + seperator + " is invalid.");
	}
}
