package com.ibm.nex.installer.architecture.location.check;

import com.ibm.nex.installer.utils.MessagesException;
import com.ibm.nex.installer.web.common.CommonConstants;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Messages class for the Architecture via properties message file(nls).
 */
public class Messages implements CommonConstants {
	/**
	 * Messages Bundle Name
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.installer.architecture.location.check.messages"; //$NON-NLS-1$

	/**
	 * The Installer Language for display based on the English two character language code.
	 */
	private static String installerLanguage = "";

	/**
	 * The Locale for the Display Language
	 */
	private static Locale installerLocale = null;

	/**
	 * The resource handle for the message file
	 * 
	 * set to the default locale extension
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	/**
	 * Returns the Display Language associated with the Locale
	 * 
	 * @return a String containing the displayed language to be shown on the
	 *         panel
	 */
	public static String getInstallerDisplayLanguage() {
		if (installerLocale != null) {
			return installerLocale.getDisplayLanguage();
		} else {
			// With no locale set, the "Required" text is returned in place of a language name.
			return getString("Architecture.Location.Required"); //$NON-NLS-1$
		}
	}

	/**
	 * Returns the set Language for the Locale
	 * 
	 * @return a String representing the set Language for this locale object
	 *         base on ISO code
	 */
	public static String getInstallerLanguage() {
		return installerLanguage;
	}

	/**
	 * Returns the Locale that is currently set for the Installer
	 * 
	 * @return
	 */
	public static Locale getInstallerLocale() {
		return installerLocale;
	}

	/**
	 * Returns the internalized/translated string representation for the
	 * provided key
	 * 
	 * @param key
	 *            the key for the string
	 * @return the String from the Messages Bundle for the NL extension.
	 */
	public static String getString(String key) {
		try {
			if (installerLocale != null) { // The translated string
				// getBundle uses the JVM default locale. setInstallerLocale sets that default, so
				// this lookup picks up the chosen translation. RESOURCE_BUNDLE stays fixed to
				// whatever default locale was in effect when the class was loaded.
				ResourceBundle nlsResource = ResourceBundle.getBundle(BUNDLE_NAME);
				return nlsResource.getString(key);
			} else { // The default string
				return RESOURCE_BUNDLE.getString(key);
			}
		} catch (MissingResourceException e) {
			// A missing key never throws. It comes back wrapped in exclamation marks; for example,
			// key "X" yields "!X!". This keeps error statuses buildable even when the properties
			// file lacks an entry.
			return '!' + key + '!';
		}
	}

	/**
	 * Sets the Install Language based on the ISO two character code
	 * 
	 * @throws MessagesException
	 */
	public static void setInstallerLanguage(String language)
			throws MessagesException {
		// Currently supported translations
		if ((language.compareToIgnoreCase("de") == 0) || //$NON-NLS-1$
				(language.compareToIgnoreCase("en") == 0) || //$NON-NLS-1$
				(language.compareToIgnoreCase("fr") == 0) || //$NON-NLS-1$
				(language.compareToIgnoreCase("es") == 0) || //$NON-NLS-1$
				(language.compareToIgnoreCase("it") == 0) || //$NON-NLS-1$
				(language.compareToIgnoreCase("ja") == 0) || //$NON-NLS-1$
				(language.compareToIgnoreCase("ko") == 0) || //$NON-NLS-1$
				(language.compareToIgnoreCase("pt_BR") == 0) || //$NON-NLS-1$
				(language.compareToIgnoreCase("zh_CN") == 0) || //$NON-NLS-1$
				(language.compareToIgnoreCase("zh_TW") == 0) //$NON-NLS-1$
		) {
			// Codes are matched ignoring case, but the value is stored exactly as given. For
			// example, "DE" is stored as "DE", not "de".
			installerLanguage = language;
		} else {
			// An unsupported code still leaves the language set to "en" before the exception is
			// thrown. Callers that catch the exception keep that value. A null language throws
			// NullPointerException here, which is not wrapped.
			installerLanguage = "en";
			throw new MessagesException(getString("Architecture.Location.Invalid") + " " + ':' + language); //$NON-NLS-1$ //$NON-NLS-2$
		}
		System.out.println("installerLanguage = " + installerLanguage); //$NON-NLS-1$
	}

	/**
	 * Sets the Locale based on the local two character code required to get the
	 * message file.
	 * 
	 * @param language
	 * @return The complete Java Locale to use for the language.
	 * @throws MessagesException
	 *             Thrown if the code is found to be invalid
	 */
	public static Locale setInstallerLocale(String language)
			throws MessagesException {
		try {
			// Currently supported translations
			if ((language.compareToIgnoreCase("de") == 0) || //$NON-NLS-1$
					(language.compareToIgnoreCase("en") == 0) || //$NON-NLS-1$
					(language.compareToIgnoreCase("fr") == 0) || //$NON-NLS-1$
					(language.compareToIgnoreCase("es") == 0) || //$NON-NLS-1$
					(language.compareToIgnoreCase("it") == 0) || //$NON-NLS-1$
					(language.compareToIgnoreCase("ja") == 0) || //$NON-NLS-1$
					(language.compareToIgnoreCase("ko") == 0) //$NON-NLS-1$
			) {
				// Plain two-letter codes map to a language-only Locale. The three regional codes
				// below need an explicit country to select the right bundle.
				installerLocale = new Locale(language);
			} else if (language.compareToIgnoreCase("pt_BR") == 0) { //$NON-NLS-1$
				installerLocale = new Locale("pt", "BR"); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (language.compareToIgnoreCase("zh_CN") == 0) { //$NON-NLS-1$
				installerLocale = new Locale("zh", "CN"); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (language.compareToIgnoreCase("zh_TW") == 0) { //$NON-NLS-1$
				installerLocale = new Locale("zh", "TW"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				// An unsupported code leaves installerLocale and the default locale unchanged.
				throw new MessagesException(getString("Architecture.Location.Invalid") + " " + ':' + language); //$NON-NLS-1$ //$NON-NLS-2$
			}

			// Set the default to the new Local
			Locale.setDefault(installerLocale);

			// for debugging/testing...
			System.out.println("LOCALE     = " + installerLocale.toString()); //$NON-NLS-1$
			System.out.println("Language   = " + installerLocale.getDisplayLanguage()); //$NON-NLS-1$
		} catch (NullPointerException e) {
			// A null language reaches here through the first compareToIgnoreCase call and is
			// reported with the "Required" message.
			throw new MessagesException(
					getString("Architecture.Location.Required")); //$NON-NLS-1$
		} catch (SecurityException e) {
			// Locale.setDefault can throw SecurityException under a security manager. In that case
			// installerLocale is already set, but the JVM default is not. As a result, getString
			// still reads the bundle for the old default.
			throw new MessagesException(getString("Architecture.Location.Invalid") + " " + ':' + language); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return installerLocale;
	}

	/**
	 * This class holds only static state and is not instantiated.
	 */
	private Messages() {
	}
}
