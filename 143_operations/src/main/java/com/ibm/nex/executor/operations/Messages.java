package com.ibm.nex.executor.operations;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The messages of the executor's operations, read from the messages.properties bundle.
 */
public class Messages {

	private static final String BUNDLE_NAME = "com.ibm.nex.executor.operations.messages"; //$NON-NLS-1$

	/**
	 * The bundle is loaded when the class initializes. If it is missing, that initialization
	 * fails.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key returns !key! instead of throwing, so untranslated text shows up in
			// the output.
			return '!' + key + '!';
		}
	}
}
