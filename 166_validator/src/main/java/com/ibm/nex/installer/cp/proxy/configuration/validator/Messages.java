package com.ibm.nex.installer.cp.proxy.configuration.validator;

import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.AbstractMessages;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages extends AbstractMessages implements CommonConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2012";

	private static final String BUNDLE_NAME = "com.ibm.nex.installer.cp.proxy.configuration.validator.messages"; //$NON-NLS-1$

	protected static ResourceBundle RESOURCE_BUNDLE = null;

	private Messages() {

	}

	/**
	 * Get a string with all the &chars removed.
	 * @param key
	 * @return the constant with the & removed
	 */
	public static String getConsoleString(String key) {
		String message = getString(key);
		// Every ampersand is removed, not only mnemonic markers, so a literal "&" in a message
		// also disappears on the console.
		return message.replace("&", "");
	}

	/**
	 * Get a string from the resource bundle.
	 * @param key
	 * @return the value of the constant
	 */
	public static String getString(String key) {
		try {
			// With an installer locale set, the bundle is looked up on every call instead of
			// cached, so the lookup follows the current default locale.
			if (installerLocale != null) {
				ResourceBundle nlsResource = ResourceBundle.getBundle(BUNDLE_NAME);
				return nlsResource.getString(key); //$NON-NLS-1$
			} else {
				// The cached bundle is created lazily on first use and kept for later calls.
				if (RESOURCE_BUNDLE == null) {
					RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
				}
				return RESOURCE_BUNDLE.getString(key); //$NON-NLS-1$
			}
		} catch (MissingResourceException e) {
			// A missing key yields the key wrapped in exclamation marks instead of an exception,
			// so callers always get a non-null string.
			return '!' + key + '!';
		}
	}

}
