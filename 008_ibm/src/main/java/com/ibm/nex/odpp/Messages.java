package com.ibm.nex.odpp;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009, 2011";		

	private static final String BUNDLE_NAME = "com.ibm.nex.odpp.l10n.messages"; //$NON-NLS-1$

	/**
	 * Loaded when the class loads. A missing bundle makes class initialization fail.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
	
	// Cache of translation bundles per Locale.
	private static final Map<Locale, ResourceBundle> localeToBundleMap = new HashMap<Locale, ResourceBundle>();
	
	static {
		// Seeds the cache so that default-locale lookups reuse the bundle already loaded.
		localeToBundleMap.put(Locale.getDefault(), RESOURCE_BUNDLE);
	}

	private Messages() {
	}

	/**
	 * Returns the translation for the given key from the bundle loaded for the
	 * default locale.
	 */
	public static String getString(String msgKey) {
		return getString(msgKey, RESOURCE_BUNDLE);
	}
	
	/**
	 * Returns the String translation for the given msgKey and Locale. If the
	 * Locale is null, the current default locale is used.
	 * 
	 * @param key the resource-bundle message key
	 * @return the translation for the given key or '!key!' if the given key is
	 *  not found.
	 */
	public static String getString(String key, Locale locale) {
		try {
			if (locale == null) {
				locale = Locale.getDefault();
			}
			ResourceBundle bundle = localeToBundleMap.get(locale);
			if (bundle == null) {
				// Loaded at most once per locale and then cached. If the load fails, nothing is
				// cached and the key is returned as "!key!".
				bundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
				localeToBundleMap.put(locale, bundle);
			}
			return getString(key, bundle);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
	
	/**
	 * Returns the String translation for the given msgKey and ResourceBundle.
	 * 
	 * @param key the resource-bundle message key
	 * @return the translation for the given key or '!key!' if the given key is not found.
	 */
	protected static String getString(String key, ResourceBundle bundle) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
