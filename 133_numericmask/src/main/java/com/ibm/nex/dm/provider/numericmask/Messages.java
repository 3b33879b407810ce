/*
 * Looks up the numeric mask provider's strings in a resource bundle that is loaded once, when the
 * class initialises.
 */
package com.ibm.nex.dm.provider.numericmask;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

@SuppressWarnings("nls")
public class Messages {
	private static final String BUNDLE_NAME = "com.ibm.nex.dm.provider.numericmask.messages";
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key comes back wrapped in exclamation marks, such as !key!, so it shows up
			// visibly instead of throwing.
			return '!' + key + '!';
		}
	}
}
