package com.ibm.nex.dm.provider.nationalids.fr;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.id.IdMaskContext;

/**
 * Static entry points for INSEE masking. One shared INSEECode holds the mask settings, and one
 * shared provider does the work. Calls that take a separator or a preserve flag clone the shared
 * context so that format changes do not leak into it.
 */
public class INSEEMask {
	
	public static final String COPYRIGHT = "\ufffd Copyright Sample Software Ltd. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/fr/INSEEMask.java,v 1.5 2008-03-28 21:42:10 devuser02 Exp $";

	/**
	 * Default French National Identification Number (INSEE Code) The following
	 * INSEE code is intended for test use only.
	 */
	private static final String FAKE_INSEE_CODE = "101010100100054";

	/**
	 * Base Context for all masks. All mask methods should clone or reuse this
	 * to ensure that the next time the mask is called it uses the correct
	 * parms.
	 */
	private static INSEECode regexContext = new INSEECode(FAKE_INSEE_CODE);

	/**
	 * Provider reused for all operations
	 */
	private static DefaultINSEEMaskProvider provider = new DefaultINSEEMaskProvider();

	/**
	 * @param inseeValue
	 *            to be masked
	 * @return a masked French INSEE identification value
	 * @throws DataMaskException
	 *             if number can't be masked
	 */
	public static String maskINSEE(String inseeValue) throws DataMaskException {
		// A null or empty input yields a fresh random code instead of an error.
		if (inseeValue == null || inseeValue.length() < 1)
			return provider.random((DataMaskContext) null);

		try {
			return provider.mask(inseeValue, regexContext);
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}
	}

	/**
	 * mask acknowledges that the INSEE regEx provided may have other INSEE
	 * fields. Since these fields may actually be dependent on the sex, year and
	 * month of birth, if these values change when this number is masked; we
	 * need to have these dependencies passed in, so we can adjust the masked
	 * INSEE respectively.
	 * 
	 * @param inseeValue
	 *            to be masked
	 * @param sexDependency
	 *            may be null if we don't use the mask settings
	 * @param yearDependency
	 *            may be null if we don't use the mask settings
	 * @param monthDependency
	 *            may be null if we don't use the mask settings
	 * @return masked INSEE value
	 * @throws DataMaskException
	 */
	public static String maskINSEEDependencies(String inseeValue,
			String sexDependency, String yearDependency, String monthDependency)
			throws DataMaskException {

		if (inseeValue == null || inseeValue.length() < 1)
			return provider.random((DataMaskContext) null);

		try {
			return provider.maskINSEE(inseeValue, regexContext, sexDependency,
					yearDependency, monthDependency);
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}
	}

	/**
	 * Mask an INSEE for French National Identification Number Value While
	 * setting the Dash or Space usage
	 * 
	 * @param inseeValue
	 *            to be masked
	 * @param preserveSeparator
	 *            -- see specification of the actual SPACE or DASH string in
	 *            Context.
	 * @return a masked French INSEE identification Value
	 * @throws DataMaskException
	 *             if INSEE value can't be masked
	 */
	public static String maskINSEE(String inseeValue, boolean preserveSeparator)
			throws DataMaskException {
		// The clone is made before the empty check, so even the random-value path pays for
		// building it. That path ignores the clone and passes null.
		IdMaskContext context = cloneContext(regexContext); // work on a copy of the shared context
		String FMT = getFormatter(inseeValue, preserveSeparator);
		context.setFormat(FMT);
		if (inseeValue == null || inseeValue.length() < 1)
			return provider.random((DataMaskContext) null);

		try {
			return provider.mask(inseeValue, context);
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}
	}

	public static String maskINSEEDependencies(String inseeValue,
			boolean preserveSeparator, String sexDependency,
			String yearDependency, String monthDependency)
			throws DataMaskException {
		IdMaskContext context = cloneContext(regexContext); // work on a copy of the shared context
		String FMT = getFormatter(inseeValue, preserveSeparator);
		context.setFormat(FMT);
		if (inseeValue == null || inseeValue.length() < 1)
			return provider.random((DataMaskContext) null);

		try {
			return provider.maskINSEE(inseeValue, context, sexDependency,
					yearDependency, monthDependency);
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}
	}

	/**
	 * mask an INSEE for French National Identification Number Value. If
	 * separator is different than that found in INSEE code then the input
	 * separator overrides actual value to set format w/separator
	 * 
	 * @param inseeValue
	 *            to be masked
	 * @param separator
	 *            final character separating last and first 13 digits of INSEE
	 * @return a masked French INSEE identification number value
	 * @throws DataMaskException
	 *             if the INSEE value can't be masked
	 */
	public static String maskINSEE(String inseeValue, char separator)
			throws DataMaskException {
		IdMaskContext context = cloneContext(regexContext); // work on a copy of the shared context
		String FMT = getFormatter(separator);
		context.setFormat(FMT);
		// Unlike the other overloads, this one passes the configured context to random, so the
		// requested separator is applied.
		if (inseeValue == null || inseeValue.length() < 1)
			return provider.random(context);

		try {
			return provider.mask(inseeValue, context);
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}
	}

	public static String maskINSEEDependencies(String inseeValue,
			char separator, String sexDependency, String yearDependency,
			String monthDependency) throws DataMaskException {
		IdMaskContext context = cloneContext(regexContext); // work on a copy of the shared context
		String FMT = getFormatter(separator);
		context.setFormat(FMT);
		if (inseeValue == null || inseeValue.length() < 1)
			return provider.random((DataMaskContext) null);

		try {
			return provider.maskINSEE(inseeValue, context, sexDependency,
					yearDependency, monthDependency);
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}
	}

	/**
	 * Find and replace the INSEE number in the data line.
	 * 
	 * @param inseeValue
	 *            raw input of INSEE value
	 * @param data
	 *            line in which value occurs and is to be replaced
	 * @return data line with the INSEE value masked.
	 */
	public static String maskINSEE(String inseeValue, String data)
			throws DataMaskException {
		// Lines with no value to search for are returned unchanged.
		if (inseeValue == null || inseeValue.length() < 1)
			return data;

		try {
			return provider.mask(inseeValue, data, null).getReplacedData();
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}
	}

	public static String maskINSEEDependencies(String inseeValue, String data,
			String sexDependency, String yearDependency, String monthDependency)
			throws DataMaskException {
		if (inseeValue == null || inseeValue.length() < 1)
			return data;

		try {
			// replaceAll treats inseeValue as a regular expression. Every occurrence in data gets
			// the same masked value.
			return data.replaceAll(inseeValue, provider.maskINSEE(inseeValue,
					regexContext, sexDependency, yearDependency,
					monthDependency));
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}
	}

	/**
	 * Masks data line location of a INSEE values and sets the Dash and Space
	 * usage.
	 * 
	 * @param inseeValue
	 * @param data
	 * @param preserveSeparator
	 * @return masked line of data
	 * @throws DataMaskException
	 */
	public static String maskINSEE(String inseeValue, String data,
			boolean preserveSeparator) throws DataMaskException {
		IdMaskContext context = cloneContext(regexContext); // work on a copy of the shared context
		String FMT = getFormatter(inseeValue, preserveSeparator);
		context.setFormat(FMT);
		if (inseeValue == null || inseeValue.length() < 1)
			return data;

		try {
			return provider.mask(inseeValue, data, context).getReplacedData();
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}
	}

	public static String maskINSEEDependencies(String inseeValue, String data,
			boolean preserveSeparator, String sexDependency,
			String yearDependency, String monthDependency)
			throws DataMaskException {
		IdMaskContext context = cloneContext(regexContext); // work on a copy of the shared context
		String FMT = getFormatter(inseeValue, preserveSeparator);
		context.setFormat(FMT);
		if (inseeValue == null || inseeValue.length() < 1)
			return data;

		try {
			return data.replaceAll(inseeValue, provider.maskINSEE(inseeValue,
					context, sexDependency, yearDependency, monthDependency));
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}
	}

	public static String maskINSEE(String inseeValue, String data,
			char separator) throws DataMaskException {
		IdMaskContext context = cloneContext(regexContext); // work on a copy of the shared context
		String FMT = getFormatter(separator);
		context.setFormat(FMT);
		if (inseeValue == null || inseeValue.length() < 1)
			return data;

		try {
			return provider.mask(inseeValue, data, context).getReplacedData();
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}
	}

	public static String maskINSEEDependencies(String inseeValue, String data,
			char separator, String sexDependency, String yearDependency,
			String monthDependency) throws DataMaskException {
		IdMaskContext context = cloneContext(regexContext); // work on a copy of the shared context
		String FMT = getFormatter(separator);
		context.setFormat(FMT);
		if (inseeValue == null || inseeValue.length() < 1)
			return data;

		try {
			return data.replaceAll(inseeValue, provider.maskINSEE(inseeValue,
					context, sexDependency, yearDependency, monthDependency));
		} catch (IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		}
	}

	public static String randomINSEE() throws DataMaskException {
		return provider.random(regexContext);
	}

	/**
	 * Validates input is official INSEE Code This validation does not currently
	 * support context reentrancy
	 * @throws DataMaskException
	 */
	public static boolean validateINSEE(String INSEE) throws DataMaskException {
		return provider.validate(INSEE, null);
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
	public static void setMaskSettings(boolean maskS, boolean maskYY,
			boolean maskMM, boolean maskDD, boolean maskCCC) {

		regexContext.setMaskSettings(maskS, maskYY, maskMM, maskDD, maskCCC);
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
	public static boolean[] getMaskSettings() {
		return regexContext.getMaskSetting();
	}

	/**
	 * Copies only the pattern, the random generator (the same object, so the random sequence is
	 * shared), the format and, for an INSEECode source, the mask settings. The seeded flag keeps
	 * its constructor default. The fake code satisfies the constructor's pattern check only if the source pattern
	 * accepts it.
	 */
	protected static IdMaskContext cloneContext(IdMaskContext in) {
		INSEECode out = new INSEECode(in.getRegularExpression(),
				FAKE_INSEE_CODE);
		out.setRandomGenerator(in.getRandomGenerator());
		out.setFormat(in.getFormat());
		if (in instanceof INSEECode) {
			boolean[] s = ((INSEECode) in).getMaskSetting();
			out.setMaskSettings(s[0], s[1], s[2], s[3], s[4]);
		}
		return out;
	}

	/**
	 * Falls back to the straight format when preserve is false, the value is null, or it has no
	 * 14th character. An unknown character at index 13 also gives the straight format.
	 */
	private static String getFormatter(String inseeValue, boolean preserve) {
		String FMT = INSEECode.STRAIGHT_FORMATTER;
		if (preserve && inseeValue != null && inseeValue.length() > 13) {
			char separator = inseeValue.charAt(13);
			if (separator == '-')
				FMT = INSEECode.DASH_FORMATTER;
			else if (separator == ' ')
				FMT = INSEECode.SPACE_FORMATTER;
		}
		return FMT;
	}

	/**
	 * Only '-' and ' ' are accepted. Any other character throws IllegalArgumentException, which
	 * the callers above do not wrap in DataMaskException because it happens before their try
	 * block.
	 */
	private static String getFormatter(char separator) {
		if (separator == '-')
			return INSEECode.DASH_FORMATTER;
		else if (separator == ' ')
			return INSEECode.SPACE_FORMATTER;
		else
			throw new IllegalArgumentException("Specified separator "
					+ separator + " is invalid.");
	}

}
