package com.ibm.nex.installer.utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Messages class used to internationalize the text presented by the Installer.
 * 
 */
public class Messages implements ConfigConstants {

	/**
	 * Static holder for installer message lookup and the chosen language and locale.
	 */
	public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2008, 2009"; //$NON-NLS-1$

	/** control string used to identify the fully qualified bundle name for the Messages class */
	private static final String BUNDLE_NAME = "com.ibm.nex.installer.utils.messages"; //$NON-NLS-1$
	/** control string used to identify the fully qualified bundle name for the nls1 language characters */
	private static final String BUNDLE_NAME_NLS = "com.ibm.nex.installer.utils.nl1.messages"; //$NON-NLS-1$
	/** String containing a fully qualified bundle name for the Installer */
	private static String installerBundleName = "";
	/** String containing the installer language command line parameter.  Ex. fr, pt_BR */
	private static String installerLanguage = ""; //$NON-NLS-1$
	/** Store the installer Locale */
	private static Locale installerLocale = null;
	
	/** Resource bundle containing the set of Installer Messages for a given default Locale for the user */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);
			
	/***
	 * Returns the Display Language for the installerLocale if not null. Otherwise returns the Required Property.
	 * @return the Language Display Name
	 */
	public static String getInstallerDisplayLanguage(){
		if(installerLocale != null){
			return installerLocale.getDisplayLanguage();
		}else{
			// With no locale set this returns the text for the "Required" key, not a language
			// name.
			return getString("ComponentProperties.Required");
		}
	}// end getInstallerDisplayLanguage

	/***
	 * Returns the installer language.
	 * @return the Language 
	 */
	public static String getInstallerLanguage() {
		return installerLanguage;
	}
	
	/***
	 * Returns the installerLocale
	 * @return the Locale 
	 */
	public static Locale getInstallerLocale(){
		return installerLocale;
	}

	/***
	 * Get the Installer message associated with the key parameter passed in.
	 * CAUTION:  This will return the key bracketed by the exclamation point (!) symbols.  '!'+key+'!'. 
	 * ex.  key = "example" would return "!example!"
	 * @param key the term searched for in the ResourceBundle
	 * @return the installer message specific to the installer locale
	 */
	public static String getString(String key) {
		try {
			if(installerLocale != null){
				// Re-fetched so the lookup uses the default locale set by setInstallerLocale.
				ResourceBundle rb = ResourceBundle.getBundle(BUNDLE_NAME);
				return rb.getString(key);
			}else{
				return RESOURCE_BUNDLE.getString(key);
			}
		} catch (MissingResourceException e) {
			// A missing key gives "!key!", e.g. "!example!", instead of throwing.
			return '!' + key + '!';
		}
	} // end getString

	/**
	 * Validate and set the installer language.
	 * 
	 * @param tmpInstallerLang
	 *            the installer indicating language to use for the installer
	 * @throws MessagesException
	 *             if the language is not supported
	 */
	public static void setInstallerLanguage(String tmpInstallerLang)
			throws MessagesException {

		// Matching ignores case, so "PT_BR" is accepted and stored exactly as given.
		if ((tmpInstallerLang.compareToIgnoreCase("de") == 0)
				|| (tmpInstallerLang.compareToIgnoreCase("en") == 0)
				|| (tmpInstallerLang.compareToIgnoreCase("fr") == 0)
				|| (tmpInstallerLang.compareToIgnoreCase("es") == 0)
				|| (tmpInstallerLang.compareToIgnoreCase("it") == 0)
				|| (tmpInstallerLang.compareToIgnoreCase("ja") == 0)
				|| (tmpInstallerLang.compareToIgnoreCase("ko") == 0)
				|| (tmpInstallerLang.compareToIgnoreCase("pt_BR") == 0)
				|| (tmpInstallerLang.compareToIgnoreCase("zh_CN") == 0)
				|| (tmpInstallerLang.compareToIgnoreCase("zh_TW") == 0)) {

			installerLanguage = tmpInstallerLang;

		} else {
			// default to English
			installerLanguage = "en";
			// The language is reset to "en" before throwing, so it stays usable after a rejected
			// value.
			throw new MessagesException(Messages.getString("ComponentConfigurator.Invalid") + " " + ':'
					+ tmpInstallerLang);
		}

		System.out.println("installerLanguage = " + installerLanguage);

	}// end setInstallerLanguage

	/**
	 * Validate and set the installer Locale, which also becomes the default Locale.
	 * 
	 * @param tmpInstallerLocale
	 *            the installer indicating Locale to use for the installer
	 * @return the installer Locale based off the passed in parameter
	 * @throws MessagesException
	 *             if the Locale is missing or not supported
	 */
	public static Locale setInstallerLocale(String tmpInstallerLocale)
			throws MessagesException {
		//try catch is for NullPointerException. This exception is thrown when locale is null
		try{		
			// A null argument throws NullPointerException here, reported below as the "Required"
			// message.
			if ((tmpInstallerLocale.compareToIgnoreCase("de") == 0)
				|| (tmpInstallerLocale.compareToIgnoreCase("en") == 0)
				|| (tmpInstallerLocale.compareToIgnoreCase("fr") == 0)
				|| (tmpInstallerLocale.compareToIgnoreCase("es") == 0)
				|| (tmpInstallerLocale.compareToIgnoreCase("it") == 0)
				|| (tmpInstallerLocale.compareToIgnoreCase("ja") == 0)
				|| (tmpInstallerLocale.compareToIgnoreCase("ko") == 0)) {
				
				installerLocale = new Locale(tmpInstallerLocale);
				
			} else if (tmpInstallerLocale.compareToIgnoreCase("pt_BR") == 0) {
				installerLocale = new Locale("pt", "BR");
			
			} else if (tmpInstallerLocale.compareToIgnoreCase("zh_CN") == 0) {
				installerLocale = new Locale("zh", "CN");
			
			} else if (tmpInstallerLocale.compareToIgnoreCase("zh_TW") == 0) {
				installerLocale = new Locale("zh", "TW");
			} else {
				throw new MessagesException(Messages
						.getString("ComponentConfigurator.Invalid") + " " + ':' + tmpInstallerLocale);
			}
	
			// This changes the JVM-wide default locale, which every later getString uses.
			Locale.setDefault(installerLocale);
			System.out.println("LOCALE     = " + installerLocale.toString());
			System.out.println("Language   = "	+ installerLocale.getDisplayLanguage());
		
		} catch (NullPointerException e) {
			throw new MessagesException(Messages.getString("ComponentProperties.Required"));
		
		} catch (SecurityException s) {
			throw new MessagesException(Messages.getString("ComponentConfigurator.Invalid") + " " + ':'
					+ tmpInstallerLocale);
		
		} 
		
		return installerLocale;
	} // end setInstallerLocale

	/**
	 * Default Constructor
	 */
	private Messages() {
	} // end Messages
} // end Messages
