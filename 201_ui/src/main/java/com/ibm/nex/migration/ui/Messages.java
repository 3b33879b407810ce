/*
 * Serves the UI's localized strings from one resource bundle, both by filling the NLS message
 * fields when the class loads and by looking up single keys.
 */
package com.ibm.nex.migration.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.nex.migration.ui.l10n.messages";

	private static ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);


	static {
		initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Retrieve individual message strings from the resource bundle.
	 */
	public static String getString(String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			// A missing key comes back wrapped in exclamation marks, so "title" gives "!title!"
			// instead of throwing.
			return '!' + key + '!';
		}
	}

	private Messages() {
	}
}
