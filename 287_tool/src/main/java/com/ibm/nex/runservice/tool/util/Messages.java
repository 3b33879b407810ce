package com.ibm.nex.runservice.tool.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The messages of the run service tool, read from its resource bundle.
 */
public class Messages {

	private static final String BUNDLE_NAME = "com.ibm.nex.runservice.tool.util.messages"; //$NON-NLS-1$

	/**
	 * Loaded once, with the class. A missing bundle makes the class fail to initialise.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * @return the message of the key, or the key between '!' when the bundle lacks it
	 */
	public static String getMessage(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A char plus a String concatenates, so a missing key foo yields !foo!.
			return '!' + key + '!';
		}
	}
}
