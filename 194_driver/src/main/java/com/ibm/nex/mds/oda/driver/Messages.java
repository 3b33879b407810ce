package com.ibm.nex.mds.oda.driver;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The messages of this package, read from the messages.properties bundle.
 */
public class Messages {

	private static final String BUNDLE_NAME = "com.ibm.nex.mds.oda.driver.messages"; //$NON-NLS-1$

	/**
	 * Loaded when the class is first used, so a missing bundle fails class initialization, not
	 * getString.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * Return the message of the key; the key marked with '!' if the bundle has none.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// For example, a missing key "a.b" gives "!a.b!", so the gap shows in the text instead
			// of throwing.
			return '!' + key + '!';
		}
	}
}
