/*
 * Holds the installer's chosen language and locale in static state and looks up message text in
 * one resource bundle. setInstallerLocale checks a code against the IM_LOCALE constants, builds a
 * Locale and makes it the JVM default. getString then reloads the bundle, so later lookups follow
 * that locale. setInstallerLanguage records the code string on its own and does not change the
 * locale.
 */
package com.ibm.nex.installer.architecture.applicability.check;

import com.ibm.nex.installer.utils.MessagesException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages implements ConfigConstants {

	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2019, Unicom Corp 2019";
	private static final String BUNDLE_NAME = "com.ibm.nex.installer.architecture.applicability.check.messages";

	private static String installerLanguage = "";
	
	private static Locale installerLocale = null;
	
	/**
	 * The bundle is loaded once, when the class initialises, under the default locale at that
	 * time, and is used until a locale is set.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	public static String getInstallerDisplayLanguage() {
		
		if (installerLocale != null) {
			return installerLocale.getDisplayLanguage();
		} else {
			return getString("ComponentProperties.Required");
		}
	}
	
	public static String getInstallerLanguage() {
		return installerLanguage;
	}
	
	public static Locale getInstallerLocale() {
		return installerLocale;
	}
		
	public static String getString(String key) {
		
		try {
			if (installerLocale != null) {
				// getBundle without a locale argument uses Locale.getDefault(), which
				// setInstallerLocale changed, so this resolves the chosen language's bundle.
				ResourceBundle nlsResource = ResourceBundle.getBundle(BUNDLE_NAME);
				return nlsResource.getString(key);
			} else {
				return RESOURCE_BUNDLE.getString(key);
			}
		} catch (MissingResourceException e) {
			// A missing key yields the key between exclamation marks, for example "!Foo!", instead
			// of an exception.
			return '!' + key + '!';
		}
	}
	
	public static void setInstallerLanguage(String language) throws MessagesException {
		
		// The match ignores case, so "DE" passes and is stored as given. An unknown code leaves
		// the language set to "en" and then throws. A null code throws NullPointerException.
		if ( (language.compareToIgnoreCase(IM_LOCALE_GERMAN) != 0) &&
			 (language.compareToIgnoreCase(IM_LOCALE_ENGLISH) != 0) &&
			 (language.compareToIgnoreCase(IM_LOCALE_FRENCH) != 0) &&
			 (language.compareToIgnoreCase(IM_LOCALE_SPANISH) != 0) &&
			 (language.compareToIgnoreCase(IM_LOCALE_ITALIAN) != 0) &&
			 (language.compareToIgnoreCase(IM_LOCALE_JAPANESE) != 0) &&
			 (language.compareToIgnoreCase(IM_LOCALE_KOREAN) != 0) &&
			 (language.compareToIgnoreCase(IM_LOCALE_BRAZILIAN_PORTUGUESE) != 0) &&
			 (language.compareToIgnoreCase(IM_LOCALE_SIMPLIFIED_CHINESE) != 0) && 
			 (language.compareToIgnoreCase(IM_LOCALE_TRADITIONAL_CHINESE) != 0)) {
			
			installerLanguage  = IM_LOCALE_ENGLISH;
			throw new MessagesException(getString("ComponentConfigurator.Invalid") + " " + ':' + language);
		} else {
			installerLanguage = language;
			System.out.println("installerLanguage = " + installerLanguage);
		}
	}

	public static Locale setInstallerLocale(String language) throws MessagesException {
		
		try {
			// A single-part code becomes a one-argument Locale, which Locale lowercases, so "JA"
			// yields "ja". Two-part codes are split below, because passing "pt_BR" whole would
			// make it the language.
			if ( (language.compareToIgnoreCase(IM_LOCALE_GERMAN) == 0) ||
			 	 (language.compareToIgnoreCase(IM_LOCALE_ENGLISH) == 0) || 
			 	 (language.compareToIgnoreCase(IM_LOCALE_FRENCH) == 0) ||
			 	 (language.compareToIgnoreCase(IM_LOCALE_SPANISH) == 0) ||
			 	 (language.compareToIgnoreCase(IM_LOCALE_ITALIAN) == 0) || 
			 	 (language.compareToIgnoreCase(IM_LOCALE_JAPANESE) == 0) ||
			 	 (language.compareToIgnoreCase(IM_LOCALE_KOREAN) == 0)) {
				installerLocale = new Locale(language);
			} else {
				if (language.compareToIgnoreCase(IM_LOCALE_BRAZILIAN_PORTUGUESE) == 0) {
					installerLocale = new Locale("pt", "BR");
				} else {
					if (language.compareToIgnoreCase(IM_LOCALE_SIMPLIFIED_CHINESE) == 0) {
						installerLocale = new Locale("zh", "CN");					
					} else {
						if (language.compareToIgnoreCase(IM_LOCALE_TRADITIONAL_CHINESE) == 0) {
							installerLocale = new Locale("zh", "TW");
						} else {
							throw new MessagesException(getString("ComponentConfigurator.Invalid") + " " + ':' + language);
						}
					}
				}
			}
		
			// setDefault can throw SecurityException; the catch below turns it into a
			// MessagesException.
			Locale.setDefault(installerLocale);
		
			System.out.println("LOCALE     = " + installerLocale.toString());
			System.out.println("Language   = " + installerLocale.getDisplayLanguage());

		} catch (NullPointerException e) {
			throw new MessagesException(getString("ComponentProperties.Required"));
		} catch (SecurityException e) {
			throw new MessagesException(getString("ComponentConfigurator.Invalid") + " " + ':' + language);
		}
		
		return installerLocale;
	}

	/**
	 * The constructor is private, so the class is used only through its static members.
	 */
	private Messages() {
	}

}
