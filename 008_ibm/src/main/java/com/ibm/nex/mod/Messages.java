package com.ibm.nex.mod;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Utility class to obtain localized messages using the {@code messages.properties}
 * file and optional "localized" files.
 * 
 * All handling of resource bundles and locales is encapsulated within this class.
 */
public class Messages {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2011";
	
	private static final String BUNDLE_NAME = "com.ibm.nex.mod.l10n.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
	
	/**
	 * Caches one bundle per locale; the plain HashMap is not synchronized for concurrent puts.
	 */
	private static final Map<Locale, ResourceBundle> localeToBundleMap;
	
	static {
		localeToBundleMap = new HashMap<Locale, ResourceBundle>();
		// The default locale maps to the bundle already loaded at class initialization.
		localeToBundleMap.put(Locale.getDefault(), RESOURCE_BUNDLE);
	}

	/**
	 * Returns the localized text from the {@code messages.properties} file
	 * for the system's default locale.
	 * 
	 * @param key
	 *            The message key
	 * @return The localized message
	 */
	public static String getString(String key) {
		
		return getString(key, RESOURCE_BUNDLE);
	}

	/**
	 * Returns the localized text from the {@code messages.properties} file
	 * for the specified locale.
	 * 
	 * @param key
	 *            The message key
	 * @param locale
	 * 			  The locale
	 * @return The localized message
	 */
	public static String getString(String key, Locale locale) {

		try {
			
			// A null locale falls back to the JVM default locale.
			if (locale==null) {
				locale = Locale.getDefault();
			}
			
			ResourceBundle resourceBundle = localeToBundleMap.get(locale);
			if (resourceBundle==null) {
				resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
				localeToBundleMap.put(locale, resourceBundle);
			}
			
			return getString(key, resourceBundle);
		} catch (MissingResourceException e) {
			// A missing bundle or key yields the key wrapped in exclamation marks instead of an
			// exception.
			return '!' + key + '!';
		}
	}

	/**
	 * Returns the localized text from the {@code messages.properties} file
	 * for the specified resource bundle.
	 * 
	 * @param key
	 *            The message key
	 * @param resourceBundle
	 * 			  The resource bundle
	 * @return The localized message
	 */
	protected static String getString(String key, ResourceBundle resourceBundle) {

		try {
			return resourceBundle.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
	
	/**
	 * Private constructor to prevent instantiation.
	 */
	private Messages() {
	}
}
