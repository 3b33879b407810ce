package com.ibm.nex.core.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Provides NLS messages for a plugin.
 * 
 */
public class Messages {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2007, 2008, 2009";

	public static final String BUNDLE_NAME = "com.ibm.nex.core.util.messages"; //$NON-NLS-1$

	/**
	 * Loaded when the class is initialised; a missing bundle makes class initialisation fail.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	/**
	 * Returns a Text Externalized String from the specified key.
	 * 
	 * @param key The key for the text externalized string.
	 * @return The text externalized string, or the key enclosed in '!' if
	 *         it is missing.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key yields "!key!" instead of an exception, so the gap shows up in the
			// displayed text.
			return new StringBuilder().append('!').append(key).append('!')
					.toString();
		}
	}

}
