package com.ibm.nex.console.framework.i18n;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.console.framework.common.ConsoleConstants;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A collection of static methods to get text from the application's resource
 * bundle.
 * 
 * 
 */
public class Messages {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/** The resource bundle. */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(ConsoleConstants.RESOURCE_BUNDLE_LOCATION);

	/**
	 * Returns a string from the given locale's resource bundle.
	 * 
	 * @param key
	 * @param locale
	 * @return a string from the given locale's bundle.
	 */
	public static String getString(String key, Locale locale) {
		// Looks the bundle up again for each call, so the locale chosen by the caller wins over
		// the default locale used by RESOURCE_BUNDLE. A missing bundle throws
		// MissingResourceException here, unlike the formatted overload, which catches it.
		ResourceBundle bundle = ResourceBundle.getBundle(ConsoleConstants.RESOURCE_BUNDLE_LOCATION, locale);
		return getString(bundle, key);
	}

	/**
	 * Returns a string from the given locale's resource bundle.
	 * 
	 * @param key
	 * @param args
	 * @param locale
	 * @return a string from the given bundle, formatted with the given
	 *         arguments.
	 */
	public static String getString(String key, Object[] args, Locale locale) {
		ResourceBundle bundle = null;
		try {
			bundle = ResourceBundle.getBundle(ConsoleConstants.RESOURCE_BUNDLE_LOCATION, locale);
		} catch (MissingResourceException e) {
			// When no bundle can be found for the locale, the message falls back to the
			// default-locale bundle instead of failing.
			return getString(key, args);
		}

		return getString(bundle, args, key);
	}

	private static String getString(ResourceBundle bundle, String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			// A missing key yields the key wrapped in exclamation marks, so "title" shows as
			// "!title!" and the gap is visible in the UI rather than thrown.
			return '!' + key + '!';
		}
	}

	private static String getString(ResourceBundle bundle, Object[] args, String key) {
		try {
			// Only a missing key is caught; a malformed pattern in the bundle still propagates
			// from MessageFormat.format.
			return MessageFormat.format(bundle.getString(key), args);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

	/**
	 * Returns a string from the default locale resource bundle.
	 * 
	 * @param key
	 * @return a string from the default locale's resource bundle.
	 */
	public static String getString(String key) {
		// Uses the bundle loaded once at class initialisation for the JVM default locale.
		return getString(RESOURCE_BUNDLE, key);

	}

	/**
	 * Returns a string from the default locale's resource bundle, formatted
	 * with the given arguments.
	 * 
	 * @param key
	 * @param args
	 * @return a string from the default locale's resource bundle, formatted
	 *         with the given arguments.
	 */
	public static String getString(String key, Object[] args) {
		return getString(RESOURCE_BUNDLE, args, key);
	}

}
