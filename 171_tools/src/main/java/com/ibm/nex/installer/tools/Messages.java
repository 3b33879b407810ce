package com.ibm.nex.installer.tools;

import com.ibm.nex.installer.clean.ConfigConstants;
import com.ibm.nex.installer.utils.MessagesException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages implements ConfigConstants {
	
	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2008, 2013" ; //$NON-NLS-1$
	
	private static final String BUNDLE_NAME = "com.ibm.nex.installer.tools.messages"; //$NON-NLS-1$
	
	private static String installerLanguage = "" ; //$NON-NLS-1$
	
	private static Locale installerLocale = null;

	/**
	 * Loaded once in the default locale at class initialisation. If it is missing, class loading
	 * fails.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	/**
	 * Get the String representation of the Installer's display language
	 * @return The Installer's display languages
	 */
	public static String getInstallerDisplayLanguage() {
		if (installerLocale != null) {
			return installerLocale.getDisplayLanguage();
		}
		// With no locale set, this returns the "required" message text instead of a language name.
		return getString("ComponentProperties.Required"); //$NON-NLS-1$
	}
	
	/**
	 * Get the String representation of the Installer's language
	 * @return The Installer's language
	 */
	public static String getInstallerLanguage() {
		return installerLanguage;
	}
	
	/**
	 * Get the Installer's Locale
	 * @return The Installer's Locale
	 */
	public static Locale getInstallerLocale() {
		return installerLocale;
	}
	
	/**
	 * Get the localized String display value based on the Installer's Locale
	 * @param key The key for the resource needed
	 * @return The localized string value
	 */
	public static String getString(String key) {
		try {
			if (installerLocale != null) {
				// This uses the default locale, which setInstallerLocale has already changed, so
				// the bundle for the chosen language is picked up.
				ResourceBundle nlsResource = ResourceBundle.getBundle(BUNDLE_NAME);
				return nlsResource.getString(key);
			} else {
				return RESOURCE_BUNDLE.getString(key);
			}
		} catch (MissingResourceException e) {
			// A missing key comes back wrapped in '!', for example "!Foo!", so gaps show up in the
			// UI instead of throwing.
			return '!' + key + '!';
		}
	}

	/**
	 * Set the globalization for the Installer
	 * @param language The language to use for the Installer
	 * @throws MessagesException Thrown when encountering an exception setting the Installer's language
	 */
	public static void setInstallerLanguage(String language)
			throws MessagesException {
		// Throws NullPointerException on a null language. Codes match case-insensitively and are
		// stored exactly as given.
		if (language.compareToIgnoreCase("de") == 0 
			|| language.compareToIgnoreCase("en") == 0 //$NON-NLS-1$ //$NON-NLS-2$
			|| language.compareToIgnoreCase("fr") == 0 //$NON-NLS-1$
			|| language.compareToIgnoreCase("es") == 0 //$NON-NLS-1$
			|| language.compareToIgnoreCase("it") == 0 //$NON-NLS-1$
			|| language.compareToIgnoreCase("ja") == 0 //$NON-NLS-1$
			|| language.compareToIgnoreCase("ko") == 0 //$NON-NLS-1$
			|| language.compareToIgnoreCase("pt_BR") == 0 //$NON-NLS-1$
			|| language.compareToIgnoreCase("zh_CN") == 0 //$NON-NLS-1$
			|| language.compareToIgnoreCase("zh_TW") == 0) { //$NON-NLS-1$
			installerLanguage = language;
		} else {
			// On an unsupported code the language falls back to "en" before the exception is
			// thrown, so the state is still usable.
			installerLanguage = "en"; //$NON-NLS-1$
			throw new MessagesException(
					getString("ComponentConfigurator.Invalid")
							+ " " + ':' + language); //$NON-NLS-1$
		}
		System.out.println("installerLanguage = " + installerLanguage); //$NON-NLS-1$
	}

	/**
	 * Set the globalization for the Installer
	 * @param language
	 * @throws MessagesException
	 */
	public static Locale setInstallerLocale(String language)
			throws MessagesException {
		try {
			if (language.compareToIgnoreCase("de") == 0 //$NON-NLS-1$
				|| language.compareToIgnoreCase("en") == 0 //$NON-NLS-1$
				|| language.compareToIgnoreCase("fr") == 0 //$NON-NLS-1$
				|| language.compareToIgnoreCase("es") == 0 //$NON-NLS-1$
				|| language.compareToIgnoreCase("it") == 0 //$NON-NLS-1$
				|| language.compareToIgnoreCase("ja") == 0 //$NON-NLS-1$
				|| language.compareToIgnoreCase("ko") == 0) { //$NON-NLS-1$
				// Plain language codes become language-only locales, while the region-qualified
				// codes below are split into language and country.
				installerLocale = new Locale(language);
			}
			else if (language.compareToIgnoreCase("pt_BR") == 0) { //$NON-NLS-1$
				installerLocale = new Locale("pt", "BR"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else if (language.compareToIgnoreCase("zh_CN") == 0) { //$NON-NLS-1$
				installerLocale = new Locale("zh", "CN"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else if (language.compareToIgnoreCase("zh_TW") == 0) { //$NON-NLS-1$
				installerLocale = new Locale("zh", "TW"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				throw new MessagesException(
						getString("ComponentConfigurator.Invalid")
								+ " " + ':' + language); //$NON-NLS-1$
			}
			// This changes the JVM-wide default locale, which affects every later locale-sensitive
			// call in the process.
			Locale.setDefault(installerLocale);
			System.out.println("LOCALE     = " 
								+ installerLocale.toString());
			System.out.println("Language   = " 
								+ installerLocale.getDisplayLanguage());
		} catch (NullPointerException e) {
			throw new MessagesException(
				getString("ComponentProperties.Required")); //$NON-NLS-1$
		} catch (SecurityException se) {
			throw new MessagesException(
					getString("ComponentConfigurator.Invalid")
							+ " " + ':' + language); //$NON-NLS-1$
		} 
		
		// Return the installer locale
		return installerLocale;
	}
	
	private Messages() {	
	}
}
