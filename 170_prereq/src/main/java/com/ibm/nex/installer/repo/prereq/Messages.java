package com.ibm.nex.installer.repo.prereq;

import com.ibm.nex.installer.utils.MessagesException;
import com.ibm.nex.installer.web.common.CommonConstants;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * 
 * Provides a means to retrieve NLS properties from a resource bundle. 
 * 
 * The Locale can also be switched so that NLS properties can be displayed 
 * in various languages.
 *
 */

public class Messages implements CommonConstants {
	
	public final static String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2012"; //$NON-NLS-1$
	private static final String BUNDLE_NAME = "com.ibm.nex.installer.repo.prereq.messages";
	
	static private String installerLanguage = "";
	static private Locale installerLocale = null;
	
	/**
	 * This is loaded once at class initialisation with the default locale of that moment; if the
	 * bundle is missing, the class cannot be used at all.
	 */
	private final static ResourceBundle RESOURCE_BUNDLE = 
		ResourceBundle.getBundle(BUNDLE_NAME);
	
	/**
	 * Get the Display Language of the Current Locale
	 * 
	 * @return The Display Language value represent by the Locale
	 */
	static public String getInstallerDisplayLanguage() {
		// Until a locale is set, the text for a required value is returned instead of a language
		// name.
		if (installerLocale != null) {
			return installerLocale.getDisplayLanguage();
		} else {
			return Messages.getString("ComponentProperties.Required");
		}
	}
	
	/**
	 * Get the Current Installer Language Code
	 * 
	 * @return The Language Code represented by the Locale
	 */
	static public String getInstallerLanguage() {
		return installerLanguage;
	}
	
	/**
	 * Get the Current Locale being used for displaying messages
	 * 
	 * @return The current Locale being used
	 */
	static public Locale getInstallerLocale() {
		return installerLocale;
	}
	
	/**
	 * Retrieve the String value in the current Locale for a given Input Key.
	 * 
	 * @param key  The Key Value for the string to be returned
	 * @return The String value in the current Locale 
	 */
	static public String getString(String key) {
		

		
		try {
			ResourceBundle nlsResource;
			
			if (installerLocale != null) {
				// getBundle without a locale uses the JVM default, which setInstallerLocale has
				// replaced, so this picks up the chosen language rather than the startup one.
				nlsResource = ResourceBundle.getBundle(BUNDLE_NAME);
		
				
				return nlsResource.getString(key);
			} else {
				// Use the bundle loaded at startup if no installer locale has been set
				return RESOURCE_BUNDLE.getString(key);			
			}
		} catch (MissingResourceException e) {
			// A missing key never throws; it yields the key wrapped in '!' so the gap shows up in
			// the UI instead of failing.
			return '!' + key + '!';
		}
	}
	
	/**
	 * Set the installer language code from the input language
	 * 
	 * @param language The alpa code representing the language to be set
	 */
	static public void setInstallerLanguage(String language) throws MessagesException {
		
		// Matching ignores case, but the value is stored as given, so "DE" stays "DE".
		if (language.compareToIgnoreCase("de") == 0 ||
			language.compareToIgnoreCase("en") == 0 ||
			language.compareToIgnoreCase("fr") == 0 ||
			language.compareToIgnoreCase("es") == 0 ||
			language.compareToIgnoreCase("it") == 0 ||
			language.compareToIgnoreCase("ja") == 0 ||
			language.compareToIgnoreCase("ko") == 0 ||
			language.compareToIgnoreCase("pt_BR") == 0 ||
			language.compareToIgnoreCase("zh_CN") == 0 ||
			language.compareToIgnoreCase("zh_TW") == 0) {
			installerLanguage = language;
		} else {
			//  Default to English if the language is invalid
			installerLanguage = "en";
			// English is stored before throwing, so a caller that catches the exception is left
			// with a usable language.
			throw new MessagesException(Messages.getString("ComponentConfigurator.Invalid") + " " + ':' + language);
		}
		
		System.out.println("installerLanguage = " + installerLanguage);
	}
	
	/**
	 * Set the Locale by the input language param
	 * 
	 * @param language The Alpha code to set the Locale too
	 * @return The Locale object representing the setting of the passed in language.
	 * 
	 */
	static public Locale setInstallerLocale(String language) throws MessagesException {
		
		try {
			if (language.compareToIgnoreCase("de") == 0 ||
					language.compareToIgnoreCase("en") == 0 ||
					language.compareToIgnoreCase("fr") == 0 ||
					language.compareToIgnoreCase("es") == 0 ||
					language.compareToIgnoreCase("it") == 0 ||
					language.compareToIgnoreCase("ja") == 0 ||
					language.compareToIgnoreCase("ko") == 0 
					) {
					installerLocale = new Locale(language);
			} else if (language.compareToIgnoreCase("pt_BR") == 0) {
					// Two-part codes are split into language and country, because Locale takes
					// them as separate arguments.
					installerLocale = new Locale("pt", "BR");
			} else if (language.compareToIgnoreCase("zh_CN") == 0) {
					installerLocale = new Locale("zh", "CN");;
			} else if (language.compareToIgnoreCase("zh_TW") == 0) {
					installerLocale = new Locale("zh", "TW");;
			} else {
				// This exception is not caught by the handlers below and reaches the caller
				// unchanged.
				throw new MessagesException(Messages.getString("ComponentConfigurator.Invalid") + " " + ':' + language);
			}
			
			// This changes the default for the whole JVM, so later bundle lookups and display
			// names all follow the installer locale.
			Locale.setDefault(installerLocale);
			System.out.println("LOCALE     = " + installerLocale.toString());
			System.out.println("Language   = " + installerLocale.getDisplayLanguage());
		} catch (NullPointerException e) {
			throw new MessagesException(Messages.getString("ComponentProperties.Required"));
		} catch (SecurityException e) {
			throw new MessagesException(Messages.getString("ComponentConfigurator.Invalid") + " " + ':' + language);
		}
		
		return installerLocale;
	}
	/**
	 * Private Constructor to prevent instantiation of the class.
	 */
	private Messages() {		
	}
}
