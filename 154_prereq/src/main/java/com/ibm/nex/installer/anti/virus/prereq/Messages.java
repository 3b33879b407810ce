package com.ibm.nex.installer.anti.virus.prereq;

import com.ibm.nex.installer.utils.MessagesException;
import com.ibm.nex.installer.web.common.CommonConstants;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Static-only holder for installer language state and message lookup; the private constructor
 * prevents instances.
 */
public class Messages implements CommonConstants {

	public final static String COPYRIGHT = 
			  "(c) Copyright Example Vendor 2008, 2013";

	private static final String BUNDLE_NAME = "com.ibm.nex.installer.anti.virus.prereq.messages"; //$NON-NLS-1$

	private static String installerLanguage = "";
	
	private static Locale installerLocale = null;
	
	/**
	 * Loaded once when the class is initialised, under whatever default locale the JVM had at that
	 * moment.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = 
			ResourceBundle.getBundle(BUNDLE_NAME); //$NON-NLS-1$

	/**
	 * This method returns the equivalent string in the users native
	 * language of the language set when the installer was invoked.
	 * The language is set in the Messages class and queried here.
	 * 
	 * @return the display language of the installer locale, or the
	 *         "required" message if no locale has been set
	 */
	public static String getInstallerDisplayLanguage() {
		
		if (installerLocale != null) {
			return installerLocale.getDisplayLanguage();
		} 
		
		// With no locale set, the "required" message is returned in place of a language name, so
		// callers cannot tell the two cases apart by type.
		return getString("ComponentProperties.Required");
}
	
	public static String getInstallerLanguage() {
		return installerLanguage;
	}
	
	public static Locale getInstallerLocale() {
		return installerLocale;
	}
	
	public static String getString(String key) {
		try {
			
		// Once a locale is set, the bundle is looked up again so that it follows the default
		// locale installed by setInstallerLocale; before that, the bundle loaded at class
		// initialisation is used.
		if (installerLocale != null) {
				// The default locale has been set to the installer locale
				ResourceBundle nlsResource = ResourceBundle.getBundle(BUNDLE_NAME);
			return nlsResource.getString(key);
		} else {
			return RESOURCE_BUNDLE.getString(key);
		}
		} catch (MissingResourceException e) {
			// A key absent from the bundle comes back wrapped in exclamation marks instead of
			// throwing, so a missing translation shows up as text rather than breaking the
			// installer.
			return '!' + key + '!';
		}
	}
	
	/**
	 * Notification that the installer is being started with the
	 * specified language.
	 * 
	 * @param language The language code: en, de, fr, es, it, ja, ko, pt_BR,
	 *                 zh_CN, or zh_TW.
	 * 
	 * @throws MessagesException
	 *             if the language code is invalid.
	 */
	public static void setInstallerLanguage(String language)
			throws MessagesException {
		/**
		 * Preserve the Locale syntax of using the underscore instead
		 * of a hyphen (minus sign).
		 */
		if (   (language.compareToIgnoreCase("de") == 0)
			|| (language.compareToIgnoreCase("en") == 0)
			|| (language.compareToIgnoreCase("fr") == 0)
			|| (language.compareToIgnoreCase("es") == 0)
			|| (language.compareToIgnoreCase("it") == 0)
			|| (language.compareToIgnoreCase("ja") == 0)
			|| (language.compareToIgnoreCase("ko") == 0)
			|| (language.compareToIgnoreCase("pt_BR") == 0)
			|| (language.compareToIgnoreCase("zh_CN") == 0)
			|| (language.compareToIgnoreCase("zh_TW") == 0)) {
			
			Messages.installerLanguage = language;
			System.out.println("installerLanguage = "+Messages.installerLanguage);			
		} else {
					
			// An unknown code still leaves English recorded before the exception, so callers that
			// catch it can carry on with a valid language.
			Messages.installerLanguage = "en";
			
			/**
			 * Fall back to English and report the invalid language code.
			 */
			throw new MessagesException(getString("ComponentConfigurator.Invalid")
					                    + " " + ":"
					                    + language);
		}
	}

	/**
	 * Notification that the installer is being started with the
	 * specified language.
	 * 
	 * @param language The language code: en, de, fr, es, it, ja, ko, pt_BR,
	 *                 zh_CN, or zh_TW.
	 * @return installerLocale - The appropriate Locale for this language.
	 * @throws MessagesException
	 *             if the language code is invalid.
	 */
	public static Locale setInstallerLocale(String language)
			throws MessagesException {
		/**
		 * Preserve the Locale syntax of using the underscore instead
		 * of a hyphen (minus sign).
		 */
		try {
		if (   (language.compareToIgnoreCase("de") == 0)
			|| (language.compareToIgnoreCase("en") == 0)
			|| (language.compareToIgnoreCase("fr") == 0)
			|| (language.compareToIgnoreCase("es") == 0)
			|| (language.compareToIgnoreCase("it") == 0)
			|| (language.compareToIgnoreCase("ja") == 0)
			|| (language.compareToIgnoreCase("ko") == 0)) {
							
			// Plain language codes map directly to a Locale with no country part.
			installerLocale = new Locale(language);			
			} else {
					// Codes with a country part are split by hand because the Locale constructor
					// treats an underscore-joined string as a bare language code.
					if (language.compareToIgnoreCase("pt_BR") == 0) {
						installerLocale = new Locale("pt", "BR");
					} else if (language.compareToIgnoreCase("zh_CN") == 0) {
						installerLocale = new Locale("zh", "CN");					
					} else if (language.compareToIgnoreCase("zh_TW") == 0) {
						installerLocale = new Locale("zh", "TW");
					} else {
					
			/**
			 * Report the invalid language code.
			 */				
			throw new MessagesException(getString("ComponentConfigurator.Invalid")
					                    + " " + ":"
					                    + language);
					}
			}
		
			// Changing the JVM default locale is what lets getString pick the translated bundle;
			// it also affects every other locale-sensitive call in the process.
			Locale.setDefault(installerLocale);
		  
			System.out.println("LOCALE     = " + installerLocale.toString());
			System.out.println("Language   = " + installerLocale.getDisplayLanguage());
			
		} catch (NullPointerException npe) {
			// A null language makes the first compareToIgnoreCase throw, which surfaces here as
			// the "required" message.
			throw new MessagesException(Messages.getString("ComponentProperties.Required"));
		} catch (SecurityException se) {
			throw new MessagesException(getString("ComponentConfigurator.Invalid")
                    					+ " " + ":"
                    					+ language);			
		}
		
		return installerLocale;
	}
	
	private Messages() {
	}
}
