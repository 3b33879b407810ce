package com.ibm.nex.installer.file.sizer.internal;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Internationalization for this plugin.
 * 
 */
public class Messages {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2012"; //$NON-NLS-1$
	
	private static final String BUNDLE_NAME = "com.ibm.nex.installer.file.sizer.internal.messages"; //$NON-NLS-1$

	protected static ResourceBundle RESOURCE_BUNDLE = null;

	private Messages() {
	}

	/**
	 * Returns a string from the
	 * com.ibm.nex.installer.file.sizer.internal.messages bundle without the
	 * "&" character.
	 * 
	 * @param key
	 *            the key of the string in the resource bundle
	 * @return the translated string without "&" characters, or the key between
	 *         exclamation marks if the key cannot be found
	 */
	public static String getConsoleString(String key) {
		String message = getString(key);
		// This removes every "&", not only mnemonic markers.
		return message.replace("&", "");
	}

	/**
	 * Returns a string from the
	 * com.ibm.nex.installer.file.sizer.internal.messages bundle with the "&"
	 * characters.
	 * 
	 * @param key
	 *            the key of the string in the resource bundle
	 * @return the translated string with "&" characters, or the key between
	 *         exclamation marks if the key cannot be found
	 */
	public static String getString(String key) {
		try {
			// The bundle is looked up on every call using the default locale, so locale changes
			// take effect on the next call.
			ResourceBundle nlsResource = ResourceBundle
					.getBundle(BUNDLE_NAME);
			return nlsResource.getString(key);
		} catch (MissingResourceException e) {
			// A missing bundle and a missing key both land here, so callers always get a non-null
			// string such as "!key!". A null key throws NullPointerException, which is not caught.
			return '!' + key + '!';
		}
	}

}
