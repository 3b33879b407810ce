package com.ibm.nex.dm.provider.deidentification;

import com.ibm.nex.datamask.DataMaskException;

/**
 * This facade class provides static methods to perform data masking on an
 * individual value and also a class name of the ScrambleMaskProvider.
 * 
 * 
 */
public class ScrambleMask {
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009"; //$NON-NLS-1$ 

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.deidentification/src/main/java/com/ibm/nex/datamask/deidentification/ScrambleMask.java,v 1.13 2008-10-03 12:51:12 jdoe Exp $"; //$NON-NLS-1$

	/**
	 * The provider class name to use for masking data.
	 */
	public static final String MASK_PROVIDER_CLASS = "com.ibm.nex.dm.provider.deidentification.ScrambleMaskProvider"; //$NON-NLS-1$

	/**
	 * A single provider is shared by every static method, so it must be able to handle calls from
	 * several threads at once.
	 */
	static final ScrambleMaskProvider scrambleMaskProvider = new ScrambleMaskProvider();

	/**
	 * Generates a uniformly distributed random string value between the lower
	 * and upper range.
	 * 
	 * 
	 * @param rangeLowerBound
	 *            the lower bounds of the range
	 * @param rangeUpperBound
	 *            the upper bounds of the range
	 * 
	 * @return a random Number
	 * @throws DataMaskException
	 *             a masking error occurred
	 */
	public static String uniformRandomLongInRange(long rangeLowerBound,
			long rangeUpperBound) throws DataMaskException {
		// Each call builds a new context, so no mask type, language or range carries over from one
		// call to the next.
		ScrambleMaskContext scrambleMaskContext = new ScrambleMaskContext();
		// The mask type string chooses the provider's behaviour, so it must match what the
		// provider expects exactly, including case.
		scrambleMaskContext.setMaskType("UniformRandomLongInRange"); //$NON-NLS-1$
		scrambleMaskContext.setRangeLowerBound(rangeLowerBound);
		scrambleMaskContext.setRangeUpperBound(rangeUpperBound);
		// The seed is the current clock time in milliseconds, so two calls in the same millisecond
		// receive the same seed.
		scrambleMaskContext.setSeed(System.currentTimeMillis());

		return scrambleMaskProvider.random(scrambleMaskContext);
	}

	/**
	 * Generates a uniformly distributed random string value between the lower
	 * and upper range.
	 * 
	 * 
	 * @param rangeLowerBound
	 *            the lower bounds of the range
	 * @param rangeUpperBound
	 *            the upper bounds of the range
	 * 
	 * @return a random Number
	 * @throws DataMaskException
	 *             a masking error occurred
	 */
	public static String uniformRandomDoubleInRange(double rangeLowerBound,
			double rangeUpperBound) throws DataMaskException {
		ScrambleMaskContext scrambleMaskContext = new ScrambleMaskContext();
		scrambleMaskContext.setMaskType("UniformRandomDoubleInRange"); //$NON-NLS-1$
		// The double bounds go through the same setters as the long variant, and the mask type
		// string is what tells the provider which to use.
		scrambleMaskContext.setRangeLowerBound(rangeLowerBound);
		scrambleMaskContext.setRangeUpperBound(rangeUpperBound);
		scrambleMaskContext.setSeed(System.currentTimeMillis());

		return scrambleMaskProvider.random(scrambleMaskContext);
	}

	/**
	 * Generates a gaussian random integer value for the mean and standard
	 * deviation parameters, and returns a string representation of the integer
	 * value.
	 * 
	 * 
	 * @param mean
	 *            the mean value
	 * @param standardDeviation
	 *            the standard deviation vaue
	 * 
	 * @return the gaussian random value for the mean and standard deviation
	 * @throws DataMaskException
	 *             a masking error occurred
	 */
	public static String gaussianRandomInteger(int mean, int standardDeviation)
			throws DataMaskException {
		ScrambleMaskContext scrambleMaskContext = new ScrambleMaskContext();
		// Only the mask type string tells this apart from the double variant; mean and deviation
		// go through the same setters.
		scrambleMaskContext.setMaskType("IntegerGaussianRandom"); //$NON-NLS-1$
		scrambleMaskContext.setMean(mean);
		scrambleMaskContext.setStandardDeviation(standardDeviation);
		scrambleMaskContext.setSeed(System.currentTimeMillis());

		return scrambleMaskProvider.random(scrambleMaskContext);
	}

	/**
	 * Generates a gaussian random double value for the mean and standard
	 * deviation parameters, and returns a string representation of the double
	 * value.
	 * 
	 * 
	 * @param mean
	 *            the mean value
	 * @param standardDeviation
	 *            the standard deviation vaue
	 * 
	 * @return the gaussian random value for the mean and standard deviation
	 * @throws DataMaskException
	 *             a masking error occurred
	 */
	public static String gaussianRandomDouble(double mean,
			double standardDeviation) throws DataMaskException {
		ScrambleMaskContext scrambleMaskContext = new ScrambleMaskContext();
		scrambleMaskContext.setMaskType("DoubleGaussianRandom"); //$NON-NLS-1$
		scrambleMaskContext.setMean(mean);
		scrambleMaskContext.setStandardDeviation(standardDeviation);
		scrambleMaskContext.setSeed(System.currentTimeMillis());

		return scrambleMaskProvider.random(scrambleMaskContext);
	}

	/**
	 * Replaces the characters in the provided text with randomly selected
	 * characters from the same character set as the characters. For instance, if
	 * a character is alphabetic in its language, that character is replaced
	 * with another alphabetic character; if the character is a numeral that
	 * character is replaced with another numeral, and so on.
	 * 
	 * 
	 * @param value
	 *            the text to mask.
	 * 
	 * @return a masked representation of the provided text.
	 * @throws DataMaskException
	 *             a masking error occurred
	 */
	public static String replaceCharacters(String value)
			throws DataMaskException {
		// A null language is passed on; ScrambleGlobals treats null as "defaultToLocale" when
		// deciding whether to reload the sets.
		return replaceCharacters(value, null);
	}

	/**
	 * Replaces the characters in the provided text with randomly selected
	 * characters from the same character set as the characters. For instance, if
	 * a character is alphabetic in its language, that character is replaced
	 * with another alphabetic character; if the character is a numeral that
	 * character is replaced with another numeral, and so on.
	 * 
	 * 
	 * @param value
	 *            the text to mask.
	 * @param language
	 *            the language
	 * 
	 * @return a masked representation of the text provided.
	 * @throws DataMaskException
	 *             a masking error occurred
	 */
	public static String replaceCharacters(String value, String language)
			throws DataMaskException {
		ScrambleMaskContext scrambleMaskContext = new ScrambleMaskContext();
		scrambleMaskContext.setMaskType("scramble"); //$NON-NLS-1$
		// A null language is stored as is, and is resolved only when the maps are initialized.
		scrambleMaskContext.setCurrentLanguage(language);
		scrambleMaskContext.setSeed(System.currentTimeMillis());
		// The value goes through mask, while the numeric generators go through random.
		return scrambleMaskProvider.mask(value, scrambleMaskContext); 
	}

	/**
	 * Swaps the characters in the provided text.
	 * 
	 * @param value
	 *            the text to mask.
	 * @return a masked representation of the provided text.
	 * @throws DataMaskException
	 *             a masking error occurred
	 */
	public static String scrambleCharacters(String value)
			throws DataMaskException {
		ScrambleMaskContext scrambleMaskContext = new ScrambleMaskContext();
		// No language is set here, so the context keeps whatever its default is.
		scrambleMaskContext.setMaskType("swapCharacters"); //$NON-NLS-1$
		scrambleMaskContext.setSeed(System.currentTimeMillis());

		return scrambleMaskProvider.mask(value, scrambleMaskContext);
	}

	/**
	 * Replaces the characters in the provided text that match the regular
	 * expression with randomly selected characters from the same character set
	 * as the character. For instance, if a character is alphabetic in its
	 * language, that character is replaced with another alphabetic character; if
	 * the character is a numeral that character is replaced with another
	 * numeral, and so on.
	 * 
	 * 
	 * @param value
	 *            the text to mask.
	 * @param regularExpression
	 *            the pattern to match characters that need masking
	 * 
	 * @return a masked representation of the provided text.
	 * @throws DataMaskException
	 *             a masking error occurred
	 */
	public static String replaceCharactersByRegularExpression(String value,
			String regularExpression) throws DataMaskException {
		// Delegates with a null language, the same default used by replaceCharacters.
		return replaceCharactersByRegularExpression(value, regularExpression,
				null);
	}

	/**
	 * Replaces the characters in the provided text that match the regular
	 * expression with randomly selected characters from the same character set
	 * as the character. For instance, if a character is alphabetic in its
	 * language, that character is replaced with another alphabetic character; if
	 * the character is a numeral that character is replaced with another
	 * numeral, and so on.
	 * 
	 * 
	 * @param value
	 *            the text to mask.
	 * @param regularExpression
	 *            the pattern to match characters that need masking
	 * @param language
	 *            the language
	 * 
	 * @return a masked representation of the provided text.
	 * @throws DataMaskException
	 *             a masking error occurred
	 */
	public static String replaceCharactersByRegularExpression(String value,
			String regularExpression, String language)
			throws DataMaskException {
		ScrambleMaskContext scrambleMaskContext = new ScrambleMaskContext();
		scrambleMaskContext.setMaskType("scrambleByRegularExpression"); //$NON-NLS-1$
		// The pattern is stored without checking it here, so an invalid expression only fails when
		// the provider uses it.
		scrambleMaskContext.setScrambleRegularExpression(regularExpression);
		scrambleMaskContext.setCurrentLanguage(language);
		scrambleMaskContext.setSeed(System.currentTimeMillis());

		return scrambleMaskProvider.mask(value, scrambleMaskContext);
	}

	/**
	 * Swaps the characters in the provided text that match the regular
	 * expression.
	 * 
	 * 
	 * @param value
	 *            the text to mask.
	 * @param regularExpression
	 *            the pattern to match characters that need masking
	 * @return a masked representation of the provided text.
	 * @throws DataMaskException
	 *             a masking error occurred
	 */
	public static String scrambleCharactersByRegularExpression(String value,
			String regularExpression) throws DataMaskException {
		ScrambleMaskContext scrambleMaskContext = new ScrambleMaskContext();
		scrambleMaskContext.setMaskType("swapCharactersByRegularExpression"); //$NON-NLS-1$
		scrambleMaskContext.setScrambleRegularExpression(regularExpression);
		scrambleMaskContext.setSeed(System.currentTimeMillis());

		return scrambleMaskProvider.mask(value, scrambleMaskContext);
	}

	/**
	 * Masks the provided text with a deterministic swap of its characters.
	 * 
	 * @param value
	 *            the text to mask.
	 * @return a masked representation of the provided text.
	 * @throws DataMaskException
	 *             a masking error occurred
	 */
	public static String simpleScramble(String value) throws DataMaskException {
		ScrambleMaskContext scrambleMaskContext = new ScrambleMaskContext();
		scrambleMaskContext.setSeed(System.currentTimeMillis());
		// The mask is described as deterministic, yet a time seed is still set, as in every other
		// method.
		scrambleMaskContext.setMaskType("deterministicSwap");
		return scrambleMaskProvider.mask(value, scrambleMaskContext);
	}

	/**
	 * Replaces the characters in the provided text with a deterministic
	 * replacement characters. For instance, if a character is alphabetic in its
	 * language, that character is replaced with another alphabetic character; if
	 * the character is a numeral that character is replaced with another
	 * numeral, and so on.
	 * 
	 * 
	 * @param value
	 *            the text to mask.
	 * @param scrambleType
	 *            the scramble type
	 * 
	 * @return a masked representation of the provided text.
	 * @throws DataMaskException
	 *             a masking error occurred
	 */
	public static String repeatableReplacement(String value, String scrambleType)
			throws DataMaskException {
		// Note the order of arguments: the language goes in the middle, so the two-argument form
		// cannot be confused with (value, language).
		return repeatableReplacement(value, null, scrambleType);
	}

	/**
	 * Replaces the characters in the provided text with a deterministic
	 * replacement characters. For instance, if a character is alphabetic in its
	 * language, that character is replaced with another alphabetic character; if
	 * the character is a numeral that character is replaced with another
	 * numeral, and so on.
	 * 
	 * 
	 * @param value
	 *            the text to mask.
	 * @param language
	 *            the language
	 * @param scrambleType
	 *            the scramble type
	 * 
	 * @return a masked representation of the provided text.
	 * @throws DataMaskException
	 *             a masking error occurred
	 */
	public static String repeatableReplacement(String value, String language,
			String scrambleType) throws DataMaskException {
		ScrambleMaskContext scrambleMaskContext = new ScrambleMaskContext();
		scrambleMaskContext.setMaskType("repeatableScramble"); //$NON-NLS-1$
		scrambleMaskContext.setCurrentLanguage(language);
		// The scramble type is passed as a raw string; this class does not check it against the
		// HASH_BASE, CRC_BASE or MAP_BASE names.
		scrambleMaskContext.setScrambleBaseType(scrambleType);
		// Output described as repeatable still gets a clock seed; whether the result stays stable
		// depends on the base type the provider uses, not on this seed.
		scrambleMaskContext.setSeed(System.currentTimeMillis());

		return scrambleMaskProvider.mask(value, scrambleMaskContext);
	}

	/**
	 * Replaces the characters in the provided text matching the regular
	 * expression with a deterministic replacement character. For instance, if a
	 * character is alphabetic in its language, that character is replaced with
	 * another alphabetic character; if the character is a numeral that
	 * character is replaced with another numeral, and so on.
	 * 
	 * 
	 * @param value
	 *            the text to mask.
	 * @param regularExpression
	 *            the pattern to match characters that need masking
	 * @param scrambleType
	 *            the scramble type
	 * 
	 * @return a masked representation of the provided text.
	 * @throws DataMaskException
	 *             a masking error occurred
	 */
	public static String repeatableReplacementByRegularExpression(
			String value, String regularExpression, String scrambleType)
			throws DataMaskException {
		// Passes a null language in third position to match the four-argument order: value,
		// expression, language, type.
		return repeatableReplacementByRegularExpression(value,
				regularExpression, null, scrambleType);
	}

	/**
	 * Replaces the characters in the provided text matching the regular
	 * expression with a deterministic replacement character. For instance, if a
	 * character is alphabetic in its language, that character is replaced with
	 * another alphabetic character; if the character is a numeral that
	 * character is replaced with another numeral, and so on.
	 * 
	 * 
	 * @param value
	 *            the text to mask.
	 * @param regularExpression
	 *            the pattern to match characters that need masking
	 * @param language
	 *            the language
	 * @param scrambleType
	 *            the scramble type
	 * 
	 * @return a masked representation of the provided text.
	 * @throws DataMaskException
	 *             a masking error occurred
	 */
	public static String repeatableReplacementByRegularExpression(
			String value, String regularExpression, String language,
			String scrambleType) throws DataMaskException {
		ScrambleMaskContext scrambleMaskContext = new ScrambleMaskContext();
		// The mask type combines regular-expression filtering with repeatable replacement, and
		// both the pattern and the base type must be set on the context.
		scrambleMaskContext
				.setMaskType("repeatableScrambleByRegularExpression"); //$NON-NLS-1$
		scrambleMaskContext.setScrambleRegularExpression(regularExpression);
		scrambleMaskContext.setCurrentLanguage(language);
		scrambleMaskContext.setScrambleBaseType(scrambleType);
		scrambleMaskContext.setSeed(System.currentTimeMillis());

		return scrambleMaskProvider.mask(value, scrambleMaskContext);
	}
}
