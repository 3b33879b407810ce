package com.ibm.nex.installer.informix.prereq;

import com.ibm.nex.installer.utils.MessagesException;
import com.ibm.nex.installer.web.common.CommonConstants;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Messages class which locates and loads language resource
 * strings.
 */
public class Messages implements CommonConstants {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2012"; //$NON-NLS-1$

	private static final String BUNDLE_NAME = "com.ibm.nex.installer.informix.prereq.messages"; //$NON-NLS-1$

	private static String installerLanguage = "";  //$NON-NLS-1$
	private static Locale installerLocale = null;
	
	/**
	 * Loaded once, at class initialisation, with the JVM default locale in effect then.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	public static String getInstallerDisplayLanguage()
	{
		// Without a locale set, the text of the "ComponentProperties.Required" message stands in
		// for the language name.
		if (installerLocale != null)
		{
			return installerLocale.getDisplayLanguage();
		}
		else
		{
			return getString("ComponentProperties.Required");
		}
	}
	public static String getInstallerLanguage() {
		return installerLanguage;
	}

	public static Locale getInstallerLocale() {
		return installerLocale;
	}
	
	/**
	 * Takes the given key and retrieves the associated string from the resource
	 * bundle.
	 *
	 * If no value can be found with the given key, the original key is returned
	 * surrounded by !.
	 * 
	 * @param key
	 *            - the key and associated value in the resource bundle
	 * @return the unicode string that corresponds with the given key
	 */
	public static String getString(String key) {
		try {
			// Once a locale is set, the bundle is looked up again so it follows the default locale
			// that setInstallerLocale changed.
			if (installerLocale != null) {
				ResourceBundle NLS_RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
				return NLS_RESOURCE_BUNDLE.getString(key);
			} else {
				return RESOURCE_BUNDLE.getString(key);
			}
		} catch (MissingResourceException e) {
			// A missing key gives "!key!" instead of throwing, so callers always get a string.
			return '!' + key + '!';
		}
	}
	
	/**
	 * Case-insensitive check against the supported codes; a null lang throws NullPointerException
	 * here.
	 */
	public static void setInstallerLanguage(String lang) throws MessagesException { 
		if ((lang.compareToIgnoreCase("de") != 0) &&
		    (lang.compareToIgnoreCase("en") != 0) && 
			(lang.compareToIgnoreCase("fr") != 0) &&  
			(lang.compareToIgnoreCase("es") != 0) && 
			(lang.compareToIgnoreCase("it") != 0) && 
			(lang.compareToIgnoreCase("ja") != 0) && 
			(lang.compareToIgnoreCase("ko") != 0) && 
			(lang.compareToIgnoreCase("pt_BR") != 0) && 
			(lang.compareToIgnoreCase("zh_CN") != 0) && 
			(lang.compareToIgnoreCase("zh_TW") != 0)) {
			// The language falls back to "en" before the exception is thrown, so callers that
			// catch it still have a usable value.
			installerLanguage = "en";
			throw new MessagesException(getString("ComponentConfigurator.Invalid") + " " + ':' + lang); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else {
			installerLanguage = lang;
	    }
		System.out.println("installerLanguage = "+installerLanguage); //$NON-NLS-1$
	}
	
	public static Locale setInstallerLocale(String lang) throws MessagesException { 
		try {
			// Plain language codes map straight to a Locale; the three regional codes are split
			// into language and country below.
			if ((lang.compareToIgnoreCase("de") == 0) ||
			    (lang.compareToIgnoreCase("en") == 0) ||
			    (lang.compareToIgnoreCase("fr") == 0) ||
			    (lang.compareToIgnoreCase("es") == 0) ||
			    (lang.compareToIgnoreCase("it") == 0) ||
			    (lang.compareToIgnoreCase("ja") == 0) ||
			    (lang.compareToIgnoreCase("ko") == 0)) {
				    installerLocale = new Locale(lang); 
			}
			else if (lang.compareToIgnoreCase("pt_BR") == 0) {
				installerLocale = new Locale("pt","BR");  //$NON-NLS-1$  //$NON-NLS-2$
			}
			else if (lang.compareToIgnoreCase("zh_CN") == 0) {
				installerLocale = new Locale("zh","CN");  //$NON-NLS-1$  //$NON-NLS-2$
			}
			else if (lang.compareToIgnoreCase("zh_TW") == 0) {
				installerLocale = new Locale("zh","TW");  //$NON-NLS-1$  //$NON-NLS-2$
			}
			else {
				throw new MessagesException(getString("ComponentConfigurator.Invalid") + " " + ':' + lang); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Changes the JVM-wide default, which the later bundle lookups in getString depend on.
			Locale.setDefault(installerLocale);
			System.out.println("LOCALE     = "+installerLocale.toString()); //$NON-NLS-1$
			System.out.println("Language   = "+installerLocale.getDisplayLanguage()); //$NON-NLS-1$
		}
		catch(NullPointerException npe){
			throw new MessagesException(getString("ComponentProperties.Required")); //$NON-NLS-1$
		}
		catch (SecurityException se) {
			throw new MessagesException(getString("ComponentConfigurator.Invalid") + " " + ':' + lang); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		return installerLocale;
	}

	
	private Messages() {
		
	}
}
