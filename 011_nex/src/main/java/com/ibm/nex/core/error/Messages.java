package com.ibm.nex.core.error;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Provides NLS messages for the error plugin.
 * 
 */
public class Messages {
	public static final String BUNDLE_NAME = "com.ibm.nex.core.error.messages"; //$NON-NLS-1$

	/**
	 * A missing bundle makes class initialisation fail.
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
			// For example, a missing key "a.b" gives "!a.b!", so the gap shows in the text instead
			// of failing. A null key is not caught.
			return new StringBuilder().append('!').append(key).append('!')
					.toString();
		}
	}

}
