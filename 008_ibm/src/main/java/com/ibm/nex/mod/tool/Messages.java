/*
 * Looks up localized message text by key from the bundle named in BUNDLE_NAME. The bundle for the
 * default locale is loaded when the class initializes and is cached under that locale; bundles for
 * other locales are loaded on first request and cached too. When a bundle or a key is missing, the
 * key is returned wrapped in exclamation marks, so callers always get a string back.
 */
package com.ibm.nex.mod.tool;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * NLS-enabled message bundle for this project- this version, facilitates
 * finding a dynamically set Locale value
 * 
 */
public class Messages {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2011";

	private static final String BUNDLE_NAME = "com.ibm.nex.mod.tool.l10n.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private static final Map<Locale, ResourceBundle> localeToBundleMap = new HashMap<Locale, ResourceBundle>();

	static {
		localeToBundleMap.put(Locale.getDefault(), RESOURCE_BUNDLE);
	}

	private Messages() {
	}

	/**
	 * Reads from the bundle loaded at class initialization, without consulting the locale map.
	 */
	public static String getString(String key) {
		return getString(key, RESOURCE_BUNDLE);
	}

	public static String getString(String key, Locale locale) {
		try {
			// A null locale falls back to the current default locale, which is looked up on each
			// call.
			if (locale == null) {
				locale = Locale.getDefault();
			}

			ResourceBundle bundle = localeToBundleMap.get(locale);
			if (bundle == null) {
				bundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
				localeToBundleMap.put(locale, bundle);
			}

			return getString(key, bundle);
		} catch (MissingResourceException e) {
			// '!' + key concatenates to a String because key is a String; e.g. key "Foo" gives
			// "!Foo!".
			return '!' + key + '!';
		}
	}

	protected static String getString(String key, ResourceBundle bundle) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

}
