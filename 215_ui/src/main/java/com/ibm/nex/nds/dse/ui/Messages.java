package com.ibm.nex.nds.dse.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * The messages of this package, read from the messages.properties bundle.
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.nex.nds.dse.ui.messages"; //$NON-NLS-1$

	/**
	 * Loaded at class initialisation; a missing bundle makes the class fail to load.
	 */
	private static ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

	/**
	 * Return the message of the key; the key marked with '!' if the bundle has none.
	 */
	public static String getString(String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			// A missing key "title" comes back as "!title!", so the gap shows instead of throwing.
			return '!' + key + '!';
		}
	}
}
