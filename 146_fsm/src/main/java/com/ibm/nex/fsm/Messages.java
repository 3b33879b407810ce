package com.ibm.nex.fsm;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The messages of the finite-state machine, read from its resource bundle.
 */
public class Messages {

	private static final String BUNDLE_NAME = "com.ibm.nex.fsm.messages"; //$NON-NLS-1$

	/**
	 * Loaded once at class initialization; a missing bundle makes that initialization fail.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key gives the key between '!' marks instead of an exception, e.g.
			// "!title!".
			return '!' + key + '!';
		}
	}
}
