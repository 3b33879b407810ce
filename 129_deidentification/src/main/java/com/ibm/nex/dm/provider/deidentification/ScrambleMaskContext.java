/*
 * Holds the settings a scramble-type masking step reads: string keys that name mask types,
 * properties and base types, plus the numeric range and distribution values, a regular expression,
 * a locale and a character set bundle. setScrambleLocale turns a language name into a Locale and a
 * canonical lower-case language name, using English when the name is null or empty and throwing
 * when the name is not in its table. Numeric settings are kept in separate long, int and double
 * fields, and the overloaded setters pick the field by the argument's static type. Every numeric
 * field starts at zero and every reference field at null, so a getter called before its setter
 * returns 0 or null rather than failing. The setters can be called in any order.
 */
package com.ibm.nex.dm.provider.deidentification;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.datamask.DataMaskException;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class contains the context information for input to a Scramble type substitution service:
 * the scramble type, the locale to generate data for, range and distribution values, the regular
 * expression and the character set bundle.
 */

public class ScrambleMaskContext extends DeidentificationContext {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.deidentification/src/main/java/com/ibm/nex/datamask/deidentification/ScrambleMaskContext.java,v 1.19 2008-12-02 20:42:44 devuser Exp $";

	/**
	 * Scramble Mask type constants
	 */
	public static final String SCRAMBLE_MASK_TYPE = "scrambleMaskType";
	/**
	 * Names of the numeric scramble mask types. They are plain string constants compared by
	 * callers, so changing a value changes what configurations are recognised.
	 */
	public static final String DOUBLE_VALUE = "doubleValue";
	public static final String UNIFORM_RANDOM_LONG_IN_RANGE = "UniformRandomLongInRange";
	public static final String UNIFORM_RANDOM_DOUBLE_IN_RANGE = "UniformRandomDoubleInRange";
	public static final String GAUSSIAN_RANDOM_INTEGER = "IntegerGaussianRandom";
	public static final String GAUSSIAN_RANDOM_DOUBLE = "DoubleGaussianRandom";
	public static final String SCRAMBLE = "scramble";
	public static final String SWAP_CHARACTERS = "swapCharacters";
	public static final String DETERMINISTIC_SWAP = "deterministicSwap";
	/**
	 * Repeatable scramble mask type.
	 */
	public static final String REPEATABLE_SCRAMBLE="repeatableScramble";
	/**
	 * Repeatable scramble mask type where a regular expression chooses which parts of a
	 * character string to scramble and which parts to keep.
	 */
	public static final String REPEATABLE_SCRAMBLE_BY_REGEX="repeatableScrambleByRegularExpression";
	/**
	 * Scramble mask type where a regular expression chooses which parts of a
	 * character string to scramble and which parts to keep.
	 */
	public static final String SCRAMBLE_BY_REGULAR_EXPRESSION="scrambleByRegularExpression";
	/**
	 * Swap characters mask type where a regular expression chooses which portions of a
	 * character string to keep and which portions to swap.
	 */
	public static final String SWAP_CHARACTERS_BY_REGULAR_EXPRESSION="swapCharactersByRegularExpression";
	/**
	 * Scramble properties
	 */
	public static final String RANGE_LOWER_BOUND = "rangeLowerBound";
	/**
	 * Property keys for range and distribution values; each key pairs with the setters below, such
	 * as RANGE_UPPER_BOUND with setRangeUpperBound.
	 */
	public static final String RANGE_UPPER_BOUND = "rangeUpperBound";
	public static final String MEAN = "mean";
	public static final String STANDARD_DEVIATION = "standardDeviation";
	/**
	 * The property key text differs from the constant name; configurations must use the string
	 * value, not the field name.
	 */
	public static final String REGULAR_EXPRESSION = "scrambleRegularExpression";
	public static final String SCRAMBLE_BASE_TYPE = "scrambleBaseType";
	/**
	 * The key value differs from the constant name; configurations supply the string value shown
	 * here.
	 */
	public static final String LANGUAGE = "languageCharacterSet";
	// Scramble base types.
	public static final String HASH_BASE = "HASH";
	/**
	 * Accepted values for the SCRAMBLE_BASE_TYPE property.
	 */
	public static final String CRC_BASE = "CRC";
	public static final String MAP_BASE = "MAP";
	
	// The big character set is 30 characters, the huge is 100
	private static int BIG_CHARACTER_SET_SIZE = 30;
	/**
	 * Static and shared by every instance; the getters below return these values without reading
	 * any per-instance state.
	 */
	private static int HUGE_CHARACTER_SET_SIZE = 100;
	/**
	 * Bundle of character set properties; ScrambleProperties reads its Language,
	 * numberOfCharacterTypes and characterSetN keys through getCharacterSetBundle.
	 */
	private ResourceBundle characterSetBundle;
	
	// Scramble properties
		private long rangeLowerBoundAsLong = 0;
		/**
		 * Integer-range bounds and double-range bounds are stored apart, so setting one form
		 * leaves the other at its prior value, 0 if never set.
		 */
		private long rangeUpperBoundAsLong = 0;
		private double rangeLowerBoundAsDouble = 0;
		private double rangeUpperBoundAsDouble = 0;
		private double meanAsDouble = 0;
		/**
		 * Mean and standard deviation also keep int and double forms side by side; the overload
		 * called decides which one is written.
		 */
		private int meanAsInteger = 0;
		private double standardDeviationDouble = 0;
		private int standardDeviationInteger = 0;
		/**
		 * Null until setScrambleRegularExpression is called.
		 */
		private String scrambleRegularExpression = null;
		
		// These fields define the scramble type and locale to generate data for.
		private String scrambleType;
		/**
		 * Written by setScrambleBaseType and read by getScrambleBaseType.
		 */
		private Locale scrambleLocale;
		/**
		 * Canonical lower-case language name chosen by setScrambleLocale, or any value given to
		 * setCurrentLanguage; null until one of them runs.
		 */
		private String currentLanguage = null;

	/**
	 * Leaves every setting at its default: numeric values 0, and the locale, language, regular
	 * expression, type and bundle null.
	 */
	public ScrambleMaskContext() {
	
	}
	
	/**
	 * Passes the name to the parent context; the scramble settings start at the same defaults as
	 * the no-argument constructor.
	 */
	public ScrambleMaskContext(String name) {
		super(name);
	}
	
	/**
	 * Sets the locale and current language from a language name; null or empty means English.
	 * 
	 * @param scrambleLocaleString
	 * @throws DataMaskException
	 */
	public void setScrambleLocale(String scrambleLocaleString) throws DataMaskException {
		
		// Holds the lower-cased name that is matched against the table of supported languages.
		String language;
		// A null or empty argument becomes "en", which selects English below. Whitespace is not
		// trimmed, so " german" matches no branch and throws.
		if (scrambleLocaleString == null || scrambleLocaleString.isEmpty())
			language = "en";
		else
			language = scrambleLocaleString;
		
		// Lower-casing lets "English" or "EN" match the first branch, which compares
		// case-sensitively; every later branch ignores case anyway. Example: "German" becomes
		// "german" and selects Locale("de").
		language = language.toLowerCase();

		//
		// Map the language name to the matching Locale object.
		//
		if ((language.compareTo("english") == 0) || (language.compareTo("en") == 0)) {
			// Only English accepts a short code ("en") as well as a full name; every other
			// language must be given by its full name, so "de" throws while "german" works.
			scrambleLocale = new Locale("en");
			currentLanguage = "english";
		} else if (language.compareToIgnoreCase("chinese (simplified)") == 0) {
			scrambleLocale = new Locale("zh", "CN");
			currentLanguage = "chinese (simplified)";
		} else if (language.compareToIgnoreCase("chinese (traditional)") == 0) {
			scrambleLocale = new Locale("zh", "TW");
			currentLanguage = "chinese (traditional)";
		} else if (language.compareToIgnoreCase("korean") == 0) {
			scrambleLocale = new Locale("ko", "KR");
			currentLanguage = "korean";
		} else if (language.compareToIgnoreCase("portuguese (brazil)") == 0) {
			scrambleLocale = new Locale("pt", "BR");
			currentLanguage = "portuguese (brazil)";
		} else if (language.compareToIgnoreCase("japanese") == 0) {
			scrambleLocale = new Locale("ja");
			currentLanguage = "japanese";
		} else if (language.compareToIgnoreCase("german") == 0) {
			scrambleLocale = new Locale("de");
			currentLanguage = "german";
		} else if (language.compareToIgnoreCase("french") == 0) {
			scrambleLocale = new Locale("fr");
			currentLanguage = "french";
		} else if (language.compareToIgnoreCase("italian") == 0) {
			scrambleLocale = new Locale("it");
			currentLanguage = "italian";
		} else if (language.compareToIgnoreCase("spanish") == 0) {
			scrambleLocale = new Locale("es");
			currentLanguage = "spanish";
		} else if (language.compareToIgnoreCase("thai") == 0) {
			scrambleLocale = new Locale("th", "TH");
			currentLanguage = "thai";
		} else if (language.compareToIgnoreCase("arabic") == 0) {
			scrambleLocale = new Locale("ar");
			currentLanguage = "arabic";
		} else if (language.compareToIgnoreCase("turkish") == 0) {
			scrambleLocale = new Locale("tr", "TR");
			currentLanguage = "turkish";
		} else if (language.compareToIgnoreCase("basque (spain)") == 0) {
			scrambleLocale = new Locale("eu", "ES");
			currentLanguage = "basque (spain)";
		} else if (language.compareToIgnoreCase("belarusian") == 0) {
			scrambleLocale = new Locale("be", "BY");
			currentLanguage = "belarusian";
		} else if (language.compareToIgnoreCase("danish") == 0) {
			scrambleLocale = new Locale("da", "DK");
			currentLanguage = "danish";
		} else if (language.compareToIgnoreCase("finnish") == 0) {
			scrambleLocale = new Locale("fi", "FI");
			currentLanguage = "finnish";
		} else if (language.compareToIgnoreCase("norwegian (bokmal)") == 0) {
			scrambleLocale = new Locale("nb", "NO");
			currentLanguage = "norwegian (bokmal)";
		} else if (language.compareToIgnoreCase("norwegian (nynorsk)") == 0) {
			scrambleLocale = new Locale("nn", "NO");
			currentLanguage = "norwegian (nynorsk)";
		} else if (language.compareToIgnoreCase("swedish") == 0) {
			scrambleLocale = new Locale("sv", "SE");
			currentLanguage = "swedish";
		} else if (language.compareToIgnoreCase("catalan") == 0) {
			scrambleLocale = new Locale("ca", "ES");
			currentLanguage = "catalan";
		} else if (language.compareToIgnoreCase("dutch") == 0) {
			scrambleLocale = new Locale("nl");
			currentLanguage = "dutch";
		} else if (language.compareToIgnoreCase("greek") == 0) {
			scrambleLocale = new Locale("el", "GR");
			currentLanguage = "greek";
		} else if (language.compareToIgnoreCase("hebrew") == 0) {
			scrambleLocale = new Locale("he", "IL");
			currentLanguage = "hebrew";
		} else if (language.compareToIgnoreCase("portuguese (portugal)") == 0) {
			scrambleLocale = new Locale("pt", "PT");
			currentLanguage = "portuguese (portugal)";
		} else if (language.compareToIgnoreCase("bulgarian") == 0) {
			scrambleLocale = new Locale("bg", "BG");
			currentLanguage = "bulgarian";
		} else if (language.compareToIgnoreCase("croatian") == 0) {
			scrambleLocale = new Locale("hr", "HR");
			currentLanguage = "croatian";
		} else if (language.compareToIgnoreCase("czech") == 0) {
			scrambleLocale = new Locale("cs", "CZ");
			currentLanguage = "czech";
		} else if (language.compareToIgnoreCase("hungarian") == 0) {
			scrambleLocale = new Locale("hu", "HU");
			currentLanguage = "hungarian";
		} else if (language.compareToIgnoreCase("galician (spain)") == 0) {
			scrambleLocale = new Locale("gl", "ES");
			currentLanguage = "galician (spain)";
		} else if (language.compareToIgnoreCase("icelandic") == 0) {
			scrambleLocale = new Locale("is", "IS");
			currentLanguage = "icelandic";
		} else if (language.compareToIgnoreCase("polish") == 0) {
			scrambleLocale = new Locale("pl", "PL");
			currentLanguage = "polish";
		} else if (language.compareToIgnoreCase("romanian") == 0) {
			scrambleLocale = new Locale("ro", "RO");
			currentLanguage = "romanian";
		} else if (language.compareToIgnoreCase("russian") == 0) {
			scrambleLocale = new Locale("ru", "RU");
			currentLanguage = "russian";
		} else if (language.compareToIgnoreCase("slovak") == 0) {
			scrambleLocale = new Locale("sk", "SK");
			currentLanguage = "slovak";
		} else if (language.compareToIgnoreCase("slovenian") == 0) {
			scrambleLocale = new Locale("sl", "SI");
			currentLanguage = "slovenian";
		} else if (language.compareToIgnoreCase("ukrainian") == 0) {
			scrambleLocale = new Locale("uk", "UA");
			currentLanguage = "ukrainian";
		} else if (language.compareToIgnoreCase("zulu (south africa)") == 0) {
			scrambleLocale = new Locale("zu", "ZA");
			currentLanguage = "zulu (south africa)";
		} else if (language.compareToIgnoreCase("assamese") == 0) {
			scrambleLocale = new Locale("as", "IN");
			currentLanguage = "assamese";
		} else if (language.compareToIgnoreCase("bengali") == 0) {
			scrambleLocale = new Locale("bn", "IN");
			currentLanguage = "bengali";
		} else if (language.compareToIgnoreCase("gujarati") == 0) {
			scrambleLocale = new Locale("gu", "IN");
			currentLanguage = "gujarati";
		} else if (language.compareToIgnoreCase("hindi") == 0) {
			scrambleLocale = new Locale("hi", "IN");
			currentLanguage = "hindi";
		} else if (language.compareToIgnoreCase("indonesian") == 0) {
			scrambleLocale = new Locale("in", "ID");
			currentLanguage = "indonesian";
		} else if (language.compareToIgnoreCase("kannada") == 0) {
			scrambleLocale = new Locale("kn", "IN");
			currentLanguage = "kannada";
		} else if (language.compareToIgnoreCase("konkani") == 0) {
			scrambleLocale = new Locale("kok", "IN");
			currentLanguage = "konkani";
		} else if (language.compareToIgnoreCase("malay") == 0) {
			scrambleLocale = new Locale("ms", "MY");
			currentLanguage = "malay";
		} else if (language.compareToIgnoreCase("malayalam") == 0) {
			scrambleLocale = new Locale("ml", "IN");
			currentLanguage = "malayalam";
		} else if (language.compareToIgnoreCase("marathi") == 0) {
			scrambleLocale = new Locale("mr", "IN");
			currentLanguage = "marathi";
		} else if (language.compareToIgnoreCase("nepali") == 0) {
			scrambleLocale = new Locale("ne");
			currentLanguage = "nepali";
		} else if (language.compareToIgnoreCase("oriya") == 0) {
			scrambleLocale = new Locale("or", "IN");
			currentLanguage = "oriya";
		} else if (language.compareToIgnoreCase("punjabi") == 0) {
			scrambleLocale = new Locale("pa", "IN");
			currentLanguage = "punjabi";
		} else if (language.compareToIgnoreCase("sinhala") == 0) {
			scrambleLocale = new Locale("si", "LK");
			currentLanguage = "sinhala";
		} else if (language.compareToIgnoreCase("tamil") == 0) {
			scrambleLocale = new Locale("ta", "IN");
			currentLanguage = "tamil";
		} else if (language.compareToIgnoreCase("telugu") == 0) {
			scrambleLocale = new Locale("te", "IN");
			currentLanguage = "telugu";
		} else if (language.compareToIgnoreCase("vietnamese") == 0) {
			scrambleLocale = new Locale("vi", "VN");
			currentLanguage = "vietnamese";
		} else if (language.compareToIgnoreCase("urdu") == 0) {
			scrambleLocale = new Locale("ur");
			currentLanguage = "urdu";
		} else if (language.compareToIgnoreCase("afrikaans") == 0) {
			scrambleLocale = new Locale("af", "ZA");
			currentLanguage = "afrikaans";
		} else if (language.compareToIgnoreCase("albanian") == 0) {
			scrambleLocale = new Locale("sq", "AL");
			currentLanguage = "albanian";
		} else if (language.compareToIgnoreCase("armenian") == 0) {
			scrambleLocale = new Locale("hy", "AM");
			currentLanguage = "armenian";
		} else if (language.compareToIgnoreCase("azerbaijani") == 0) {
			scrambleLocale = new Locale("az", "AZ");
			currentLanguage = "azerbaijani";
		} else if (language.compareToIgnoreCase("belarusian") == 0) {
			scrambleLocale = new Locale("be", "BY");
			currentLanguage = "belarusian";
		} else if (language.compareToIgnoreCase("estonian") == 0) {
			scrambleLocale = new Locale("et", "EE");
			currentLanguage = "estonian";
		} else if (language.compareToIgnoreCase("georgian") == 0) {
			scrambleLocale = new Locale("ka", "GE");
			currentLanguage = "georgian";
		} else if (language.compareToIgnoreCase("kazakh") == 0) {
			scrambleLocale = new Locale("kk", "KZ");
			currentLanguage = "kazakh";
		} else if (language.compareToIgnoreCase("latvian") == 0) {
			scrambleLocale = new Locale("lv", "LV");
			currentLanguage = "latvian";
		} else if (language.compareToIgnoreCase("lithuanian") == 0) {
			scrambleLocale = new Locale("lt");
			currentLanguage = "lithuanian";
		} else if (language.compareToIgnoreCase("macedonian") == 0) {
			scrambleLocale = new Locale("mk", "MK");
			currentLanguage = "macedonian";
		} else if (language.compareToIgnoreCase("serbian (cyrillic)") == 0) {
			scrambleLocale = new Locale("sr", "CS");
			currentLanguage = "serbian (cyrillic)";
		} else if (language.compareToIgnoreCase("serbian (latin)") == 0) {
			scrambleLocale = new Locale("sr", "Latn_CS");
			currentLanguage = "serbian (latin)";
		} else if (language.compareToIgnoreCase("swahili") == 0) {
			scrambleLocale = new Locale("sw");
			currentLanguage = "swahili";
		} else if (language.compareToIgnoreCase("welsh") == 0) {
			scrambleLocale = new Locale("cy", "GB");
			currentLanguage = "welsh";
		} else if (language.compareToIgnoreCase("maltese") == 0) {
			scrambleLocale = new Locale("mt", "MT");
			currentLanguage = "maltese";
		} else if (language.compareToIgnoreCase("nigerian (hausa)") == 0) {
			scrambleLocale = new Locale("ha", "NG");
			currentLanguage = "nigerian (hausa)";
		} else if (language.compareToIgnoreCase("nigerian (igbo)") == 0) {
			scrambleLocale = new Locale("ig", "NG");
			currentLanguage = "nigerian (igbo)";
		} else if (language.compareToIgnoreCase("nigerian (yoruba)") == 0) {
			scrambleLocale = new Locale("yo", "NG");
			currentLanguage = "nigerian (yoruba)";
		} else if (language.compareToIgnoreCase("ethopian (amharic)") == 0) {
			scrambleLocale = new Locale("am", "ET");
			currentLanguage = "ethopian (amharic)";
		} else if (language.compareToIgnoreCase("ethopian (oromo)") == 0) {
			scrambleLocale = new Locale("om", "ET");
			currentLanguage = "ethopian (oromo)";
		} else if (language.compareToIgnoreCase("ugandian (ganda)") == 0) {
			scrambleLocale = new Locale("lg", "UG");
			currentLanguage = "ugandian (ganda)";
		} else if (language.compareToIgnoreCase("rwandian (kinyarwanda)") == 0) {
			scrambleLocale = new Locale("rw", "RW");
			currentLanguage = "rwandian (kinyarwanda)";
		} else if (language.compareToIgnoreCase("filipino") == 0) {
			scrambleLocale = new Locale("fil", "PH");
			currentLanguage = "filipino";
		} else if (language.compareToIgnoreCase("arabic (lybia)") == 0) {
			scrambleLocale = new Locale("ar", "LY");
			currentLanguage = "arabic (lybia)";
		} else if (language.compareToIgnoreCase("arabic (iraq)") == 0) {
			scrambleLocale = new Locale("ar", "IQ");
			currentLanguage = "arabic (iraq)";
			
		} else {
			// The message carries the caller's original argument rather than the lower-cased copy.
			// A null argument cannot reach this point, because it was replaced by "en".
			String msg = MessageFormat.format(
					Messages.getString("unsupportedCharacterSet"),
					new Object[] { 
							scrambleLocaleString
					});
			// The failure is an unchecked IllegalArgumentException, and scrambleLocale and
			// currentLanguage keep whatever values they held before the call.
			throw new IllegalArgumentException(msg);
		}

	}

	/**
	 * Certain scrambling techniques need to know what character set is being
	 * used. This method returns a representation of that.
	 * 
	 * @return A Locale object representing the language and country to
	 *         generate data for.
	 */
	public Locale getScrambleLocale() {
		// Returns null until setScrambleLocale has completed successfully.
		return scrambleLocale;
	}
	
	/**
	 * Returns the canonical name set by setScrambleLocale, e.g. "english" for an input of "EN", or
	 * the raw value given to setCurrentLanguage.
	 */
	public String getCurrentLanguage() {
		return currentLanguage;
	}
	
	/**
	 * Sets the current language.
	 * @param lang
	 */
	public void setCurrentLanguage(String lang) {
		// Changes only the name; scrambleLocale keeps its previous value, so after this call the
		// two can describe different languages.
		currentLanguage = lang;
	}
	
	/**
	 * Always 30, the same for every instance.
	 */
	public int getBigCharSetSize() {
		return BIG_CHARACTER_SET_SIZE;
	}
	
	/**
	 * Always 100, the same for every instance.
	 */
	public int getHugeCharSetSize() {
		return HUGE_CHARACTER_SET_SIZE;
	}

	/**
	 * Stores the value without checking it against HASH_BASE, CRC_BASE or MAP_BASE; any string,
	 * including null, is kept.
	 */
	public void setScrambleBaseType(String scrambleBaseType) {
		scrambleType = scrambleBaseType;
	}

	public String getScrambleBaseType() {
		return scrambleType;
	}

	/**
	 * Chosen for int and long arguments: setRangeLowerBound(5) resolves here because long is more
	 * specific than double, so the double bound stays untouched.
	 */
	public void setRangeLowerBound(long rangeLowerBound) {
		this.rangeLowerBoundAsLong = rangeLowerBound;
	}
	
	/**
	 * Reads only the long field; it returns 0 if only the double overload was called.
	 */
	public long getRangeLowerBoundAsLong() {
		return rangeLowerBoundAsLong;
	}
	
	/**
	 * An int argument such as 100 resolves to this long overload, not the double one.
	 */
	public void setRangeUpperBound(long rangeUpperBound) {
		this.rangeUpperBoundAsLong = rangeUpperBound;
	}
	
	public long getRangeUpperBoundAsLong() {
		return rangeUpperBoundAsLong;
	}
	
	/**
	 * Chosen only for float or double arguments, e.g. setRangeLowerBound(5.0); a value set here is
	 * not visible through getRangeLowerBoundAsLong.
	 */
	public void setRangeLowerBound(double rangeLowerBound) {
		this.rangeLowerBoundAsDouble = rangeLowerBound;
	}

	/**
	 * Reads only the double field, independent of the long bound.
	 */
	public double getRangeLowerBoundAsDouble() {
		return rangeLowerBoundAsDouble;
	}
	
	/**
	 * Chosen only for float or double arguments; the long upper bound is left as it was.
	 */
	public void setRangeUpperBound(double rangeUpperBound) {
		this.rangeUpperBoundAsDouble = rangeUpperBound;
	}

	/**
	 * Returns 0.0 if only the long overload has been called.
	 */
	public double getRangeUpperBoundAsDouble() {
		return rangeUpperBoundAsDouble;
	}
	/**
	 * Returns 0.0 unless setMean was called with a floating-point, long or other non-int argument.
	 */
	public double getMeanAsDouble() {
		return meanAsDouble;
	}

	/**
	 * Returns 0 unless setMean was called with an int, short, char or byte argument.
	 */
	public int getMeanAsInteger() {
		return meanAsInteger;
	}

	/**
	 * Also chosen for long arguments, because a long cannot narrow to int: setMean(5L) writes here
	 * and leaves meanAsInteger unchanged.
	 */
	public void setMean(double mean) {
		meanAsDouble = mean;
	}

	/**
	 * Chosen for int arguments, e.g. setMean(5); meanAsDouble then keeps its prior value.
	 */
	public void setMean(int mean) {
		meanAsInteger = mean;
	}

	/**
	 * Reads only the double field; the int standard deviation is separate.
	 */
	public double getStandardDeviationAsDouble() {
		return standardDeviationDouble;
	}

	/**
	 * Chosen for long, float and double arguments; setStandardDeviation(2L) writes here.
	 */
	public void setStandardDeviation(double standardDeviation) {
		standardDeviationDouble = standardDeviation;
	}

	/**
	 * Returns 0 unless the int overload has been called.
	 */
	public int getStandardDeviationAsInteger() {
		return standardDeviationInteger;
	}

	/**
	 * Chosen for int arguments only; the double standard deviation is not updated.
	 */
	public void setStandardDeviation(int standardDeviation) {
		standardDeviationInteger = standardDeviation;
	}

	/**
	 * Null until set; the regular-expression mask types read their pattern from here.
	 */
	public String getScrambleRegularExpression() {
		return scrambleRegularExpression;
	}

	/**
	 * Stores the string as given; it is not compiled or checked here, so an invalid pattern is
	 * only found by whatever code uses it.
	 */
	public void setScrambleRegularExpression(String regularExpression) {
		scrambleRegularExpression= regularExpression;
	}
	
	/**
	 * Must be set before ScrambleProperties reads any key, since its getters call
	 * getCharacterSetBundle().getString directly.
	 */
	public void setCharacterSetBundle(ResourceBundle characterSetBundle)
	{
		this.characterSetBundle = characterSetBundle;
	}
	
	/**
	 * Returns null until setCharacterSetBundle has been called.
	 */
	public ResourceBundle getCharacterSetBundle()
	{
		return characterSetBundle;
	}
}
