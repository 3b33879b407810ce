/*
 * Holds the installer's language code and Locale in static fields and reads localized text from
 * one resource bundle. setInstallerLocale maps a code from WasceConstants to a Locale and makes it
 * the JVM default, after which getString follows that default. setInstallerLanguage only checks
 * and records the code. Unsupported codes end in a MessagesException whose text has the form
 * "<message> :xx".
 */
package com.ibm.nex.installer.wasce.merge.internal;

import com.ibm.nex.installer.utils.MessagesException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages implements WasceConstants {

	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2013"; //$NON-NLS-1$

	private static final String BUNDLE_NAME = "com.ibm.nex.installer.wasce.merge.internal.messages"; //$NON-NLS-1$

	private static String installerLanguage = "";
	
	private static Locale installerLocale = null;
	
	/**
	 * Loaded once, during class initialization, against the default locale the JVM had at that
	 * moment, so it does not follow later calls to setInstallerLocale.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	/**
	 * Once a locale is set, returns its language name rendered in the default locale, which
	 * setInstallerLocale has made that same locale, e.g. "Deutsch" for "de".
	 */
	public static String getInstallerDisplayLanguage() {
		String displayLanguage;
		
		if (installerLocale != null)
			displayLanguage = installerLocale.getDisplayLanguage();
		else 
			displayLanguage = getString("ComponentProperties.Required"); //$NON-NLS-1$
		return displayLanguage;
	}
	
	public static String getInstallerLanguage() {
		return installerLanguage;
	}

	public static Locale getInstallerLocale() {
		return installerLocale;
	}
	/**
	 * Retrieves the locale specific translation for a resource bundle key.
	 * 
	 * @param key
	 *            the resource bundle key.
	 * 
	 * @return the translated string or the key enclosed in '!' if the
	 *         translation key is missing.
	 */
	public static String getString(String key) {
		ResourceBundle nlsResource;
		try {
			// getBundle is called again because it resolves against the current default locale,
			// which setInstallerLocale has changed; the cached RESOURCE_BUNDLE keeps the earlier
			// one.
			if (installerLocale != null) {
				// the default locale has been set to the installer locale
				nlsResource = ResourceBundle.getBundle(BUNDLE_NAME);
				return nlsResource.getString(key);
			} else {
				return RESOURCE_BUNDLE.getString(key);
			}			
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}	
    }

	public static void setInstallerLanguage(String language) 
		throws MessagesException {
		
		// Every code is compared ignoring case, so "DE" or "Zh_tw" pass; a null language throws
		// NullPointerException here, which this method does not catch.
		if (language.compareToIgnoreCase(IM_LOCALE_GERMAN) != 0 &&
			language.compareToIgnoreCase(IM_LOCALE_ENGLISH) != 0 &&
		    language.compareToIgnoreCase(IM_LOCALE_FRENCH) != 0 &&
		    language.compareToIgnoreCase(IM_LOCALE_SPANISH) != 0 &&
		    language.compareToIgnoreCase(IM_LOCALE_ITALIAN) != 0 &&
		    language.compareToIgnoreCase(IM_LOCALE_JAPANESE) != 0 &&
		    language.compareToIgnoreCase(IM_LOCALE_KOREAN) != 0 &&
		    language.compareToIgnoreCase(IM_LOCALE_BRAZILIAN_PORTUGUESE) != 0 &&
		    language.compareToIgnoreCase(IM_LOCALE_SIMPLIFIED_CHINESE) != 0 &&
		    language.compareToIgnoreCase(IM_LOCALE_TRADITIONAL_CHINESE) != 0) {
			
			// The language is reset to "en" before throwing, so a caller that catches the
			// exception still reads a supported value.
			installerLanguage = "en";
			throw new MessagesException(getString("ComponentConfigurator.Invalid") 
					+ " " + CHAR_COLON + language);
		} else {
			installerLanguage  = language;
			System.out.println("installerLanguage = " + installerLanguage);
		}
	}
	
	public static Locale setInstallerLocale(String language) 
		throws MessagesException {
		
		try {
		
			// The seven two-letter codes become language-only Locales; the three region codes are
			// split by hand, e.g. "pt_BR" becomes Locale("pt", "BR"), since the one-argument
			// constructor treats its whole argument as a language.
			if (language.compareToIgnoreCase(IM_LOCALE_GERMAN) ==0 ||
				language.compareToIgnoreCase(IM_LOCALE_ENGLISH) == 0 ||
			    language.compareToIgnoreCase(IM_LOCALE_FRENCH) == 0 ||
			    language.compareToIgnoreCase(IM_LOCALE_SPANISH) == 0 ||
			    language.compareToIgnoreCase(IM_LOCALE_ITALIAN) == 0 ||
			    language.compareToIgnoreCase(IM_LOCALE_JAPANESE) == 0 ||
			    language.compareToIgnoreCase(IM_LOCALE_KOREAN) == 0) {
				
				installerLocale = new Locale (language);
		
			} else if (language.compareToIgnoreCase(IM_LOCALE_BRAZILIAN_PORTUGUESE) == 0) {
				
				installerLocale = new Locale ("pt", "BR");
				
			} else if (language.compareToIgnoreCase(IM_LOCALE_SIMPLIFIED_CHINESE) == 0) {
				installerLocale = new Locale ("zh", "CN");
				
			} else if (language.compareToIgnoreCase(IM_LOCALE_TRADITIONAL_CHINESE) == 0) {
				installerLocale = new Locale ("zh", "TW");
				
			} else{
				throw new MessagesException(getString("ComponentConfigurator.Invalid") 
						+ " " + CHAR_COLON + language);
			}
			Locale.setDefault(installerLocale);
			System.out.println("LOCALE     = " + installerLocale.toString());
			System.out.println("Language   = " + installerLocale.getDisplayLanguage());
		} catch (NullPointerException e) {
			// A null language fails in the first compareToIgnoreCase and is reported with the
			// required-value message instead of propagating.
			throw new MessagesException (getString("ComponentProperties.Required"));
		} catch (SecurityException e) {
			throw new MessagesException (getString("ComponentConfigurator.Invalid") 
					+ " " + CHAR_COLON + language);
		}  
		return installerLocale;
	}
	
	private Messages() {
	}
}
