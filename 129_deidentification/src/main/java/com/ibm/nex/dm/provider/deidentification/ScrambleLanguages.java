package com.ibm.nex.dm.provider.deidentification;

/**
 * Simple defines constants for the language scripts we support. Each of these
 * corresponds to a language properties file containing data to scramble the
 * text in a language-specific manner.
 * 
 * 
 */
public final class ScrambleLanguages {
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009"; //$NON-NLS-1$ 
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.deidentification/src/main/java/com/ibm/nex/datamask/deidentification/ScrambleLanguages.java,v 1.2 2008-12-02 20:42:44 jdoe Exp $"; //$NON-NLS-1$

	/**
	 * Implicitly used as the default language if no language is specified.
	 */
	public static final String DEFAULT_LANGUAGE = "en"; //$NON-NLS-1$

	public static final String ENGLISH = "english"; //$NON-NLS-1$
	public static final String SIMPLIFIED_CHINESE = "chinese (simplified)"; //$NON-NLS-1$
	public static final String TRADITIONAL_CHINESE = "chinese (traditional)"; //$NON-NLS-1$
	public static final String KOREAN = "korean"; //$NON-NLS-1$
	public static final String BRAZILIAN_PORTUGUESE = "portuguese (brazil)"; //$NON-NLS-1$
	public static final String JAPANESE = "japanese"; //$NON-NLS-1$
	public static final String GERMAN = "german"; //$NON-NLS-1$
	public static final String FRENCH = "french"; //$NON-NLS-1$
	public static final String ITALIAN = "italian"; //$NON-NLS-1$
	public static final String SPANISH = "spanish"; //$NON-NLS-1$
	public static final String THAI = "thai"; //$NON-NLS-1$
	public static final String ARABIC = "arabic"; //$NON-NLS-1$
	public static final String TURKISH = "turkish"; //$NON-NLS-1$
	public static final String DANISH = "danish"; //$NON-NLS-1$
	public static final String FINNISH = "finnish"; //$NON-NLS-1$
	/**
	 * Norwegian has two written standards, so each gets its own entry, and with it its own
	 * properties file.
	 */
	public static final String NORWEGIAN_BOKMAL = "norwegian (bokmal)"; //$NON-NLS-1$
	public static final String NORWEGIAN_NYNORSK = "norwegian (nynorsk)"; //$NON-NLS-1$
	public static final String SWEDISH = "swedish"; //$NON-NLS-1$

	public static final String CATALAN = "catalan"; //$NON-NLS-1$
	public static final String DUTCH = "dutch"; //$NON-NLS-1$
	public static final String GREEK = "greek"; //$NON-NLS-1$
	public static final String HEBREW = "hebrew"; //$NON-NLS-1$
	public static final String PORTUGUESE_PORTUGUESE = "portuguese (portugal)"; //$NON-NLS-1$
	public static final String BULGARIAN = "bulgarian"; //$NON-NLS-1$
	public static final String CROATIAN = "croatian"; //$NON-NLS-1$
	public static final String CZECH = "czech"; //$NON-NLS-1$
	public static final String HUNGARIAN = "hungarian"; //$NON-NLS-1$
	public static final String POLISH = "polish"; //$NON-NLS-1$
	public static final String ROMANIAN = "romanian"; //$NON-NLS-1$
	public static final String RUSSIAN = "russian"; //$NON-NLS-1$
	public static final String SLOVAK = "slovak"; //$NON-NLS-1$
	public static final String SLOVENIAN = "slovenian"; //$NON-NLS-1$
	public static final String UKRAINIAN = "ukrainian"; //$NON-NLS-1$
	public static final String ICELANDIC = "icelandic"; //$NON-NLS-1$
	public static final String ASSAMESE = "assamese"; //$NON-NLS-1$
	public static final String BENGALI = "bengali"; //$NON-NLS-1$
	public static final String GUJARATI = "gujarati"; //$NON-NLS-1$
	public static final String HINDI = "hindi"; //$NON-NLS-1$
	public static final String INDONESIAN = "indonesian"; //$NON-NLS-1$
	public static final String KANNADA = "kannada"; //$NON-NLS-1$
	public static final String KONKANI = "konkani"; //$NON-NLS-1$
	public static final String MALAY = "malay"; //$NON-NLS-1$
	public static final String MALAYALAM = "malayalam"; //$NON-NLS-1$
	public static final String MARATHI = "marathi"; //$NON-NLS-1$
	public static final String NEPALI = "nepali"; //$NON-NLS-1$
	public static final String ORIYA = "oriya"; //$NON-NLS-1$
	public static final String PUNJABI = "punjabi"; //$NON-NLS-1$
	public static final String SINHALA = "sinhala"; //$NON-NLS-1$
	public static final String TAMIL = "tamil"; //$NON-NLS-1$
	public static final String TELUGU = "telugu"; //$NON-NLS-1$
	public static final String VIETNAMESE = "vietnamese"; //$NON-NLS-1$
	public static final String URDU = "urdu"; //$NON-NLS-1$
	public static final String AFRIKAANS = "afrikaans"; //$NON-NLS-1$
	public static final String ALBANIAN = "albanian"; //$NON-NLS-1$
	public static final String ARMENIAN = "armenian"; //$NON-NLS-1$
	public static final String AZERBAIJANI = "azerbaijani"; //$NON-NLS-1$
	public static final String BELARUSIAN = "belarusian"; //$NON-NLS-1$
	public static final String BASQUE_SPAIN = "basque (spain)"; //$NON-NLS-1$
	public static final String ESTONIAN = "estonian"; //$NON-NLS-1$
	public static final String GALICIAN_SPAIN = "galician (spain)"; //$NON-NLS-1$
	public static final String GEORGIAN = "georgian"; //$NON-NLS-1$
	public static final String KAZAKH = "kazakh"; //$NON-NLS-1$
	public static final String LATVIAN = "latvian"; //$NON-NLS-1$
	public static final String LITHUANIAN = "lithuanian"; //$NON-NLS-1$
	public static final String MALTESE = "maltese"; //$NON-NLS-1$
	public static final String MACEDONIAN = "macedonian"; //$NON-NLS-1$
	/**
	 * Serbian is written in two scripts that need different character sets, so it has one entry
	 * for each.
	 */
	public static final String SERBIAN_CYRILLIC = "serbian (cyrillic)"; //$NON-NLS-1$
	public static final String SERBIAN_LATIN = "serbian (latin)"; //$NON-NLS-1$
	public static final String SWAHILI = "swahili"; //$NON-NLS-1$
	public static final String WELSH = "welsh"; //$NON-NLS-1$
	public static final String ZULU_SA = "zulu (south africa)"; //$NON-NLS-1$
	public static final String NIGERIAN_HAUSA = "nigerian (hausa)"; //$NON-NLS-1$
	public static final String NIGERIAN_IGBO = "nigerian (igbo)"; //$NON-NLS-1$
	public static final String NIGERIAN_YORUBA = "nigerian (yoruba)"; //$NON-NLS-1$
	/**
	 * The misspelled value is the key; correcting the spelling changes which properties are found.
	 */
	public static final String ETHOPIAN_AMHARIC = "ethopian (amharic)"; //$NON-NLS-1$
	public static final String ETHOPIAN_OROMO = "ethopian (oromo)"; //$NON-NLS-1$
	/**
	 * Both the constant name and its value are spelled as they stand; whatever matches against
	 * them must use the same spelling.
	 */
	public static final String UGUNDA_GANDA = "ugandian (ganda)"; //$NON-NLS-1$
	public static final String RWANDA_KINYARWANDA = "rwandian (kinyarwanda)"; //$NON-NLS-1$

	/**
	 * This constant lacks the NON-NLS marker the others carry, so string externalization tools
	 * will flag it.
	 */
	public static final String PHILIPPINO = "filipino";
	
	/**
	 * This is not an actual Locale. However, the intent is that ArabicLybia and 
	 * ArabicIraq specify regular expressions that address characters in the
	 * Arabic Lybia and Arabic Iraq fields that are not in the conventional 
	 * Arabic character set.
	 */
	public static final String ARABIC_LYBIA = "arabic (lybia)"; //$NON-NLS-1$
	/**
	 * The parentheses are part of the value; any lookup must use the exact string, including the
	 * space and the spelling.
	 */
	public static final String ARABIC_IRAQ = "arabic (iraq)"; //$NON-NLS-1$
}
